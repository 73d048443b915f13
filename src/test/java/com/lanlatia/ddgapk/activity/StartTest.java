/*
 * Runs the first start: the splash screen, after its delay, moves to the guide, and the button on
 * the guide's last page leads to home. Home's ads and plan list then load from the stub server. A
 * second splash goes straight home, since the guide has already been seen. Each screen reached is
 * printed.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertTrue;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U1: the start. Also the README's start command: it prints the screens it passes through. */
public class StartTest extends AppTest {

	@Test
	public void firstRunGoesThroughTheGuideToHomeThenStraightHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("screen: " + splash.getClass().getSimpleName());
		// Gives the splash screen 1000 ms to move on.
		idle(1000);
		GuideActivity guide = next(splash, GuideActivity.class);
		System.out.println("screen: " + guide.getClass().getSimpleName());
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guidePages);
		// The button is on the third page (index 2), so the pager is moved there and idled before
		// the tap.
		pager.setCurrentItem(2);
		idle(0);
		pager.findViewById(R.id.id_txt_experience).performClick();
		HomeActivity home = next(guide, HomeActivity.class);
		System.out.println("screen: " + home.getClass().getSimpleName());
		assertTrue(guide.isFinishing());
		android.support.v4.view.ViewPager ads = (android.support.v4.view.ViewPager) home.findViewById(R.id.ad_viewpager);
		await(() -> ads.getAdapter() != null && ads.getAdapter().getCount() > 0);
		home.findViewById(R.id.tab_financial_manage).performClick();
		idle(0);
		android.widget.ListView plans = ((com.handmark.pulltorefresh.library.PullToRefreshListView) home.findViewById(R.id.plan_list)).getRefreshableView();
		// Subtracting header and footer views leaves the plan rows; the wait needs at least one.
		await(() -> plans.getCount() > plans.getHeaderViewsCount() + plans.getFooterViewsCount());
		System.out.println("home: " + ads.getAdapter().getCount() + " ads, "
				+ (plans.getCount() - plans.getHeaderViewsCount() - plans.getFooterViewsCount()) + " plans from the stand-in");

		// App state persists between starts, so this start skips the guide.
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(1000);
		next(again, HomeActivity.class);
		System.out.println("screen: HomeActivity (no guide on the second start)");
	}
}
