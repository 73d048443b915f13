package com.lanlatia.ddgapk.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.adapter.OperationViewPagerAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;

import org.junit.Test;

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
		assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}
