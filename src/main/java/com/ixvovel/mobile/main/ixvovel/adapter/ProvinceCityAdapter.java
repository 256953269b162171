package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for one column of a province/city picker, with listPos set by the constructor.
 * Selection is kept both as an index (selectedPos) and as the chosen name (selectedText). getView
 * highlights rows by comparing names, so after refreshItem swaps in a new list the highlight
 * follows the name rather than the index. A row tap reads the position stored in the row's tag,
 * updates both fields, redraws, and then calls the OnItemClickListener.
 */
public class ProvinceCityAdapter extends BaseAdapter {
    private List<AreaBean> areaModelList = new ArrayList<>();
    private Context context;
    private View.OnClickListener onClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The value -1 means nothing is selected, and getSelectedPosition also reports -1 when the
     * index is past the current list.
     */
    private int selectedPos = -1;
    private int listPos = -1;

    /**
     * Name of the selected area, which getView compares with each row's name to choose the
     * highlight.
     */
    private String selectedText = "";

    public ProvinceCityAdapter(Context context, int pos) {
        this.context = context;
        this.listPos = pos;
        init();
    }

    public void refreshItem(List<AreaBean> areaModelList) {
        this.areaModelList = areaModelList;
        notifyDataSetChanged();
    }

    /**
     * Creates one listener shared by all rows; getView stores each row's position in the cityView
     * tag, and that tag is how the listener knows which row was tapped.
     */
    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPos = (int) view.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    public void setSelectedPosition(int pos) {
        // Positions at or past the list size are ignored, which keeps the previous selection and
        // skips the redraw.
        if (areaModelList == null || pos >= areaModelList.size()) {
            return;
        }
        selectedPos = pos;
        selectedText = areaModelList.get(pos).getName();//当前选中的
        notifyDataSetChanged();
    }

    /**
     * Sets the index and list without notifyDataSetChanged, so the caller decides when to redraw.
     * The name changes only when pos is inside the list and not -1; otherwise the previous name
     * stays and can still highlight a matching row.
     */
    public void setSelectedPositionNoNotify(int pos, List<AreaBean> list) {
        selectedPos = pos;
        areaModelList = list;
        if (areaModelList != null && pos < areaModelList.size() && pos != -1) {
            selectedText = areaModelList.get(pos).getName();//当前选中的
        }
    }

    public int getSelectedPosition() {
        // For example, a selectedPos of 5 with a 3-item list returns -1.
        return areaModelList == null || selectedPos >= areaModelList.size() ? -1 : selectedPos;
    }

    @Override
    public int getCount() {
        return areaModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return areaModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {


        // Each call inflates a new area_list_item row without attaching it and stores a VH of its
        // child views in the row's tag.
        View inflate = LayoutInflater.from(context).inflate(R.layout.area_list_item, parent, false);
        VH vh = new VH(inflate);
        inflate.setTag(vh);

        VH vh2 = (VH) inflate.getTag();

        vh2.areaName.setText(areaModelList.get(position).getName());
        // The shared click listener casts this tag back to an int to get the tapped position.
        vh2.cityView.setTag(position);
        vh2.cityView.setOnClickListener(onClickListener);

        if (listPos != 3) {
            vh2.jiantouIcon.setVisibility(View.VISIBLE);
        } else {
            vh2.jiantouIcon.setVisibility(View.INVISIBLE);
        }

        // The arrow ends up GONE for an entry named 全部 and VISIBLE for every other name.
        if (areaModelList.get(position).getName().equals("全部")) {
            vh2.jiantouIcon.setVisibility(View.GONE);
        } else {
            vh2.jiantouIcon.setVisibility(View.VISIBLE);
        }
        String mString = "";
        //保证数据安全性
        if (areaModelList != null && position < areaModelList.size()) {
            mString = areaModelList.get(position).getName();
        }

        // Matching is by name, so if two rows share the selected name, both are highlighted.
        if (selectedText != null && selectedText.equals(mString)) {
            vh2.cityView.setBackgroundResource(R.color.cf1f4f9);
            vh2.areaName.setTextColor(context.getResources().getColor(R.color.titlebar));
        } else {
            vh2.cityView.setBackgroundResource(R.color.white);
            vh2.areaName.setTextColor(context.getResources().getColor(R.color.c000000));
        }
        return inflate;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Caches the three child views of one area_list_item row: the name text, the clickable
     * container and the arrow icon.
     */
    static class VH {
        TextView areaName;//哪个城市或者省份

        LinearLayout cityView;

        ImageView jiantouIcon;

        VH(View view) {
            areaName = (TextView) view.findViewById(R.id.area_name);
            cityView = (LinearLayout) view.findViewById(R.id.city_view);
            jiantouIcon = (ImageView) view.findViewById(R.id.jiantou_icon);
        }
    }
}
