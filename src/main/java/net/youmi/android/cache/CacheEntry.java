/*
 * Wraps a cipher key and a CacheKeys store so that byte payloads are encoded with CacheCipher
 * before putBytes and decoded after getBytes. The same key is used for both, and the caller
 * chooses the mode on each side. Any failure is swallowed and reported as false or null. That
 * includes a null store, a null key, a blank slot name or a thrown error.
 */
package net.youmi.android.cache;

import net.youmi.android.util.StringUtil;

/**
 * 缓存入口
 */
public class CacheEntry {

    private String key = null;

    private CacheKeys store = null;

    CacheEntry(String key, CacheKeys store) {
        this.key = key;
        this.store = store;
    }

    protected String getKey() {
        return key;
    }

    /**
     * 是否包含
     *
     * @param keyStr 键值
     * @return 是否包含
     */
    protected boolean containsKey(String keyStr) {
        return store.contains(keyStr);
    }

    /**
     * 编码并保存数据
     *
     * @param keyStr        键值
     * @param oldBytes      待保存的数据
     * @param timeInMinutes 缓存时间
     * @param mode          编码模式
     * @return 是否正常
     */
    protected boolean saveData(String keyStr, byte[] oldBytes, long timeInMinutes, int mode) {
        boolean ret = false;
        try {
            // A null payload, key or store is rejected before CacheCipher is ever called.
            if (null == oldBytes || null == key || null == store) {
                ret = false;
            } else if (StringUtil.isBlank(keyStr)) {
                ret = false;
            } else {
                // Data saved with a given mode must be read back through loadData with the same
                // mode, since both directions pass the mode straight to CacheCipher.
                byte[] newBytes = CacheCipher.encode(oldBytes, key, mode);
                ret = store.putBytes(keyStr, newBytes, timeInMinutes);
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 读取并解码数据，读取失败时返回null
     *
     * @return 二进制数据
     */
    protected byte[] loadData(String keyStr, int mode) {
        byte[] ret = null;
        try {
            if (null == store || null == key) {
                ret = null;
            } else if (StringUtil.isBlank(keyStr)) {
                ret = null;
            } else {
                byte[] bytes = store.getBytes(keyStr);
                // A missing or expired entry comes back as null and skips decoding entirely.
                ret = (null == bytes) ? null : CacheCipher
                        .decode(bytes, key, mode);
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    protected CacheKeys getStore() {
        return store;
    }
}
