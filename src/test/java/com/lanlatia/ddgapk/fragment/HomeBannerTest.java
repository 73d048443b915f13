/*
 * Tests the Home tab's ad banner: ads load into a ViewPager, page on their own and open their
 * page, the banner's Timer threads end when replaced or when Home is destroyed, and a refresh
 * replaces the pages. Timer threads are found by comparing the set of live threads before and
 * after, keeping those named like java.util.Timer's default "Timer-" threads.
 */
package com.lanlatia.ddgapk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.adapter.OperationViewPagerAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.banner.AdBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;

/** U3: the banner ads on the Home tab. */
public class HomeBannerTest extends AppTest {

	@Test
	public void adsLoadScrollByThemselvesAndOpenTheirPage() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ViewPager pager = (ViewPager) home.findViewById(R.id.ad_viewpager);
		await(() -> pager.getAdapter().getCount() == 3);
		await(() -> pager.getCurrentItem() == 1); // every 4 s
		((OperationViewPagerAdapter) pager.getAdapter()).getImages().get(1).performClick();
		WebViewActivity page = next(home, WebViewActivity.class);
		String url = ApiRequests.appUrl + "Information/infoShare?id=2";
		assertEquals(url, page.getIntent().getStringExtra("url"));
		assertEquals("稳盈计划第9期即将开售", page.getIntent().getStringExtra("title"));
		// The web view must actually load the link it was given.
		assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	/** The pager settles before the first load, then ads reload while the user drags. */
	@Test
	public void timersEndWhenReplacedAndAdsReloadWhileDragging() throws Exception {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
		AdBanner banner = new AdBanner(pager, RuntimeEnvironment.getApplication(), null);
		// The thread the constructor's timer started, so its end can be awaited.
		Thread first = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
		banner.setup();
		Field f = ViewPager.class.getDeclaredField("mOnPageChangeListener");
		f.setAccessible(true);
		ViewPager.OnPageChangeListener pages = (ViewPager.OnPageChangeListener) f.get(pager);
		// After the pager reports idle, the constructor's timer thread must end.
		pages.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		await(() -> !first.isAlive());
		pages.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		// Refreshing while dragging must still swap in the new pages.
		banner.refreshAds(); // no ads: the two built-in images
		assertEquals(2, pager.getAdapter().getCount());
		// Stops the timer so its thread does not outlive the test.
		banner.stopAutoScroll();
	}

	/** Closing Home ends its banner's timer thread. */
	@Test
	public void closingHomeEndsTheBannerTimer() {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		org.robolectric.android.controller.ActivityController<HomeActivity> c =
				Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
		await(() -> ((ViewPager) c.get().findViewById(R.id.ad_viewpager)).getAdapter().getCount() == 3);
		Set<Thread> timers = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
		// Keeps only new, live Timer- threads, the ones Home's banner started.
		timers.removeIf(t -> before.contains(t) || !t.getName().startsWith("Timer-") || !t.isAlive());
		assertTrue(!timers.isEmpty());
		// Destroying Home must end every one of them.
		c.pause().stop().destroy();
		await(() -> timers.stream().noneMatch(Thread::isAlive));
	}

	/** Refreshing the ads swaps the pager's pages instead of stacking the old ones under them. */
	@Test
	public void refreshedAdsReplaceTheOldPages() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ViewPager pager = (ViewPager) home.findViewById(R.id.ad_viewpager);
		await(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
		// The adapter's own list is kept; the wait below needs its contents to be replaced in
		// place.
		java.util.List<android.widget.ImageView> shown = ((OperationViewPagerAdapter) pager.getAdapter()).getImages();
		android.view.View first = shown.get(0);
		for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof Home) ((Home) f).refresh();
		}
		// Three images again, with a new view first, so the list was refilled.
		await(() -> shown.size() == 3 && shown.get(0) != first);
		assertTrue(pager.getChildCount() > 0);
		// Every page the pager holds must be one of the new images; a leftover old page would fail
		// here.
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertTrue(shown.contains(pager.getChildAt(i)));
		}
	}
}
