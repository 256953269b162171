/*
 * Shows a brand's tags, passed under the "BrandTags" extra, as chips in a TagFlowLayout, each
 * labelled with its name and count. When no list was passed, an empty-state layout shows instead.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 品牌标签
 */

public class BrandTagsActivity extends BaseActivity {

    private TagFlowLayout tag;
    private EmptyLayout mEmpeyLayout;
    private List<BrandInfo.Tags> tagsList;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Read in getLayoutId so that the list is ready when initObject builds the adapter.
            tagsList = (List<BrandInfo.Tags>) bundle.getSerializable("BrandTags");
        }
        return R.layout.activity_brand_tags;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌标签");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tag = (TagFlowLayout) findViewById(R.id.brand_tag);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {

    }


    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
       // Only a null list shows NO_DATA; an empty list hides the empty layout and shows no chips.
       if (tagsList == null){
           mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
       }else {
           mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
           tag.setAdapter(new TagAdapter(tagsList) {
               @Override
               public View getView(FlowLayout parent, int position, Object o) {
                   // Passing the TagFlowLayout as parent with attachToRoot false keeps the layout
                   // params from brand_tag_tv, while the flow layout adds the view itself.
                   TextView tv = (TextView) LayoutInflater.from(mContext)
                           .inflate(R.layout.brand_tag_tv, tag,false);
                   // For example, a tag named "Design" with count 12 shows "Design（12)".
                   tv.setText(tagsList.get(position).getTagsname()+"（"+tagsList.get(position).getCount()+")");
                   return tv;
               }
           });
       }
    }

}
