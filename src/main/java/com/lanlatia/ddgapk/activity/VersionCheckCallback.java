/*
 * Compares the installed version name with the server's version and shows an update dialog when
 * the two differ.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.UpdateManager;
import com.lanlatia.ddgapk.api.AppUtil;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.VersionBean;

class VersionCheckCallback implements ResultCallback<VersionBean> {
	private final HomeActivity activity;

	VersionCheckCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(VersionBean version) {
		String nowVer = AppUtil.getVersionName(this.activity);
		// A null result ends the check without a dialog.
		if (version == null) {
			return;
		}
		// Any difference in the strings counts, not only a newer server version. isUpdate 2 picks
		// the forced dialog, and any other value picks the normal one. For example, installed 1.0
		// against server 1.1 with isUpdate 1 reaches showUpdateDialog.
		if (!nowVer.equals(version.getVersion()) && version.getIsUpdate() == 2) {// 强制更新
			UpdateManager update = new UpdateManager(this.activity, version.getVerUrl(), version.getVersion());
			update.setUpdateMessage(version.getVerInfo());
			update.showForceDownloadDialog();
		} else if (!nowVer.equals(version.getVersion())) {// 普通更新
			UpdateManager update = new UpdateManager(this.activity, version.getVerUrl(), version.getVersion());
			update.setUpdateMessage(version.getVerInfo());
			update.showUpdateDialog();
		}
	}
}
