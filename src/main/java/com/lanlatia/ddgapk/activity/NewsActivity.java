/*
 * Builds a three-page news screen with industry, company and activity fragments in a ViewPager. A
 * SegmentView is kept alongside it through NewsPageListener and NewsPageChangeListener, and both
 * listeners are given this activity. initData uses the viewPager and segmentView found in
 * initViews and starts both on the second page.
 */
package com.lanlatia.ddgapk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.ViewPagerFragmentAdapter;
import com.lanlatia.ddgapk.fragment.NewsPagerActivity;
import com.lanlatia.ddgapk.fragment.NewsPagerCompany;
import com.lanlatia.ddgapk.fragment.NewsPagerIndustry;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.widget.SegmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻页
 */
public class NewsActivity extends BaseFragmentActivity {
    static final String TAG = NewsActivity.class.getSimpleName();

    private List<Fragment> fragments;
    ViewPager viewPager;
    int currentPage;
    SegmentView segmentView;

    @Override
    public void initViews() {
        segmentView = (SegmentView) findViewById(R.id.segment_news);
        segmentView.setOnSegmentViewClickListener(new NewsPageListener(this));

        viewPager = (ViewPager) findViewById(R.id.vp_news_pagers);
        viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));

        AppHelper.showTipText(this, R.string.tip_news);
    }

    @Override
    public void initData() {
        // The list is created only if missing. Each call appends the three pages, so a second call
        // would leave six entries.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        NewsPagerIndustry newsPagerIndustry = new NewsPagerIndustry();
        NewsPagerCompany newsPagerCompany = new NewsPagerCompany();
        NewsPagerActivity newsPagerActivity = new NewsPagerActivity();

        fragments.add(newsPagerIndustry);
        fragments.add(newsPagerCompany);
        fragments.add(newsPagerActivity);

        FragmentManager fm = getSupportFragmentManager();
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(fm, fragments);

        // With three pages and a limit of 3 on each side, every page stays alive once it is
        // created, so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPagerFragmentAdapter);

        // 默认显示第二页（公司新闻）
        currentPage = 1;
        // The tab and the pager are both set to index 1 so they start out in agreement.
        segmentView.selectTab(currentPage);
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }
}
