/*
 * Adapts CacheRecord objects to a CacheStore. save writes the record's key, value and cache time
 * as one string entry. load reads the string back by the record's key and hands it to the record's
 * parseCacheValue. Both return false on a null record, a null key or value, or any thrown error.
 */
package net.youmi.android.cache;

import android.content.Context;

/**
 * 缓存管理类
 * 
 */
public class CacheManager {

	private CacheStore store = null;

	public CacheManager(Context context, String fileName, CacheKeys keyProvider) {
		store = new CacheStore(fileName, keyProvider);
	}

	public CacheManager(Context context, String fileName, CacheKeys keyProvider, int maxLength) {
		store = new CacheStore(fileName, keyProvider, maxLength);
	}

	/**
	 * 保存一个对象到本地存储中
	 */
	public boolean save(CacheRecord item) {
		boolean ret = false;

		try {
			if (null == item) {
				ret = false;
			} else {
				String savedKey = item.getCacheKey();
				if (null == savedKey) {
					ret = false;
				} else {
					String savedValue = item.getCacheValue();
					long time = item.getCacheTime();
					// The record's getCacheTime is passed as the entry's lifetime, so a record
					// decides its own expiry.
					ret = store.putString(savedKey, savedValue, time);
				}
			}
		} catch (Throwable e) {

		}

		return ret;
	}

	public CacheKeys getKeyProvider() {
		return store.getKeyProvider();
	}

	/**
	 * 更新一个CacheItem中的内容
	 */
	public boolean load(CacheRecord item) {
		boolean ret = false;

		try {
			if (null == item) {
				ret = false;
			} else {
				String keyToLoad = item.getCacheKey();

				// Whatever getString returns for this key, only a non-null value reaches
				// parseCacheValue. The record's own parse result then becomes the return value, so
				// a value that fails to parse still reports false.
				String valueLoaded = store.getString(keyToLoad, null);

				if (null == valueLoaded) {
					ret = false;
				} else {
					ret = item.parseCacheValue(valueLoaded);
				}
			}
		} catch (Throwable e) {

		}

		return ret;
	}

	/**
	 * 验证某个值是否存在
	 */
	public boolean isValid(String key) {
		return store.contains(key);
	}

	/**
	 * 得到容器名
	 */
	public String getName() {
		return store.getName();
	}

	/**
	 * 缓存中的个数
	 */
	public int getSize() {
		return store.size();
	}

}
