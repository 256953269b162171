package com.ixvovel.mobile.main.brandcircle.activity;

/**
 * The photo or article post screen the feeds open: the post detail screen, fed the post the
 * callers pass as "circleVideo".
 */
public class BrandCircleImageActivity extends BrandCircleInfoActivity {
    @Override
    public int getLayoutId() {
        // This must run before super.getLayoutId(). It copies the post passed as "circleVideo" to
        // the "bean" key of the same intent.
        getIntent().putExtra("bean", getIntent().getSerializableExtra("circleVideo"));
        return super.getLayoutId();
    }
}
