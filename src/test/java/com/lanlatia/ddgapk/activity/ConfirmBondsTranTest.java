package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.FinancialListsTest.financialList;
import static com.lanlatia.ddgapk.fragment.FinancialListsTest.row;
import static com.lanlatia.ddgapk.fragment.FinancialListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.fragment.FinancialListsTest;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U16: buy a transferred debt. */
public class ConfirmBondsTranTest extends AppTest {

	@Before
	public void loggedOut() {
		AppHelper.logout(RuntimeEnvironment.getApplication());
	}

	@After
	public void drained() {
		FinancialListsTest.drain();
	}

	/** The first debt of the market still on sale, opened from its buy button. */
	static ConfirmBondsTranActivity buyFirst(HomeActivity home, ListView list) {
		row(list, R.id.text_debt_action, "购买").findViewById(R.id.text_debt_action).performClick();
		ConfirmBondsTranActivity buy = next(home, ConfirmBondsTranActivity.class);
		await(buy.findViewById(R.id.id_txt_next)::hasOnClickListeners); // the debt's details have arrived
		return buy;
	}

	@Test
	public void buyADebtFromTheMarket() {
		ApiStubServer.seedUser("13900010016", "abc12345", "123456", "孙七", 50000);
		PlanDetailTest.logIn(open(LoginAcitivity.class, new Intent()), "13900010016", "abc12345");
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.pull_refresh_list);
		ConfirmBondsTranActivity buy = buyFirst(home, list);
		View screen = buy.getWindow().getDecorView();
		String id = buy.getIntent().getStringExtra("plan_id");
		await(() -> text(screen, R.id.id_txt_balance).equals("50000.00元"));
		String price = text(screen, R.id.id_txt_confirm_label);
		assertEquals(true, price.matches("\\d+\\.\\d\\d元"));

		buy.findViewById(R.id.id_txt_next).performClick();
		assertEquals(buy.getString(R.string._tip_bond_confirm_amount), ShadowToast.getTextOfLatestToast());
		((EditText) buy.findViewById(R.id.id_input_amount)).setText("123456");
		buy.findViewById(R.id.id_txt_next).performClick();
		await(buy::isFinishing);
		assertEquals(buy.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
		shadowOf(home).receiveResult(new Intent(home, ConfirmBondsTranActivity.class), Activity.RESULT_OK, null);
		await(() -> row(list, R.id.text_item_list_debt_name, id + "号 稳盈计划 第8期") != null
				&& text(row(list, R.id.text_item_list_debt_name, id + "号 稳盈计划 第8期"), R.id.text_debt_action).equals("已售罄"));
	}

	@Test
	public void aBuyerWithoutARealNameIsSentToVerify() {
		ApiStubServer.seedUser("13900020016", "abc12345", "123456", null, 50000);
		PlanDetailTest.logIn(open(LoginAcitivity.class, new Intent()), "13900020016", "abc12345");
		HomeActivity home = open(HomeActivity.class, new Intent());
		ConfirmBondsTranActivity buy = buyFirst(home, financialList(home, R.id.pull_refresh_list));
		((EditText) buy.findViewById(R.id.id_input_amount)).setText("123456");
		buy.findViewById(R.id.id_txt_next).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(buy.getString(R.string.need_real_name), text(dialog.getWindow().getDecorView(), R.id.tv_dialog_info));
		dialog.findViewById(R.id.tv_dialog_ok).performClick();
		next(buy, RechargeActivity.class);
	}
}
