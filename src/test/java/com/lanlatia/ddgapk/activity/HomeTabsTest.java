/*
 * Checks Home's tabs and shortcuts while logged out: which tab and title are shown, and which taps
 * open another screen instead. A second test recreates Home and counts the visible fragments.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U2: the four tabs and the Home tab's shortcuts, logged out. */
public class HomeTabsTest extends AppTest {

	/**
	 * idle(0) runs the work that the click posts, such as a fragment change, before the caller
	 * checks anything.
	 */
	static void tap(HomeActivity home, int id) {
		home.findViewById(id).performClick();
		idle(0);
	}

	@Test
	public void tabsAndShortcuts() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tap(home, R.id.tab_more);
		assertEquals("更多", text(home, R.id.title_bar_text));
		assertTrue(home.moreFragment.isVisible());
		tap(home, R.id.tab_account);
		// Logged out, the account tab opens the login screen and the more tab stays the one shown.
		next(home, LoginAcitivity.class);
		assertTrue(home.moreFragment.isVisible());
		tap(home, R.id.tab_home);
		assertTrue(home.homeFragment.isVisible());

		// The bank shortcut switches Home to the 理财 page, which hides the home fragment.
		tap(home, R.id.bank);
		assertEquals("理财", text(home, R.id.title_bar_text));
		assertFalse(home.homeFragment.isVisible());
		tap(home, R.id.tab_home);
		tap(home, R.id.news);
		next(home, NewsActivity.class);
		home.homeFragment.getView().findViewById(R.id.login).performClick();
		next(home, LoginAcitivity.class);
	}

	@Test
	public void recreatedHomeShowsOneTabOnly() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
		idle(0);
		int shown = 0;
		// Restored fragments are counted here as well as new ones. Exactly one has to be added and
		// not hidden, and that one has to be the home fragment.
		for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isAdded() && !f.isHidden()) {
				shown++;
			}
		}
		assertEquals(1, shown);
		assertTrue(home.homeFragment.isVisible());
	}
}
