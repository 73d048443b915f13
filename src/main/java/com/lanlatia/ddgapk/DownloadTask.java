/*
 * Runs on the thread that UpdateManager.startDownload creates and streams manager.apkUrl into a
 * lanlatia folder under the app's external files directory. After each chunk it writes a 0–100
 * percentage to manager.progress and posts message 1. At end of stream it posts message 2, which
 * makes UpdateHandler install the file on the handler's thread. Any exception is printed and ends
 * the task without posting message 2.
 */
package com.lanlatia.ddgapk;

import com.lanlatia.ddgapk.api.DdgLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {

	final UpdateManager manager;

	DownloadTask(UpdateManager updatemanager) {
		manager = updatemanager;
	}

	@Override
	public void run() {
		try {
			DdgLog.debug("UpdateManager", "apkUrl: " + manager.apkUrl);
			String[] urlParts = manager.apkUrl.split("/");
			for (int i = 0; i < urlParts.length; i++) {
				DdgLog.error("UpdateManager", urlParts[i]);

			}
			// The file keeps the last URL segment as its name, so ".../files/app.apk" is saved as
			// ".../lanlatia/app.apk". This replaces the default apkPath, so installApk opens the
			// same file.
			manager.apkPath = manager.activity.getExternalFilesDir(null) + "/lanlatia/" + urlParts[urlParts.length - 1];
			URL url = new URL(manager.apkUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();

			File file = new File(manager.activity.getExternalFilesDir(null), "lanlatia");
			if (!file.exists())
				file.mkdir();
			File apkFile = new File(manager.apkPath);
			if (apkFile.exists())
				apkFile.delete();
			FileOutputStream fos = new FileOutputStream(apkFile);
			int count = 0;
			byte buf[] = new byte[1024];
			do {
				int numread = is.read(buf);
				// Math.max keeps the -1 end-of-stream result from lowering the byte count.
				count += Math.max(numread, 0);
				// Without a content length the size is unknown, so the bar stays at 0.
				manager.progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
				// For example, 512,000 bytes read of a 1,024,000 length gives 50.
				manager.handler.sendEmptyMessage(1);
				// A read of zero or less ends the loop and signals completion, which leads to the
				// install.
				if (numread <= 0) {
					manager.handler.sendEmptyMessage(2);
					break;
				}
				fos.write(buf, 0, numread);
			} while (!manager.downloadCancelled);
			fos.close();
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
