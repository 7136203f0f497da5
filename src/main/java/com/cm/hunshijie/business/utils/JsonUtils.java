package com.cm.hunshijie.business.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * The object that json describes, or null when json is null or not valid JSON.
     */
    public static <T> T deserialize(String json, Class<T> clazz) {
        try {
            // An empty string gives null too.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
