/*
 * Hosts three list pages (PlanDisperse, BondsTransfer and PlanJinFragment) in a ViewPager that is
 * kept in step with a SegmentView tab bar, and runs the purchase flow started from those lists.
 * setPlanInfo records the chosen item's id and title. When a login or pay-password activity
 * returns, onActivityResult moves to the next step. The last step starts a confirm activity picked
 * by currentTab and passes it planId and planTitle. When a confirm or invest activity returns
 * RESULT_OK, updatePlanList reloads the current tab's list. The tab and page-change listeners are
 * given this fragment.
 */
package com.lanlatia.ddgapk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.ConfirmBidAcitivity;
import com.lanlatia.ddgapk.activity.ConfirmBondsTranActivity;
import com.lanlatia.ddgapk.activity.SetPayPwdActivity;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.widget.SegmentView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页理财的Fragment，包含三个理财标列表页
 * 
 */
public class ManagerFinancial extends Fragment {
	/**
	 * Tag for log lines and the page name reported to MobclickAgent in onResume and onPause.
	 */
	static final String TAG = ManagerFinancial.class.getSimpleName();

	// 请求登录
	public static int REQUEST_LOGIN = 0;
	// 请求设置支付密码
	public static int REQUEST_SET_PAY_PWD = 1;

	// 请求投资标
	public static int REQUEST_INVEST_MARK = 2;

	// 请求购买理财
	public static int REQUEST_CONFIRM_BID = 3;

	// 请求购买转让标
	public static int REQUEST_CONFIRM_BONDS = 4;

	/**
	 * Set in onCreateView before initViews runs, because initViews finds its views through it.
	 */
	private View rootView;

	/**
	 * Set in onAttach, which runs before onCreateView, so the toast in initViewPager and the
	 * intents in goToConfirmBid have a Context.
	 */
	private Activity activity;

	SegmentView segmentView;

	ViewPager viewPager;

	/**
	 * The three pages are kept as fields so updatePlanList can call refreshList on them directly,
	 * without going through the adapter.
	 */
	private PlanDisperse planDisperse;

	private BondsTransfer bondsTransfer;

	private PlanJinFragment planJinFragment;

	// 当前所在页码
	int currentTab;

	/**
	 * Copied into the confirm intents as "plan_id" and "plan_title"; it is null if setPlanInfo was
	 * never called.
	 */
	private String planId;

	private String planTitle;

	/**
	 * List order sets the tab index: 0 is PlanDisperse, 1 is BondsTransfer and 2 is
	 * PlanJinFragment. The switch cases in updatePlanList and goToConfirmBid depend on this order.
	 */
	private List<Fragment> fragments;

	private void initViews() {
		// 设置 选项卡
		segmentView = (SegmentView) rootView.findViewById(R.id.segmt_view);

		segmentView
				.setOnSegmentViewClickListener(new ManagerFinancialTabListener(
						this));

		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
	}

	private void initViewPager() {
		// The network check only shows a toast. The pages are still built, so a later refresh can
		// fill them.
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.show(activity, R.string.not_have_network, false);
		}

		// A recreated view keeps the three pages: the child fragment manager still holds them.
		if (this.fragments == null) {

			this.fragments = new ArrayList<Fragment>();

			this.planDisperse = new PlanDisperse();

			this.bondsTransfer = new BondsTransfer();

			this.planJinFragment = new PlanJinFragment();

			this.fragments.add(this.planDisperse);
			this.fragments.add(this.bondsTransfer);
			this.fragments.add(this.planJinFragment);
		}

		// The pages are nested inside this fragment, so the adapter must use the child fragment
		// manager and not the activity's manager.
		FragmentManager fm = this.getChildFragmentManager();
		ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(
				fm, fragments);

		// 缓存全部页面，所有页面一次完成初始化
		viewPager.setOffscreenPageLimit(this.fragments.size());
		viewPager.setAdapter(fragmentAdapter);

