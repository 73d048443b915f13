/*
 * Covers withdrawing: completing a bound card's province, city and branch before it can be used, a
 * withdrawal confirmed with an SMS code that later moves from pending to paid in the records, the
 * order of the form checks, and how cards from the bank list are offered and chosen. Screens
 * started by another screen are built from the captured intent, and their result is handed back
 * with result(). card() builds one bank list JSON entry for parseBankList. The last test checks
 * that an ActionSheetDialog shown twice does not repeat its items.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UpdateBankCard;
import com.lanlatia.ddgapk.stub.ApiStubServer;
import com.lanlatia.ddgapk.widget.ActionSheetDialog;
import com.lanlatia.ddgapk.widget.SheetItemColor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** U30 withdraw, U31 complete a card's branch, and the withdraw checks and card choice. */
public class WithdrawTest extends AppTest {

	/**
	 * The id also ends the card number, so id 4 gives a number ending in 0004, shown as
	 * 622********0004 in the sheet and as "bank  0004" when selected.
	 */
	static String card(int id, String bank, int ispay, String city) {
		return "{\"id\":\"" + id + "\",\"bankname\":\"" + bank + "\",\"banknumber\":\"622202000000000" + id + "\",\"ispay\":" + ispay + ",\"bankcity\":\"" + city + "\"}";
	}

	@Test
	public void completingACardsBranchGoesProvinceCityBranchThenUpdatesTheCard() throws Exception {
		HomeActivity home = accountTab("13913100004", "135790", "李四", 0);
		// The card has no branch yet, so choosing it opens the branch form instead of selecting
		// it.
		bindCard(home, "ICBC", "6222020000000034", "10", "李四", "110101199001011234");
		WithdrawAcitivity w = open(WithdrawAcitivity.class, new Intent());
		// bankItems fills asynchronously.
		await(() -> !w.bankItems.isEmpty());
		w.findViewById(R.id.bank_select).performClick();
		// Sheet items are the bank name, three spaces and the masked number.
		pick("工商银行   622********0034");
		// started() returns the captured intent, and the screen is then built from it, because
		// Robolectric does not launch it.
		Intent started = started(w, WithdrawBankCardActivity.class);
		WithdrawBankCardActivity b = Robolectric.buildActivity(WithdrawBankCardActivity.class, started).setup().get();
		assertEquals("李四", text(b, R.id.tixian_bank_name));
		b.findViewById(R.id.next_button).performClick();
		// Tapping next before a province is chosen only warns; the provinces load asynchronously.
		assertEquals(b.getString(R.string.province_city_select), toast());
		await(() -> b.provinces != null);
		b.findViewById(R.id.province_pick).performClick();
		pick("广东省");
		// Picking a province loads its cities, so the second pick waits for them.
		await(() -> b.cities != null);
		pick("深圳市");
		assertEquals("广东省深圳市", text(b, R.id.tixian_bank_card_province));
		b.findViewById(R.id.next_button).performClick();
		// The empty-branch warning also starts the branch search screen.
		assertEquals(b.getString(R.string.bank_branch_input_empty), toast());
		Intent search = started(b, SearchableActivity.class);
		SearchableActivity s = Robolectric.buildActivity(SearchableActivity.class, search).setup().get();
		type(s, R.id.search_edit, "高新");
		// Typing filters the branches down to a single match, which is then tapped.
		assertEquals(1, s.displayBranches.size());
		((ListView) s.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		// Hands the search screen's result back to the card form.
		result(b, search, s);
		assertEquals("工商银行深圳市高新区支行", text(b, R.id.tixian_branch_bank));
		b.findViewById(R.id.next_button).performClick();
		await(b::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
		// Once the card's result comes back, the withdraw screen selects it, showing two spaces
		// and the last four digits.
		result(w, started, b);
		assertEquals("工商银行  0034", w.selectedBankText.getText().toString());
		// The card list is fetched again and now carries the chosen city.
		await(() -> "深圳市".equals(w.bankItems.get(0).getBankcity()));
	}

	@Test
	public void withdrawSendsTheCodeAndTheRecordAppears() throws Exception {
		HomeActivity home = accountTab("13913100001", "135790", "李四", 0);
		bindCard(home, "ICBC", "6222020000000031", "1000", "李四", "110101199001011234");
		// This test fills in the branch through the API instead of the screens, so the card can be
		// used for withdrawing straight away.
		UpdateBankCard card = new UpdateBankCard();
		card.setBankName("工商银行");
		card.setCardNumber("6222020000000031");
		card.setBankProvince("浙江省");
		card.setBankCity("杭州市");
		card.setCardBranch("工商银行杭州市分行营业部");
		boolean[] done = new boolean[1];
		// The one-element array lets the callback set a flag that the wait can poll.
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestUpdateBankCard(home, card, () -> done[0] = true));
		await(() -> done[0]);
		WithdrawQueryActivity q = cell(home, 6, WithdrawQueryActivity.class);
		// Page 0 of the records pager is the pending list, which must start empty.
		PullToRefreshListView pending = page(q, R.id.withdraw_pager, 0, R.id.listView);
		empty(pending);
		q.findViewById(R.id.common_btn_action).performClick();
		Intent started = started(q, WithdrawAcitivity.class);
		WithdrawAcitivity w = Robolectric.buildActivity(WithdrawAcitivity.class, started).setup().get();
		await(() -> "工商银行  0031".equals(w.selectedBankText.getText().toString()));

		// The code is requested first so that lastSmsCode can be awaited before the form is
		// filled.
		w.findViewById(R.id.get_code_button).performClick();
		await(() -> ApiStubServer.lastSmsCode("13913100001") != null);
		w.amountInput.setText("300");
		w.payPwdInput.setText("135790");
		w.codeInput.setText(ApiStubServer.lastSmsCode("13913100001"));
		w.findViewById(R.id.next_button).performClick();
		await(w::isFinishing);
		assertEquals(w.getString(R.string.withdraw_applied), toast());
		// Handing the result back refreshes the pending page, which now holds the new record.
		result(q, started, w);
		String r = row(pending, 0);
		assertTrue(r, r.contains("300.00") && r.contains("工商银行"));

		ApiStubServer.payOutCash(UserUtils.getUid()); // the back office pays it out
		WithdrawQueryActivity paid = cell(home, 6, WithdrawQueryActivity.class);
		// After payout the record leaves page 0 and appears on page 2, whose header shows the paid
		// total with one decimal.
		empty(page(paid, R.id.withdraw_pager, 0, R.id.listView));
		assertTrue(row(page(paid, R.id.withdraw_pager, 2, R.id.listView), 0).contains("300.00"));
		// The tag follows the "android:switcher:<pager id>:<position>" form that
		// FragmentPagerAdapter gives its fragments.
		View total = paid.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.withdraw_pager + ":2").getView().findViewById(R.id.nototyItem);
		assertEquals(paid.getString(R.string.account_already_tixian) + ":300.0", text(total, R.id.tv_tip));
	}

