/*
 * Keeps byte values with an expiry in the app's private SharedPreferences, each stored as one
 * string. putBytes writes that string and commits it synchronously. getBytes, contains and count
 * all read through decode, which returns null once the expiry has passed. Expired entries
 * therefore read as absent but stay in storage.
 */
package net.youmi.android.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Map;

/**
 * 应用的持久缓存，以二进制方式存取，每项带有效期（分钟），保存在SharedPreferences中
 */
public class CacheKeys {

    static final String PREFS_NAME = "net.youmi.android.cache";

    private final SharedPreferences prefs;

    private CacheKeys(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Android keeps one SharedPreferences per name, so every instance sees the same entries.
     */
    public static CacheKeys getInstance(Context context) {
        return new CacheKeys(context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public boolean contains(String key) {
        return null != getBytes(key);
    }

    /**
     * Stored as "expiry:base64", the expiry in milliseconds since the epoch.
     */
    public boolean putBytes(String key, byte[] bytes, long minutes) {
        // For example, 10 minutes adds 600000 ms, while 0 minutes gives an expiry of now, which
        // decode already treats as expired.
        long expiry = System.currentTimeMillis() + minutes * 60 * 1000;
        return prefs.edit()
                .putString(key, expiry + ":" + Base64.encodeToString(bytes, Base64.NO_WRAP))
                .commit();
    }

    /**
     * @return 数据，不存在或已过期时返回null
     */
    public byte[] getBytes(String key) {
        return decode(prefs.getString(key, null));
    }

    /**
     * 以prefix开头且未过期的项数
     */
    int count(String prefix) {
        int ret = 0;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Values that are not strings are skipped rather than cast, and expired strings are
            // not counted.
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String
                    && null != decode((String) entry.getValue())) {
                ret++;
            }
        }
        return ret;
    }

    private static byte[] decode(String stored) {
        if (null == stored) {
            return null;
        }
        int split = stored.indexOf(':');
        // Uses <= so that an entry whose expiry equals the current time reads as expired.
        if (Long.parseLong(stored.substring(0, split)) <= System.currentTimeMillis()) {
            return null;
        }
        return Base64.decode(stored.substring(split + 1), Base64.NO_WRAP);
    }
}
