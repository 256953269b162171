/*
 * Confirmation screen after a coupon payment, showing the brand logo, the provider name and the
 * amount paid from a VoucherDetails passed in the "voucherInfo" extra. The back arrow only closes
 * the screen. The right-hand "完成" button first posts the string "PayOk" on the default EventBus,
 * so listeners learn the flow is finished, and then closes.
 */
package com.ixvovel.mobile.main.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class VoucherPayOkActivity extends BaseActivity {

	private TextView tv_money,brand_name;
	private VoucherDetails mVoucherDetails;
	private SimpleDraweeView brand_logo;

	@Override
	public int getLayoutId() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Read as Serializable, not Parcelable. initObject dereferences it without a null
			// check, so the extra must be supplied.
			mVoucherDetails = (VoucherDetails) bundle.getSerializable("voucherInfo");
		}
		return R.layout.activity_voucher_pay_ok;
	}

	@Override
	public void initView() {

		mTitleBar = (TitleBar)findViewById(R.id.title_bar);
		mTitleBar.setTitle("支付成功");
		mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VoucherPayOkActivity.this.finish();
			}
		});
		mTitleBar.setRightTv("完成");
		mTitleBar.setRightTvButtomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posted before finish. Leaving through the back arrow does not send this event.
				EventBus.getDefault().post("PayOk");
				VoucherPayOkActivity.this.finish();
			}
		});
		brand_name = (TextView)findViewById(R.id.brand_name);
		tv_money = (TextView)findViewById(R.id.tv_money);
		brand_logo = (SimpleDraweeView)findViewById(R.id.brand_logo);
	}

	@Override
	public void initEvents() {

	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void initObject() {

		ContentUtils.loadImage(mContext,brand_logo,Uri.parse("http://images.example/"+mVoucherDetails.getLogo()), 75, 75);
		String brandName = ContentUtils.getBrandName(mVoucherDetails.getName(),mVoucherDetails.getEnglishname());
		brand_name.setText("由"+brandName+"公司提供");
		// The amount is shown exactly as VoucherDetails returns it, with only the label and the
		// "元" suffix added.
		tv_money.setText("支付金额："+mVoucherDetails.getMoney()+"元");
	}
}
