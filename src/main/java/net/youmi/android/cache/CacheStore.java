package net.youmi.android.cache;

import net.youmi.android.util.StringUtil;

import java.nio.charset.StandardCharsets;

/**
 * 以String方式存取的缓存容器，容器名即编码密钥，不同名的容器互不影响
 */
public class CacheStore extends CacheEntry {

    /**
     * The most entries the store keeps; a new key past it is refused.
     */
    private final int maxLength;

    public CacheStore(String name, CacheKeys keys) {
        this(name, keys, Integer.MAX_VALUE);
    }

    public CacheStore(String name, CacheKeys keys, int maxLength) {
        super(name, keys);
        this.maxLength = maxLength;
    }

    /**
     * The name prefixes each key in the shared CacheKeys; a blank key gives null, which is refused.
     */
    private String storageKey(String key) {
        return StringUtil.isBlank(key) ? null : getKey() + "/" + key;
    }

    public boolean putString(String key, String value, long minutes) {
        if (null == value || (!contains(key) && size() >= maxLength)) {
            return false;
        }
        return saveData(storageKey(key), value.getBytes(StandardCharsets.UTF_8), minutes,
                CacheCipher.MODE_AES);
    }

    public String getString(String key, String defaultValue) {
        byte[] bytes = loadData(storageKey(key), CacheCipher.MODE_AES);
        return null == bytes ? defaultValue : new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean contains(String key) {
        String storageKey = storageKey(key);
        return null != storageKey && containsKey(storageKey);
    }

    public String getName() {
        return getKey();
    }

    /**
     * 容器中未过期的项数
     */
    public int size() {
        return getStore().count(getKey() + "/");
    }

    public CacheKeys getKeyProvider() {
        return getStore();
    }
}
