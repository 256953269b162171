/*
 * Shows a list of cities in a RecyclerView, putting a letter header above the first city of each
 * sort-letter group and narrowing the list by a typed name through a Filter. The displayed rows
 * come from cityBeanList, while copyData keeps a separate backup in mCopyCityBeanList that every
 * filter pass searches, so copyData must run before any filtering. Filter results are written back
 * into cityBeanList in place. The registered OnItemCliclListener hears about both row taps and
 * filter passes that found matches.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter implements SectionIndexer, Filterable {
    private Context mContext;
    /**
     * The rows are bound from this list, and the filter clears and refills this same list object,
     * so the list the caller handed in is changed too.
     */
    private List<BrandTopTenArea.CityBean> cityBeanList = null;
    /**
     * Unfiltered backup that each filter pass starts from; it stays null until copyData runs.
     */
    private List<BrandTopTenArea.CityBean> mCopyCityBeanList = null;

    public AreaAdapter(Context context, List<BrandTopTenArea.CityBean> cityBeanList) {
        this.mContext = context;
        this.cityBeanList = cityBeanList;
    }

    /**
     * Swaps in a new list without touching the backup, so a later filter still searches the list
     * last given to copyData.
     */
    public void refresh(List<BrandTopTenArea.CityBean> data) {
        cityBeanList = data;
        notifyDataSetChanged();
    }

    public void copyData(List<BrandTopTenArea.CityBean> data) {
        // A fresh copy is made so that clearing cityBeanList during filtering leaves the backup
        // intact.
        mCopyCityBeanList = new ArrayList<BrandTopTenArea.CityBean>();
        mCopyCityBeanList.addAll(data);
        cityBeanList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.area_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final BrandTopTenArea.CityBean cityBean = cityBeanList.get(position);
        // The section is the row's raw first sort character, and the header shows only if this row
        // is the first one whose upper-cased first character equals it; for sort letters A, A, B
        // the rows at 0 and 2 show headers and row 1 hides its header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            vh.tv_zimu.setVisibility(View.VISIBLE);
            vh.tv_zimu.setText(cityBean.getSortLetters());
        } else {
            vh.tv_zimu.setVisibility(View.GONE);
        }
        vh.title.setText(this.cityBeanList.get(position).getName());
        // The listener is read at click time, so a listener set after binding still receives taps.
        vh.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCliclListener != null) {
                    onItemCliclListener.setOnItemClick(cityBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.cityBeanList.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    //如果分隔的字母等于传进来的字母就返回
    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan from the top returns the first matching row, or -1 when none matches; an
        // empty sort string makes charAt throw.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = cityBeanList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    //根据第一个字母返回
    @Override
    public int getSectionForPosition(int position) {
        // The char is widened to its int code, for example 'B' gives 66, which is the value
        // getPositionForSection compares against.
        return cityBeanList.get(position).getSortLetters().charAt(0);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<BrandTopTenArea.CityBean> workList = new ArrayList<BrandTopTenArea.CityBean>();
                // A newly created FilterResults has null values, so the work list is refilled from
                // the backup on each pass and mCopyCityBeanList must not be null here.
                if (results.values == null) {
                    workList.clear();
                    workList.addAll(mCopyCityBeanList);
                }
                if (constraint != null && constraint.length() != 0) {
                    String prefixString = constraint.toString();
                    final int count = workList.size();
                    final ArrayList<BrandTopTenArea.CityBean> newValues = new ArrayList<BrandTopTenArea.CityBean>();

                    for (int i = 0; i < count; i++) {
                        final BrandTopTenArea.CityBean value = workList.get(i);
                        final String keyWord = value.getName();
                        if (keyWord.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                } else {
                    results.values = mCopyCityBeanList;
                    results.count = mCopyCityBeanList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                cityBeanList.clear();
                cityBeanList.addAll((List) results.values);
                if (results.count > 0) {
                    notifyDataSetChanged();
                    // The listener only receives the list after a pass that found at least one
                    // match.
                    if (onItemCliclListener != null) {
                        onItemCliclListener.setRfreshList(cityBeanList);
                    }
                } else {
                    // A non-empty query with no match shows an empty list, while an empty query
                    // over an empty backup goes through copyData, which copies the backup again
                    // and shows it.
                    if (constraint.length() != 0) {
                        notifyDataSetChanged();
                    } else {
                        copyData(mCopyCityBeanList);
                    }
                }
            }
        };
    }

    /**
     * Holds the letter header view (tv_zimu) and the city name view of one row.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tv_zimu;
        TextView title;

        public VH(View itemView) {
            super(itemView);
            tv_zimu = (TextView) itemView.findViewById(R.id.tv_zimu);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private OnItemCliclListener onItemCliclListener;

    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }

    /**
     * setOnItemClick receives the tapped row's city, and setRfreshList receives the displayed list
     * after a filter pass that found matches.
     */
    public interface OnItemCliclListener {
        void setOnItemClick(BrandTopTenArea.CityBean cityBean);

        void setRfreshList(List<BrandTopTenArea.CityBean> cityBeanList);
    }
}
