/*
 * Binds AreaBean rows into a RecyclerView list through the convert hook of
 * CommonRecyclerViewAdapter, in one of two modes set by the public from field. With from equal to
 * 1, each row shows a next arrow and passes taps on btn_next and on the row layout to the
 * registered listener. In any other mode, a row only shows iv_select when its name equals the text
 * given to setSelectDes.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectAreaAdapter extends CommonRecyclerViewAdapter<AreaBean> {

    /**
     * This listener is read inside the click handlers, so it must be set before a row is tapped in
     * mode 1, or the tap throws NullPointerException.
     */
    private onNextOrSubmitListener onNextOrSubmitListener;
    private String select_des;//该城市名称
    /**
     * Stores the name to mark and rebinds every row through notifyDataSetChanged, so the mark
     * moves at once.
     */
    public void setSelectDes(String s) {
        this.select_des = s;
        notifyDataSetChanged();
    }
    /**
     * 1、省，市，区均可点击，按钮下一步
     */
    public int from=-1;
    public UserInfoSelectAreaAdapter(Context context, int layoutId, List<AreaBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final AreaBean areaBean) {
        // This is final so the click handlers report the position that getPosition gave for this
        // holder when the row was bound, such as 3 for the fourth row.
        final int position = getPosition(helper);
        TextView tv = helper.getView(R.id.title);
        final ImageView iv_select=helper.getView(R.id.iv_select);
        LinearLayout btn_next = helper.getView(R.id.btn_next);
        ImageView iv_next = helper.getView(R.id.iv_next);
        final LinearLayout layout = helper.getView(R.id.layout);
        if(from==1){
            iv_select.setVisibility(View.GONE);
            iv_next.setVisibility(View.VISIBLE);
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextOrSubmitListener.onNextClick(helper,areaBean,position);
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNextOrSubmitListener.onSubmitClick(helper,areaBean,position);
                }
            });
        }else {
            // The match is by name, so two areas with the same name would both be marked. When
            // select_des is null or empty, the visibility of iv_select is not touched.
            if (!TextUtils.isEmpty(select_des)) {
                if (select_des.equals(areaBean.getName())) {
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.INVISIBLE);
                }
            }
        }
        tv.setText(areaBean.getName());
    }

    public void setOnNextOrSubmitListener(UserInfoSelectAreaAdapter.onNextOrSubmitListener onNextOrSubmitListener) {
        this.onNextOrSubmitListener = onNextOrSubmitListener;
    }
    public interface onNextOrSubmitListener{
        void onNextClick(ViewHolderHelper helper,AreaBean areaBean,int pos);
        void onSubmitClick(ViewHolderHelper helper,AreaBean areaBean,int pos);
    }
}
