/*
 * Shows the "more" tab: rows that open help, about or feedback, start a version check, or open a
 * service-phone dialog. A single onClick switch on view id handles every row. The help row builds
 * a signed and encrypted parameter string and passes it with a URL to HelpWebViewActivity. The
 * feedback row is visible only while a user is logged in. updateFeedbackVisibility is public and
 * can be called again when the login state changes.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.activity.AboutDdgActivity;
import com.lanlatia.ddgapk.activity.FeedbackActivity;
import com.lanlatia.ddgapk.activity.HelpWebViewActivity;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppUtil;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class More extends Fragment implements View.OnClickListener {
	
	private static final String TAG = More.class.getSimpleName();

	private RelativeLayout helpLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout shareLayout;
	private TextView versionText;
	private RelativeLayout feedbackLayout;
	final String servicePhone = "4000000000";
	/**
	 * Set in onAttach, which runs before onCreateView. initViews uses it to read the version name,
	 * and onClick uses it as the Context.
	 */
	Activity activity;

	private void initViews(View rootView) {
		helpLayout = (RelativeLayout) rootView.findViewById(R.id.help_layout);
		aboutLayout = (RelativeLayout) rootView.findViewById(R.id.about_layout);
		phoneLayout = (RelativeLayout) rootView.findViewById(R.id.service_phone_layout);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.share_layout);
		versionText = (TextView) rootView.findViewById(R.id.version_text);
		feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.feedback_layout);
		
		shareLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
		versionText.setText(AppUtil.getVersionName(activity));
		
		// Shows or hides the feedback row from the login state at the moment the view is created.
		updateFeedbackVisibility();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		DdgLog.debug(TAG, "onCreateView");

		View v = inflater.inflate(R.layout.fragment_more, container, false);

		initViews(v);

		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_layout:
		    // The parameters are built on each click, so the signature uses the key as it is now.
		    // They travel as a separate extra under ApiRequests.paramKey, not inside the url.
		    String params = buildInfoParams();
            String url = ApiRequests.appUrl + "Information/htmlFaq?";
            Intent intent = new Intent(activity, HelpWebViewActivity.class);
            intent.putExtra("title", getString(R.string.title_help));
            intent.putExtra("url", url);
            intent.putExtra(ApiRequests.paramKey, params);
            startActivity(intent);
            break;
		case R.id.about_layout:
			startActivity(new Intent(activity, AboutDdgActivity.class));
			break;
		case R.id.share_layout:
			// The share row queues a version-update request on the shared RequestManager queue.
			// The reply goes to MoreVersionCallback, which holds this fragment.
			RequestManager.getInstance().addToRequestQueue(
					ApiRequests.checkVersionUpdate(activity, new MoreVersionCallback(this), true));
			break;
		case R.id.service_phone_layout:
            TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            // The call dialog opens only when a SIM card reports SIM_STATE_READY. A missing
            // service or any other SIM state shows a toast.
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                // The dialog is shown before setContentView because an AlertDialog builds its
                // default content during show(), and that would replace a layout set earlier.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_service_phone);
                TextView makeServiceCall = (TextView) window.findViewById(R.id.make_service_call);
                TextView cancel = (TextView) window.findViewById(R.id.cancel);
                // Both button listeners receive the dialog, so they can act on it after a click.
                makeServiceCall.setOnClickListener(new DialogConfirmListener(this, dialog));
                
                cancel.setOnClickListener(new MoreCancelClickListener(this, dialog));
            } else {
                ToastUtils.show(activity, R.string.message_has_no_sim_card, false);
            }
            break;
        case R.id.feedback_layout:
            startActivity(new Intent(activity, FeedbackActivity.class));
            break;
		default:
			break;
		}
	}
	
	public void updateFeedbackVisibility() {
		if (UserUtils.isLogined()) {
			feedbackLayout.setVisibility(View.VISIBLE);
		} else {
			feedbackLayout.setVisibility(View.GONE);
		}
	}
    
    // 生成帮助页面所需的加密参数，失败时返回空串
    private String buildInfoParams() {
        // The signature covers only the key. It goes into the map with the fixed fields, and the
        // map is serialized to JSON and then encrypted.
        String md5 = SignUtils.sign(KeyProvider.getKey());
        
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("resSrt", "not");
        dataMap.put("sign", md5);
        dataMap.put("version", "v2.0.0");
        
        String jsonStr = JsonUtils.toJson(dataMap);
        
        String param = "";
        // An encryption failure is logged and not rethrown, so the help page still opens, carrying
        // the empty string.
        try {
            param = CryptoUtils.encrypt(jsonStr);
        } catch (Exception e) {
            DdgLog.error(TAG, "getInfoParamStr exception");
            
            e.printStackTrace();
        }
        
        return param;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same TAG.
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

}
