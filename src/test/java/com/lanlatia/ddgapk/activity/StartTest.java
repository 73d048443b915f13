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
		idle(1000);
		GuideActivity guide = next(splash, GuideActivity.class);
		System.out.println("screen: " + guide.getClass().getSimpleName());
		guide.findViewById(R.id.guidePages);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guidePages);
		pager.setCurrentItem(2);
		idle(0);
		pager.findViewById(R.id.id_txt_experience).performClick();
		HomeActivity home = next(guide, HomeActivity.class);
		System.out.println("screen: " + home.getClass().getSimpleName());
		assertTrue(guide.isFinishing());

		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(1000);
		next(again, HomeActivity.class);
		System.out.println("screen: HomeActivity (no guide on the second start)");
	}
}
