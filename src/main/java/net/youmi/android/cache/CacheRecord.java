/*
 * Lets a caller's object be cached as text under its own key for some minutes, and restored from
 * that text.
 */
package net.youmi.android.cache;

/**
 * 可缓存的对象，由CacheManager保存和读取
 */
public interface CacheRecord {

    /**
     * 缓存的键值，为null时不保存
     */
    String getCacheKey();

    String getCacheValue();

    /**
     * 缓存时间，单位分钟
     */
    long getCacheTime();

    /**
     * 从缓存读出的值更新自身
     *
     * @return 是否接受该值
     */
    boolean parseCacheValue(String value);
}
