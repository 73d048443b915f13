/*
 * Builds the encrypted POST requests for the app's server API and keeps the one shared loading
 * dialog shown while they run. Each request method wraps its arguments in an ApiRequest
 * implementation and passes it to sendRequest. sendRequest checks connectivity, optionally swaps
 * in a fresh loading dialog, serialises getParams() to JSON, encrypts it by getRequestType(), adds
 * the token when needsToken() is true, and wraps everything in a PostStringRequest with a
 * ResponseHandler and an ApiErrorListener. Nothing here queues the returned request.
 * ResponseHandler later cancels the same static loadingDialog, so only the most recently created
 * dialog is tracked.
 */
package com.lanlatia.ddgapk.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.BalanceFinalcialBean;
import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.lanlatia.ddgapk.bean.VersionBean;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.request.DefaultCallback;
import com.lanlatia.ddgapk.request.EncryptType;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ApiRequests {
  /**
   * Log tag that BalanceRequest and ResponseHandler in this package also use.
   */
  final static String TAG = ApiRequests.class.getSimpleName();

  public static String testServerUrl = "http://192.168.1.172/";

  public static String backupServerUrl = "http://backup.service.example:9320/";
  public static String alternateServerUrl = "http://203.0.113.10:9093/";
  public static String appServerUrl = "http://app.service.example:8000/";
  public static String websiteUrl = "http://www.service.example/";

  /**
   * Read once at class load from the api.base.url system property, else appServerUrl; appUrl and
   * aboutUrl are computed from it at the same time, so assigning baseUrl later does not move them.
   */
  public static String baseUrl = System.getProperty("api.base.url", appServerUrl);
  public static String appUrl = baseUrl + "app/";

  public static int registerType = 2;
  public static int source = 2;
  public static int subSource = 2;

  /**
   * Form field names under which sendRequest posts the encrypted JSON and the login token.
   */
  public static String paramKey = "param";
  public static String tokenKey = "token";
  public static String resultKey = "result";

  protected static int bankCardSource = 2;
  protected static int bankCardPlatform = 2;

  /**
   * ResponseHandler compares request paths with these two and, for them alone, leaves the loading
   * dialog open on a parsed response.
   */
  static String rsaPublicKeyPath = "Accounting/getRsaPulibcKey";
  static String goldPricePath = "gold/getGoldPrice";

  public static final String aboutUrl = baseUrl
      + "html/app/share/about.html";

  public static int versionPlatform = 1;
  public static String defaultNewsCategory = "def";

  public static String companyDynamicCategory = "CompanyDynamic";
  public static String industryNewsCategory = "IndustryNews";

  /**
   * Inflates the loading layout, starts the loading animation on its image and shows msg, or the
   * default wait text when msg is null or empty. The dialog cannot be closed by touching outside
   * it, and it is returned unshown; sendRequest shows it.
   */
  @SuppressLint("InflateParams")
  public static Dialog createLoadingDialog(Context context, String msg) {
    View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
    LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
    ImageView doorImage = (ImageView) v.findViewById(R.id.dialog_img);
    TextView tipTextView = (TextView) v.findViewById(R.id.tv_context);
    Animation doorAnimation = AnimationUtils.loadAnimation(context, R.anim.loading);
    doorImage.startAnimation(doorAnimation);
    if (!TextUtils.isEmpty(msg)) {
      tipTextView.setText(msg);
    } else {
      tipTextView.setText("请稍等...");
    }
    Dialog loadingDialog = new Dialog(context, R.style.loadingDialogTheme);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    return loadingDialog;
  }

  public static PostStringRequest checkVersionUpdate(Activity activity,
      ResultCallback<VersionBean> resultCallback, boolean isNeedDialog){
    GetVersionRequest request = new GetVersionRequest(resultCallback);
    return sendRequest(activity, request, isNeedDialog);
  }

  public static PostStringRequest requestUpdateBankCard(Context ctx,
      UpdateBankCard card, final TaskCallback callback){
    UpdateBankCardRequest request = new UpdateBankCardRequest(callback, card);
    return sendRequest(ctx, request, true);
  }

  public static PostStringRequest requestRsaPublicKey(Context ctx,
      final ResponseCallback callback) {
    RsaPublicKeyRequest request = new RsaPublicKeyRequest(callback);
    return sendRequest(ctx, request, true);
  }

  public static PostStringRequest requestEnableBalanceInterest(Context ctx, final ResponseCallback callback,
      String payPwd, boolean showDialog){
    EnableInterestRequest request = new EnableInterestRequest(callback, payPwd);
    return sendRequest(ctx, request, showDialog);
  }

  public static PostStringRequest requestPlanInfo(Context ctx, String planId,
      final ResponseCallback callback) {
    GetPlanInfoRequest request = new GetPlanInfoRequest(callback, planId);
    return sendRequest(ctx, request, true);
  }

  public static PostStringRequest requestUserInfo(Context ctx,
      final ResultCallback<UserInfo> callback, boolean isNeedDialog) {
    GetUserInfoRequest request = new GetUserInfoRequest(callback);
    return sendRequest(ctx, request, isNeedDialog);
  }

  public static PostStringRequest requestUserAssets(Context ctx,
      final ResultCallback<UserAssetsBean> callback) {
    GetUserAssetsRequest request = new GetUserAssetsRequest(callback);
    return sendRequest(ctx, request, false);
  }

  public static PostStringRequest requestUserAssetsWithCallback(Context ctx,
      final RequestListener<UserAssetsBean> callback) {
    UserAssetsRequest request = new UserAssetsRequest(callback);
    return sendRequest(ctx, request, false);
  }

  public static PostStringRequest requestUserLogin(Context ctx,
      String userName, String password) {
    UserLoginRequest request = new UserLoginRequest(ctx, userName, password);
    return sendRequest(ctx, request, false);
  }

  /**
   * Returns null, after a connect-error toast on ctx, when no network is available, so callers
   * must handle a null request. Otherwise the steps run in order: dialog, handlers, JSON,
   * encryption, token, then the PostStringRequest.
   */
  public static PostStringRequest sendRequest(final Context ctx, final ApiRequest request,
      boolean showDialog) {
    if (!NetworkUtils.isNetworkAvailable()) {
      ToastUtils.showToast(ctx, ctx.getString(R.string.connect_network_error), false);
      return null;
    }

    // A still-showing earlier dialog is cancelled and replaced. ResponseHandler cancels whatever
    // loadingDialog holds when it runs, so the earlier request's response may close this newer
    // dialog before its own request finishes.
    if (showDialog) {
      if (loadingDialog != null) {
        if (loadingDialog.isShowing()){
          loadingDialog.cancel();
          DdgLog.error(TAG, request.getPath() + "======取消之前的 dialog=========");
        }
        loadingDialog = null;
      }
      loadingDialog = createLoadingDialog(ctx, null);
      loadingDialog.show();

      DdgLog.error(TAG, request.getPath() + "========显示自己的 dialog ======");
    }

    DdgLog.info(TAG, "-------------" + request.getPath() + "----begin-----");
    ResponseHandler responseHandler = new ResponseHandler(request,
        ctx);
    ApiErrorListener errorListener = new ApiErrorListener(request, ctx);
    String url = appUrl + request.getPath();
    PostStringRequest stringRequest = null;
    // All parameters become one JSON string that is encrypted as a single value.
    String paramJson = JsonUtils.toJson(request.getParams());
    DdgLog.debug(TAG, "url = " + url);
    DdgLog.debug(TAG, " Encrypt = " + request.getRequestType().toString());

    Map<String, String> encryptedParams = new HashMap<String, String>();
    try {
      // AESENCRYPT uses encryptAes, AESENCRYPT2 uses encryptAes2, and any other type takes the RSA
      // path through KeyProvider.rsaProcess; ResponseHandler decrypts with the matching scheme.
      if (request.getRequestType() == EncryptType.AESENCRYPT) {
        DdgLog.debug(TAG, "----aesEncrypt----");
        encryptedParams.put(paramKey, CryptoUtils.encryptAes(paramJson)); // AES方式加密
      } else if (request.getRequestType() == EncryptType.AESENCRYPT2) {
        DdgLog.debug(TAG, "----aesEncrypt2----");
        encryptedParams.put(paramKey, CryptoUtils.encryptAes2(paramJson)); // AES方式加密
      } else {
        DdgLog.debug(TAG, "----getRsaPam----");
        encryptedParams.put(paramKey, KeyProvider.rsaProcess(ctx, paramJson)); // RSA加密
      }
      DdgLog.debug(TAG, "is needToken ? " + request.needsToken());
      // The token is added as its own field, outside the encrypted JSON.
      if (request.needsToken()) {
        DdgLog.debug(TAG, "----add Token param----");
        encryptedParams.put(tokenKey, UserUtils.getToken()); // 添加 token
      }
    } catch (Exception e) {
      DdgLog.error(TAG, request.getPath() + " 生成url 出错 ");
      e.printStackTrace();
    }

    try {
      DdgLog.debug(TAG, "密文 pa == " + encryptedParams.keySet());
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    DdgLog.info(TAG, "-------------" + request.getPath() + "----end-----");
    // The body is the map: param with the ciphertext and, if needed, token.
    stringRequest = new PostStringRequest(url, responseHandler, errorListener, encryptedParams);

    return stringRequest;
  }

  public static String getAesKey() {
    return "AES_KEY_PLACEHOLDER";
  }

  public static String getAppKey() {
    return "APP_ID_PLACEHOLDER";
  }

  public static String getAppId() {
    return "APP_ID_PLACEHOLDER";
  }

  /**
   * Signs id followed by KeyProvider.getKey(), so id 7 gives 7 plus the key. It puts id, resSrt,
   * sign and version in a map and returns that map as JSON encrypted with encryptAes2; on an
   * encryption failure it returns an empty string.
   */
  public static String getInfoParamStr(String id) {
    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append(id)
        .append(KeyProvider.getKey());
    String sign = SignUtils.sign(strBuilder.toString());
    Map<String, String> params = new HashMap<String, String>();
    params.put("id", id);
    params.put("resSrt", "not");
    params.put("sign", sign);
    params.put("version", "v2.0.0");

    String paramStr = JsonUtils.toJson(params);
    DdgLog.debug(TAG, paramStr);

    String aesStr = "";
    try {
      aesStr = CryptoUtils.encryptAes2(paramStr);
    } catch (Exception e) {
      DdgLog.error(TAG, "getInfoParamStr exception");
      e.printStackTrace();
    }
    return aesStr;
  }

  /**
   * Same as getInfoParamStr without an id: the signature covers only the key, and the map has no
   * id entry.
   */
  public static String getInfoParam() {
    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append(KeyProvider.getKey());
    String sign = SignUtils.sign(strBuilder.toString());
    Map<String, String> params = new HashMap<String, String>();
    params.put("resSrt", "not");
    params.put("sign", sign);
    params.put("version", "v2.0.0");

    String paramStr = JsonUtils.toJson(params);
    String aesStr = "";
    try {
      aesStr = CryptoUtils.encryptAes2(paramStr);
    } catch (Exception e) {
      DdgLog.error(TAG, "getInfoParamStr exception");
      e.printStackTrace();
    }
    return aesStr;
  }

  /**
   * Starts SendSmsCodeTask on a new thread and returns at once, with nothing handed back to the
   * caller.
   */
  public static void sendSmsCode(String phone, final String type){
    SendSmsCodeTask task = new SendSmsCodeTask(phone, type);
    new Thread(task).start();
  }

  public static PostStringRequest requestBankList(final Context ctx,
      final boolean showDialog, final ResponseCallback callback){
    GetBankListRequest request = new GetBankListRequest(callback);
    return sendRequest(ctx, request, showDialog);
  }

  /**
   * 创建充值订单
   */
  public static PostStringRequest requestRechargeOrder(final Context ctx, final String bankCode,
      final String money, final String noAgree, final String bankNumber,
      final ResultCallback<LlRechargeOrder> callback){
    // The request takes money, bankCode and bankNumber in that order, not in the order of this
    // method's parameters.
    DefaultCallback request = new CreateRechargeOrderRequest(callback, money, bankCode, bankNumber);
    return sendRequest(ctx, request, true);
  }

  /**
   * 获取零钱基本信息
   */
  public static PostStringRequest requestBalance(final Context ctx, final RequestListener<BalanceFinalcialBean> callback){
    BalanceRequest request = new BalanceRequest(callback);
    return sendRequest(ctx, request, true);
  }

  public static PostStringRequest requestWriteGuestbook(  final Context ctx, final String contact,
      final String message, final boolean isShowLoading, final ResponseCallback callback){
    WriteGuestbookRequest request = new WriteGuestbookRequest(callback, message, contact);
    return sendRequest(ctx, request, isShowLoading);
  }

  /**
   * The one loading dialog shared by sendRequest, which replaces it, and ResponseHandler, which
   * cancels it. It keeps the last dialog even after that dialog is cancelled.
   */
  static Dialog loadingDialog;
  /**
   * 获取 Loading 状态的 dialog 的接口
   * @return
   */
  public static Dialog getLoadingDialog() {
    return loadingDialog;
  }

  public static PostStringRequest requestQuickLogin(final ResponseCallback callback,
      final Context ctx, final String openId, final String platform){
    QuickLoginRequest request = new QuickLoginRequest(callback, openId, platform);
    return sendRequest(ctx, request, false);
  }

  public static PostStringRequest requestThirdUserLogin(final ResponseCallback callback,
      final Context ctx, final ThirdUserInfo thirdUser, final String token){
    ThirdPartyBindRequest request = new ThirdPartyBindRequest(callback, thirdUser);
    return sendRequest(ctx, request, false);
  }

  public static PostStringRequest requestResetPwd(final String phoneNum, final String code,
      final String password, final Activity ctx) {
    DdgLog.debug(TAG, "phoneNum" + phoneNum);
    // ResetPwdRequest takes password before code, the reverse of this method's order. ctx is an
    // Activity, which ResponseHandler requires on code 499.
    ResetPwdRequest request = new ResetPwdRequest(phoneNum, password, code, ctx);
    return sendRequest(ctx, request, false);
  }
}
