/*
 * Binds the options of one question as RecyclerView rows, with the question type fixed at
 * construction: "0" single choice, "1" multiple choice, "2" free text. Clicks and typing write
 * into stringMap, keyed by row position. selectMap files that same map under 1, 2 or 3, by the
 * type that wrote it, and callers read it through getSelectMap. Tick flags live on the option
 * beans in mDatas, and each click calls notifyDataSetChanged so that convert redraws the ticks.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandQuestionNaireInfoAnswerAdapter extends CommonRecyclerViewAdapter<BrandQuestionNaireInfo.ItemBean.SelectsBean> {
    /**
     * Keys 1, 2 and 3 all point at the one stringMap instance, so they never hold separate
     * contents.
     */
    private Map<Integer, Map<Integer, String>> selectMap = new HashMap<>();
    /**
     * Maps a row position to the option's text for choices, or to the typed text for free text.
     */
    private Map<Integer, String> stringMap = new HashMap<>();
    private String selectType;
    private List<BrandQuestionNaireInfo.ItemBean.SelectsBean> mDatas;
    private String inputInfo;

    public BrandQuestionNaireInfoAnswerAdapter(Context context, int layoutId, List<BrandQuestionNaireInfo.ItemBean.SelectsBean> mdatas, String selectType) {
        super(context, layoutId, mdatas);
        this.selectType = selectType;
        // The same list is handed to the superclass, so flag changes made here appear on the next
        // redraw.
        this.mDatas = mdatas;
    }

    public Map<Integer, Map<Integer, String>> getSelectMap() {
        return selectMap;
    }

    @Override
    protected void convert(final ViewHolderHelper helper, BrandQuestionNaireInfo.ItemBean.SelectsBean selectsBean) {
        helper.setText(R.id.answer_info, selectsBean.getSelect_item());
        final LinearLayout layout_select = (LinearLayout) helper.getView(R.id.layout_select);
        final EditText et_answer = (EditText) helper.getView(R.id.et_answer);
        ImageView check_box = (ImageView) helper.getView(R.id.check_box);
        if (selectType.equals("0")) {//单选
            layout_select.setVisibility(View.VISIBLE);
            et_answer.setVisibility(View.GONE);
            if (selectsBean.isSelected()) {
                check_box.setImageResource(R.mipmap.gouxuan_zc_cli);
            } else {
                check_box.setImageResource(R.mipmap.gouxuan_zc_nor);
            }
        } else if (selectType.equals("1")) {//多选
            layout_select.setVisibility(View.VISIBLE);
            et_answer.setVisibility(View.GONE);
            if (selectsBean.isSelected()) {
                check_box.setImageResource(R.mipmap.gouxuan_zc_cli);
                // Binding a ticked row writes its text again, which keeps stringMap in step with
                // the flags after a redraw.
                stringMap.put(helper.getmPosition(), selectsBean.getSelect_item());
            } else {
                check_box.setImageResource(R.mipmap.gouxuan_zc_nor);
            }
        } else if (selectType.equals("2")) {//问答
            layout_select.setVisibility(View.GONE);
            et_answer.setVisibility(View.VISIBLE);
            // The row position is stored in the tag and parsed back in the watcher to key the
            // text.
            et_answer.setTag(helper.getmPosition());
            // A new watcher is added each time this row is bound.
            et_answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        stringMap.put(Integer.parseInt(et_answer.getTag().toString()), s.toString());
                        selectMap.put(3, stringMap);
                    }
                }
            });
        }
        layout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectType.equals("0")) {//单选
                    // Single choice clears stringMap, so only the clicked option's text remains.
                    // Clicking row 2 leaves {2=its text}.
                    for (BrandQuestionNaireInfo.ItemBean.SelectsBean bean : mDatas) {
                        bean.setSelected(false);
                    }
                    mDatas.get(helper.getmPosition()).setSelected(true);
                    stringMap.clear();
                    stringMap.put(helper.getmPosition(), mDatas.get(helper.getmPosition()).getSelect_item());
                    notifyDataSetChanged();
                    selectMap.put(1, stringMap);
                    LogUtil.showLog("map-adapter-->" + selectMap.toString());
                } else if (selectType.equals("1")) {//多选
                    // Toggles the row: unticking removes its text, and ticking adds it.
                    if (mDatas.get(helper.getmPosition()).isSelected()) {
                        mDatas.get(helper.getmPosition()).setSelected(false);
                        stringMap.remove(helper.getmPosition());
                    } else {
                        stringMap.put(helper.getmPosition(), mDatas.get(helper.getmPosition()).getSelect_item());
                        mDatas.get(helper.getmPosition()).setSelected(true);
                    }
                    notifyDataSetChanged();

                    // Keys appear only after a click or a keystroke, so until then getSelectMap
                    // returns an empty map.
                    selectMap.put(2, stringMap);
                    LogUtil.showLog("map-adapter-->" + selectMap.toString());
                }
            }
        });
    }
}
