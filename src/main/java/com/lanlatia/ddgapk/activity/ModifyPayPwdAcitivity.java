/*
 * Shows a form for changing the pay password, with the same fields and flow as the login-password
 * screen. The submit view's ModifyPayPwdClickListener is given this activity, and
 * requestModifyPayPwd sends the old and new pay passwords through an EditPayPwdRequest via
 * ApiRequests.sendRequest.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;

public class ModifyPayPwdAcitivity extends BaseActivity {
    static final String TAG = ModifyPayPwdAcitivity.class.getSimpleName();
    EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
    private TextView submitView;

    @Override
    public int getLayoutId() {
        // Reuses the login-password layout, so the view ids looked up in initViews are the same
        // ones that layout defines.
        return R.layout.activity_modify_loginpwd;
    }

    @Override
    public void initViews() {
        AppHelper.showTipText(this, R.string.tip_modify_paypwd);
        oldPwdEdit = (EditText) findViewById(R.id.edit_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.edit_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.edit_confirm_pwd);
        submitView = (TextView) findViewById(R.id.tv_confirm);
        submitView.setOnClickListener(new ModifyPayPwdClickListener(this));
    }

    @Override
    public void initData() {

    }

    /**
     * The arguments arrive new then old, and EditPayPwdRequest receives them old then new.
     * Swapping them at a call site would send the passwords reversed.
     */
    final PostStringRequest requestModifyPayPwd(final String newPwd, final String oldPwd) {
        return ApiRequests.sendRequest(this, new EditPayPwdRequest(this, oldPwd, newPwd), true);
    }
}
