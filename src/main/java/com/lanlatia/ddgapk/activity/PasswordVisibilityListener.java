/*
 * Toggles the password field on RegisterSetPwdAcitivity between masked and plain text on each
 * click, swapping the eye icon and flipping passwordVisible.
 */
package com.lanlatia.ddgapk.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lanlatia.ddgapk.R;

/**
 * 页面密码切换显示状态
 */
class PasswordVisibilityListener implements View.OnClickListener {

    final RegisterSetPwdAcitivity activity;

    PasswordVisibilityListener(RegisterSetPwdAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // passwordVisible holds the state before the click. When true, the field is masked again
        // with the invisible icon; otherwise it is revealed with the visible icon.
        if (activity.passwordVisible) {
            activity.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.eyeIcon.setImageResource(R.drawable.eye_invisible_icon);
            activity.passwordVisible = false;
        } else {
            activity.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.eyeIcon.setImageResource(R.drawable.eye_visible_icon);
            activity.passwordVisible = true;
        }

    }
}
