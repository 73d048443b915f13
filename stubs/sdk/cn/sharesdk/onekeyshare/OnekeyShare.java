// Stand-in for ShareSDK's one-key share sheet: the setters keep their values, show() displays nothing
// (it only keeps them in lastShown) and nothing is ever shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<String, Object>();

    /**
     * Both bitmaps are ignored; ShareSDK draws them as the custom item's icon.
     */
    public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
        params.put("customerLogoLabel", label);
        params.put("customerLogoListener", listener);
    }

    public void setOnShareButtonClickListener(PlatformListFakeActivity.OnShareButtonClickListener listener) {
        params.put("shareButtonClickListener", listener);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setShareParamsMap() {
    }

    /** The settings of the sheet last asked for (nothing is displayed), as the sheet would offer them. */
    public static HashMap<String, Object> lastShown;

    public void show(Context context, String title) {
        params.put("sheetTitle", title);
        lastShown = params;
    }
}
