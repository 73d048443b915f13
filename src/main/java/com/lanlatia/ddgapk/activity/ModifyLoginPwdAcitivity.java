/*
 * Shows a form for changing the login password with old, new and confirm fields. The submit view's
 * ModifyLoginPwdClickListener is built with this activity and can call requestModifyPwd, which
 * wraps the two passwords in an EditLoginPwdRequest and hands it to ApiRequests.sendRequest.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;

public class ModifyLoginPwdAcitivity extends BaseActivity {
    static final String TAG = ModifyLoginPwdAcitivity.class.getSimpleName();
    EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
    private TextView submitView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_loginpwd;
    }

    @Override
    public void initViews() {
        oldPwdEdit = (EditText) findViewById(R.id.edit_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.edit_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.edit_confirm_pwd);
        submitView = (TextView) findViewById(R.id.tv_confirm);
        submitView.setOnClickListener(new ModifyLoginPwdClickListener(this));

        AppHelper.showTipText(this, R.string.tip_modify_loginpwd);
    }

    /**
     * The parameters come new first and old second, but EditLoginPwdRequest takes them old first.
     * Anyone calling this must pass them in this order, or the two passwords are swapped on the
     * wire.
     */
    final PostStringRequest requestModifyPwd(final String newPwd, final String oldPwd) {
        return ApiRequests.sendRequest(this, new EditLoginPwdRequest(this, oldPwd, newPwd), true);
    }

    @Override
    public void initData() {

    }
}
