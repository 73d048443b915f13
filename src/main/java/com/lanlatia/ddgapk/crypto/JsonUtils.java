/*
 * Turns a request parameter map into JSON through one shared Gson; characters such as < > and &
 * are written as they are, not escaped as unicode.
 */
package com.lanlatia.ddgapk.crypto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class JsonUtils {
   // Null values are kept: list filters are sent as keys with null values.
   private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

   public static String toJson(Map map) {
      return gson.toJson(map);
   }
}
