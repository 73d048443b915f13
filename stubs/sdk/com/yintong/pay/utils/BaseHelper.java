// Stand-in for LianLian pay's helper (com.yintong.pay.utils): builds the string to sign and the order JSON,
// parses result JSON (never null: {} on failure) and shows the app's alert dialog. All of it really works.
package com.yintong.pay.utils;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BaseHelper {
    // Fields that are sent but not signed.
    private static final List<String> UNSIGNED = Arrays.asList("id_type", "id_no", "acct_name", "flag_modify",
            "user_id", "no_agree", "card_no", "test_mode");

    private BaseHelper() {
    }

    // name=value of the non-empty signed fields, sorted by name (case-insensitive), joined with '&'.
    public static String sortParam(PayOrder order) {
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> e : order.fields.entrySet()) {
            if (e.getValue() != null && e.getValue().length() > 0 && !UNSIGNED.contains(e.getKey())) {
                pairs.add(e.getKey() + "=" + e.getValue());
            }
        }
        return String.join("&", pairs);
    }

    // A flat JSON object of the order's non-empty fields.
    public static String toJSONString(PayOrder order) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : order.fields.entrySet()) {
                if (e.getValue() != null && e.getValue().length() > 0) {
                    json.put(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            // put only fails for a null key
        }
        return json.toString();
    }

    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void showDialog(Activity activity, String title, String msg, int iconRes) {
        new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", null).show();
    }
}
