/*
 * Offers two buttons, and each opens ScoreRankingAcitivity as the current user's own ranking (isMy
 * true). The only difference is the "type" extra: btn_1 sends "0" and btn_2 sends "1".
 */
package com.ixvovel.mobile.main.institute.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.view.TitleBar;

public class UnderstandingGameActivity extends BaseActivity {
    private LinearLayout btn_1, btn_2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("互相了解游戏");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_1 = (LinearLayout) findViewById(R.id.btn_1);
        btn_2 = (LinearLayout) findViewById(R.id.btn_2);
    }

    @Override
    public void initEvents() {
        this.btn_1.setOnClickListener(this);
        this.btn_2.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Any other view still starts the ranking screen, with isMy set but no "type" extra.
        Bundle bundle = new Bundle();
        if (v == btn_1) {
            bundle.putString("type", "0");
        } else if (v == btn_2) {
            bundle.putString("type", "1");
        }
        bundle.putBoolean("isMy", true);
        startActivity(ScoreRankingAcitivity.class, bundle);
    }

    @Override
    public void initObject() {

    }
}
