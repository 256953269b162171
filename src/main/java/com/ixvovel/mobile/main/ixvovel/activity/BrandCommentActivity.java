/*
 * Shows a brand's evaluation menu. The collect row and the switch icon both toggle whether the
 * brand is collected. The other three rows open BrandGradeActivity, BrandTauntActivity and
 * BrandQuestionnaireActivity. Collect state lives in the cached flag read through CacheConfig: the
 * presenter is asked to add or cancel based on that flag, and the OK callbacks update the flag and
 * the switch icon.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.contract.BrandCollectContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandCollectModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandCollectPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.view.TitleBar;

public class BrandCommentActivity extends BaseActivity<BrandCollectPresenter, BrandCollectModel> implements BrandCollectContract.Viwe {


    private LinearLayout btn_shouchang,btn_dafen,btn_tuchao,btn_wenjuan;
    /**
     * Re-read from the cache at each use, so it is never relied on between calls.
     */
    private String isCollect;
    private ImageView btn_collect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_comment;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("评价");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_shouchang = (LinearLayout) findViewById(R.id.btn_shouchang);
        btn_dafen = (LinearLayout) findViewById(R.id.btn_dafen);
        btn_tuchao = (LinearLayout) findViewById(R.id.btn_tuchao);
        btn_wenjuan = (LinearLayout) findViewById(R.id.btn_wenjuan);
        btn_collect = (ImageView) findViewById(R.id.btn_collect);
    }

    @Override
    public void initEvents() {
        // All five views share this activity as their listener, so each click ends up in
        // onClickEvent.
        btn_shouchang.setOnClickListener(this);
        btn_dafen.setOnClickListener(this);
        btn_tuchao.setOnClickListener(this);
        btn_wenjuan.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Both the row and the switch icon toggle the collect state, using the cached flag where
        // "1" means collected; a flag not cached yet counts as not collected.
        if (v == btn_shouchang || v == btn_collect){
            isCollect = CacheConfig.getInst().getBrandCollect();
            if ("1".equals(isCollect)){
                mPresenter.cancleCollectBrand(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId());
            }else {
                mPresenter.addCollectBrand(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId());
            }
        }else if (v == btn_dafen){
//            打分
            startActivity(BrandGradeActivity.class);
        }else if (v == btn_tuchao){
//            吐槽
            startActivity(BrandTauntActivity.class);
        }else if (v == btn_wenjuan){
//            问卷
            startActivity(BrandQuestionnaireActivity.class);
        }

    }

    @Override
    public void initObject() {
        setMVP();

    }

    /**
     * Sets the switch icon from the cached flag: "1" shows switch_on, and anything else, including
     * a flag that is not set, shows switch_off.
     */
    private void collectBrand(){
        isCollect = CacheConfig.getInst().getBrandCollect();
        if ("1".equals(isCollect)){
            btn_collect.setImageResource(R.mipmap.switch_on);
        }else {
            btn_collect.setImageResource(R.mipmap.switch_off);
        }
    }
    @Override
    public void addCollectBrandOK() {
        // collectBrand runs before the flag is written and reflects the old value, but the flag
        // then becomes "1" and the icon is set to switch_on explicitly, so the final state is
        // collected.
        collectBrand();
        CacheConfig.getInst().setBrandCollect("1");
        btn_collect.setImageResource(R.mipmap.switch_on);
    }

    @Override
    public void cancleCollectBrandOK() {
        // The flag is written as "0" first, so collectBrand already shows switch_off, and the next
        // line sets the same image.
        CacheConfig.getInst().setBrandCollect("0");
        collectBrand();
        btn_collect.setImageResource(R.mipmap.switch_off);

    }
}
