/*
 * Static helpers shared by the app's screens: an interest estimate for three repayment types,
 * dialogs and action sheets built on fixed layouts, tip-bar updates, WebView setup, sharing,
 * push-alias registration and gesture-lock control. The gesture-lock helpers share state through
 * AppState and a private preferences file named by GestureLockKeys.GESTURE_LOCK_NAME. In that file
 * the pattern and try-count entries sit under keys built from UserUtils.getUid(), and both key and
 * value are encoded with SignCodec and ApiRequests.getAesKey(), so a reader must encode its key
 * the same way to find an entry. checkGestureLockOnResume reads this state to choose between
 * startGestureLock in set or verify mode and goToHome, and logout clears it before dropping the
 * user beans. Click handling is passed to small listener classes that hold the dialog, callback or
 * view they act on.
 */
package com.lanlatia.ddgapk.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.LanlatiaApplication;
import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.activity.GestureLockActivity;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.observer.SmsObserver;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.widget.ActionSheetDialog;
import com.lanlatia.ddgapk.widget.SheetItemColor;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {
    /**
     * Log tag, also used by DebtInfoRequest for its own log lines.
     */
    static final String TAG = AppHelper.class.getSimpleName();

    /**
     * Share image address, made by appending a fixed path to ApiRequests.websiteUrl when the class
     * loads.
     */
    public static final String SHARE_LOGO_URL = ApiRequests.websiteUrl + "Public/Home/images/logo_share.jpg";

    /**
     * Returns only the interest, not the principal. The per-period rate is profitRate / 36000 *
     * days, so profitRate is a yearly percentage on a 360-day year and days is the length of one
     * period: 12 and 30 give 0.01. type is compared with localized string resources, so it must be
     * the exact label text; any other text falls through to simple interest.
     */
    public static double calculateInterest(Context context, String type,
                                           double money, int period, int days, double profitRate) {
        double interest = 0d;

        double dayprofitRate = 0d;

        dayprofitRate = profitRate / 36000 * days;

        // Equal principal: each period repays money / period and interest accrues on what is still
        // owed. Money 1200, period 3, rate 0.01 gives 1200*0.01 + 800*0.01 + 400*0.01 = 24.
        if (type.equals(context.getString(R.string.repayment_mounth_avger))) {
            double repayMounth = money / period;

            for (int i = 1; i <= period; i++) {
                interest += (money - (i - 1) * repayMounth) * dayprofitRate;

            }
        } else if (type.equals(context.getString(R.string.repayment_year))) {
            // Equal instalment: tmp becomes (1 + rate)^period and repayMounth is the fixed annuity
            // payment; the interest is all payments minus money. Money 1000, period 2, rate 0.01
            // gives tmp 1.0201, a payment of about 507.51 and interest of about 15.02.
            double tmp = 1;
            for (int i = 0; i < period; i++) {
                tmp *= (1 + dayprofitRate);
            }
            double repayMounth = (money * dayprofitRate * tmp) / (tmp - 1);

            DdgLog.debug(TAG, "mouthRate:"
                    + dayprofitRate + "repayMounth:" + repayMounth + " tmp:" + tmp
                    + "period:" + period);

            interest = period * repayMounth - money;

        } else {
            // Simple interest on the full amount for every period: 1000 at 0.01 for 3 periods
            // gives 30.
            interest += money * dayprofitRate * period;
        }

        DdgLog.debug(TAG, "profit:" + type
                + "interest:" + interest);

        return interest;
    }



    /**
     * Builds a DebtInfoRequest for the user and returns whatever ApiRequests.sendRequest returns,
     * passing showDialog along; the parsed result reaches callback from
     * DebtInfoRequest.onResponse.
     */
    public static PostStringRequest requestBondsTransferInfo(Context context, String userId, ResultCallback<BondsTransferItemInfo> callback, boolean showDialog) {
        DebtInfoRequest request = new DebtInfoRequest(callback, userId);
        return ApiRequests.sendRequest(context, request, showDialog);
    }

    /**
     * The category and state entries hold fixed values, and the merchant user number comes from
     * UserUtils.getUid() and not from the arguments. A JSONException is only printed, so the
     * returned string then holds just the fields put before the failure.
     */
    public static String buildRegisterJson(String userId, String cardName, String cardNum, String cardType) {
        JSONObject object = new JSONObject();
        try {
            object.put("frms_ware_category", "2009");
            object.put("user_info_dt_register", userId);
            object.put("user_info_mercht_userno", UserUtils.getUid());
            object.put("user_info_full_name", cardName);
            object.put("user_info_id_no", cardNum);
            object.put("user_info_identify_type", cardType);
            object.put("user_info_identify_state", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 检查状态 , 弹出手势锁<br>
     * 条件 : 已登录 , 并且开启手势锁
     */
    public static void checkGestureLockOnResume(Activity activity) {
        DdgLog.info(TAG, "isAppOnForeground = " + AppState.isAppOnForeground
                + " , isLogin = " + UserUtils.isLogined() + " , isGestruelockEnable = "
                + AppState.isGestureLockEnabled + " , gestureTryTimes = " + AppState.gestureTryTimes
                + " , Global.isShare = " + AppState.isSharing + " ,hasGestureAnswer = "
                + (AppState.gestureAnswer != null && AppState.gestureAnswer.size() != 0) + " , isInGestureLockActivity = "
                + AppState.isInGestureLockActivity + " , gestureType = " + AppState.isGestureSetMode
                + " , isSceenOffBefore = " + AppState.isScreenOffBefore);
        // Nothing is launched unless the user is logged in and the lock is enabled, but
        // isScreenOffBefore is still reset at the end.
        if (UserUtils.isLogined() && AppState.isGestureLockEnabled) {
            // app已登录 && 开启手势锁
            DdgLog.info(TAG, "已登录 , 并开启手势锁");
            // When isInGestureLockActivity is set, the lock screen is relaunched in the mode chosen by
            // isGestureSetMode, and the checks below are skipped.
            if (AppState.isInGestureLockActivity) {
                DdgLog.error(TAG, "异常情况！ 已经在解锁界面");
                if (AppState.isGestureSetMode)
                {
                    DdgLog.error(TAG, "设置手势密码");
                    startGestureLock(activity, true);
                } else {
                    DdgLog.error(TAG, "解锁");
                    startGestureLock(activity, false);
                }
            } else {
                // No stored pattern means set-up mode. This is checked before the retry limit, so
                // set-up wins even when gestureTryTimes is 5 or more.
                if (AppState.gestureAnswer == null
                        || AppState.gestureAnswer.size() == 0) {
                    DdgLog.info(TAG, "设置手势锁");
                    startGestureLock(activity, true);
                } else if (AppState.gestureTryTimes >= 5) {
                    DdgLog.info(TAG, "试的次数已经到最大限制 , 跳转到 MainActivity");
                    goToHome(activity);
                } else {
                    // With a stored pattern and tries left, the lock appears only after the app
                    // was in the background or the screen turned off; a plain resume while already
                    // in the foreground passes through.
                    if (!AppState.isAppOnForeground || AppState.isScreenOffBefore) {
                        DdgLog.info(TAG, "开启手势锁");
                        startGestureLock(activity, false);
                    }
                }
            }
        }
        // Reset on every call, whatever branch ran, so a screen-off triggers the lock only on the
        // first resume after it.
        AppState.isScreenOffBefore = false;
    }

    /**
     * The activity's layout must hold txt_tip and ll_tip, or findViewById returns null and the
     * call throws; the other showTip helpers have the same precondition.
     */
    public static void showTipText(Activity activity, int res) {
        ((TextView) activity.findViewById(R.id.txt_tip)).setText(res);
        activity.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
    }


    /**
     * The observer watches the SMS provider URI and every URI below it, because
     * notifyForDescendants is true, and it is given editText to fill. Its Handler binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    public static void registerSmsObserver(Activity activity, EditText editText) {
        SmsObserver observer = new SmsObserver(activity, new Handler(), editText);
        activity.getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true, observer);
    }

    /**
     * content and btnText are string resource ids. Confirm goes to ConfirmClickListener with
     * callback and cancel goes to DialogDismissClickListener, and each listener holds the dialog.
     */
    public static void showConfirmDialog(Activity activity, StringCallback callback, int content, int btnText) {
        Dialog dialog = new AlertDialog.Builder(activity).create();
        // show() must come before setContentView: AlertDialog installs its own layout when first
        // shown, so a content view set earlier would be replaced.
        dialog.show();
        //得到window窗体
        Window window = dialog.getWindow();
        window.setContentView(R.layout.payaccount_dialog);
        TextView tvOK = (TextView) window.findViewById(R.id.tv_dialog_ok);
        TextView tvCel = (TextView) window.findViewById(R.id.tv_dialog_cel);
        TextView title = (TextView) window.findViewById(R.id.tv_dialog_info);
        title.setText(content);
        tvOK.setText(btnText);
        // 确定按钮的单击事件处理
        View.OnClickListener confirmListener = new ConfirmClickListener(callback, dialog);
        tvOK.setOnClickListener(confirmListener);
        // 取消按钮的单击事件处理
        tvCel.setOnClickListener(new DialogDismissClickListener(dialog));
    }

    /**
     * Uses the same layout and show-then-set order as showConfirmDialog. Confirm goes to
     * StartActivityClickListener with target and requestCode, and cancel uses
     * DialogCancelClickListener in place of the dismiss listener.
     */
    public static void showJumpDialog(Activity activity, Class<?> target, int requestCode, int content, int operate) {
        Dialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        //得到window窗体
        Window window = dialog.getWindow();
        window.setContentView(R.layout.payaccount_dialog);
        TextView tvOK = (TextView) window.findViewById(R.id.tv_dialog_ok);
        TextView tvCel = (TextView) window.findViewById(R.id.tv_dialog_cel);
        TextView title = (TextView) window.findViewById(R.id.tv_dialog_info);
        title.setText(content);
        tvOK.setText(operate);
        // 确定按钮的单击事件处理
        View.OnClickListener confirmListener = new StartActivityClickListener(activity, target, requestCode, dialog);
        tvOK.setOnClickListener(confirmListener);
        // 取消按钮的单击事件处理
        tvCel.setOnClickListener(new DialogCancelClickListener(dialog));
    }

    /**
     * 消息/提示栏
     *
     * @param text 要显示的文本
     */
    public static void showTip(Activity activity, String text) {
        ((TextView) activity.findViewById(R.id.txt_tip)).setText(text);
        activity.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
    }


    /**
     * Also shows iv_state with icon as its background, so the layout must hold that view too.
     */
    public static void showTipWithIcon(Activity activity, String text, int icon) {
        ((TextView) activity.findViewById(R.id.txt_tip)).setText(text);
        activity.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) activity.findViewById(R.id.iv_state);
        iv.setBackgroundResource(icon);
        iv.setVisibility(View.VISIBLE);

    }


    /**
     * The subtitle goes into txt_sub_tip, which the layout must also hold.
     */
    public static void showTipWithSubtitle(Activity activity, String text, String subtitle) {
        ((TextView) activity.findViewById(R.id.txt_tip)).setText(text);
        activity.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.txt_sub_tip)).setText(subtitle);
        activity.findViewById(R.id.txt_sub_tip).setVisibility(View.VISIBLE);
    }

    /**
     * 启动设置手势锁界面
     *
     * @param isSet true (firstIn = true) 第一次type(首次设置手势密码 , 参数为true) false (校验手势密码 , 参数为false)
     */
    public static void startGestureLock(Activity activity, boolean isSet) {
        DdgLog.error(TAG, "startGestureLock :  " + (isSet ? " 设置手势密码 " : "解锁"));
        // The mode travels as a boolean extra under GestureLockKeys.SET_KEY; the current activity
        // stays on the back stack, unlike in goToHome.
        Intent intent = new Intent(activity, GestureLockActivity.class);
        intent.putExtra(GestureLockKeys.SET_KEY, isSet);
        activity.startActivity(intent);
    }

    /**
     * 登出接口
     */
    public static void logout(Context context) {
        // Runs before the beans are cleared, so the uid used for the gesture key is read while the
        // login data is still present. The alias is then set from whatever uid UserUtils reports
        // after clearing, and setPushAlias turns null into an empty alias.
        AppHelper.clearGestureData(context);
        UserUtils.setLoginBean(null);
        UserUtils.setUserInfo(null);
        UserUtils.setUserAssets(null);
        AppHelper.setPushAlias(UserUtils.getUid());
    }

    /**
     * 通过key保存值到preferences
     */
    public static void saveGestureTryTimes(Context context, int value) {
        // The key (uid plus TIMES_SUFFIX) and the count are both encoded with SignCodec under the
        // AES key, so 3 is stored as the encoding of "3"; commit() writes before returning.
        SharedPreferences preferences = context.getSharedPreferences(
                GestureLockKeys.GESTURE_LOCK_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SignCodec.encode(UserUtils.getUid() + GestureLockKeys.TIMES_SUFFIX, ApiRequests.getAesKey(), null), SignCodec.encode(value + "", ApiRequests.getAesKey(), null));
        editor.commit();
    }

    public static void configureWebView(Context context, WebView v) {
        v.getSettings().setJavaScriptEnabled(true);
        v.getSettings().setLoadsImagesAutomatically(true);
        v.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        v.getSettings().setLoadWithOverviewMode(true);
        v.getSettings().setUseWideViewPort(true);
        v.getSettings().setSupportZoom(true);


        // A densityDpi at or above DENSITY_XXHIGH (480) gets MEDIUM zoom and anything lower gets
        // CLOSE, so a 320 dpi screen stays CLOSE.
        int screenDensity = context.getResources().getDisplayMetrics().densityDpi;
        DdgLog.error(TAG, "screenDensity = " + screenDensity);
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.CLOSE;
        if (screenDensity >= DisplayMetrics.DENSITY_XXHIGH) {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            DdgLog.error(TAG, " set zoomDensity  MEDIUM");
        }
        v.getSettings().setDefaultZoom(zoomDensity);

        v.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until the caller calls setBlockNetworkImage(false);
        // configureWebViewBasic does not block them.
        v.getSettings().setBlockNetworkImage(true);
        v.getSettings().setDomStorageEnabled(true);

        v.requestFocus();
    }

    @SuppressLint("InflateParams")
    public static void showInputDialog(Context context, StringCallback callback, int title, int btnText) {
        // Passes a null cancel listener, so backing out only closes the dialog.
        showInputDialogWithCancel(context, callback, title, btnText, null);
    }

    @SuppressLint("InflateParams")
    public static void showInputDialogWithCancel(Context context, StringCallback callback, int title, int btnText, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // context is cast to Activity to reach its inflater, so a context that is not an activity
        // throws ClassCastException.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.payaccount_pwddialog, null);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_dialog_ok);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_dialog_info);
        EditText edit = (EditText) view.findViewById(R.id.et_pay_pwd);
        tvInfo.setText(title);
        tvOK.setText(btnText);
        View.OnClickListener confirmListener = new PasswordConfirmClickListener(edit, context, callback, dialog);
        // The tag is taken while the field is still blank; PasswordConfirmClickListener reads the
        // field again when clicked.
        tvOK.setTag(R.string.pay_pwd, edit.getText().toString());
        tvOK.setOnClickListener(confirmListener);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // A cancel, such as the back key, reaches cancelListener; the dismiss after a confirmed
        // password does not.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public static void showWebDialog(Context context, String id) {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        // As in showConfirmDialog, the content view is set after show() so the custom layout is
        // kept.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.webviewdialog);
        WebView wv = (WebView) window.findViewById(R.id.wv);// 得到组件
        // The sign is computed from the key alone and type carries id; these four fields become
        // JSON, which is encrypted and then URL-encoded.
        String sign = SignUtils.sign(KeyProvider.getKey());
        DdgLog.debug(TAG, "initWebView sign：" + sign);
        Map map = new HashMap<>();
        map.put("resSrt", "not");
        map.put("sign", sign);
        map.put("type", id);
        map.put("version", "v2.0.0");

        String mapStr = JsonUtils.toJson(map);
        DdgLog.debug(TAG, mapStr);
        String encryptStr = null;

        // If encryption or encoding throws, the error is only logged and encryptStr stays null, so
        // the posted body ends with the text null.
        try {
            encryptStr = CryptoUtils.encrypt(mapStr);
            encryptStr = URLEncoder.encode(encryptStr, "utf-8");

        } catch (Exception e) {
            DdgLog.error(TAG, "plan/htmlPlanInfo 生成 错误");
            e.printStackTrace();
        }
        String url = ApiRequests.appUrl + "Debt/htmlDebtExplain?";
        DdgLog.debug(TAG, "weburl = " + url);
        // Without a network the dialog stays open and empty, since nothing is loaded.
        if (NetworkUtils.isNetworkAvailable()) {

            AppHelper.configureWebViewBasic(wv);

            if (!TextUtils.isEmpty(url)) {
                DdgLog.debug(TAG, "url:" + url + ApiRequests.paramKey + "=" + encryptStr);
                // postUrl sends paramKey=encryptStr as the POST body, with bytes taken in the
                // platform default charset.
                wv.postUrl(url, (ApiRequests.paramKey + "=" + encryptStr).getBytes());
            }
        }
    }

    /**
     * Opens the ShareSDK one-key share panel titled defaultTitle. A custom entry copies url to the
     * clipboard through CopyTextClickListener, and ShareButtonClickListener is given oks, title,
     * info and url for the share button.
     */
    public static void shareContent(final Context context, String defaultTitle, String title, String info, final String url) {
        ShareSDK.initSDK(context);
        final OnekeyShare oks = new OnekeyShare();
        Bitmap defaultBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_result_failure);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_result_failure);

        CopyTextClickListener copyListener = new CopyTextClickListener(context, url);
        oks.setCustomerLogo(defaultBmp, logo, context.getString(R.string.share_link), copyListener);

        oks.setOnShareButtonClickListener(new ShareButtonClickListener(oks, title, info, url));

        oks.show(context, defaultTitle);

        // Set once the panel is shown; nothing here resets it.
        AppState.isSharing = true;
    }

    /**
     * 保存手势密码到 SharePerfenrence
     */
    public static void saveGestureLockPattern(Context context, List<Integer> pattern) {
        DdgLog.info(TAG, "saveGestureLockPwd");
        // A null pattern writes nothing. Cells are joined with no separator, so [1, 5, 9] is
        // stored as the encoding of "159"; the key is the encoded uid alone, the same key
        // clearGestureData later overwrites.
        if (pattern != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < pattern.size(); i++) {
                builder.append("" + pattern.get(i));
            }

            // 保存到本地
            {
                DdgLog.info(TAG, "saveGestureLockPwd uid = " + UserUtils.getUid());
                SharedPreferences preferences = context.getSharedPreferences(
                        GestureLockKeys.GESTURE_LOCK_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(SignCodec.encode(UserUtils.getUid(), ApiRequests.getAesKey(), null), SignCodec.encode(builder.toString(), ApiRequests.getAesKey(), null));
                editor.commit();
            }
        }
    }

    /**
     * 保存手势密码开启状态到 SharePerfrence
     */
    public static void saveGestureLockEnabled(Context context, boolean enable) {
        SharedPreferences share = context.getSharedPreferences(GestureLockKeys.GESTURE_LOCK_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        // ENABLE_KEY is written plain and is shared by all users, unlike the encoded pattern and
        // try-count entries; the AppState copy lets checkGestureLockOnResume read the flag without
        // touching preferences.
        edit.putBoolean(GestureLockKeys.ENABLE_KEY, enable);
        edit.commit();
        AppState.isGestureLockEnabled = enable;
        DdgLog.error(TAG, "saveGestureLockState -- Global.isGestruelockEnable = "
                + AppState.isGestureLockEnabled);
    }


    /**
     * Same settings as configureWebView, minus the zoom density and the network-image blocking.
     */
    public static void configureWebViewBasic(WebView v) {
        v.getSettings().setJavaScriptEnabled(true);
        v.getSettings().setLoadsImagesAutomatically(true);
        v.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        v.getSettings().setLoadWithOverviewMode(true);
        v.getSettings().setUseWideViewPort(true);
        v.getSettings().setSupportZoom(true);
        v.getSettings().setDefaultTextEncodingName("UTF-8");
        v.getSettings().setDomStorageEnabled(true);
        v.requestFocus();
    }

    public static void loadImageInto(ImageView iv, String url) {
        // Goes through the Volley ImageLoader held by RequestManager; ImageLoadCallback sets the
        // result on iv.
        RequestManager.getInstance().getImageLoader().get(url, new ImageLoadCallback(iv));
    }

    public static void setPushAlias(String alias) {
        // A null alias becomes an empty one. Tags are passed as null, EmptyAliasCallback ignores
        // the result, and the application context is used, so callers need not pass one.
        if (alias == null) {
            alias = "";
        }
        TagAliasCallback aliasCallback = new EmptyAliasCallback();
        JPushInterface.setAliasAndTags(LanlatiaApplication.getInstance().getApplicationContext(), alias, null, aliasCallback);
    }


    /**
     * optionList must be non-null, and an empty or null title falls back to the fixed default.
     * Each item gets a PositionListener holding callback, unlike showStringOptionSheet, which
     * shifts the index through OptionSelectListener.
     */
    public static void showOptionSheet(List<String> optionList, IndexCallback callback, Activity activity, String title) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity).build();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        } else {
            dialog.setTitle("请选择");
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        for (int i = 0; i < optionList.size(); i++) {
            dialog.addItem(optionList.get(i), SheetItemColor.Blue, new PositionListener(callback));
        }
        dialog.show();
    }

    /**
     * oldList keeps its identity, so anything holding a reference to it sees the new contents, and
     * a null or empty newList leaves it empty. Passing the same list as both arguments empties it,
     * because clear runs before addAll.
     */
    public static <T> void replaceAll(List<T> oldList, List<T> newList) {
        if (newList == null || newList.size() == 0) {
            oldList.clear();
        } else {
            oldList.clear();
            oldList.addAll(newList);
        }
    }

    public static void showStringOptionSheet(String[] arrays, IndexCallback callback, Activity activity, String title) {
        // A null array shows nothing. Each item gets OptionSelectListener, which hands callback
        // the clicked position minus one.
        if (arrays != null) {
            ActionSheetDialog dialog = new ActionSheetDialog(activity).build();
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            } else {
                dialog.setTitle("请选择");
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            for (int i = 0; i < arrays.length; i++) {
                dialog.addItem(arrays[i], SheetItemColor.Blue, new OptionSelectListener(callback));
            }
            dialog.show();
        }
    }


    public static SharedPreferences.Editor getPrefsEditor(Context context, String filename) {
        // The editor is returned uncommitted; the caller must commit or apply it.
        return context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
    }

    public static void goToHome(Activity activity) {
        DdgLog.info(TAG, "跳转到  MainActivity");
        Intent intent = new Intent(activity, HomeActivity.class);
        // Tells HomeActivity it was opened from the gesture-lock flow; finish() drops the current
        // activity so back does not return to it.
        intent.putExtra(GestureLockKeys.FROM_GESTURE_LOCK_KEY, true);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void clearGestureData(Context context) {
        AppState.gestureAnswer.clear();
        AppState.tempGestureAnswer.clear();
        SharedPreferences preferences = context.getSharedPreferences(
                GestureLockKeys.GESTURE_LOCK_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // SharedPreferences.Editor applies all removals before puts at commit, whatever the call
        // order, so the key ends up holding an empty string and is not removed.
        editor.putString(SignCodec.encode(UserUtils.getUid(), ApiRequests.getAesKey(), null), "");
        editor.remove(SignCodec.encode(UserUtils.getUid(), ApiRequests.getAesKey(), null));
        editor.commit();
    }


    public static SharedPreferences getPrefs(Context context, String filename) {
        return context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public static void goToLogin(Activity context) {
        DdgLog.info(TAG, "goToLogin");
        context.startActivity(new Intent(context, LoginAcitivity.class));
    }

    public static void shareInvite(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://www.p2plending.example/Mobile/reg.html?referee=");
        // UserUtils.getLoginBean() must be non-null here; the referee value is appended as a query
        // parameter and the link is shared with the invite strings.
        sb.append(UserUtils.getLoginBean().getReferee());
        DdgLog.debug(TAG, "share url = " + sb.toString());
        shareContent(context, context.getString(R.string.invite), context.getString(R.string.share_account),
                context.getString(R.string.invite_info), sb.toString());
    }


    public static void openFaq(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Title and address travel as string extras named title and url.
        intent.putExtra("title", activity.getString(R.string.faq));
        intent.putExtra("url", ApiRequests.appUrl + "Information/htmlFaqInfo?id=68");
        activity.startActivity(intent);
    }


    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list from ActivityManager counts as not in the foreground.
        if (runningAppProcesses == null) {
            return false;
        }

        // Only the process whose name equals the package name counts, and only when it is at
        // IMPORTANCE_FOREGROUND.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
}
