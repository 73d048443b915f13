/*
 * Tests the balance-interest screens reached from grid cell 3 of the account tab: the settings
 * screen that opens the service, and the screen that shows its figures. Cell 3 opens the settings
 * screen until UserUtils' user info has is_balance "1", and the figures screen after that. Opening
 * needs the protocol box, a pay password and a real name, checked in that order.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** U32 open balance interest, U33 view it, and what opening it requires. */
public class BalanceInterestTest extends AppTest {

	@Test
	public void openingBalanceInterestTakesTheProtocolAndThePayPassword() {
		HomeActivity home = accountTab("13913200001", "135790", "李四", 1000);
		BalanceFinancialSettinglActivity s = cell(home, 3, BalanceFinancialSettinglActivity.class);
		s.findViewById(R.id.wap_faq).performClick();
		Intent protocol = started(s, WebViewActivity.class);
		assertEquals(ApiRequests.appUrl + "Balance/protocol", protocol.getStringExtra("url"));
		assertTrue(protocol.getStringExtra("param") != null);

		// Without the protocol box checked, tapping open only shows the tips toast.
		s.findViewById(R.id.ll_openbalance).performClick();
		assertEquals(s.getString(R.string.financial_tips), toast());
		((CheckBox) s.findViewById(R.id.check_protocol)).setChecked(true);
		s.findViewById(R.id.ll_openbalance).performClick();
		// A wrong pay password comes back as the server's error toast; the seeded one then
		// succeeds, sets is_balance to "1" and starts the figures screen.
		password("000000");
		await(() -> "交易密码错误".equals(toast()));
		s.findViewById(R.id.ll_openbalance).performClick();
		password("135790");
		await(s::isFinishing);
		assertEquals(s.getString(R.string.success_balance), toast());
		assertEquals("1", UserUtils.getUserInfo().getIs_balance());
		started(s, BalanceFinancialActivity.class);
	}

	@Test
	public void balanceInterestShowsTheFiguresAndRefreshesOnPull() throws Exception {
		HomeActivity home = accountTab("13913300001", "135790", "李四", 1000);
		UserUtils.getUserInfo().setIs_balance("1");
		BalanceFinancialActivity b = cell(home, 3, BalanceFinancialActivity.class);
		// 1000.00元 is the whole balance, earning 4.20%; after a 400 investment and a pull it drops
		// to 600.00元.
		await(() -> text(b, R.id.tv_5).equals("1000.00元"));
		assertEquals("4.20%", text(b, R.id.tv_rat));
		assertEquals("每月20号", text(b, R.id.tv_month));
		ApiStubServer.seedInvestment(UserUtils.getUid(), 400, 0);
		pull((PullToRefreshBase<?>) b.findViewById(R.id.scrollview));
		await(() -> text(b, R.id.tv_5).equals("600.00元"));
		b.findViewById(R.id.ques_img).performClick();
		assertEquals(ApiRequests.appUrl + "Information/htmlFaqInfo?id=68", started(b, WebViewActivity.class).getStringExtra("url"));
	}

	@Test
	public void openingNeedsAPayPasswordThenARealName() {
		// With no pay password and no real name, the first tap leads to SetPayPwdActivity; the
		// next, with a pay password set, opens a dialog whose complete-info choice leads to
		// recharge.
		HomeActivity home = accountTab("13913200002", null, null, 0);
		BalanceFinancialSettinglActivity s = cell(home, 3, BalanceFinancialSettinglActivity.class);
		((CheckBox) s.findViewById(R.id.check_protocol)).setChecked(true);
		s.findViewById(R.id.ll_openbalance).performClick();
		started(s, SetPayPwdActivity.class);

		UserUtils.setPayPwd(true);
		s.findViewById(R.id.ll_openbalance).performClick();
		await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s.getString(R.string.switch_to_realname)) != null);
		pick(s.getString(R.string.complete_user_info));
		started(s, RechargeActivity.class);
	}
}
