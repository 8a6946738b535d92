/*
 * Wraps one private SharedPreferences file. Each setter writes one key and applies it
 * asynchronously, so a read right after sees the new value in memory before the disk write ends.
 * Objects are stored as Gson JSON keyed by their runtime class's full name and are read back by
 * the class passed in.
 */
package com.obtaren.yinji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored settings, all in the preferences file "yinji". Whole objects are kept as JSON
 * under their class name.
 */
public class SharedUtil {
    private static final String FILE = "yinji";

    private static SharedPreferences sp(Context context) {
        // Going through the application context gives every caller the same file, whichever
        // context it passes.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putObject(Context context, Object object) {
        // The key is the runtime class, so a subclass instance is saved under its own name and
        // getObject with the parent class will not find it; a second object of the same class
        // replaces the first.
        putString(context, object.getClass().getName(), new Gson().toJson(object));
    }

    /**
     * Null when nothing of this class was stored (or it no longer parses).
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = getString(context, clazz.getName(), null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Forgets everything stored (logout).
     */
    public static void clean_sp(Context context) {
        // Removes every key in the file, stored objects included.
        sp(context).edit().clear().apply();
    }
}
