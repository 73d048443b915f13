/*
 * Account settings screen that shows the masked mobile, the starred real name, the pay-password
 * status and a security level, and manages the gesture lock toggle. Turning the toggle on opens a
 * login-password dialog. The server answer reaches onSuccess. On resCode 1, onSuccess decrypts a
 * fresh login, resets the gesture try counter, stores the enabled flag and opens
 * GestureLockActivity. Any other answer puts the toggle back through showModifyGestureLock.
 * Turning the toggle off clears the stored gesture data at once.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.widget.ToggleButtonView;
import com.google.gson.Gson;

public class AccountSetting extends BaseActivity implements View.OnClickListener, ResponseCallback {
	static final String TAG = AccountSetting.class.getSimpleName();


	TextView realNameText;
	private RelativeLayout modifyLoginPwdLayout;
	private RelativeLayout payPwdLayout;
	private TextView payPwdStatusText;
	private ImageView securityLevelImage;
	private TextView mobileText;
	private TextView logoutButton;
	private TextView tvProgress;
	ToggleButtonView gestureToggle;
	private RelativeLayout modifyGestureLayout;
	/**
	 * State the toggle is restored to when onSuccess gets a code other than 1. dealOnCheckChange
	 * resets it to false before each toggle change, so a rejected password turns the lock off
	 * again.
	 */
	boolean isModifyGesturePwd = false;

	/**
	 * Both branches pass isChecked as showDialog as well. So switching on always asks for the
	 * login password, and switching off never does.
	 */
	void dealOnCheckChange(boolean isChecked) {
		isModifyGesturePwd = false;
		DdgLog.error(TAG, "dealOnCheckChange ,   isModifyGesturePwd =  "+ isModifyGesturePwd);
		if (isChecked) {//判断状态
			showModifyGestureLock(isChecked, true);
		} else {
			showModifyGestureLock(isChecked, false);
		}
	}


	/**
	 * Syncs the toggle and the modify-gesture row with isOpen. Closing clears gesture data and
	 * saves the lock as disabled at once. Opening with showDialog false saves the lock as enabled
	 * directly.
	 */
	final void showModifyGestureLock(boolean isOpen, boolean showDialog) {
		DdgLog.error(TAG, " showModifyGestureLock , isChecked = "+ isOpen + " , showDialog = "+ showDialog + " , isModifyGesturePwd"+ isModifyGesturePwd);
		gestureToggle.setChecked(isOpen);
		if (isOpen) {
			modifyGestureLayout.setVisibility(View.VISIBLE);
			// When showDialog is true the enabled flag is not saved here; onSuccess saves it once
			// the password is accepted.
			if (showDialog) {
				showPwdDialog();
			}else{
				AppHelper.saveGestureLockEnabled(getApplicationContext(), true);
			}
		}else{
			modifyGestureLayout.setVisibility(View.GONE);
			AppHelper.clearGestureData(getApplicationContext());
			AppHelper.saveGestureLockEnabled(getApplicationContext(), false);
		}
	}


	/**
	 * Picks the image and percentage from two checks: whether a pay password is set and whether a
	 * real name is present. Both give level3 and 100%. Only the pay password gives level4 and 75%.
	 * Only the real name gives level5 and 75%. Neither gives level6 and 50%.
	 */
	private void updateSecurityLevel() {
		if (UserUtils.isPayed()) {
			if (!TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
				securityLevelImage.setImageDrawable(getResources().getDrawable(
						R.drawable.level3));
				tvProgress.setText("100%");
			} else {
				securityLevelImage.setImageDrawable(getResources().getDrawable(
						R.drawable.level4));
				tvProgress.setText("75%");
			}
		} else {
			if (!TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
				securityLevelImage.setImageDrawable(getResources().getDrawable(
						R.drawable.level5));
				tvProgress.setText("75%");
			} else {
				securityLevelImage.setImageDrawable(getResources().getDrawable(
						R.drawable.level6));
				tvProgress.setText("50%");
			}
		}
	}
	
	/**
	 * Shows a login-password dialog with a cancel button. The confirm callback and the cancel
	 * listener each hold this activity.
	 */
	final void showPwdDialog() {
		DdgLog.info(TAG, "showPwdDialog , isModifyGesturePwd = "+ isModifyGesturePwd);
		AppHelper.showInputDialogWithCancel(AccountSetting.this, new AccountSettingCallback(this), R.string.login_pwd, R.string.confirm, new AccountSettingCancelListener(this));
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_accountsetting;
	}

	@Override
	public void onSuccess(pamEntity entity) {
		// Only resCode 1 takes the success path. Its result is decrypted with UserUtils.sessionKey
		// after CryptoUtils is given the key from KeyProvider.
		if (1 == entity.getResCode()) {
			CryptoUtils.setKey(KeyProvider.getKey());
			String result = entity.getResult();
			String resultJson = "";
			// A decrypt failure shows data_error and returns before any login or gesture state
			// changes, so the toggle keeps its current state.
			try {
			resultJson = CryptoUtils.decrypt(UserUtils.sessionKey, result);
				
			} catch (Exception e) {
				DdgLog.error(TAG, "解析登录结果出错");
				ToastUtils.showToast(getApplicationContext(), R.string.data_error, false);
				e.printStackTrace();
				return;
			}
			
			DdgLog.debug(TAG, "登录结果已解析");
			LoginBean loginBean = new Gson().fromJson(resultJson,new LoginBeanTypeToken(this).getType());
			AppHelper.logout(getApplicationContext());
			// The try counter is zeroed in memory and persisted, so the pattern set next starts
			// from zero tries.
			AppState.gestureTryTimes = 0;
			AppHelper.saveGestureTryTimes(getApplicationContext(), AppState.gestureTryTimes);
			UserUtils.setLoginBean(loginBean);
			AppHelper.setPushAlias(loginBean.getUid());
			showModifyGestureLock(true, false);
			AppHelper.saveGestureLockEnabled(getApplicationContext(), true);
			UserUtils.sendLoginSuccessBroadcast(AccountSetting.this);
			// GestureLockActivity is opened with SET_KEY true only after the new login bean is
			// stored and the lock is marked enabled.
			Intent intent = new Intent(getApplicationContext(),GestureLockActivity.class);
			intent.putExtra(GestureLockKeys.SET_KEY, true);
			startActivity(intent);
		} else {
			// Any code other than 1 first restores the toggle to isModifyGesturePwd without a
			// dialog, then picks a message. Codes 301, 302, 402 and 406 map to fixed strings.
			// Other codes show resMsg, or data_error if resMsg is empty.
			showModifyGestureLock(isModifyGesturePwd, false);
			if (301 == entity.getResCode()) {
				ToastUtils.showToast(AccountSetting.this, getString(R.string.no_user), false);
			} else if (302 == entity.getResCode()) {
				ToastUtils.showToast(AccountSetting.this, getString(R.string.pwd_error), false);
			} else if (402 == entity.getResCode()) {
				ToastUtils.showToast(AccountSetting.this, getString(R.string.login_locked), false);
			} else if (406 == entity.getResCode()) {
				ToastUtils.showToast(AccountSetting.this, getString(R.string.valid), false);
			} else {
				if (!TextUtils.isEmpty(entity.getResMsg())) {
					ToastUtils.showToast(AccountSetting.this, entity.getResMsg(), false);
				} else {
					DdgLog.error(TAG, "AccountSetting Login  没有返回信息");
					ToastUtils.showToast(this, R.string.data_error, false);
				}
			}
		}
	}

	@Override
	public void onResponse(String error) {
		
	}

	@Override
	public void initViews() {
		realNameText = (TextView) findViewById(R.id.tv_4);
		securityLevelImage = (ImageView) findViewById(R.id.image_1);
		modifyLoginPwdLayout = (RelativeLayout) findViewById(R.id.rl_1);
		payPwdLayout = (RelativeLayout) findViewById(R.id.rl_2);
		payPwdStatusText = (TextView) findViewById(R.id.tv_2);
		mobileText = (TextView) findViewById(R.id.tv_3);
		logoutButton = (TextView) findViewById(R.id.tv_1);
		tvProgress = (TextView) findViewById(R.id.tv_progress);
		logoutButton.setOnClickListener(this);
		modifyLoginPwdLayout.setOnClickListener(this);
		payPwdLayout.setOnClickListener(this);
		
		//手势锁
		modifyGestureLayout = (RelativeLayout) findViewById(R.id.rl_5);
		gestureToggle = (ToggleButtonView) findViewById(R.id.toggle_gesture);
		// Syncs the toggle with the stored flag before the change listener is attached. This
		// initial setChecked therefore cannot reach dealOnCheckChange and open the password
		// dialog.
		showModifyGestureLock(AppState.isGestureLockEnabled, false);
		gestureToggle.setOnCheckedChangeListener(new AccountSettingSwitchListener(this));
		gestureToggle.setOnClickListener(new AccountGestureToggleListener(this));
		modifyGestureLayout.setOnClickListener(new AccountModifyGestureListener(this));
	}
	
	@Override
	public void onComplete(pamEntity entity) {
		
	}
	
	@Override
	public void initData() {
		// Uses mobileText and realNameText, so initViews must have run first. A known real name is
		// shown at once. Otherwise user info is requested and AccountRealNameCallback receives the
		// reply.
		AppHelper.showTipText(this, R.string.account_setting);
		UserInfo info = UserUtils.getUserInfo();
		mobileText.setText(UserUtils.getMaskedMobile());
		if (info != null && !TextUtils.isEmpty(info.getRealName())) {
			realNameText.setText(info.getRealNameWithStar());
		} else {
			RequestManager.getInstance().addToRequestQueue(
					ApiRequests.requestUserInfo(this,new AccountRealNameCallback(this), false));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes only from the logout click. On return the screen reports result 2
		// and closes, whatever result the login screen gave.
		if (requestCode == 1) {
			setResult(2);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_1:
			AppHelper.logout(this);
			startActivityForResult(new Intent(this,LoginAcitivity.class),1);
			break;
		case R.id.rl_1:
			startActivity(new Intent(this, ModifyLoginPwdAcitivity.class));
			break;

		case R.id.rl_2:// 设置或者修改支付密码
			// The pay-password row opens the modify screen when a pay password exists, and the set
			// screen otherwise.
			if (UserUtils.isPayed()) {
				startActivity(new Intent(this, ModifyPayPwdAcitivity.class));
			} else {
				startActivity(new Intent(this, SetPayPwdActivity.class));
			}
			break;

		default:
			break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, not only in initData, so a password or real-name change made
		// in another screen shows when the user comes back. An empty real name shows 未实名.
		updateSecurityLevel();
		payPwdStatusText.setText(UserUtils.isPayed() ? "修改" : "未设置");
		mobileText.setText(UserUtils.getMaskedMobile());
		if (TextUtils.isEmpty(UserUtils.getUserInfo().getRealName())) {
			realNameText.setText("未实名");
		} else {
			realNameText.setText(UserUtils.getUserInfo().getRealNameWithStar());
		}

	}
}
