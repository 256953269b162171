/*
 * Shows one page of the first-launch guide: the image at images[position], which the host supplies
 * through setBannerImage. A tap on the image of the page whose position is 3 ends the guide. It
 * records in shared preferences that the guide has been seen. It then opens MainActivity when a
 * token and an account are cached, or LoginActivity1 otherwise, and finishes the host activity.
 */
package com.ixvovel.mobile.main.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.activity.MainActivity;
import com.ixvovel.mobile.main.login.activity.LoginActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {
    private SimpleDraweeView guide_iv;
    private TextView btn_go;
    private int[] images;
    private int position;
    private List<GuideBean> guideBeans = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView(View content) {
        guide_iv = (SimpleDraweeView) content.findViewById(R.id.guide_iv);
        btn_go = (TextView) content.findViewById(R.id.btn_go);
    }

    @Override
    public void initObject() {
        // images is only assigned in setBannerImage, so that call must come before this one, and
        // position must be a valid index into the array.
        guide_iv.setImageResource(images[position]);
    }

    @Override
    public void initEvents() {
        btn_go.setOnClickListener(this);
        guide_iv.setOnClickListener(this);
    }

    @Override
    public void OnClickEvents(View v) {
        if (v == guide_iv) {
            // Only the page with position 3 closes the guide; for example, a tap on the image at
            // position 0, 1 or 2 does nothing.
            if (position == 3) {
                //引导界面结束，设置不在首次启动
                setGuided();
                if (isLogined()) {
                    startActivity(MainActivity.class);
                } else {
                    startActivity(LoginActivity1.class);
                }
                getActivity().finish();
            }
        }
    }

    public void setBannerImage(int position, int[] images) {
        this.position = position;
        this.images = images;
    }

    public void setGuideImage(int position, List<GuideBean> guideBeans) {
        this.position = position;
        this.guideBeans = guideBeans;
    }

    //设置是否为第一次
    private void setGuided() {
        // Writes isFirstIn=false into the private isFirst preferences file; commit() saves it
        // synchronously before the next activity is started.
        SharedPreferences sp = mContext.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    //判断是否登录
    private boolean isLogined() {
        // TextUtils.isEmpty treats null as empty, so a missing token or a missing account on its
        // own sends the user to login.
        return !TextUtils.isEmpty(CacheConfig.getInst().getToken()) && !TextUtils.isEmpty(CacheConfig.getInst().getAccount());
    }
}
