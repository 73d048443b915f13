/*
 * Fills in the OnekeyShare parameters for each share target the user picked. Weibo gets title,
 * content and url run together as text. WeChat gets them as title, text and link, and Moments gets
 * title plus content as title with the link. QQ and QZone get title, text (the url when content is
 * empty) and title link. Every platform then gets the shared logo image URL before
 * setShareParamsMap is called.
 */
package com.lanlatia.ddgapk.api;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.PlatformListFakeActivity;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.List;

final class ShareButtonClickListener implements PlatformListFakeActivity.OnShareButtonClickListener {

  final OnekeyShare share;
  final String title;
  final String content;
  final String url;

  ShareButtonClickListener(OnekeyShare share, String title, String content,
                           String url) {
    this.share = share;
    this.title = title;
    this.content = content;
    this.url = url;
  }

  @Override
  public void onClick(View view, List<Object> selectedItems) {
    // The loop stops at the first CustomerLogo, so items after it are not configured; every
    // earlier item must be a Platform or the cast throws ClassCastException.
    for (Object item : selectedItems) {
      if (item instanceof CustomerLogo) {
        break;
      }

      Platform platform = (Platform) item;
      String platname = platform.getName();
      DdgLog.debug(AppHelper.TAG, "setOnShareButtonClickListener " + platname);
      if (platname.equals(SinaWeibo.NAME)) {
        share.setText(title + content + url);
      } else if (platname.equals(Wechat.NAME)) {
        share.setTitle(title);
        share.setText(content);
        share.setUrl(url);
      } else if (platname.equals(WechatMoments.NAME)) {
        share.setTitle(title + content);
        share.setUrl(url);
      } else if (platname.equals(QZone.NAME) || platname.equals(QQ.NAME)){
        share.setTitle(title);

        // 内容为空 用 链接
        if(TextUtils.isEmpty(content)){
          share.setText(url);
        } else {
          share.setText(content);
        }
        share.setTitleUrl(url);
      }

      // 公共设置
      share.setImageUrl(AppHelper.SHARE_LOGO_URL);
      share.setImagePath("");
      DdgLog.error(AppHelper.TAG, " shareLogUrl = " + AppHelper.SHARE_LOGO_URL);
      share.setShareParamsMap();
    }
  }
}
