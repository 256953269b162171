/*
 * Each row is a tag category (BrandTag) with a title and a two-column grid of child tags drawn by
 * BrandTagSelectAdapter. Tapping a child flips its isSelect between 0 and 1, rebuilds that row's
 * list of selected TagsJson (child id plus category type) and stores it in TagsJsonMap under the
 * row's position. The lists for all rows are then merged and sent to OnSelectMapLisenter as one
 * JSON string, so the map is state shared by every row.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.ixvovel.mobile.main.ixvovel.bean.TagsJson;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandTagAdapter extends CommonRecyclerViewAdapter<BrandTag> {

    /**
     * Maps a row position to that row's selected tags; each tap replaces the whole list for its
     * row. HashMap iteration order decides the order of rows in the output.
     */
    private Map<Integer, List<TagsJson>> TagsJsonMap = new HashMap<>();
    /**
     * Holds the list built by the latest tap; it is reassigned each time.
     */
    private List<TagsJson> tagsJsons = new ArrayList<>();


    public BrandTagAdapter(Context context, int layoutId, List<BrandTag> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final BrandTag brandTag) {

        TextView tag_title = helper.getView(R.id.tag_title);
        tag_title.setText(brandTag.getName());

        final RecyclerView rv = helper.getView(R.id.tag_rv);
        // getChildtag() must be non-null; a category with no children hides its title and grid.
        if (brandTag.getChildtag().size() == 0) {
            tag_title.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        } else {
            tag_title.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
        }

        final BrandTagSelectAdapter mAdapter = new BrandTagSelectAdapter(mContext, R.layout.brand_tag_select_item, brandTag.getChildtag());
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandTag.ChildtagBean childtagBean = (BrandTag.ChildtagBean) o;

                // 0 becomes 1; any other value becomes 0.
                if (childtagBean.getIsSelect() == 0) {
                    childtagBean.setIsSelect(1);
                } else {
                    childtagBean.setIsSelect(0);
                }

                mAdapter.replaceAt(position, childtagBean);

                // A new list is built so the list stored earlier for this row is replaced, not
                // edited.
                tagsJsons = new ArrayList<>();

                for (int i = 0; i < mAdapter.getAll().size(); i++) {
                    BrandTag.ChildtagBean bean = mAdapter.getAll().get(i);

                    TagsJson tagsJson = new TagsJson(bean.get_id(), brandTag.getType());

                    // Only children with isSelect 1 are kept; for children A(1), B(0) and C(1) in
                    // type 2 the row holds [A,2] and [C,2].
                    if (bean.getIsSelect() == 1) {
                        tagsJsons.add(tagsJson);
                    } else {
                        tagsJsons.remove(tagsJson);
                    }
                }

                // Keyed by the row's position when the tap happens.
                TagsJsonMap.put(helper.getmPosition(), tagsJsons);

                // The map is updated even with no listener; the merged result is only built when
                // one is set.
                if (onSelectMapLisenter != null) {
                    List<TagsJson> list = new ArrayList<>();
                    for (Map.Entry<Integer, List<TagsJson>> entry : TagsJsonMap.entrySet()) {
                        list.addAll(entry.getValue());
                    }
                    // Gson turns the merged list into a JSON array; with nothing selected anywhere
                    // it sends "[]".
                    onSelectMapLisenter.getSelectStr(new Gson().toJson(list));
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    private OnSelectMapLisenter onSelectMapLisenter;

    public interface OnSelectMapLisenter {
        /**
         * Receives the JSON array of every selected tag across all rows.
         */
        void getSelectStr(String selectStr);
    }

    public void setOnSelectMapLisenter(OnSelectMapLisenter onSelectMapLisenter) {
        this.onSelectMapLisenter = onSelectMapLisenter;
    }


}
