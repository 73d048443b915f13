/*
 * Shows the third-party profile passed under "third_user_info" and offers two routes: register a
 * new account and bind it, or log in to an existing one and bind it. Both buttons forward the same
 * profile with request code 1. A RESULT_OK from either child makes this screen finish with
 * RESULT_OK too.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.api.AppHelper;

/**
 * 第三方登录后选择绑定<tt>UnionLoginActivity</tt>
 * 
 */
public class UnionLoginActivity extends BaseActivity implements
		View.OnClickListener {

	// 头像
	private ImageView avatarView;
	// 第三方提示
	private TextView bindTipView;
	// 昵称
	private TextView nameView;
	// 注册并绑定
	private TextView bindRegisterButton;
	// 直接绑定
	private TextView bindLoginButton;
	/**
	 * Set in initData and forwarded unchanged to whichever next screen is chosen.
	 */
	private ThirdUserInfo thirdUserInfo;

	@Override
	public int getLayoutId() {
		return R.layout.activity_union_login;
	}

	@Override
	public void initViews() {
		avatarView = (ImageView) findViewById(R.id.avatar_view);
		bindTipView = (TextView) findViewById(R.id.bind_tip_view);
		nameView = (TextView) findViewById(R.id.name_view);
		bindRegisterButton = (TextView) findViewById(R.id.bind_register);
		bindLoginButton = (TextView) findViewById(R.id.bind_login);
		bindRegisterButton.setOnClickListener(this);
		bindLoginButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		thirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra(
				"third_user_info");
		AppHelper.loadImageInto(avatarView, thirdUserInfo.imgUrl);
		// Any platName other than Wechat.NAME is labelled "QQ", whatever the platform.
		String platName = thirdUserInfo.platName.equals(Wechat.NAME) ? getString(R.string.wechat)
				: "QQ";
		// bind_tip is a format string that takes the platform label as its argument.
		bindTipView.setText(getString(R.string.bind_tip, platName));
		nameView.setText(thirdUserInfo.userName);
		AppHelper.showTip(this, getString(R.string.union_login));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// A cancelled or failed child leaves this screen showing.
			if (RESULT_OK == resultCode) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_register:
			// Both branches use request code 1, the only code onActivityResult handles.
			Intent bindIntent = new Intent(this, RegisterBindAcitivity.class);
			bindIntent.putExtra("third_user_info", thirdUserInfo);
			startActivityForResult(bindIntent, 1);
			break;
		case R.id.bind_login:
			Intent loginIntent = new Intent(this, LoginBindAcitivity.class);
			loginIntent.putExtra("third_user_info", thirdUserInfo);
			startActivityForResult(loginIntent, 1);
			break;

		default:
			break;
		}
	}
}
