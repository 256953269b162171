/*
 * Shows a brand's tags in a TagFlowLayout, with each tag as an inflated TextView that reads its
 * name and count. The tags arrive as a serialized list in the arguments Bundle under "BrandTags".
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand's tag cloud, each tag with its count.
 */
public class BrandTagFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_tag, container, false);
        final TagFlowLayout tag = (TagFlowLayout) view.findViewById(R.id.brand_tag);
        // A missing Bundle and a missing key both give null here. The adapter below swaps null for
        // an empty list, so the layout simply shows no tags.
        List<BrandInfo.Tags> tags = getArguments() == null ? null : (List<BrandInfo.Tags>) getArguments().getSerializable("BrandTags");
        tag.setAdapter(new TagAdapter<BrandInfo.Tags>(tags == null ? new ArrayList<BrandInfo.Tags>() : tags) {
            @Override
            public View getView(FlowLayout parent, int position, BrandInfo.Tags t) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.brand_tag_tv, tag, false);
                // For a tag named "red" with count 5, the text is "red（5)". It opens with a
                // full-width parenthesis and closes with an ASCII one.
                tv.setText(t.getTagsname() + "（" + t.getCount() + ")");
                return tv;
            }
        });
        return view;
    }
}
