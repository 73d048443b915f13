package com.lanlatia.ddgapk.fragment;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ExploreInvestTest extends AppTest {
	@Test
	public void explore() throws Exception {
		java.lang.reflect.Field f = com.lanlatia.ddgapk.api.DdgLog.class.getDeclaredField("enabled"); f.setAccessible(true); f.set(null, true);
		org.robolectric.shadows.ShadowLog.stream = System.out;
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.tab_financial_manage).performClick();
		idle(100);
		for (int id : new int[] {R.id.plan_list}) {
		}
		try { Thread.sleep(3000); } catch (Exception e) {}
		idle(100);
		try { Thread.sleep(2000); } catch (Exception e) {}
		idle(100);
		android.view.View root = home.getWindow().getDecorView();
		dump(root, "");
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
	}
	static void dump(android.view.View v, String ind) {
		String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
		String id = "";
		try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
		System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " (hidden)") + t);
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
	}
}