		viewPager
				.setOnPageChangeListener(new ManagerFinancialPageChangeListener(
						this));
		// Each new view starts the tab index again at the first page.
		this.currentTab = 0;

	}

	public int getCurrentTab() {
		return this.currentTab;
	}

	// 用户选定后 调用此方法初始化
	public void setCurrentTab(int tab) {
		// The field is set before both widgets are updated, so the tab bar, the pager and
		// getCurrentTab all report the same tab.
		this.currentTab = tab;

		// 设定当前选中的选项卡
		this.segmentView.selectTab(this.currentTab);

		// 切换页面，不带切换动画
		this.viewPager.setCurrentItem(this.currentTab, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		DdgLog.debug(TAG, "onCreateView");

		rootView = inflater.inflate(R.layout.fragment_manager_financial,
				container, false);
		this.initViews();

		this.initViewPager();

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	// 保存选中标的 id 和标题
	public void setPlanInfo(String planId, String planTitle) {
		this.planId = planId;
		this.planTitle = planTitle;
	}

	// 更新列表
	public void updatePlanList(boolean isReLoginFinish) {

		DdgLog.debug(TAG, "updatePlanList ---- currentTab" + this.currentTab);

		// With isReLoginFinish true, the two pages other than the current one are reloaded; with
		// false, only the current page is. Example: currentTab 1 and true reloads planDisperse and
		// planJinFragment but not bondsTransfer. A currentTab outside 0 to 2 reloads nothing.
		switch (currentTab) {
		case 0:

			if (isReLoginFinish) {
				this.bondsTransfer.refreshList();
				this.planJinFragment.refreshList();
			} else {
				this.planDisperse.refreshList();
			}
			break;
		case 1:
			if (isReLoginFinish) {
				this.planDisperse.refreshList();
				this.planJinFragment.refreshList();
			} else {
				this.bondsTransfer.refreshList();
			}
			break;
		case 2:
			if (isReLoginFinish) {
				this.planDisperse.refreshList();
				this.bondsTransfer.refreshList();
			} else {
				this.planJinFragment.refreshList();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DdgLog.debug(TAG, "onActivityResult -----  requestCode = "
				+ requestCode);

		// Chain of steps: REQUEST_LOGIN with RESULT_OK goes to SetPayPwdActivity when
		// UserUtils.isPayed() is false, and otherwise straight to goToConfirmBid.
		// REQUEST_SET_PAY_PWD with RESULT_OK then calls goToConfirmBid. Any other result code
		// stops the chain.
		if (ManagerFinancial.REQUEST_LOGIN == requestCode) {
			DdgLog.debug(TAG, "登录返回--");

			// 如果用户登录成功
			if (resultCode == Activity.RESULT_OK) {
				// 如果没有设置支付密码 ， 就跳转到设置密码页面
				if (!UserUtils.isPayed()) {
					DdgLog.debug(TAG,
							"没有设置登录密码 ， 跳转到 SetPayPwdActivity ");
					Intent setPayPwdInent = new Intent(this.activity,
							SetPayPwdActivity.class);
					startActivityForResult(setPayPwdInent,
							ManagerFinancial.REQUEST_SET_PAY_PWD);
				} else {
					DdgLog.debug(TAG,
							"没有设置登录密码 ， 跳转到 goToConfirmBidActivity ");
					goToConfirmBid();
				}
			}

		} else if (ManagerFinancial.REQUEST_SET_PAY_PWD == requestCode) {
			DdgLog.debug(TAG, "设置支付密码返回--");
			if (resultCode == Activity.RESULT_OK) {
				goToConfirmBid();

			}
		} else if (ManagerFinancial.REQUEST_INVEST_MARK == requestCode
				|| ManagerFinancial.REQUEST_CONFIRM_BID == requestCode
				|| ManagerFinancial.REQUEST_CONFIRM_BONDS == requestCode) {
			DdgLog.debug(TAG, "设置投资各种标 返回--");
			// After a confirm or invest screen returns RESULT_OK, only the current tab's list is
			// reloaded (false).
			if (resultCode == Activity.RESULT_OK) {
				// 跟新列表
				this.updatePlanList(false);
			}
		}

	}

	// 进入确认投资页面
	private void goToConfirmBid() {
		DdgLog.debug(TAG, "goToConfirmBidActivity -- currentTab = "
				+ this.currentTab);
		// 如果有网络连接
		if (NetworkUtils.isNetworkAvailable()) {
			Intent intent = null;
			// Only tabs 0 and 1 map to a confirm activity. On tab 2 the intent stays null and
			// nothing starts.
			switch (currentTab) {
			// 购买理财
			case 0:
				intent = new Intent(this.activity, ConfirmBidAcitivity.class);
				break;
			// 购买转让标
			case 1:
				intent = new Intent(this.activity,
						ConfirmBondsTranActivity.class);
				break;
			default:
				break;
			}

			if (null != intent) {
				intent.putExtra("plan_id", planId);
				intent.putExtra("plan_title", planTitle);

				// 如果是购买转让标
				if (this.currentTab == 1) {

					DdgLog.debug(TAG, "跳转到 ConfirmBondsTranActivity -- planId = "
							+ planId + " , planTitle = " + this.planTitle);

					startActivityForResult(intent,
							ManagerFinancial.REQUEST_CONFIRM_BONDS);
				} else {
					startActivityForResult(intent,
							ManagerFinancial.REQUEST_CONFIRM_BID);
				}

			}
		} else {
			// Without a network connection, only a toast is shown and no activity starts.
			ToastUtils.show(activity, R.string.not_have_network, false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause are paired under the same TAG.
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

}
