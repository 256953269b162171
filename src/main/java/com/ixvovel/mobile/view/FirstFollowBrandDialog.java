/*
 * Shows a popup after a first brand follow, with the brand name, a title text and an expiry text
 * taken from a BrandFollow. Views are built in the constructor, and setFollowDialig fills them and
 * shows the dialog. The enter image forwards to a listener without closing the dialog, and the
 * close button only dismisses.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollow;
import com.ixvovel.mobile.utils.StringUtils;

public class FirstFollowBrandDialog extends Dialog {

    private Context mContext;
    private TextView follow_count,brand_name,tv_dis,tv_time;
    private ImageView btn_enter;
    private ImageButton btn_xx;
    /**
     * Holds the last BrandFollow passed to setFollowDialig. It is null until the first call.
     */
    BrandFollow mBrandFollo;

    public FirstFollowBrandDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_first_follow, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        brand_name = dialog.findViewById(R.id.brand_name);
        follow_count = dialog.findViewById(R.id.follow_count);
        tv_dis = dialog.findViewById(R.id.tv_dis);
        btn_enter = dialog.findViewById(R.id.btn_enter);
        tv_time = dialog.findViewById(R.id.tv_time);
        btn_xx = dialog.findViewById(R.id.btn_xx);
        // Applied once, at construction, to the view that later shows the BrandFollow title.
        StringUtils.setFonts(mContext,follow_count);

        btn_enter.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog stays open here. Only btn_xx or a touch outside closes it.
                        if (mFollowDialogLisenter!=null){
                            mFollowDialogLisenter.toBrandVoucher();
                        }
                    }
                }
        );

        btn_xx.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
    }

    /**
     * Fills the three text views and then shows the dialog. The argument must not be null, because
     * its getters are called directly.
     */
    public void setFollowDialig(BrandFollow mBrandFollow){
        mBrandFollo = mBrandFollow;
        brand_name.setText(mBrandFollow.getBrandName());
        follow_count.setText(mBrandFollow.getTitle());
        tv_time.setText(mBrandFollow.getExpire());
        show();
    }

    public interface FollowDialogLisenter{
         void toBrandVoucher();
    }

    private FollowDialogLisenter mFollowDialogLisenter;

    /**
     * The listener is read on each click, so setting it before or after showing both work.
     */
    public void setmFollowDialogLisenter(FollowDialogLisenter l){
        mFollowDialogLisenter=l;
    }
}
