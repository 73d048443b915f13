/*
 * Handles a version-check result for the More screen. It shows an UpdateManager dialog, built from
 * the result's URL, version and notes, when the version strings differ, and otherwise a toast.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.UpdateManager;
import com.lanlatia.ddgapk.api.AppUtil;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.VersionBean;

class MoreVersionCallback implements ResultCallback<VersionBean> {

    final More host;

    MoreVersionCallback(More host) {
        this.host = host;
    }

    @Override
    public void onResult(VersionBean result) {
        String nowVersion = AppUtil.getVersionName(host.activity);
        // Any difference counts, not only a newer version. A null result or an equal string falls
        // through to the toast.
        if (result != null && !nowVersion.equals(result.getVersion())) {
            UpdateManager manager = new UpdateManager(host.activity, result.getVerUrl(), result.getVersion());
            manager.setUpdateMessage(result.getVerInfo());
            manager.showUpdateDialog();
        } else {
            ToastUtils.show(host.activity, R.string.toast_system_update_lasted, false);
        }
    }
}
