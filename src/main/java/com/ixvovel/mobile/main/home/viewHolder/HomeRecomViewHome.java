/*
 * Fills the home recommendation card from a HomeUserBean: one same-brand entry and one same-brand
 * user, each chosen by an index the caller supplies, plus the user's grading and order. Each bind
 * sets fresh click listeners. The brand and user areas store an id in CacheConfig and then open
 * the brand screen or the profile screen. The institute and integral areas open their own screens.
 */
package com.ixvovel.mobile.main.home.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.activity.IntegralGrowthActivity;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.institute.activity.ToolActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeRecomViewHome extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout btn_brand;
    private LinearLayout btn_user;

    private SimpleDraweeView barnd_image;

    private TextView categroy_name;
    private SimpleDraweeView user_head;
    private TextView tv_name;

    private LinearLayout btn_institute;
    private LinearLayout integral_view;

    private TextView tv_integral;
    private TextView tv_ranking;

    public HomeRecomViewHome(Context mContext, View rootView) {
        super(rootView);
        this.mContext = mContext;

        btn_brand = (LinearLayout) rootView.findViewById(R.id.btn_brand);
        barnd_image = (SimpleDraweeView) rootView.findViewById(R.id.barnd_image);
        categroy_name = (TextView) rootView.findViewById(R.id.categroy_name);

        btn_user = (LinearLayout) rootView.findViewById(R.id.btn_user);
        user_head = (SimpleDraweeView) rootView.findViewById(R.id.user_head);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);

        integral_view = (LinearLayout) rootView.findViewById(R.id.integral_view);

        tv_integral = (TextView) rootView.findViewById(R.id.tv_integral);
        tv_ranking = (TextView) rootView.findViewById(R.id.tv_ranking);
        btn_institute = (LinearLayout) rootView.findViewById(R.id.btn_institute);
    }

    public void setHomeFirstData(final HomeUserBean homeUserBean, int Friendindex, int brandIndex) {
        // An index equal to the list size wraps to 0, so the caller can pass a counter that has
        // just stepped past the end. For example, with 4 users index 4 shows user 0.
        if (Friendindex == homeUserBean.getSamebranduser().size()) {
            Friendindex = 0;
        }
        if (brandIndex == homeUserBean.getSamebrand().size()) {
            brandIndex = 0;
        }
        // Images load from a fixed host prefix joined to the relative path held in the bean.
        barnd_image.setImageURI(Uri.parse("http://media-admin.example/" + homeUserBean.getSamebrand().get(brandIndex).getLogo()));
        categroy_name.setText("我知道你喜欢" + homeUserBean.getSamebrand().get(brandIndex).getName() + ",快进来看看他们都发生了什么");

        tv_name.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(Friendindex).getNickname() + "的品味");
        user_head.setImageURI(Uri.parse("http://media-admin.example/" + homeUserBean.getSamebranduser().get(Friendindex).getPortrait_url()));

        // Joining with an empty string turns the value into a String, so setText shows it as text.
        tv_integral.setText(homeUserBean.getGrading() + "");
        tv_ranking.setText("您在好友圈中排行" + homeUserBean.getOrder());

        btn_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ToolActivity.class));
            }
        });

        // Anonymous listeners can only capture effectively final locals, and the index parameters
        // may have been reassigned above, so final copies are taken.
        final int finalBrandIndex = brandIndex;
        btn_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The brand id is stored before the brand screen starts, and both flags are passed
                // as false.
                CacheConfig.getInst().saveBrandId(homeUserBean.getSamebrand().get(finalBrandIndex).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        final int finalFriendindex = Friendindex;
        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the chosen user's account id, then opens the profile screen.
                CacheConfig.getInst().saveUserAccount(homeUserBean.getSamebranduser().get(finalFriendindex).getAccount_id());
                mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class));
            }
        });

        integral_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, IntegralGrowthActivity.class));
            }
        });
    }

}