	@Test
	public void withdrawChecksRunInOrderBeforeAnythingIsSent() {
		HomeActivity home = accountTab("13913100002", "135790", "李四", 0);
		WithdrawQueryActivity q = cell(home, 6, WithdrawQueryActivity.class);
		q.findViewById(R.id.common_btn_action).performClick();
		WithdrawAcitivity w = next(q, WithdrawAcitivity.class);
		await(() -> w.findViewById(R.id.tixian_goumaixxnull).getVisibility() == View.VISIBLE);
		// Each click fails on the first unmet check, and fill[i] then satisfies it so the next
		// click reaches the next check: amount, card, empty pay password, a three-digit password
		// that fails the format, then the code.
		Runnable[] fill = {() -> w.amountInput.setText("100"), () -> w.selectedBankText.setText("工商银行  0031"),
				() -> w.payPwdInput.setText("135"), () -> w.payPwdInput.setText("135790"), () -> w.codeInput.setText("12345")};
		int[] toasts = {R.string.deposit_name_empty, R.string.bank_empty, R.string.pay_pwd_empty, R.string.pwd_format_error, R.string.verify_code_hint};
		for (int i = 0; i < toasts.length; i++) {
			w.findViewById(R.id.next_button).performClick();
			assertEquals(w.getString(toasts[i]), toast());
			fill[i].run();
		}
		// With the pay password flag cleared, a complete form sends the user to SetPayPwdActivity
		// instead of withdrawing.
		UserUtils.setPayPwd(false);
		w.codeInput.setText("123456");
		w.findViewById(R.id.next_button).performClick();
		started(w, SetPayPwdActivity.class);
	}

	@Test
	public void onlyPayCardsAreOfferedAndTheLastWithABranchIsChosen() {
		accountTab("13913100003", "135790", "李四", 0);
		WithdrawAcitivity w = open(WithdrawAcitivity.class, new Intent());
		await(() -> w.findViewById(R.id.tixian_goumaixxnull).getVisibility() == View.VISIBLE);
		// Four cards go in; three are listed, and card 4, the last one, is selected on its own.
		String a = card(1, "工商银行", 2, "杭州市"), b = card(2, "农业银行", 1, "杭州市"), c = card(3, "中国银行", 2, ""), d = card(4, "建设银行", 2, "宁波市");
		w.parseBankList("[" + a + "," + b + "," + c + "," + d + "]");
		assertEquals(3, w.bankItems.size());
		assertEquals("4", w.selectedBankId);
		assertEquals("建设银行  0004", w.selectedBankText.getText().toString());
		w.findViewById(R.id.bank_select).performClick();
		// Picking card 3, which has no city, opens the branch form but still makes it the selected
		// card.
		pick("中国银行   622********0003");
		started(w, WithdrawBankCardActivity.class);
		assertEquals("3", w.selectedBankId);

		// With only card 2 in the list and the selection cleared, nothing is selected on its own;
		// picking it from the sheet selects it.
		w.selectedBankId = null;
		w.parseBankList("[" + b + "]");
		assertEquals(1, w.bankItems.size());
		assertNull(w.selectedBankId);
		w.findViewById(R.id.bank_select).performClick();
		pick("农业银行   622********0002");
		assertEquals("农业银行  0002", w.selectedBankText.getText().toString());
		assertEquals("2", w.selectedBankId);
	}

	/** A card sheet shown again lists each card once. */
	@Test
	public void aSheetShownAgainListsItsItemsOnce() {
		// Shows, dismisses and shows again; the container must still hold exactly the two items.
		ActionSheetDialog sheet = new ActionSheetDialog(Robolectric.setupActivity(Activity.class)).build();
		sheet.addItem("工商银行", SheetItemColor.Blue, null).addItem("农业银行", SheetItemColor.Blue, null);
		sheet.show();
		ShadowDialog.getLatestDialog().dismiss();
		sheet.show();
		assertEquals(2, ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lyContainer)).getChildCount());
	}
}
