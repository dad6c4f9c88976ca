/*
 * Returns a member's JSON text: strings keep their quotes and a missing member gives "null".
 */
package com.ixtalor.qingkcloud.helper;

import com.google.gson.JsonParser;

public class GsonUtils {
    public static String getNoteJsonString(String json, String name) {
        return String.valueOf(JsonParser.parseString(json).getAsJsonObject().get(name));
    }
}
