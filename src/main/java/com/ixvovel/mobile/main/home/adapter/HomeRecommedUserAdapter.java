/*
 * Binds each user bean into a list row: the nickname, an avatar, the signature or a placeholder
 * text, and three badge icons chosen from integer flags. The base CommonRecyclerViewAdapter calls
 * convert once for each row it binds, passing that row's bean, and the level icon is hidden on
 * every bind.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class HomeRecommedUserAdapter extends CommonRecyclerViewAdapter<HomeUserBean.SamebranduserBean> {

    public HomeRecommedUserAdapter(Context context, int layoutId, List<HomeUserBean.SamebranduserBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, HomeUserBean.SamebranduserBean samebranduserBean) {
        helper.setText(R.id.user_name, samebranduserBean.getNickname());
        TextView user_sign = (TextView) helper.getView(R.id.user_sign);
        ImageView user_level = (ImageView) helper.getView(R.id.user_level);
        ImageView iv_agent = (ImageView) helper.getView(R.id.iv_agent);
        ImageView iv_brand_zj = (ImageView) helper.getView(R.id.iv_brand_zj);
        ImageView iv_renzheng = (ImageView)helper.getView(R.id.iv_renzheng);
        SimpleDraweeView user_head = (SimpleDraweeView) helper.getView(R.id.user_head);
        // The portrait path is appended to a fixed media host prefix, and the SimpleDraweeView
        // loads the resulting URI through Fresco.
        user_head.setImageURI(Uri.parse("http://media.example/" + samebranduserBean.getPortrait_url()));
        user_level.setVisibility(View.GONE);
        // Null is checked before equals, so a null sign and an empty sign both fall through to the
        // placeholder text; every path sets some text, so a recycled row never keeps the previous
        // user's sign.
        if (samebranduserBean.getSign() != null && !samebranduserBean.getSign().equals("")){
            user_sign.setText(samebranduserBean.getSign());
        }else {
            user_sign.setText("暂无签名");
        }

        // Only the value 1 selects the _cli icon, and any other value, such as 0, selects the _nor
        // icon; each of the three flags sets an image on both branches, so a recycled row is
        // always reset.
        if (samebranduserBean.getIsbroker() == 1){
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        }else{
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (samebranduserBean.getIsexpert() == 1){
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        }else{
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (samebranduserBean.getIsauth() == 1){
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        }else{
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
    }
}
