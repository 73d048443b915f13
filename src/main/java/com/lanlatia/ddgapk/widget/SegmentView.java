/*
 * Builds a horizontal row of text tabs, one of which is marked selected at a time. The constructor
 * reads the item count, a style and up to nine item texts from layout attributes and creates the
 * tabs, and setTexts rebuilds them later from an array. Tabs share the width equally, except in
 * style 3, where each is a quarter of the screen wide; style 1 also gives them left, middle and
 * right backgrounds. A click moves the selected state to the clicked tab and reports its index to
 * the registered listener, while selectTab moves it without reporting.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

public class SegmentView extends LinearLayout {

    private Context context;

    /**
     * Sets the size of the text array parsed from attributes; it stays 0 when the attribute is
     * absent, which creates no tabs.
     */
    private int itemCount;

    // 1: segmented tabs, 2: bottom indicator, 3: tabs of a quarter screen width
    private int style;

    /**
     * The tab currently marked selected; createTabs sets it to the first tab in styles 1 to 3, and
     * the click listener and selectTab both dereference it.
     */
    TextView selectedTab;
    OnSegmentSelectedListener listener;


    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        parseAttributes(attrs);
    }

    /**
     * Linear scan by identity; a view that is not a child yields 0, the same index as the first
     * tab.
     */
    private int findChildIndex(View view) {
        for (int i = 0, count = getChildCount(); i < count; ++i)
            if (view == getChildAt(i)) return i;
        return 0;
    }

    /**
     * A click on the tab that is already selected does nothing and does not call the listener.
     * Otherwise the old tab is deselected before the new one is selected, so only one tab carries
     * the selected state, and the listener receives the clicked view and its child index.
     */
    class SegmentClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (selectedTab != view) {
                selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                if (listener != null) {
                    listener.onSegmentSelected(view, findChildIndex(view));
                }
            }
        }
    }

    /**
     * Parse attributes.
     */
    private void parseAttributes(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.IndicatorTabs);

        // Without these attributes the count is 0 and the style is 1.
        itemCount = a.getInt(R.styleable.IndicatorTabs_item_count, 0);
        style = a.getInt(R.styleable.IndicatorTabs_item_style, 1);

        DdgLog.debug("SegmentView", "SegmentView  itemCount = " + itemCount);
        // Each item text attribute that is present writes textSet[N], so item_count must exceed
        // the highest N in use; texts that are not given stay null.
        String[] textSet = new String[itemCount];
        final int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; ++i) {
            int attr = a.getIndex(i);
            // attribute indexes 2 to 10 hold the texts of items 1 to 9
            switch (attr) {
                case R.styleable.IndicatorTabs_item_text0:
                    textSet[0] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text1:
                    textSet[1] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text2:
                    textSet[2] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text3:
                    textSet[3] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text4:
                    textSet[4] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text5:
                    textSet[5] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text6:
                    textSet[6] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text7:
                    textSet[7] = a.getString(attr);
                    break;
                case R.styleable.IndicatorTabs_item_text8:
                    textSet[8] = a.getString(attr);
                    break;
            }
        }
        a.recycle();
        DdgLog.debug("SegmentView", " texts = " + textSet);

        createTabs(textSet);
    }

    private void createTabs(String[] texts) {
        // Clears the previous tabs so that setTexts replaces them rather than appending.
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1f);
            params.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(params);
            textView.setText(texts[i]);
            textView.setGravity(Gravity.CENTER);
            if (1 == style) {
                // tab radius
                int radius = (int) getResources().getDimension(R.dimen.stroke_width);
                // The color state list switches the text color according to the selected state set
                // on the tabs.
                textView.setTextColor(getResources().getColorStateList(R.color.sel_textcolor_white_blue));

                if (0 == i) {
                    textView.setLayoutParams(params);
                    textView.setSelected(true);
                    selectedTab = textView;
                    textView.setBackgroundResource(R.drawable.seg_left);
                } else if (i == texts.length - 1) {
                    // negative margin overlap
                    params.setMargins(-radius, 0, 0, 0);
                    textView.setBackgroundResource(R.drawable.seg_right);
                } else {
                    // negative margin overlap
                    params.setMargins(-radius, 0, 0, 0);
                    textView.setBackgroundResource(R.drawable.seg_middle);
                }
            } else if (2 == style) {
                textView.setTextColor(getResources().getColorStateList(R.color.sel_textcolor_black_blue));
                if (0 == i) {
                    textView.setSelected(true);
                    selectedTab = textView;
                }
            } else if (3 == style) {
                // Style 3 replaces the weighted params with a fixed width of a quarter of the
                // screen, so four tabs fill a full-width row and more than four need more than the
                // screen width.
                LinearLayout.LayoutParams
                        fourItemParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                fourItemParams.width = getScreenWidth() / 4;
                textView.setLayoutParams(fourItemParams);
                textView.setTextColor(getResources().getColorStateList(R.color.sel_textcolor_black_blue));
                if (0 == i) {
                    textView.setSelected(true);
                    selectedTab = textView;
                }
            }
            // getDimension already returns pixels, so the size is set in pixel units to avoid
            // scaling it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.seven_size));

            textView.setOnClickListener(new SegmentClickListener());
            addView(textView);
        }
    }

    /**
     * Changes the selection without calling the listener. position must name an existing child,
     * and choosing the tab that is already selected changes nothing.
     */
    public void selectTab(int position) {
        View nextTab = getChildAt(position);
        if (selectedTab != nextTab) {
            selectedTab.setSelected(false);
            nextTab.setSelected(true);
            selectedTab = (TextView) nextTab;
        }
    }

    public int getScreenWidth() {
        // Measures the default display rather than this view, so the result ignores the parent's
        // width and any padding.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The same quarter-screen width that style 3 gives each tab.
     */
    public int getVisibleTabWidth() {
        return getScreenWidth() / 4;
    }

    public void setOnSegmentViewClickListener(OnSegmentSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty arrays keep the current tabs; otherwise the tabs are rebuilt with the style
     * read at construction and, in styles 1 to 3, the first tab selected again.
     */
    public void setTexts(String[] texts) {
        if (texts != null && texts.length > 0) {
            createTabs(texts);
        }
        invalidate();
    }

}
