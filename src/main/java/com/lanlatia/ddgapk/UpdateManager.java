/*
 * Drives an in-app update. showUpdateDialog asks the user, and its download button leads to
 * showDownloadDialog, while showForceDownloadDialog is the variant whose cancel button finishes
 * the activity and whose install waits for a result. Both build progressBar and progressDialog
 * before DownloadTask starts on a new thread. DownloadTask and UpdateHandler read and write this
 * object's package-private fields directly. When the stream ends, installApk saves versionName and
 * opens the APK through an ACTION_VIEW intent.
 */
package com.lanlatia.ddgapk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatia.ddgapk.api.DdgLog;

import java.io.File;

public class UpdateManager {
	Activity activity;
	private String versionName;
	private String updateMessage = "有最新的软件包哦，亲快下载吧~";
String apkUrl = "http://softfile.3g.qq.com:8080/msoft/179/24659/43549/qq_hd_mini_1.4.apk";
String apkPath = "/sdcard/lanlatia/lanlaTiaApk.apk";
/**
 * Both cancel listeners set this flag and DownloadTask polls it after each chunk.
 */
boolean downloadCancelled = false;

private boolean installForResult = false;
Dialog updateDialog, progressDialog;
ProgressBar progressBar;
/**
 * The no-argument Handler binds to the constructing thread's Looper, so this object must be built
 * on the UI thread for the dialog updates to work.
 */
Handler handler = new UpdateHandler(this);
private Thread updateThread;
/**
 * Holds 0–100, written by the download thread and read in UpdateHandler case 1.
 */
int progress;
private Runnable downloadRunnable = new DownloadTask(this);

public UpdateManager(Activity activity, String apkUrl, String versionName) {
	this.activity = activity;
	this.apkUrl = apkUrl;
	this.versionName = versionName;
}

final void installApk() {
	SharedPreferences.Editor editor = activity.getSharedPreferences(
	"version", Context.MODE_PRIVATE).edit();

	editor.putString("ver", versionName);
	DdgLog.debug("update manager", versionName);
	// commit() writes the version synchronously before the file check, so it is stored even when
	// no APK is found.
	editor.commit();
	File apkFile = new File(apkPath);
	// If the file is missing, nothing is launched and no message is shown.
	if (apkFile.exists()) {
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
	"application/vnd.android.package-archive");
	// Request code 1 lets the activity's onActivityResult react after a forced update.
	if (installForResult)
	activity.startActivityForResult(intent, 1);
	else
	activity.startActivity(intent);
	}
	}

public void showUpdateDialog() {
	updateDialog = new AlertDialog.Builder(activity).create();
	// show() must come before setContentView, because an AlertDialog sets up its own window layout
	// when it is shown.
	updateDialog.show();
	Window window = updateDialog.getWindow();
	window.setContentView(R.layout.row_confirm_dialog);
	TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
	TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
	TextView title = (TextView) window.findViewById(R.id.tv_title);
	TextView show_msg = (TextView) window.findViewById(R.id.tv_show_msg);

	tv_ok.setText("下载");
	tv_cancel.setText("以后再说");
	title.setText("检测到有新版本");
	show_msg.setText(updateMessage);
	tv_ok.setOnClickListener(new ShowDownloadDialogListener(this));
	tv_cancel.setOnClickListener(new LaterClickListener(this));
	}

public void setUpdateMessage(String updateMessage) {
	this.updateMessage = updateMessage;
}

@SuppressLint("InflateParams")
public void showDownloadDialog() {
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle("下载中..");
	final LayoutInflater inflater = LayoutInflater.from(activity);
	View v = inflater.inflate(R.layout.progress, null);
	// progressBar has to be assigned before startDownload, because UpdateHandler's message 1 uses
	// it.
	progressBar = (ProgressBar) v.findViewById(R.id.progress);
	builder.setView(v);
	builder.setNegativeButton("取消", new CancelDownloadListener(this));
	progressDialog = builder.create();
	progressDialog.show();
	startDownload();
	}

public void showForceDownloadDialog() {
	// This is set before the download, so installApk later picks startActivityForResult.
	installForResult = true;
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle("下载中..");
	final LayoutInflater inflater = LayoutInflater.from(activity);
	View v = inflater.inflate(R.layout.progress, null);
	progressBar = (ProgressBar) v.findViewById(R.id.progress);
	builder.setView(v);
	builder.setNegativeButton("取消", new ExitClickListener(this));
	progressDialog = builder.create();
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.show();
	startDownload();
	}

public void startDownload() {
	// Each call starts a new thread on the shared downloadRunnable, and an earlier thread is not
	// stopped.
	updateThread = new Thread(downloadRunnable);
	updateThread.start();
}
}
