/*
 * Shows contacts matched to app users and lets the list be narrowed by a search text. Two lists
 * work together: contactBeanList is what the rows show and is changed in place.
 * mCopyContactBeanList holds the full set that every filter pass searches and that an empty query
 * restores. copyData replaces both lists at once, while addData grows only the shown list. Follow
 * taps and filter passes with hits are reported through two separate listeners.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StrangerContactsAdapter extends RecyclerView.Adapter implements Filterable {

    private Context mContext;
    /**
     * Backing list of the rows. The filter clears and refills this same object, so a caller
     * holding a reference to it sees the same changes.
     */
    private List<ContactBean> contactBeanList = null;
    private OnFollowItemClickLisenter mOnFollowItemClickLisenter;
    /**
     * Full set searched by the filter and handed back for an empty query.
     */
    private List<ContactBean> mCopyContactBeanList = null;
    private OnItemCliclListener onItemCliclListener;


    /**
     * Both lists are kept by reference and nothing is copied, so the caller decides whether they
     * are separate objects.
     */
    public StrangerContactsAdapter(Context mContext, List<ContactBean> contactBeanList,List<ContactBean> mCopyContactBeanList) {
        this.mContext = mContext;
        this.contactBeanList = contactBeanList;
        this.mCopyContactBeanList = mCopyContactBeanList;
    }

    /**
     * Makes a fresh copy of c as the full set and shows c itself. Later filtering empties the
     * shown list in place, so it also empties the caller's c, while the copy survives.
     */
    public void copyData(List<ContactBean> c) {
        mCopyContactBeanList = new ArrayList<>();
        mCopyContactBeanList.addAll(c);
        contactBeanList = c;
        StrangerContactsAdapter.this.notifyDataSetChanged();
    }


    /**
     * Appends to the shown list only. The full set is unchanged, so the next filter pass or empty
     * query leaves these entries out.
     */
    public void addData(List<ContactBean> addDatas){
        contactBeanList.addAll(addDatas);
        StrangerContactsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.stranger_contacts_list_item, parent, false);
        return new VH(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final VH vh = (VH) holder;
        final ContactBean contactBean = contactBeanList.get(position);

        vh.user_name.setText(contactBean.getUsers().getNickname());
        vh.iv_age.setText(contactBean.getDesplayName());
        vh.user_head.setImageURI(Uri.parse("http://avatar-host.example/" + contactBean.getUsers().getPortrait_url()));


        // The user's own entry, matched by account id against the cached account, gets no follow
        // button.
        if (contactBean.getUsers().getAccount_id().equals(CacheConfig.getInst().getAccount())) {
            vh.btn_follow.setVisibility(View.GONE);
        } else {
            vh.btn_follow.setVisibility(View.VISIBLE);
            // An empty account id hides the button as well, and no click listener is set for it.
            if (!TextUtils.isEmpty(contactBean.getUsers().getAccount_id())) {
                vh.btn_follow.setVisibility(View.VISIBLE);
                // Follow states are 1 followed, 0 follow and 2 mutual. Other values set nothing
                // and keep the previous row's icon and text.
                if (contactBean.getUsers().getIsfollow() == 1) {
                    vh.iv_is_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
                    vh.tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
                    vh.tv_is_follow.setText("已关注");
                } else if (contactBean.getUsers().getIsfollow() == 0) {
                    vh.iv_is_follow.setImageResource(R.mipmap.guanzhu_grzy);
                    vh.tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.c70000000));
                    vh.tv_is_follow.setText("关注");
                } else if (contactBean.getUsers().getIsfollow() == 2) {
                    vh.iv_is_follow.setImageResource(R.mipmap.icon_huxiangguanzhu_sjtxl);
                    vh.tv_is_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
                    vh.tv_is_follow.setText("互相关注");
                }
                // The listener is read at click time, so one set later still gets the tap with
                // this row's contact.
                vh.btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnFollowItemClickLisenter != null){
                            mOnFollowItemClickLisenter.setFollow(contactBean);
                        }
                    }
                });
            } else {
                vh.btn_follow.setVisibility(View.GONE);
            }
        }
        // Each badge shows its _cli image only for a flag of exactly 1.
        if (contactBean.getUsers().getIsbroker() == 1) {
            vh.iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            vh.iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (contactBean.getUsers().getIsexpert() == 1) {
            vh.iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            vh.iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (contactBean.getUsers().getIsauth() == 1) {
            vh.iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            vh.iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
    }

    @Override
    public int getItemCount() {
        return contactBeanList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // 过滤前先用源数据恢复完整列表
                List<ContactBean> source = contactBeanList;
                // results was just created, so its values are always null at this point. Every
                // pass therefore searches a snapshot of the full set, never a narrower previous
                // result.
                if (results.values == null) {
                    source = new ArrayList<>(mCopyContactBeanList);
                }

                // An empty or null query returns the full-set list object itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    // 没有过滤的内容，则使用源数据
                    results.values = mCopyContactBeanList;
                    results.count = mCopyContactBeanList.size();
                } else {
                    String prefixString = constraint.toString();
                    final int count = source.size();

                    final ArrayList<ContactBean> newValues = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final ContactBean value = source.get(i);
                        final String keyWord = value.getDesplayName();
                        // Dashes and spaces are stripped from the phone number, so 12-34 56
                        // becomes 123456 and the query 3456 matches.
                        final String keyword1 = value.getPhoneNum().replace("-", "").replace(" ", "");
                        final String keyword2 = value.getUsers().getNickname();
                        LogUtil.showLog("msg--->手机名称：" + keyWord );

                        // Matching is a case-sensitive substring test on display name, then phone,
                        // then nickname. The first hit adds the contact, so none is added twice.
                        // Only the nickname is checked for null.
                        if (keyWord.contains(prefixString)) {
                            newValues.add(value);
                        } else if (keyword1.contains(prefixString)) {
                            newValues.add(value);
                        } else if (keyword2!= null && keyword2.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                    LogUtil.showLog("TAG", "newValues-->" + newValues.size());
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The shown list is emptied in place and refilled from the result. When the result
                // is the full set, this copies it back into the shown list.
                contactBeanList.clear();
                List<ContactBean> values = (List<ContactBean>) results.values;
                if (values != null && values.size() > 0) {
                    contactBeanList.addAll(values);
                }
                // Any hit refreshes the rows and passes the shown list to the item listener.
                if (results.count > 0) {
                    notifyDataSetChanged();
                    if (onItemCliclListener != null) {
                        onItemCliclListener.setRfreshList(contactBeanList);
                    }
                } else {
                    // A non-empty query with no hits shows an empty list.
                    if (constraint != null && constraint.length() != 0) {
                        notifyDataSetChanged();
                    } else {
                        // Reached for an empty query when the full set is empty too. copyData then
                        // makes the old full-set list the shown one and a new copy of it the full
                        // set.
                        copyData(mCopyContactBeanList);
                    }
                }
            }
        };
    }


    /**
     * Looks up each view of stranger_contacts_list_item once per holder, so binding does no view
     * searches.
     */
    class VH extends RecyclerView.ViewHolder {

        SimpleDraweeView user_head;
        LinearLayout sex_age_layout;
        ImageView iv;
        TextView iv_age;
        TextView user_sign;
        TextView user_name;
        ImageView iv_agent;
        ImageView iv_brand_zj;
        ImageView iv_renzheng;
        ImageView iv_is_follow;
        TextView tv_is_follow;
        LinearLayout btn_follow;

        public VH(View itemView) {
            super(itemView);
            user_head = (SimpleDraweeView) itemView.findViewById(R.id.user_head);
            sex_age_layout = (LinearLayout) itemView.findViewById(R.id.sex_age_layout);
            iv = (ImageView) itemView.findViewById(R.id.iv_sex);
            iv_age = (TextView) itemView.findViewById(R.id.iv_age);
            user_sign = (TextView) itemView.findViewById(R.id.user_sign);
            user_name = (TextView) itemView.findViewById(R.id.user_name);

            iv_agent = (ImageView) itemView.findViewById(R.id.iv_agent);
            iv_brand_zj = (ImageView) itemView.findViewById(R.id.iv_brand_zj);
            iv_renzheng = (ImageView) itemView.findViewById(R.id.iv_renzheng);
            iv_is_follow = (ImageView) itemView.findViewById(R.id.iv_is_follow);
            tv_is_follow = (TextView) itemView.findViewById(R.id.tv_is_follow);
            btn_follow = (LinearLayout) itemView.findViewById(R.id.btn_follow);
        }
    }


    public void setmOnFollowItemClickLisenter(OnFollowItemClickLisenter mOnFollowItemClickLisenter) {
        this.mOnFollowItemClickLisenter = mOnFollowItemClickLisenter;
    }

    public interface OnFollowItemClickLisenter {
        void setFollow(ContactBean b);
    }

    /**
     * The listener's setRfreshList receives the shown list after every filter pass that finds at
     * least one contact.
     */
    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }

    public interface OnItemCliclListener {
        void setOnItemClick(ContactBean b);
        void setRfreshList(List<ContactBean> mList);
    }




}
