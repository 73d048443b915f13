// Stand-in for the JPush SDK: the callback that JPushInterface.setAliasAndTags reports to (0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
