package com.lanlatia.ddgapk;

/**
 * Attribute IDs use type 0x01, entries 0x00 to 0x3e, 63 in all. Declaration order is not ID order,
 * so refer to each attribute by field name, never by position.
 */
public final class R$attr {

    /**
     * centered is 0x7f010016 yet sits before fillColor 0x7f010017 and far from
     * circlePageIndicatorStyle 0x7f01003d. Only the number counts, not where the field is
     * declared.
     */
    public static final int centered = 0x7f010016;
    public static final int circlePageIndicatorStyle = 0x7f01003d;
    public static final int color_finger_on = 0x7f010000;
    public static final int color_finger_up = 0x7f010001;
    public static final int color_no_finger_inner_circle = 0x7f010002;
    public static final int color_no_finger_outer_circle = 0x7f010003;
    public static final int count = 0x7f010004;
    public static final int img_src = 0x7f010005;
    public static final int isTip = 0x7f010006;
    public static final int isnew = 0x7f010007;
    public static final int item_count = 0x7f010008;
    public static final int item_style = 0x7f010009;
    /**
     * item_text0 to item_text8 hold consecutive IDs 0x0a to 0x12, but that run is no contract.
     * Adding an attribute can renumber them, so reference each field rather than item_text0 + n.
     */
    public static final int item_text0 = 0x7f01000a;
    public static final int item_text1 = 0x7f01000b;
    public static final int item_text2 = 0x7f01000c;
    public static final int item_text3 = 0x7f01000d;
    public static final int item_text4 = 0x7f01000e;
    public static final int item_text5 = 0x7f01000f;
    public static final int item_text6 = 0x7f010010;
    public static final int item_text7 = 0x7f010011;
    public static final int item_text8 = 0x7f010012;
    public static final int title_main = 0x7f010013;
    public static final int title_sub = 0x7f010014;
    public static final int tryTimes = 0x7f010015;
    public static final int fillColor = 0x7f010017;
    public static final int orientation = 0x7f010018;
    public static final int radius = 0x7f010019;
    public static final int snap = 0x7f01001a;
    public static final int strokeColor = 0x7f01001b;
    public static final int strokeWidth = 0x7f01001c;
    /**
     * max (0x37) falls between roundWidth (0x36) and roundTextColor (0x38) by ID, though it is
     * declared here.
     */
    public static final int max = 0x7f010037;
    public static final int ptrRefreshableViewBackground = 0x7f01001d;
    public static final int ptrHeaderBackground = 0x7f01001e;
    public static final int ptrHeaderTextColor = 0x7f01001f;
    public static final int ptrHeaderSubTextColor = 0x7f010020;
    public static final int ptrMode = 0x7f010021;
    public static final int ptrShowIndicator = 0x7f010022;
    public static final int ptrDrawable = 0x7f010023;
    public static final int ptrDrawableStart = 0x7f010024;
    public static final int ptrDrawableEnd = 0x7f010025;
    public static final int ptrOverScroll = 0x7f010026;
    public static final int ptrHeaderTextAppearance = 0x7f010027;
    public static final int ptrSubHeaderTextAppearance = 0x7f010028;
    public static final int ptrAnimationStyle = 0x7f010029;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01002a;
    public static final int ptrListViewExtrasEnabled = 0x7f01002b;
    public static final int ptrRotateDrawableWhilePulling = 0x7f01002c;
    public static final int ptrAdapterViewBackground = 0x7f01002d;
    public static final int ptrDrawableTop = 0x7f01002e;
    public static final int ptrDrawableBottom = 0x7f01002f;
    public static final int roundColor = 0x7f010030;
    public static final int roundColor1 = 0x7f010031;
    public static final int roundColor2 = 0x7f010032;
    public static final int roundColor3 = 0x7f010033;
    public static final int roundColor4 = 0x7f010034;
    public static final int roundProgressColor = 0x7f010035;
    public static final int roundWidth = 0x7f010036;
    public static final int roundTextColor = 0x7f010038;
    public static final int roundTextSize = 0x7f010039;
    public static final int roundTextPercentSize = 0x7f01003a;
    public static final int textIsDisplayable = 0x7f01003b;
    public static final int style = 0x7f01003c;
    public static final int titlePageIndicatorStyle = 0x7f01003e;
}
