/*
 * Tests the news screen reached from Home's shortcut: its three tabs, their paged lists, opening
 * an article and its share button, pulling to refresh, row icons when a row is reused, and an
 * empty first page. list finds each page's fragment by the tag the pager gives it, and titles
 * reads the rows through the adapter. The lists load from the stub server, so each check waits for
 * them first.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.NewsAdapter;
import com.lanlatia.ddgapk.bean.NewsBean;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.fragment.NewsPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** U43: news from Home's shortcut: three tabs, paged lists, an article with its share button. */
public class NewsActivityTest extends AppTest {

	static PullToRefreshListView list(NewsActivity news, int page) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
		// fragments it adds.
		String tag = "android:switcher:" + R.id.vp_news_pagers + ":" + page;
		return (PullToRefreshListView) news.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.plan_list);
	}

	static List<String> titles(PullToRefreshListView list) {
		List<String> titles = new ArrayList<>();
		// PullToRefreshListView wraps its adapter in a HeaderViewListAdapter. The rows are read
		// from the wrapped adapter, and a null adapter before the first load gives an empty list.
		HeaderViewListAdapter a = (HeaderViewListAdapter) ((ListView) list.getRefreshableView()).getAdapter();
		for (int i = 0; a != null && i < a.getWrappedAdapter().getCount(); i++)
			titles.add(((TextView) a.getWrappedAdapter().getView(i, null, list).findViewById(R.id.ddg_item_news_title)).getText().toString());
		return titles;
	}

	@Test
	public void newsTabsListTheirCategoryAndOpenAShareableArticle() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.news).performClick();
		NewsActivity news = next(home, NewsActivity.class);
		// The screen opens on the middle of its three pages, page 1.
		assertEquals(1, news.viewPager.getCurrentItem());
		// All three pages load their first page on opening, two items each from the stub.
		await(() -> titles(list(news, 0)).size() == 2 && titles(list(news, 1)).size() == 2 && titles(list(news, 2)).size() == 2);
		assertEquals("[一季度网贷行业成交数据出炉, 网络借贷信息中介机构业务活动管理办法解读]", titles(list(news, 0)).toString());
		assertEquals("[稳盈计划第9期即将开售, 平台上线一周年，累计成交突破十亿元]", titles(list(news, 1)).toString());
		assertEquals("[邀请好友投资，共享推荐奖励, 新用户注册即享新手专享计划]", titles(list(news, 2)).toString());

		news.segmentView.getChildAt(0).performClick();
		assertEquals(0, news.viewPager.getCurrentItem());
		news.viewPager.setCurrentItem(2);
		assertTrue(news.segmentView.getChildAt(2).isSelected());

		// The click on position 2 opens the second item, because the list's header takes position
		// 0.
		PullToRefreshListView company = list(news, 1);
		((ListView) company.getRefreshableView()).performItemClick(null, 2, 0);
		WebViewActivity article = next(news, WebViewActivity.class);
		assertEquals("平台上线一周年，累计成交突破十亿元", text(article, R.id.txt_tip));
		assertEquals(View.VISIBLE, article.findViewById(R.id.iv_state).getVisibility());
		article.findViewById(R.id.right_install_button_layout).performClick();
		// The share tap loads a page into the WebView, and that page is fetched to check it has
		// the article's text.
		String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
		// The "\A" delimiter makes the Scanner read the whole stream as one token.
		String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page, page.contains("平台上线一周年，累计成交突破十亿元。详情请关注平台公告。"));
	}

	/** A finger drawn over the list from y0 to y1 (a pull: down from the top, up from the bottom). */
	static void pull(PullToRefreshListView list, float y0, float y1) {
		// The pull has 50 moves spaced 20 ms apart, then an UP at 1020 ms, so the library sees a
		// steady drag rather than one jump.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y0, 0));
		for (int i = 1; i <= 50; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 50, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 1020, MotionEvent.ACTION_UP, 100, y1, 0));
	}

	/** Fewer than a page of 20: pulling up reloads page 1 in place of the list, pulling down too. */
	@Test
	public void pullingReloadsTheFirstPageInPlace() {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		await(() -> titles(list(news, 1)).size() == 2);
		PullToRefreshListView company = list(news, 1);
		// Dragging from 300 up to -900 pulls up from the bottom. With only 2 items, fewer than a
		// page of 20, the list reloads page 1 and still has 2 items rather than adding a page 2.
		pull(company, 300, -900);
		assertTrue(company.isRefreshing());
		await(() -> !company.isRefreshing());
		assertEquals(2, titles(company).size());
		pull(company, 10, 1200);
		assertTrue(company.isRefreshing());
		await(() -> !company.isRefreshing());
		assertEquals(2, titles(company).size());
		// Neither pull raised any toast.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	/** A row shown again for another item keeps that item's icon when its former item's image comes late. */
	@Test
	public void aReusedRowKeepsItsOwnItemsIcon() {
		String img = com.lanlatia.ddgapk.api.ApiRequests.baseUrl + "img/late";
		// Two items whose images are served from the stub's base URL, so the loader fetches them
		// from there.
		NewsBean[] beans = new com.google.gson.Gson().fromJson("[{title:a,path:'" + img + "1.png'},{title:b,path:'" + img + "2.png'}]", NewsBean[].class);
		NewsAdapter rows = new NewsAdapter(Robolectric.setupActivity(android.app.Activity.class), java.util.Arrays.asList(beans));
		com.android.volley.toolbox.ImageLoader images = com.lanlatia.ddgapk.RequestManager.getInstance().getImageLoader();
		View other = rows.getView(1, null, null);
		// Waits until item b's image is in the cache, then idles so it is set on the row, and
		// records that bitmap.
		await(() -> images.isCached(img + "2.png", 0, 0));
		idle(300);
		android.graphics.Bitmap b = icon(other);
		// A row made for item a, whose image request is still pending, is reused for item b.
		View row = rows.getView(1, rows.getView(0, null, null), null); // item a's image still on its way
		// Item a's image is fetched again through a separate ImageView so the test can wait for it
		// to reach the cache.
		images.get(img + "1.png", com.android.volley.toolbox.ImageLoader.getImageListener(new android.widget.ImageView(row.getContext()), 0, 0));
		await(() -> images.isCached(img + "1.png", 0, 0));
		idle(300);
		// The reused row must still show item b's bitmap, the same instance, after item a's image
		// has arrived.
		assertTrue(b != null && icon(row) == b);
	}

	static android.graphics.Bitmap icon(View row) {
		android.graphics.drawable.Drawable d = ((android.widget.ImageView) row.findViewById(R.id.ddg_item_news_icon)).getDrawable();
		// Gives null for no drawable or one that is not a BitmapDrawable, such as the default.
		return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
	}

	/** An empty or failed first page of the activity news tab leaves the tab empty instead of crashing it. */
	@Test
	public void anEmptyFirstPageBeforeAnyListIsShownIsNoCrash() {
		// An empty pamEntity is handed to a fragment that has shown no list yet. The test passes
		// as long as nothing is thrown.
		new NewsPagerActivity().onPageEntity(new pamEntity());
	}
}
