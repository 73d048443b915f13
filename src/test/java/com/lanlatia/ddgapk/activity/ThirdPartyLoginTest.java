/*
 * Tests third-party login up to the point where the platform SDK stops under Robolectric. It then
 * tests the bind screens, opened with a prepared ThirdUserInfo: the avatar loaded over the
 * network, registering a new account and binding it, and binding an existing account by logging
 * in. union() builds that info with an avatar URL on the stub server and opens the bind choice
 * screen.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** U7-U9: QQ/WeChat login up to ShareSDK's refusal; the bind screens' register-and-bind and bind-existing. */
public class ThirdPartyLoginTest extends AppTest {

	static UnionLoginActivity union(String openId) {
		ThirdUserInfo info = new ThirdUserInfo();
		info.openId = openId;
		info.userName = "小蓝";
		// The avatar URL points at the stub server so that the app's image loader really fetches
		// it.
		info.imgUrl = ApiStubServer.start() + "img/avatar.png";
		info.accessTocken = "qq-token";
		info.platName = "QQ";
		return open(UnionLoginActivity.class, new Intent().putExtra("third_user_info", info));
	}

	@Test
	public void qqEndsAtShareSdkAndWechatAsksForItsClient() {
		LoginAcitivity login = open(LoginAcitivity.class, new Intent());
		// The QQ tap starts no screen and leaves login open, because the SDK refuses here.
		login.findViewById(R.id.qq).performClick();
		idle(100);
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		// WeChat shows a dialog asking for its client, and nobody gets logged in.
		login.findViewById(R.id.wechat).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(UserUtils.isLogined());
	}

	@Test
	public void avatarShowsThePictureLoadedFromTheNetwork() {
		UnionLoginActivity union = union("qq-openid-811");
		// Waits until the image loader has cached the URL, then idles so the loaded picture is set
		// on the view.
		await(() -> RequestManager.getInstance().getImageLoader().isCached(ApiStubServer.start() + "img/avatar.png", 0, 0));
		idle(300);
		BitmapDrawable avatar = (BitmapDrawable) ((ImageView) union.findViewById(R.id.avatar_view)).getDrawable();
		assertEquals(80, avatar.getBitmap().getWidth()); // the stand-in's 160x80 picture cut to a circle, not def_head
	}

	@Test
	public void registerAndBind() {
		UnionLoginActivity union = union("qq-openid-801");
		assertEquals("小蓝", text(union, R.id.name_view));
		// bind_register leads to registering a new account that is bound to this third-party user.
		union.findViewById(R.id.bind_register).performClick();
		RegisterBindAcitivity reg = next(union, RegisterBindAcitivity.class);
		type(reg, R.id.phone_edit, "13900000801");
		reg.findViewById(R.id.get_code_button).performClick();
		await(() -> ApiStubServer.lastSmsCode("13900000801") != null);
		type(reg, R.id.verify_code_edit, ApiStubServer.lastSmsCode("13900000801"));
		type(reg, R.id.name_edit, "abc12345");
		reg.findViewById(R.id.next_step_button).performClick();
		// The bind screen finishes with RESULT_OK once register and bind succeed.
		await(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals("13900000801", UserUtils.getLoginBean().getMobile());
	}

	@Test
	public void bindAnExistingAccount() {
		ApiStubServer.seedUser("13900000901", "abc12345", null, null, 0);
		UnionLoginActivity union = union("qq-openid-901");
		union.findViewById(R.id.bind_login).performClick();
		LoginBindAcitivity bind = next(union, LoginBindAcitivity.class);
		// The shared logIn helper also works on the bind screen; binding logs in as the seeded
		// account.
		logIn(bind, "13900000901", "abc12345");
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
		assertEquals("13900000901", UserUtils.getLoginBean().getMobile());
	}
}
