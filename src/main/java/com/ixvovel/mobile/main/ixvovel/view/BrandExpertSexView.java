/*
 * Scrollable list of BrandUserScan entries shown in a RecyclerView. Each row uses the
 * brand_dz_pop_list_item layout, and rows are separated by thin grey dividers. Tapping a row
 * passes that row's entry to the callback registered through setOnItemClick. The data list is
 * fixed when the view is built: the list constructor supplies it, while the XML constructors start
 * from an empty list.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandUserPopAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BrandExpertSexView extends RelativeLayout implements ViewAction {
    private RecyclerView rv;
    private List<BrandUserScan> brandUserScen = new ArrayList();
    private BrandUserPopAdapter mAdapter;
    private onItemClick onItemClick;

    public BrandExpertSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandExpertSexView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        init(context);
    }

    public BrandExpertSexView(Context context,List<BrandUserScan> brandUserScen) {
        super(context);
        // The list is assigned before init because init creates the adapter over whatever
        // brandUserScen holds at that moment; assigning it afterwards would leave the adapter on
        // the empty default.
        this.brandUserScen = brandUserScen;
        init(context);
    }

    private void init(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expert_scan_list_view, this, true);
        rv = (RecyclerView) findViewById(R.id.rv);
        mAdapter = new BrandUserPopAdapter(context, R.layout.brand_dz_pop_list_item, brandUserScen);
        // The divider is 0.5 units thick in #dcdcdc; the four boolean flags are interpreted by
        // DivderItemDecoration.
        rv.addItemDecoration(new DivderItemDecoration(context, 0.5f, Color.parseColor("#dcdcdc"), false, false, false, true));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The adapter supplies the row's data object, which is cast here to BrandUserScan.
                // Taps made before a callback is registered are dropped.
                BrandUserScan brandUserScan = (BrandUserScan) o;
                if(onItemClick != null){
                    onItemClick.getItemData(brandUserScan);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed, so they have no effect here.
                return false;
            }
        });
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    public void setOnItemClick(BrandExpertSexView.onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface onItemClick{
        void getItemData(BrandUserScan brandUserScan);
    }
}
