/*
 * Shows a questionnaire as an expandable list: each group is a question, and its children are
 * either its options or one text box. Single-choice ("0") and multiple-choice ("1") rows keep
 * their tick state on the option beans. Text questions ("2") keep their typed text in etMap so it
 * survives view recycling. Every change writes the group's answer into stringMap, keyed by group
 * position, which callers read through getStringMap. A stored answer on the question bean
 * preselects options or fills the text until the user acts, and pickedGroups ends that
 * preselection for choice questions. Before a text question's child is bound, getChildrenCount
 * replaces its options with one placeholder.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNairAnswer;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class BrandQuestionNaireInfoAdapter1 extends BaseExpandableListAdapter {

    /**
     * After construction this is the caller's own list, so replaceAll and getChildrenCount change
     * the caller's list and its items.
     */
    private List<BrandQuestionNaireInfo.ItemBean> itemBeen = new ArrayList<>();
    private Context context;
    /**
     * Keyed by group position. Single choice stores a one-id list in value, multiple choice stores
     * the ticked ids, and a text question stores the typed string in value1. A group is removed
     * once its answer becomes empty.
     */
    private Map<Integer, BrandQuestionNairAnswer> stringMap = new HashMap<>();//用来装输入内容和选中内容
    /**
     * Keyed by group position. An emptied box keeps an empty string here, so the stored answer is
     * not written back into it on rebind.
     */
    private Map<Integer, String> etMap = new HashMap<>();//用来装输入内容的 避免输入内容混乱

    private List<String> mulistChoose = new ArrayList<>();

    /**
     * Group positions whose choices the user has clicked; stored answers are no longer applied to
     * these groups on rebind.
     */
    private Set<Integer> pickedGroups = new HashSet<>();

    public BrandQuestionNaireInfoAdapter1(Context context, List<BrandQuestionNaireInfo.ItemBean> itemBeen) {
        this.context = context;
        this.itemBeen = itemBeen;
    }

    public Map<Integer, BrandQuestionNairAnswer> getStringMap() {
        return stringMap;
    }

    public Map<Integer, String> getEtMap() {
        return etMap;
    }

    public void setEtMap(Map<Integer, String> etMap) {
        this.etMap = etMap;
    }

    /**
     * With an empty list nothing is cleared or added, so the old questions stay. Otherwise the
     * contents are swapped in place and the list is redrawn.
     */
    public void replaceAll(List<BrandQuestionNaireInfo.ItemBean> itemBeen) {
        if (itemBeen.size() > 0) {
            this.itemBeen.clear();
        }
        this.itemBeen.addAll(itemBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return itemBeen.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // On every call for a text question, the options are replaced by a single placeholder with
        // id -1. Such a group therefore always has exactly one child row, which getChildView turns
        // into the text box.
        if (itemBeen.get(groupPosition).getAnswer_type().equals("2")) {
            List<BrandQuestionNaireInfo.ItemBean.SelectsBean> selectsBeen = new ArrayList<>();
            selectsBeen.add(new BrandQuestionNaireInfo.ItemBean.SelectsBean(-1, "-1"));
            itemBeen.get(groupPosition).setSelects(selectsBeen);
        }
        return itemBeen.get(groupPosition).getSelects().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemBeen.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemBeen.get(groupPosition).getSelects().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupVH vh;
        if (convertView == null) {
            vh = new GroupVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_question_naire_list_item, null);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(vh);
        } else {
            vh = (GroupVH) convertView.getTag();
        }
        // Numbers questions from 1: group 0 with question Q shows "1.Q".
        vh.tv_title.setText(groupPosition + 1 + "." + itemBeen.get(groupPosition).getQuestion());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildVH vh;
        if (convertView == null) {
            vh = new ChildVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.question_naire_info_answer_list_item, null);
            vh.layout_select = (LinearLayout) convertView.findViewById(R.id.layout_select);
            vh.check_box = (ImageView) convertView.findViewById(R.id.check_box);
            vh.answer_info = (TextView) convertView.findViewById(R.id.answer_info);
            vh.et_answer = (EditText) convertView.findViewById(R.id.et_answer);
            convertView.setTag(vh);
        } else {
            vh = (ChildVH) convertView.getTag();
        }
        // Tick state lives on this option bean rather than on the view, so it persists when rows
        // are recycled and redrawn.
        final BrandQuestionNaireInfo.ItemBean.SelectsBean selectsBean = itemBeen.get(groupPosition).getSelects().get(childPosition);
        final BrandQuestionNaireInfo.ItemBean itemBean = itemBeen.get(groupPosition);
        final String selectType = itemBeen.get(groupPosition).getAnswer_type();
        if (selectType.equals("0")) {//单选
            vh.layout_select.setVisibility(View.VISIBLE);
            vh.et_answer.setVisibility(View.GONE);
            vh.answer_info.setText(itemBeen.get(groupPosition).getSelects().get(childPosition).getSelect_item());

            //本地获取数据 查看单选或多选数据
            if (itemBean.getAnswer() != null && !pickedGroups.contains(groupPosition)) {
                try {
                    // The stored answer is parsed as a JSON array of option ids, and its elements
                    // must be integers for the cast. Each element overwrites the flag, so the last
                    // element decides. With [2, 5], option 5 ends ticked and option 2 unticked.
                    JSONArray jsonArray = new JSONArray(itemBean.getAnswer().toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (itemBeen.get(groupPosition).getSelects().get(childPosition).getSelect_id() == (int) jsonArray.get(i)) {
                            selectsBean.setSelected(true);
                        } else {
                            selectsBean.setSelected(false);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed answer string leaves the flags as they were.
                    e.printStackTrace();
                }
            }
            if (selectsBean.isSelected()) {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }
        } else if (selectType.equals("1")) {//多选
            vh.layout_select.setVisibility(View.VISIBLE);
            vh.et_answer.setVisibility(View.GONE);
            vh.answer_info.setText(itemBeen.get(groupPosition).getSelects().get(childPosition).getSelect_item());

            if (itemBean.getAnswer() != null && !pickedGroups.contains(groupPosition)) {
                try {
                    JSONArray jsonArray = new JSONArray(itemBean.getAnswer().toString());
                    // Unlike single choice, a match only sets the flag and never clears it, so
                    // every listed id ends up ticked.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (itemBeen.get(groupPosition).getSelects().get(childPosition).getSelect_id() == (int) jsonArray.get(i)) {
                            selectsBean.setSelected(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (selectsBean.isSelected()) {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }
        } else if (selectType.equals("2")) {//问答
            vh.layout_select.setVisibility(View.GONE);
            vh.et_answer.setVisibility(View.VISIBLE);
            // The tag carries the group position that keys etMap, because this view may later be
            // reused by another group.
            vh.et_answer.setTag(groupPosition);
            // The watcher from the previous bind is detached first, so setting the text here does
            // not write into the view's old owner, and each view keeps a single watcher.
            if (vh.textWatcher != null) {
                vh.et_answer.removeTextChangedListener(vh.textWatcher);
            }
            // Restores this group's text. A group with no entry gets null, which empties the box.
            vh.et_answer.setText(etMap.get(vh.et_answer.getTag()));

            final ChildVH finalVh = vh;
            vh.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        BrandQuestionNairAnswer blinkedHashMap = new BrandQuestionNairAnswer();//每次赋值前 清空容器
                        blinkedHashMap.setItem_id(String.valueOf(itemBeen.get(groupPosition).getItem_id()));
                        // etMap keeps the text on every change, the empty string included.
                        etMap.put((Integer) finalVh.et_answer.getTag(), s.toString());
                        blinkedHashMap.setValue1(s.toString());
                        stringMap.put(groupPosition, blinkedHashMap);
                        // An emptied box drops the group from stringMap but not from etMap.
                        if (s.length() == 0) {
                            stringMap.remove(groupPosition);
                        }
                    }
                }
            };
            vh.et_answer.addTextChangedListener(vh.textWatcher);

            // etMap gains its key through the watcher's first write, so the stored answer fills
            // the box at most once per group.
            if (itemBean.getAnswer() != null && !etMap.containsKey(groupPosition)) {
                // When a stored answer exists and no text is held for this group yet, it fills
                // the box and also fires the watcher, which records it in both maps.
                vh.et_answer.setText(itemBean.getAnswer().toString());
            }
        }

        // The listener is replaced on every bind and captures this bind's group, option and
        // question type.
        vh.layout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectType.equals("0")) {//单选

                    // Unticks every option in the group, ticks the clicked one and records it as
                    // the only answer. Clicking id 7 stores value ["7"].
                    for (BrandQuestionNaireInfo.ItemBean.SelectsBean bean : itemBeen.get(groupPosition).getSelects()) {
                        bean.setSelected(false);
                    }
                    selectsBean.setSelected(true);
                    pickedGroups.add(groupPosition);
                    // Redraws now. Because the group is in pickedGroups, the stored answer no
                    // longer overrides the new tick.
                    notifyDataSetChanged();
                    BrandQuestionNairAnswer brandQuestionNairAnswer = new BrandQuestionNairAnswer();
                    List<String> str = new ArrayList<>();
                    str.clear();
                    str.add(String.valueOf(selectsBean.getSelect_id()));
                    brandQuestionNairAnswer.setItem_id(String.valueOf(itemBeen.get(groupPosition).getItem_id()));
                    brandQuestionNairAnswer.setValue(str);
                    stringMap.put(groupPosition, brandQuestionNairAnswer);
                } else if (selectType.equals("1")) {//多选
                    BrandQuestionNairAnswer brandQuestionNairAnswer = new BrandQuestionNairAnswer();
                    // Toggles the clicked option's flag.
                    if (selectsBean.isSelected()) {
                        // mulistChoose is one list shared by all groups. Ticks made in any
                        // multiple-choice question add to it.
                        mulistChoose.remove(String.valueOf(selectsBean.getSelect_id()));
                        selectsBean.setSelected(false);
                    } else {
                        mulistChoose.add(String.valueOf(selectsBean.getSelect_id()));
                        selectsBean.setSelected(true);
                    }
                    pickedGroups.add(groupPosition);
                    // The answer is rebuilt from this group's flags, not from mulistChoose, so
                    // ticks in other questions stay out. Ticked ids 3 and 4 give ["3","4"].
                    List<String> chosen = new ArrayList<>();
                    for (BrandQuestionNaireInfo.ItemBean.SelectsBean bean : itemBeen.get(groupPosition).getSelects()) {
                        if (bean.isSelected()) {
                            chosen.add(String.valueOf(bean.getSelect_id()));
                        }
                    }
                    if (chosen.size() == 0) {
                        // Unticking the last option removes the group from stringMap.
                        stringMap.remove(groupPosition);
                    } else {
                        stringMap.put(groupPosition, brandQuestionNairAnswer);
                        brandQuestionNairAnswer.setItem_id(String.valueOf(itemBeen.get(groupPosition).getItem_id()));
                        brandQuestionNairAnswer.setValue(chosen);
                    }

                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list, so they react only through the click listener
        // on layout_select.
        return false;
    }

    class GroupVH {
        TextView tv_title;

    }

    /**
     * Holds the watcher currently attached to et_answer, so the next bind can detach it before
     * reusing the view.
     */
    class ChildVH {
        TextView answer_info;
        LinearLayout layout_select;
        ImageView check_box;
        EditText et_answer;
        TextWatcher textWatcher;
    }
}
