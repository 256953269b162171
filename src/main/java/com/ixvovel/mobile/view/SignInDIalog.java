/*
 * Sign-in result dialog: the constructor inflates and wires the view, and setDialogData fills in
 * the fold and day values from a SignIn bean and shows the dialog. The close button just
 * dismisses; the review image opens ContributionValueActivity and then dismisses.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SignIn;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity;
import com.ixvovel.mobile.utils.StringUtils;

public class SignInDIalog extends Dialog {
    private Context context;

    private TextView sign_tv;

    private TextView tv_sign_day;

    private ImageButton btn_xx;
    private ImageView btn_review;

    public SignInDIalog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // Building the view in the constructor means setDialogData can fill the text views right
        // after construction.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.signin_dialog, null);
        setCanceledOnTouchOutside(true);//设置点击空白处关闭Dialog
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sign_tv = dialog.findViewById(R.id.sign_tv);
        tv_sign_day = dialog.findViewById(R.id.tv_sign_day_count);
        btn_xx = dialog.findViewById(R.id.btn_xx);
        btn_review = dialog.findViewById(R.id.btn_review);
        btn_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ContributionValueActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
    }


    public void setDialogData(SignIn signIn) {
        StringUtils.setFonts(context, tv_sign_day);
        StringUtils.setFonts(context, sign_tv);
        // Example: a fold of 2 shows as "2x" and a day count of 5 as "5"; string concatenation
        // turns each value into text.
        sign_tv.setText(signIn.getFold() + "x");
        tv_sign_day.setText(signIn.getDay() + "");

        // Shows the dialog itself, so callers call only setDialogData, not show; signIn must be
        // non-null or the getters throw.
        show();

    }


}
