/*
 * Drives PullRefreshHelper's next-page decision by swapping the list's adapter to different row
 * counts, recording each page request through the callback.
 */
package com.lanlatia.ddgapk.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The paging rule of the pull-to-refresh lists (U11-U13): pages of 20, the next one only after a full page. */
public class PagingTest extends AppTest {

	@Test
	public void pullUpAsksForTheNextPageOnlyAfterAFullOne() {
		Activity a = Robolectric.setupActivity(Activity.class);
		PullToRefreshListView view = new PullToRefreshListView(a);
		List<Integer> pages = new ArrayList<>();
		PullRefreshHelper helper = new PullRefreshHelper(a, view, new PullRefreshCallback() {
			public Map<String, Object> getPageParams(int page, int size) {
				// Records page and size as one number: page 3 with a size of 20 is 320.
				pages.add(page * 100 + size);
				return new HashMap<>();
			}
			public void onPageEntity(pamEntity entity) { }
			public void onPageResponse(String json) { }
			public String getPath() { return "Plan/getPlanList"; }
		}, EncryptType.AESENCRYPT2, false);

		// 40 rows are two full pages, so the request is for page 3.
		view.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[40]));
		assertNotNull(helper.buildNextPageRequest());
		assertTrue(helper.getHasMore()); // the answer is added to the list
		// 35 rows end with a partial page: no request is built, only the last-page toast.
		view.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[35]));
		assertNull(helper.buildNextPageRequest());
		assertEquals(a.getString(R.string.toast_last_page), ShadowToast.getTextOfLatestToast());
		// 5 rows are fewer than one page, so page 1 is asked for again.
		view.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[5]));
		assertNotNull(helper.buildNextPageRequest());
		assertFalse(helper.getHasMore()); // less than a page: page 1 again, replacing the list
		// Page 3 from the 40-row list, then page 1 from the 5-row one; the 35-row case added
		// nothing.
		assertEquals(List.of(320, 120), pages);
	}
}
