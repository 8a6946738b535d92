package com.obtaren.yinji.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing. Every request sends header timeStrap = getTime() and a sign made with the same
 * value: md5("t=" + t + "&" + [params + "&"] + salt), where params is the body's keys in ascending
 * ASCII order, each followed by its value, with no separators.
 */
public class CommentUtil {

    /**
     * The request time, epoch milliseconds.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Sign of a request without parameters (GET, DELETE, uploads).
     */
    public static String getGetSign(String t) {
        return MD5Util.md5("t=" + t + "&YOUR_SIGN_SALT");
    }

    /**
     * The parameter part of a sign; callers pass it already sorted and joined.
     */
    public static String getSign(String params) {
        return params;
    }

    /**
     * Sign of a JSON body: its top-level fields sorted by name, name + value joined (a nested array
     * or object by its JSON text). Gson leaves null fields out, so they are not signed either.
     */
    public static String getBodySign(String json, String t) {
        StringBuilder params = new StringBuilder();
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        Map<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            params.append(entry.getKey()).append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return MD5Util.md5("t=" + t + "&" + getSign(params.toString()) + "&YOUR_SIGN_SALT");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1[3-9].
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
