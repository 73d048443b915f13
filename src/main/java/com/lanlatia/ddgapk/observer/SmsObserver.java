/*
 * On each content change, reads the body of the newest inbox SMS and looks for a standalone
 * six-digit code. The first code found is put into the field on the UI thread, and the observer
 * then unregisters itself, so later messages cannot overwrite it. While no code is found, it keeps
 * listening.
 */
package com.lanlatia.ddgapk.observer;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信, 把最新一条短信里的 6 位验证码填入输入框
 */
public class SmsObserver extends ContentObserver {

	private final Activity activity;
	private final EditText editText;

	public SmsObserver(Activity activity, Handler handler, EditText editText) {
		super(handler);
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
				new String[] { "body" }, null, null, "date DESC");
		if (cursor == null) {
			return;
		}
		// An empty inbox leaves body null; it is then matched as an empty string and finds
		// nothing.
		String body = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		// The lookarounds reject digits inside longer runs: "code 123456" matches, "1234567" does
		// not.
		Matcher matcher = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(body == null ? "" : body);
		if (matcher.find()) {
			final String code = matcher.group();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					editText.setText(code);
				}
			});
			activity.getContentResolver().unregisterContentObserver(this);
		}
	}
}
