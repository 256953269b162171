/*
 * Shows an article's likes as at most two rows: a header with the user and anonymous like counts,
 * then a six-column grid of likers' avatars. setData puts a null at index 0 as the header marker;
 * getItemViewType maps that null to type 1 and any bean to type 2. When binding the grid row, the
 * list is copied without the marker and handed to the nested HeadAdapter. setLikesNum only updates
 * the counts and refreshes. Tapping an avatar saves the liker's account in CacheConfig before
 * opening PersonalInfoActivity1.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * At most two rows: row 0 shows like counts, row 1 shows a six-column grid of likers' avatars.
 */
public class BrandCircleDetailPraiseAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the constructor argument.
     */
    private List<BrandCirclePraiseListResponseBean> mdatas = new ArrayList<>();
    private Context mContext ;
    HeadAdapter headAdapter;
    public BrandCircleDetailPraiseAdapter(Context context, List<BrandCirclePraiseListResponseBean> mdatas) {
        mContext = context;
        this.mdatas = mdatas;
    }

    public void setData(List<BrandCirclePraiseListResponseBean> mDatas){
        this.mdatas = mDatas;
        // The caller's own list gains the null marker, so passing the same list again would add a
        // second one.
        this.mdatas.add(0,null);
        notifyDataSetChanged();
    }

    /**
     * Counts shown in the header row; they stay 0 until setLikesNum is called.
     */
    int likes;
    int qutlikes;

    public void setLikesNum(int likes,int qutlikes){
        this.likes = likes;
        this.qutlikes = qutlikes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
            // Type 1 inflates the header and type 2 the grid; any other type would leave vh null.
            if(viewType == 1){
                View v = LayoutInflater.from(mContext).inflate(R.layout.brand_circle_detail_praise, parent, false);
                vh = new VH1(v);
            }else if(viewType == 2){
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler, parent, false);
                vh = new VH2(v);
            }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == 1){
            VH1 vh = (VH1)holder;
            vh.user_praise.setText("用户点赞数:"+likes);
            vh.other_praise.setText("匿名点赞数:"+qutlikes);
        }else{
            VH2 vh = (VH2)holder;
                // Working on a copy keeps the marker in mdatas, which getItemViewType still needs;
                // e.g. [null, A, B] gives the grid [A, B].
                List<BrandCirclePraiseListResponseBean> list = new ArrayList<>();
                list.addAll(mdatas);
                list.remove(0);
                headAdapter = new HeadAdapter(mContext, R.layout.brand_circle_detail_praise_item_1, list);
                // Six columns: 8 likers fill one row of 6 and a second row of 2.
                vh.rv.setLayoutManager(new GridLayoutManager(mContext, 6));
                vh.rv.setAdapter(headAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount never exceeds the size of mdatas, so position is always a valid index.
        if(mdatas.get(position) == null){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Two rows when mdatas holds the header and at least one liker, fewer otherwise; the grid holds all likers.
        return Math.min(2, mdatas.size());
    }

    class VH2 extends RecyclerView.ViewHolder{
        RecyclerView rv ;

        public VH2(View itemView) {
            super(itemView);
            rv = (RecyclerView)itemView.findViewById(R.id.rv);
        }
    }


    class VH1 extends RecyclerView.ViewHolder{
        TextView user_praise,other_praise;
        public VH1(View itemView) {
            super(itemView);
            user_praise = (TextView)itemView.findViewById(R.id.user_praise);
            other_praise = (TextView)itemView.findViewById(R.id.other_praise);
        }
    }



    class HeadAdapter extends CommonRecycleViewAdapter<BrandCirclePraiseListResponseBean>{
        public HeadAdapter(Context context, int layoutId, List<BrandCirclePraiseListResponseBean> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        public void convert(ViewHolderHelper helper, final BrandCirclePraiseListResponseBean bean) {
            // A null bean skips only the avatar; the click listener is still attached.
            if(bean != null){
                SimpleDraweeView headView = helper.getView(R.id.user_head);
                headView.setImageURI(Uri.parse("http://img-admin.example/" + bean.getPraise().getPortrait_url()));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The account id goes through CacheConfig because the intent carries no
                    // extras.
                    CacheConfig.getInst().saveUserAccount(bean.getPraise().getAccount_id());
                    Intent intent = new Intent(mContext,PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
            });
        }

    }


}
