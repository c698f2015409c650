/*
 * Lazily builds one shared CacheStore, with a fixed name and the CacheKeys instance for the given
 * context, and stores strings and booleans through it with a lifetime in minutes. Booleans are
 * kept as the strings "1" and "0". Every public method first calls ensureInit and swallows any
 * error, falling back to false or the caller's default.
 */
package net.youmi.android.cache;

import android.content.Context;

/**
 * 缓存辅助类，以String方式存取值
 */
public class CacheHelper {

    private static CacheStore cacheStore = null;

    /**
     * Synchronized so that concurrent first calls create only one store. If construction throws,
     * cacheStore stays null, the following call throws NullPointerException, and the caller's
     * catch returns its default or false.
     */
    private synchronized static void ensureInit(Context context) {
        try {
            if (null == cacheStore) {
                cacheStore = new CacheStore("R42ga7hZ",
                        CacheKeys.getInstance(context));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 存入String
     */
    public static boolean putString(Context context, String key, String value, long minutes) {
        boolean ret = false;
        try {
            ensureInit(context);
            ret = cacheStore.putString(key, value, minutes);
        } catch (Throwable e) {

        }
        return ret;
    }

    public static String getString(Context context, String key, String defaultValue) {
        String ret = defaultValue;
        try {
            ensureInit(context);
            ret = cacheStore.getString(key, defaultValue);
        } catch (Throwable e) {

        }
        return ret;
    }

    /**
     * boolean 值存取
     */
    public static boolean putBoolean(Context context, String key, boolean value, long minutes) {
        boolean ret = false;
        try {
            ensureInit(context);
            // Writing "1" or "0" keeps the stored form readable by getBoolean and by getString
            // alike.
            ret = cacheStore.putString(key, (value ? "1" : "0"), minutes);
        } catch (Throwable e) {

        }
        return ret;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean ret = defaultValue;
        try {
            ensureInit(context);
            String value = cacheStore.getString(key, null);
            // Only the exact strings "1" and "0" change the result. A stored "true" or "yes" with
            // default false still returns false, and a missing key returns the default.
            if (null != value) {
                if ("1".equals(value)) {
                    ret = true;
                } else if ("0".equals(value)) {
                    ret = false;
                }
            }
        } catch (Throwable e) {

        }
        return ret;
    }
}
