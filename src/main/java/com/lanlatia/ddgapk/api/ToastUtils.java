/*
 * Every toast goes through show(Context, String, boolean), which skips a null context and empty
 * text. The other toast methods only forward to it. Phone checks funnel into isMobileNumber and
 * password checks into checkPassword, so changing either rule changes all of its forwarding
 * methods at once.
 */
package com.lanlatia.ddgapk.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanlatia.ddgapk.R;

import java.util.regex.Pattern;

/**
 * Toasts, and the input checks. The phone checks show nothing; the password and amount checks
 * toast their own failure, so callers just return on false.
 */
public class ToastUtils {

    public static void show(Context context, String text, boolean longTime) {
        // Null or empty text shows nothing, so an empty message is silently dropped.
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId, boolean longTime) {
        if (context != null) {
            // The resource is resolved first, so an empty string resource also shows nothing.
            show(context, context.getString(resId), longTime);
        }
    }

    public static void showToast(Context context, String text, boolean longTime) {
        show(context, text, longTime);
    }

    public static void showToast(Context context, int resId, boolean longTime) {
        show(context, resId, longTime);
    }

    public static void showToastRes(Context context, int resId, boolean longTime) {
        show(context, resId, longTime);
    }

    public static void showMessage(Context context, String text, boolean longTime) {
        show(context, text, longTime);
    }

    /** 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        // matches needs the whole string to fit: 12345678901 passes, while a 12-digit number or
        // one containing a space fails.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isPhoneValid(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /** Not empty, no Chinese characters, 6-16 characters. */
    public static boolean checkPassword(Context context, String pwd) {
        // Checks run in order and stop at the first failure, so at most one toast appears.
        if (TextUtils.isEmpty(pwd)) {
            show(context, R.string.pwd_no_empty, false);
            return false;
        }
        // A single character from U+4E00 to U+9FA5 anywhere in the password fails this check.
        if (Pattern.compile("[\\u4e00-\\u9fa5]").matcher(pwd).find()) {
            show(context, R.string.pwd_no_chinese, false);
            return false;
        }
        // Length is counted in UTF-16 chars, and 6 to 16 inclusive passes: abc12 has 5 chars and
        // fails.
        if (pwd.length() < 6 || pwd.length() > 16) {
            show(context, R.string.pwd_format_error, false);
            return false;
        }
        return true;
    }

    public static boolean isPasswordValid(Context context, String pwd) {
        return checkPassword(context, pwd);
    }

    public static boolean validateText(Context context, String pwd) {
        return checkPassword(context, pwd);
    }

    public static boolean verifyPayPwd(Context context, String pwd) {
        return checkPassword(context, pwd);
    }

    public static boolean checkPwdFormat(Context context, String pwd) {
        return checkPassword(context, pwd);
    }
}
