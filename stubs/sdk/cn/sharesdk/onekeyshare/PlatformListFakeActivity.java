// Stand-in for ShareSDK's share sheet: only holds the listener told which items were picked
// (each a Platform or a CustomerLogo). The stand-in sheet never calls it.
package cn.sharesdk.onekeyshare;

import android.view.View;

import java.util.List;

public class PlatformListFakeActivity {
    public interface OnShareButtonClickListener {
        void onClick(View v, List<Object> checkedPlatforms);
    }
}
