/*
 * Drives an auto-scrolling image banner in a ViewPager. setup installs the pager adapter and page
 * listener, and loadAds queues a request whose every outcome calls refreshAds. refreshAds rebuilds
 * the image views from the fetched ads, or from two built-in drawables, then starts the scroll
 * timer if it is not running. A Timer task posts a message every 4 seconds to a Handler that
 * advances currentPosition modulo adCount. The page listener stops the timer while the user drags
 * and restarts it when the pager settles.
 */
package com.lanlatia.ddgapk.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.adapter.OperationViewPagerAdapter;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.AdvertisingOperationBean;
import com.lanlatia.ddgapk.request.PostStringRequest;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdBanner
{
    static final String TAG = AdBanner.class.getSimpleName();

    ViewPager viewPager;

    private CirclePageIndicator indicator;

    private AdsUpdateCallback callback;

    /**
     * True while a scroll timer is scheduled; the page listener and refreshAds read it to decide
     * whether to start or stop the timer.
     */
    boolean autoScrolling = false;

    private OperationViewPagerAdapter adapter;

    /**
     * Filled by AdLoadRequest from the response JSON; when null or empty, refreshAds shows the
     * built-in drawables instead.
     */
    List<AdvertisingOperationBean> ads;

    int currentPosition;

    /**
     * Page count from the last refreshAds, used by the scroll handler as its wrap-around modulus.
     */
    int adCount;

    Context context;

    /**
     * Created with the banner, so pager steps run on the thread whose looper was current then, not
     * on the Timer thread.
     */
    Handler scrollHandler = new AdScrollHandler(this);

    /**
     * The first timer and task only wait for startAutoScroll. A cancelled Timer takes no
     * new tasks and a TimerTask can be scheduled only once. For that reason startAutoScroll
     * creates both anew.
     */
    private Timer scrollTimer = new Timer();

    private TimerTask scrollTask = new InitialScrollTask(this);

    public AdBanner(ViewPager viewPager, Context context, AdsUpdateCallback callback)
    {
        this(viewPager, null, context, callback);
    }

    public AdBanner(ViewPager viewPager, CirclePageIndicator indicator, Context context, AdsUpdateCallback callback)
    {
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Jumps to currentPosition without animation; the page listener calls it when a drag ends.
     */
    final void showCurrentItem()
    {
        viewPager.setCurrentItem(currentPosition, false);
    }

    private PostStringRequest buildAdRequest()
    {
        return ApiRequests.sendRequest(context, new AdLoadRequest(this), false);
    }

    /**
     * The first step comes 4000 ms after this call and then every 4000 ms after that.
     */
    final void startAutoScroll()
    {
        autoScrolling = true;
        scrollTimer.cancel();
        scrollTimer = new Timer();
        scrollTask = new AutoScrollTask(this);
        scrollTimer.schedule(scrollTask, 4000, 4000);
    }

    /**
     * Also to be called when the banner's screen is destroyed, so its timer thread ends.
     */
    public final void stopAutoScroll()
    {
        autoScrolling = false;
        scrollTimer.cancel();
    }

    /**
     * Must run before refreshAds, which reads the image list from the adapter created here.
     */
    public void setup()
    {
        adapter = new OperationViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new AdBannerPageListener(this));
    }

    public void loadAds()
    {
        RequestManager.getInstance().addToRequestQueue(buildAdRequest());
    }

    public void refreshAds()
    {
        if (callback != null)
        {
            callback.onAdsUpdated();
        }

        // An existing list is cleared and refilled in place, so the adapter already holds it; only
        // a list made here has to be handed to the adapter below.
        List<ImageView> imagelist = adapter.getImages();
        boolean isNull = false;
        if (imagelist == null)
        {
            imagelist = new ArrayList<ImageView>();
            isNull = true;
        }
        else
        {
            imagelist.clear();
        }

        if (ads != null && ads.size() > 0)
        {
            DdgLog.debug(TAG, "ad size:" + ads.size());
            for (int index = 0; index < ads.size(); index++)
            {
                ImageView imageView = new ImageView(context);
                final AdvertisingOperationBean bean = ads.get(index);
                imageView.setScaleType(ScaleType.FIT_XY);
                ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
                // The small default image shows while the download runs and stays if it fails.
                ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.img_default_small, R.drawable.img_default_small);
                String url = bean.getImageurl();
                imageLoader.get(url, listener);
                // AdClickListener reads these two tags to open the ad's page.
                imageView.setTag(R.id.tag_ad_title, bean.getTitle());
                imageView.setTag(R.id.tag_ad_url, bean.getUrl());
                imageView.setOnClickListener(new AdClickListener(this));

                imagelist.add(imageView);
            }
        }
        else
        {
            // Fallback pages used when no ads came back; they are not clickable.
            final int[] drawables = { R.drawable.ad_roll_new01, R.drawable.ad_roll_new02 };
            DdgLog.debug(TAG, "drawables size:" + drawables.length);
            for (int index = 0; index < drawables.length; index++)
            {
                ImageView imageView = new ImageView(context);
                imageView.setClickable(false);
                imageView.setScaleType(ScaleType.FIT_XY);
                imageView.setImageResource(drawables[index]);
                imageView.setOnClickListener(null);
                imagelist.add(imageView);
            }
        }

        if (adapter != null)
        {
            DdgLog.error(TAG, "refreshAd");
            if (isNull)
            {
                adapter.setImages(imagelist);
            }

            adapter.notifyDataSetChanged();
            // With the fallback, adCount is 2, so the handler cycles positions 0, 1, 0.
            adCount = imagelist.size();
            // A refresh starts scrolling when it is stopped, as after a drag; a running timer
            // is left alone.
            if (!autoScrolling)
            {
                startAutoScroll();
            }
        }
    }
}
