/*
 * Shows one brand notice passed in the starting intent as a Serializable under the key "html". It
 * fills the title, a friendly-formatted time, an image whose address is a fixed host prefix plus
 * the notice's img, and the HTML body. There are no click handlers or events; everything happens
 * once in initObject.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandNotice;
import com.ixvovel.mobile.utils.Utils;
import com.selredex.lcommon.view.TitleBar;

/**
 * 品牌公告详情
 */
public class BrandNoticeInfoActivity extends BaseActivity {
    private TextView tv_title, tv_time, tv_content;
    private SimpleDraweeView notice_iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_notice_info;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("公告详情");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        notice_iv = (SimpleDraweeView) findViewById(R.id.notice_iv);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // A missing extras bundle and a missing key both end in null, and the early return then
        // leaves the layout's default content.
        BrandNotice brandNotice = getIntent().getExtras() == null ? null : (BrandNotice) getIntent().getExtras().getSerializable("html");
        if (brandNotice == null) {
            return;
        }
        tv_title.setText(brandNotice.getTitle());
        tv_time.setText(Utils.friendlyTimeFormat(brandNotice.getCd()));
        // The address is built by plain concatenation, so img is expected to be a path relative to
        // the fixed host.
        notice_iv.setImageURI(Uri.parse("http://media-host.example/" + brandNotice.getImg()));
        // Only the body is null-checked before Html.fromHtml. Title and time go on to setText and
        // the formatter as they are.
        if (brandNotice.getContent() != null) {
            tv_content.setText(Html.fromHtml(brandNotice.getContent()));
        }
    }
}
