/*
 * Keeps the current session in static fields (a LoginBean, UserInfo, UserAssetsBean, a login flag
 * and a dynamic key) and mirrors them into the "login_info", "user_info" and "user_asset"
 * preference files. Each setter replaces its in-memory object and calls a save method; the save
 * method runs the values through CryptoUtils.encrypt and commits them. All values are encrypted
 * except the login referee. initUserData rebuilds the in-memory state from those files with
 * CryptoUtils.decrypt and calls AppHelper.logout if any step throws. The pay flag "is_pay_pwd" is
 * stored in both login_info and user_info, and setPayPwd updates both together.
 */
package com.lanlatia.ddgapk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlatia.ddgapk.LanlatiaApplication;
import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.lanlatia.ddgapk.bean.GoldDetail;
import com.lanlatia.ddgapk.bean.LoginBean;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class UserUtils {

    /**
     * initUserInfo fills this instance in place, but setUserInfo replaces it, so a reference taken
     * earlier from getUserInfo stops reflecting later sets.
     */
    private static UserInfo userInfo = new UserInfo();

    private static GoldDetail goldDetail = new GoldDetail();

    //用户登录信息
    private static LoginBean loginBean = new LoginBean();

    //登录状态，默认为false
    private static boolean isLogined;

    /**
     * Set from sessionKey when a non-null LoginBean is set, and restored from login_info by
     * initLoginBean; it is kept outside the LoginBean itself.
     */
    private static String dynamicKey;

    /**
     * setLoginBean reads this at login time, so it must be assigned before setLoginBean is called
     * with a bean; whatever it holds then is what gets persisted as the dynamic key.
     */
    public static String sessionKey;

    /**
     * Stored encrypted under "is_logined"; initLoginBean treats only LOGIN_FLAG_TRUE as logged in,
     * so LOGIN_FLAG_FALSE or any other decrypted text reads as logged out.
     */
    private static String LOGIN_FLAG_TRUE = "1";

    private static String LOGIN_FLAG_FALSE = "2";

    /**
     * Like userInfo, initUserAsset fills this instance in place while setUserAssets replaces the
     * reference.
     */
    private static UserAssetsBean userAssets = new UserAssetsBean();
    /**
     * Only setBalanceFinancial writes this, and nothing persists it.
     */
    private static BalanceFinalcialBean balanceFinancial = new BalanceFinalcialBean();

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * 对用户的手机号码加星隐藏
     */
    public static CharSequence maskPhone(String phone) {
        // Null or empty input returns an empty string, and input shorter than 8 characters comes
        // back unchanged.
        String maskedPhone = "";

        if (!TextUtils.isEmpty(phone)) {
            maskedPhone = phone;
            // Length 8 is the smallest masked case: 3 kept, 1 star, 4 kept. For "12345678901" (11
            // chars) start is "123", end is "8901", and 11 - 7 = 4 stars give "123****8901".
            if (phone.length() >= 8) {
                StringBuilder sb = new StringBuilder();
                String start = phone.substring(0, 3);
                String end = phone.substring(phone.length() - 4, phone.length());
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < phone.length() - 7; i++) {
                    stars.append("*");
                }

                DdgLog.info("UserUtils", " start = " + start + " , end = " + end + " , stars = " + stars);

                sb.append(start).append(stars).append(end);

                maskedPhone = sb.toString();
                DdgLog.info("UserUtils", maskedPhone);
            }
        }
        return maskedPhone;
    }

    /**
     * The request goes through RequestManager's shared queue, and the result reaches callback
     * through UserInfoCallback. showDialog is passed along unchanged.
     */
    public static void fetchUserInfo(Activity context, ResultCallback<UserInfo> callback,
                                     boolean showDialog) {
        final UserInfoCallback delegate = new UserInfoCallback(callback);
        // Returns at once and the result arrives later; the wrapper only forwards it, so storing
        // the user info, for example through setUserInfo, is up to the callback.
        RequestManager.getInstance().addToRequestQueue(
                ApiRequests.requestUserInfo(context, delegate, showDialog));
    }


    /**
     * 发送登录成功的广播
     */
    public static void sendLoginSuccessBroadcast(Context context) {
        // An implicit broadcast with no extras; only receivers registered for this exact action
        // string see it, and the other send methods follow the same pattern with their own
        // actions.
        Intent intent = new Intent("com.lanlatia.client.login.success");
        context.sendBroadcast(intent);
    }

    public static void setBalanceFinancial(BalanceFinalcialBean avialableBalance) {
        // Unlike setLoginBean, setUserAssets and setUserInfo, this only swaps the in-memory
        // reference and writes nothing to preferences, so the value does not survive a restart.
        balanceFinancial = avialableBalance;
    }


    public static void setLoginBean(LoginBean loginBean) {
        // A null bean means logout: the bean is reset, the flag is cleared and login_info is
        // overwritten with blanks and PAYED_NOT, so a later initLoginBean restores a logged-out
        // state; the in-memory dynamicKey is left as it was.
        if (loginBean == null) {
            isLogined = false;
            UserUtils.loginBean = new LoginBean();
            //保存登录信息
            UserUtils.saveLoginInfo("", UserInfo.PAYED_NOT, "", "", "", isLogined, "");

        } else {
            UserUtils.loginBean = loginBean;
            isLogined = true;
            // This must run before saveLoginInfo, because dynamicKey is the value handed to it as
            // the key to store.
            dynamicKey = UserUtils.sessionKey;
            //保存登录信息
            UserUtils.saveLoginInfo(loginBean.getUid(), loginBean.getIsPay(), loginBean.getMobile(), loginBean.getToken(), dynamicKey, isLogined, loginBean.getReferee());
        }

    }

    public static void setUserAssets(UserAssetsBean userAssets) {
        // Any non-null bean is kept by reference and all eleven of its fields are saved; null
        // installs an empty bean and saves empty strings through the same encryption.
        if (userAssets != null) {
            UserUtils.userAssets = userAssets;
            UserUtils.saveUserAssets(userAssets.getTotalMoney(), userAssets.getMyMoney(), userAssets.getIncomeMoney(), userAssets.getDayMoney(),
                    userAssets.getCzMoney(), userAssets.getCashMoney(), userAssets.getDaiShouLiXi(), userAssets.getBalance(),
                    userAssets.getInvestMoney(), userAssets.getEstimateMoney(), userAssets.getWithdrawMoney());
        } else {
            UserUtils.userAssets = new UserAssetsBean();
            UserUtils.saveUserAssets("", "", "", "", "", "", "", "", "", "", "");
        }

    }

    public static void setUserInfo(UserInfo userinfo) {
        // A non-null bean is stored by reference and its eleven fields are written to user_info.
        if (userinfo != null) {
            UserUtils.userInfo = userinfo;
            DdgLog.debug("UserUtils", "saveUserInfo userinfo = ***");
            UserUtils.saveUserInfo(UserUtils.userInfo.getRealName(), UserUtils.userInfo.getMobile(), UserUtils.userInfo.getUserName(), UserUtils.userInfo.getIdcard(),
                    UserUtils.userInfo.getEmail(), UserUtils.userInfo.getRefereeid(), UserUtils.userInfo.getStatus(), UserUtils.userInfo.getIsPay(), UserUtils.userInfo.getReg_time(),
                    UserUtils.userInfo.getCertification(), UserUtils.userInfo.getIs_balance());

        } else {
            // The clearing values match the defaults initUserInfo uses when a key is missing:
            // status 1, PAYED_NOT, certification 1 and is_balance "2".
            UserUtils.userInfo = new UserInfo();
            //清空
            UserUtils.saveUserInfo("", "", "", "", "", "", 1, UserInfo.PAYED_NOT, "", 1, "2");
        }

    }

    /**
     * 保存用户登录信息
     */
    public static void saveLoginInfo(String uid, int isPayed, String mobile, String token,
                                      String key, boolean isLogined, String refer) {
        // Every argument except refer is encrypted before any editor call, so if any encryption
        // throws, this method writes nothing, logs the error and returns normally. The int pay
        // flag becomes decimal text via + "" and is read back with Integer.parseInt in
        // initLoginBean.
        DdgLog.debug("UserUtils", "saveLoginSuccInfo begin");
        DdgLog.info("UserUtils", "saveLoginSuccInfo --- uid = " + uid
                + " , isPay = " + isPayed + " , mobile = " + mobile + " , token = ***"
                + " , dynamicKey = ***" + " , isLogin = " + isLogined + " , refer = " + refer);


        try {
            String encryuid = CryptoUtils.encrypt(uid);
            String encryisPay = CryptoUtils.encrypt(isPayed + "");
            String encrymobile = CryptoUtils.encrypt(mobile);
            String encrytoken = CryptoUtils.encrypt(token);
            String encrykey = CryptoUtils.encrypt(key);
            String encryisLogined;

            // The boolean is stored as one of the two flag strings so initLoginBean can compare
            // its decrypted text with LOGIN_FLAG_TRUE.
            if (isLogined) {
                encryisLogined = CryptoUtils.encrypt(LOGIN_FLAG_TRUE);
            } else {
                encryisLogined = CryptoUtils.encrypt(LOGIN_FLAG_FALSE);
            }

            DdgLog.info("UserUtils", "saveLoginSuccInfo --- uid = " + encryuid
                    + " , isPay = " + encryisPay + " , mobile = " + encrymobile + " , token = " + encrytoken
                    + " , dynamicKey = " + encrykey + " , isLogin = " + encryisLogined + " , refer = " + refer);

            SharedPreferences.Editor editor = AppHelper.getPrefsEditor(LanlatiaApplication.getInstance(), "login_info");
            editor.putString("uid", encryuid);
            editor.putString("is_pay_pwd", encryisPay);
            editor.putString("mobile", encrymobile);
            // The token and dynamic key use the GestureLockKeys names, which initLoginBean reads
            // as well, so the writer and reader must keep using the same constants.
            editor.putString(GestureLockKeys.TOKEN_KEY, encrytoken);
            editor.putString(GestureLockKeys.DYNAMIC_KEY_KEY, encrykey);
            editor.putString("is_logined", encryisLogined);
            // The referee is stored as plain text, and initLoginBean reads it without decrypting,
            // so these two must change together.
            editor.putString("login_referee", refer);
            // commit writes synchronously on the calling thread, before the success log line runs.
            editor.commit();

            DdgLog.info("UserUtils", "saveLoginSuccInfo 成功");
        } catch (Exception e) {
            DdgLog.error("UserUtils", "saveLoginSuccInfo 异常");
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(String realName, String mobile, String userName, String idcard, String email, String refereeid, int status, int ispay, String reg_time, int certification, String is_balance) {
        // This follows the saveLoginInfo pattern for user_info, and here all eleven values are
        // encrypted. status, ispay and certification are turned into decimal text and parsed back
        // with Integer.parseInt in initUserInfo, so they must stay numeric.
        DdgLog.debug("UserUtils", "saveUserInfo begin");
        DdgLog.info("UserUtils", "saveUserInfo ====  realName = *** , mobile = *** , userName = " + userName +
                " , idcard = *** , email = *** , refereeid = " + refereeid + " , status = " + status + " , isPay = " + ispay +
                " , reg_time = " + reg_time + " , certification = " + certification + " , is_balance = " + is_balance);

        try {
            SharedPreferences.Editor mUserInfo = AppHelper.getPrefsEditor(LanlatiaApplication.getInstance(), "user_info");

            String encryRealName = CryptoUtils.encrypt(realName);
            String encryMobile = CryptoUtils.encrypt(mobile);
            String encryUserName = CryptoUtils.encrypt(userName);
            String encryIdCard = CryptoUtils.encrypt(idcard);
            String encryEmail = CryptoUtils.encrypt(email);
            String encryRefereeid = CryptoUtils.encrypt(refereeid);
            String encryStatus = CryptoUtils.encrypt(status + "");
            String encryIsPay = CryptoUtils.encrypt(ispay + "");
            String encryRegTime = CryptoUtils.encrypt(reg_time);
            String encryCertification = CryptoUtils.encrypt(certification + "");
            String encryIsBalance = CryptoUtils.encrypt(is_balance);
            DdgLog.info("UserUtils", "saveUserInfo ====  realName = " + encryRealName + " , mobile = " + encryMobile + " , userName = " + encryUserName +
                    " , idcard = " + encryIdCard + " , email = " + encryEmail + " , refereeid = " + encryRefereeid + " , status = " + encryStatus + " , isPay = " + encryIsPay +
                    " , reg_time = " + encryRegTime + " , certification = " + encryCertification + " , is_balance = " + encryIsBalance);
            mUserInfo.putString("realname", encryRealName);
            mUserInfo.putString("mobile", encryMobile);
            mUserInfo.putString("userName", encryUserName);
            mUserInfo.putString("idcard", encryIdCard);
            mUserInfo.putString("email", encryEmail);
            mUserInfo.putString("refereeid", encryRefereeid);
            mUserInfo.putString("status", encryStatus);
            // The same key also exists in login_info; this method updates only the user_info copy,
            // while setPayPwd updates both.
            mUserInfo.putString("is_pay_pwd", encryIsPay);
            mUserInfo.putString("reg_time", encryRegTime);
            mUserInfo.putString("certification", encryCertification);
            mUserInfo.putString("is_balance", encryIsBalance);
            mUserInfo.commit();
            DdgLog.info("UserUtils", "saveUserInfo 成功");

        } catch (Exception e) {
            DdgLog.error("UserUtils", "saveUserInfo 异常");
            e.printStackTrace();
        }
    }

    public static void saveUserAssets(String totalMoney, String myMoney, String incomeMoney, String dayMoney,
                                      String czMoney, String cashMoney, String daiShouLiXi,
                                      String balance, String investMoney, String estimateMoney, String withdrawMoney) {
        // This follows the same encrypt-then-commit pattern for user_asset. An exception from any
        // step is logged and swallowed, and the editor is committed only after every put.
        DdgLog.debug("UserUtils", "saveUserAsset begin");
        DdgLog.info("UserUtils", "totalMoney = " + totalMoney + " , myMoney = " + myMoney + " , incomeMoney = " + incomeMoney + " ，dayMoney =  " + dayMoney +
                " , czMoney = " + czMoney + " , cashMoney = " + cashMoney + " , daiShouLiXi = " + daiShouLiXi +
                " , balance = " + balance + " , investMoney = " + investMoney + " , estimateMoney = " + estimateMoney + " , withdrawMoney = " + withdrawMoney);

        try {
            // The file is opened directly with MODE_PRIVATE, the same way initUserAsset opens it
            // for reading.
            SharedPreferences.Editor mUserAsset = LanlatiaApplication.getInstance().getSharedPreferences("user_asset", Context.MODE_PRIVATE).
                    edit();

            String encrytotalMoney = CryptoUtils.encrypt(totalMoney);
            String encrymyMoney = CryptoUtils.encrypt(myMoney);
            String encryincomeMoney = CryptoUtils.encrypt(incomeMoney);
            String encrydayMoney = CryptoUtils.encrypt(dayMoney);
            String encryczMoney = CryptoUtils.encrypt(czMoney);
            String encrycashMoney = CryptoUtils.encrypt(cashMoney);
            String encrydaiShouLiXi = CryptoUtils.encrypt(daiShouLiXi);
            String encrybalance = CryptoUtils.encrypt(balance);
            String encryinvestMoney = CryptoUtils.encrypt(investMoney);
            String encryestimateMoney = CryptoUtils.encrypt(estimateMoney);
            String encrywithdrawMoney = CryptoUtils.encrypt(withdrawMoney);


            DdgLog.info("UserUtils", "totalMoney = " + encrytotalMoney + " , myMoney = " + encrymyMoney + " , incomeMoney = " + encryincomeMoney + " ，dayMoney =  " + encrydayMoney +
                    " , czMoney = " + encryczMoney + " , cashMoney = " + encrycashMoney + " , daiShouLiXi = " + encrydaiShouLiXi +
                    " , balance = " + encrybalance + " , investMoney = " + encryinvestMoney + " , estimateMoney = " + encryestimateMoney + " , withdrawMoney = " + encrywithdrawMoney);

            mUserAsset.putString("totalMoney", encrytotalMoney);
            mUserAsset.putString("myMoney", encrymyMoney);
            mUserAsset.putString("incomeMoney", encryincomeMoney);
            mUserAsset.putString("dayMoney", encrydayMoney);
            mUserAsset.putString("czMoney", encryczMoney);
            mUserAsset.putString("cashMoney", encrycashMoney);
            mUserAsset.putString("daiShouLiXi", encrydaiShouLiXi);
            mUserAsset.putString("balance", encrybalance);
            mUserAsset.putString("investMoney", encryinvestMoney);
            mUserAsset.putString("estimateMoney", encryestimateMoney);
            mUserAsset.putString("withdrawMoney", encrywithdrawMoney);
            mUserAsset.commit();
            DdgLog.info("UserUtils", "saveUserAsset 成功");

        } catch (Exception e) {
            DdgLog.error("UserUtils", "saveUserAsset 异常");
            e.printStackTrace();
        }
    }

    public static void setPayPwd(boolean isPayPwd) {
        // Both beans are updated because isPayed reads loginBean while other code reads userInfo.
        // One encrypted value is then written to is_pay_pwd in user_info and in login_info.
        DdgLog.debug("UserUtils", "setPayPwd begin");
        DdgLog.debug("UserUtils", "isPayPwd = " + isPayPwd);
        String encryIsPay;
        try {
            if (isPayPwd) {
                userInfo.setIsPay(UserInfo.PAYED);
                loginBean.setIsPay(UserInfo.PAYED);
                encryIsPay = CryptoUtils.encrypt(UserInfo.PAYED + "");
            } else {
                userInfo.setIsPay(UserInfo.PAYED_NOT);
                loginBean.setIsPay(UserInfo.PAYED_NOT);
                encryIsPay = CryptoUtils.encrypt(UserInfo.PAYED_NOT + "");
            }

            DdgLog.debug("UserUtils", "ispay encript = " + encryIsPay);
        } catch (Exception e) {
            // If encryption throws, both beans fall back to PAYED_NOT and an empty string is
            // stored; initLoginBean and initUserInfo read an empty value as PAYED_NOT, so memory
            // and disk still agree.
            userInfo.setIsPay(UserInfo.PAYED_NOT);
            loginBean.setIsPay(UserInfo.PAYED_NOT);
            encryIsPay = "";
            e.printStackTrace();
        }


        // These writes run outside the try, so both files are updated even after the fallback
        // path.
        SharedPreferences.Editor userInfoEditor = AppHelper.getPrefsEditor(LanlatiaApplication.getInstance(), "user_info");
        userInfoEditor.putString("is_pay_pwd", encryIsPay);
        userInfoEditor.commit();

        SharedPreferences.Editor loginInfoEditor = AppHelper.getPrefsEditor(LanlatiaApplication.getInstance(), "login_info");
        loginInfoEditor.putString("is_pay_pwd", encryIsPay);
        loginInfoEditor.commit();
    }


    public static String getDynamicKey() {
        // Null until setLoginBean with a bean or initLoginBean runs, and initLoginBean sets it to
        // "" when nothing is stored.
        return dynamicKey;
    }

    public static void sendLoginOutBroadcast(Context context) {
        Intent intent = new Intent("com.lanlatia.client.login.out");
        context.sendBroadcast(intent);
    }

    public static String getToken() {
        // getToken, getUid and getMobile read the current loginBean, so after setLoginBean(null)
        // they return whatever a new LoginBean holds.
        return loginBean.getToken();
    }


    /**
     * 发送充值广播
     */
    public static void sendRechargeBroadcast(Context context) {
        Intent intent = new Intent("com.lanlatia.client.recharge");
        context.sendBroadcast(intent);
    }

    public static String getUid() {
        return loginBean.getUid();
    }

    /**
     * 发送提现广播
     */
    public static void sendWithdrawBroadcast(Context context) {
        Intent intent = new Intent("com.lanlatia.client.withdraw");
        context.sendBroadcast(intent);
    }

    public static String getMobile() {
        return loginBean.getMobile();
    }

    public static void sendInvestBroadcast(Context context) {
        Intent intent = new Intent("com.lanlatia.client.invest");
        context.sendBroadcast(intent);
    }

    /**
     * 获取星号的手机号
     */
    public static CharSequence getMaskedMobile() {
        // Masks the mobile from loginBean, not the one in userInfo.
        return maskPhone(getMobile());
    }

    public static void initUserData(Context context) {
        // Runs the three loaders in order, login data first. An exception from any of them, such
        // as a decrypt failure or a NumberFormatException from parsing, stops the sequence and
        // triggers AppHelper.logout. Fields loaded before the failure keep their values.
        try {
            DdgLog.error("UserUtils", "初始化数据");
            initLoginBean(context);
            initUserInfo(context);
            initUserAsset(context);
        } catch (Exception e) {
            DdgLog.error("UserUtils", "初始化数据异常 ， 清空数据");
            e.printStackTrace();
            //异常，登出
            AppHelper.logout(context);

        }

    }

    private static void initUserAsset(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        DdgLog.info("UserUtils", "initUserAsset 初始化 begin ");
        // The file name and mode match saveUserAssets, and each of the eleven keys goes through
        // the same check that follows.
        SharedPreferences userSP = context.getSharedPreferences("user_asset", Context.MODE_PRIVATE);


        String encrytotalMoney = userSP.getString("totalMoney", "");
        // A missing or empty stored value sets "" on the bean; otherwise the decrypted text is
        // set. A decrypt exception propagates to initUserData and leaves the later fields
        // untouched.
        if (!TextUtils.isEmpty(encrytotalMoney)) {
            String totalMoney = CryptoUtils.decrypt(encrytotalMoney);
            userAssets.setTotalMoney(totalMoney);
        } else {
            userAssets.setTotalMoney("");
        }

        String encrymyMoney = userSP.getString("myMoney", "");
        if (!TextUtils.isEmpty(encrymyMoney)) {
            String myMoney = CryptoUtils.decrypt(encrymyMoney);
            userAssets.setMyMoney(myMoney);
        } else {
            userAssets.setMyMoney("");
        }


        String encryincomeMoney = userSP.getString("incomeMoney", "");
        if (!TextUtils.isEmpty(encryincomeMoney)) {
            String incomeMoney = CryptoUtils.decrypt(encryincomeMoney);
            userAssets.setIncomeMoney(incomeMoney);
        } else {
            userAssets.setIncomeMoney("");
        }

        String encrydayMoney = userSP.getString("dayMoney", "");
        if (!TextUtils.isEmpty(encrydayMoney)) {
            String dayMoney = CryptoUtils.decrypt(encrydayMoney);
            userAssets.setDayMoney(dayMoney);
        } else {
            userAssets.setDayMoney("");
        }

        String encryczMoney = userSP.getString("czMoney", "");
        if (!TextUtils.isEmpty(encryczMoney)) {
            String czMoney = CryptoUtils.decrypt(encryczMoney);
            userAssets.setCzMoney(czMoney);
        } else {
            userAssets.setCzMoney("");
        }

        String encrycashMoney = userSP.getString("cashMoney", "");
        if (!TextUtils.isEmpty(encrycashMoney)) {
            String cashMoney = CryptoUtils.decrypt(encrycashMoney);
            userAssets.setCashMoney(cashMoney);
        } else {
            userAssets.setCashMoney("");
        }

        String encrydaiShouLiXi = userSP.getString("daiShouLiXi", "");
        if (!TextUtils.isEmpty(encrydaiShouLiXi)) {
            String daiShouLiXi = CryptoUtils.decrypt(encrydaiShouLiXi);
            userAssets.setDaiShouLiXi(daiShouLiXi);
        } else {
            userAssets.setDaiShouLiXi("");
        }

        String encrybalance = userSP.getString("balance", "");
        if (!TextUtils.isEmpty(encrybalance)) {
            String balance = CryptoUtils.decrypt(encrybalance);
            userAssets.setBalance(balance);
        } else {
            userAssets.setBalance("");
        }

        String encryinvestMoney = userSP.getString("investMoney", "");
        if (!TextUtils.isEmpty(encryinvestMoney)) {
            String investMoney = CryptoUtils.decrypt(encryinvestMoney);
            userAssets.setInvestMoney(investMoney);
        } else {
            userAssets.setInvestMoney("");
        }

        String encryestimateMoney = userSP.getString("estimateMoney", "");
        if (!TextUtils.isEmpty(encryestimateMoney)) {
            String estimateMoney = CryptoUtils.decrypt(encryestimateMoney);
            userAssets.setEstimateMoney(estimateMoney);
        } else {
            userAssets.setEstimateMoney("");
        }

        String encrywithdrawMoney = userSP.getString("withdrawMoney", "");
        if (!TextUtils.isEmpty(encrywithdrawMoney)) {
            String withdrawMoney = CryptoUtils.decrypt(encrywithdrawMoney);
            userAssets.setWithdrawMoney(withdrawMoney);
        } else {
            userAssets.setWithdrawMoney("");
        }

        // The bean's toString output goes to the log.
        DdgLog.info("UserUtils", "initUserAsset 初始化 完成 " + userAssets.toString());

    }

    public static boolean isLogined() {
        // Reflects the last setLoginBean or initLoginBean call, and is false until one of them
        // runs.
        return isLogined;
    }

    private static void initUserInfo(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        DdgLog.info("UserUtils", "initUserInfo 初始化begin  ");
        // Missing keys fall back to defaults: "" for text fields, 1 for status and certification,
        // PAYED_NOT for the pay flag and "2" for is_balance.
        SharedPreferences userSP = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);

        String encryRealName = userSP.getString("realname", "");
        if (!TextUtils.isEmpty(encryRealName)) {
            String realName = CryptoUtils.decrypt(encryRealName);
            userInfo.setRealName(realName);
        } else {
            userInfo.setRealName("");
        }

        String encryMobile = userSP.getString("mobile", "");
        if (!TextUtils.isEmpty(encryMobile)) {
            String mobile = CryptoUtils.decrypt(encryMobile);
            userInfo.setMobile(mobile);
        } else {
            userInfo.setMobile("");
        }

        String encryUserName = userSP.getString("userName", "");
        if (!TextUtils.isEmpty(encryUserName)) {
            String userName = CryptoUtils.decrypt(encryUserName);
            userInfo.setUserName(userName);
        } else {
            userInfo.setUserName("");
        }

        String encryIdCard = userSP.getString("idcard", "");
        if (!TextUtils.isEmpty(encryIdCard)) {
            String idcard = CryptoUtils.decrypt(encryIdCard);
            userInfo.setIdcard(idcard);
        } else {
            userInfo.setIdcard("");
        }

        String encryEmail = userSP.getString("email", "");
        if (!TextUtils.isEmpty(encryEmail)) {
            String email = CryptoUtils.decrypt(encryEmail);
            userInfo.setEmail(email);
        } else {
            userInfo.setEmail("");
        }

        String encryRefereeid = userSP.getString("refereeid", "");
        if (!TextUtils.isEmpty(encryRefereeid)) {
            String refereeid = CryptoUtils.decrypt(encryRefereeid);
            userInfo.setRefereeid(refereeid);
        } else {
            userInfo.setRefereeid("");
        }

        String encryStatus = userSP.getString("status", "");
        if (!TextUtils.isEmpty(encryStatus)) {
            String status = CryptoUtils.decrypt(encryStatus);
            // status, is_pay_pwd and certification are parsed with Integer.parseInt, so decrypted
            // text that is not a decimal integer throws NumberFormatException, which initUserData
            // catches.
            userInfo.setStatus(Integer.parseInt(status));
        } else {
            userInfo.setStatus(1);
        }

        // This key is written by saveUserInfo and by setPayPwd, and whichever wrote last decides
        // the restored value.
        String encryIspay = userSP.getString("is_pay_pwd", "");
        if (!TextUtils.isEmpty(encryIspay)) {
            String ispay = CryptoUtils.decrypt(encryIspay);
            userInfo.setIsPay(Integer.parseInt(ispay));
        } else {
            userInfo.setIsPay(UserInfo.PAYED_NOT);
        }

        String encryIsBalance = userSP.getString("is_balance", "");
        if (!TextUtils.isEmpty(encryIsBalance)) {
            String balance = CryptoUtils.decrypt(encryIsBalance);
            userInfo.setIs_balance(balance);
        } else {
            userInfo.setIs_balance("2");
        }

        String encryRegTime = userSP.getString("reg_time", "");
        if (!TextUtils.isEmpty(encryRegTime)) {
            String regTime = CryptoUtils.decrypt(encryRegTime);
            userInfo.setReg_time(regTime);
        } else {
            userInfo.setReg_time("");
        }

        String encryCertification = userSP.getString("certification", "");
        if (!TextUtils.isEmpty(encryCertification)) {
            String certification = CryptoUtils.decrypt(encryCertification);
            userInfo.setCertification(Integer.parseInt(certification));
        } else {
            userInfo.setCertification(1);
        }

        DdgLog.info("UserUtils", "initUserInfo 初始化 完成==== isPay = " + userInfo.getIsPay());


    }

    public static boolean isPayed() {
        // This checks loginBean, not userInfo. setPayPwd keeps both in step, but setUserInfo
        // changes only userInfo's flag, so this result does not change after setUserInfo alone.
        return loginBean.getIsPay() == UserInfo.PAYED;
    }

    public static UserInfo getUserInfo() {
        // Returns the live shared instance rather than a snapshot.
        return userInfo;
    }

    private static void initLoginBean(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        DdgLog.info("UserUtils", "=========== loginBean 初始化 begin ===========");

        // This reads the same "login_info" name that saveLoginInfo and setPayPwd write through
        // AppHelper.getPrefsEditor.
        SharedPreferences sp = AppHelper.getPrefs(context, "login_info");
        String uid = sp.getString("uid", "");
        DdgLog.debug("UserUtils", "uid encript = " + uid);
        if (!TextUtils.isEmpty(uid)) {
            uid = CryptoUtils.decrypt(uid);
            DdgLog.debug("UserUtils", "uid decript = " + uid);
            loginBean.setUid(uid);
        } else {
            loginBean.setUid("");
        }

        String isPay = sp.getString("is_pay_pwd", "");
        DdgLog.debug("UserUtils", "isPay encript = " + isPay);
        if (!TextUtils.isEmpty(isPay)) {
            isPay = CryptoUtils.decrypt(isPay);
            DdgLog.debug("UserUtils", "isPay decript = " + isPay);
            // An empty stored value means PAYED_NOT; a decrypted value that is not an integer
            // throws and ends the whole initUserData sequence.
            loginBean.setIsPay(Integer.parseInt(isPay));
        } else {
            loginBean.setIsPay(UserInfo.PAYED_NOT);
        }


        String mobile = sp.getString("mobile", "");
        DdgLog.debug("UserUtils", "mobile encript = " + mobile);
        if (!TextUtils.isEmpty(mobile)) {
            mobile = CryptoUtils.decrypt(mobile);
            DdgLog.debug("UserUtils", "mobile decript = " + mobile);
            loginBean.setMobile(mobile);
        } else {
            loginBean.setMobile("");
        }

        String token = sp.getString(GestureLockKeys.TOKEN_KEY, "");
        DdgLog.debug("UserUtils", "token encript = " + token);
        if (!TextUtils.isEmpty(token)) {
            token = CryptoUtils.decrypt(token);
            DdgLog.debug("UserUtils", "token decript = ***");
            loginBean.setToken(token);
        } else {
            loginBean.setToken("");
        }

        // The decrypted key goes into the static field, not the bean, matching setLoginBean, which
        // saves it from sessionKey.
        String dynKey = sp.getString(GestureLockKeys.DYNAMIC_KEY_KEY, "");
        DdgLog.debug("UserUtils", "dynamic encript = " + dynKey);
        if (!TextUtils.isEmpty(dynKey)) {
            dynamicKey = CryptoUtils.decrypt(dynKey);
            DdgLog.debug("UserUtils", "dynamic decript = ***");
        } else {
            dynamicKey = "";
        }

        String login = sp.getString("is_logined", "");
        DdgLog.debug("UserUtils", "login encript = " + login);
        // A missing flag and a flag that decrypts to anything other than LOGIN_FLAG_TRUE both
        // leave the user logged out.
        if (!TextUtils.isEmpty(login)) {
            login = CryptoUtils.decrypt(login);
            DdgLog.debug("UserUtils", "login decript = " + login);
            if (LOGIN_FLAG_TRUE.equals(login)) {
                isLogined = true;
            } else {
                isLogined = false;
            }
        } else {
            isLogined = false;
        }

        // This is read without decryption because saveLoginInfo stores the referee as plain text;
        // a missing key gives "".
        String referee = sp.getString("login_referee", "");
        loginBean.setReferee(referee);

        DdgLog.info("UserUtils", "loginBean 初始化 完成==== dynamicKey = ***, isLogined = " + isLogined + " , loginInfo = " + loginBean.toString());
    }

    public static UserAssetsBean getUserAssets() {
        // Returns the live shared instance; initUserAsset changes it in place, while setUserAssets
        // replaces it.
        return userAssets;
    }
}
