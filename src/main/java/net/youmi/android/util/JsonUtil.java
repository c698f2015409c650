/*
 * Null-tolerant wrappers around org.json getters. Each takes a default and returns it in any of
 * these cases: the object or array is null, the name is missing or JSON null, the index is out of
 * range, or the conversion throws. hasValue is the shared presence check for object lookups. The
 * string getters also trim, and treat an empty result as absent.
 */
package net.youmi.android.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json处理类
 */
public class JsonUtil {


	public static double optDouble(JSONObject json, String name,
			double defaultValue) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				// getDouble also coerces numeric strings, so "3.5" yields 3.5, while "abc" throws
				// and the default is kept.
				defaultValue = json.getDouble(name);
			}
		} catch (Throwable e) {
		}
		return defaultValue;
	}

	public static int optInt(JSONObject json, String name, int defaultValue) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				// getInt truncates fractional numbers, so 2.9 yields 2; a value too far off to
				// convert throws and the default is kept.
				defaultValue = json.getInt(name);
			}
		} catch (Throwable e) {
		}
		return defaultValue;
	}

	public static long optLong(JSONObject json, String name, long defaultValue) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				defaultValue = json.getLong(name);
			}
		} catch (Throwable e) {
		}
		return defaultValue;
	}

	public static String optString(JSONArray jsonArray, int index,
			String defaultValue) {
		String ret = defaultValue;
		try {
			// The index must lie in 0..length-1; -1 or length returns the default without reading
			// the array.
			if (null != jsonArray && jsonArray.length() > index && index > -1) {
				String value = jsonArray.getString(index);
				if (null != value) {
					value = value.trim();
					// A whitespace-only value such as "  " falls back to the default instead of
					// returning an empty string.
					if (value.length() > 0) {
						ret = value;
					}
				}
			}
		} catch (Throwable e) {
		}
		return ret;
	}

	public static String optString(JSONObject json, String name,
			String defaultValue) {
		String ret = defaultValue;
		try {
			if (JsonUtil.hasValue(json, name)) {
				String value = json.getString(name);
				if (null != value) {
					value = value.trim();
					if (value.length() > 0) {
						// Unlike the array version, the name is checked with hasValue, so a JSON
						// null returns the default rather than the string "null".
						ret = value;
					}
				}
			}
		} catch (Throwable e) {
		}
		return ret;
	}

	public static JSONArray optJSONArray(JSONObject json, String name,
			JSONArray defaultJSONArray) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				defaultJSONArray = json.getJSONArray(name);
			}
		} catch (Throwable e) {
		}
		return defaultJSONArray;
	}

	/**
	 * 解析一个String字符串成json对象
	 * 
	 * @param str
	 * @return 如果解析失败，返回null
	 */
	public static JSONObject parseJSONObject(String str) {
		JSONObject jsonObject = null;
		try {
			// Malformed text also yields null, because the parse exception is swallowed.
			jsonObject = (null == str) ? null : new JSONObject(str);
		} catch (Throwable e) {

		}
		return jsonObject;
	}

	/**
	 * 获取json数组中特定索引的JSONObject的值
	 * 
	 * @param jsonArray
	 *            数组
	 * @param index
	 *            索引
	 * @param defaultValue
	 *            默认值
	 * @return 具体的值，如果没有发现值，则为defaultValue
	 */
	public static JSONObject optJSONObject(JSONArray jsonArray, int index,
			JSONObject defaultValue) {
		JSONObject ret = defaultValue;
		try {
			if (null != jsonArray && jsonArray.length() > index && index > -1) {
				// An element that is not a JSON object throws inside getJSONObject, and the
				// default is returned.
				ret = jsonArray.getJSONObject(index);
			}
		} catch (Throwable e) {
		}
		return ret;
	}

	/**
	 * 从一个jsonObject 中获取特定key的jsonObject值
	 * 
	 * @param json
	 *            json对象
	 * @param name
	 *            key名字
	 * @param defaultValue
	 *            如果没有value，则返回该默认值
	 * @return 具体的jsonObject值
	 */
	public static JSONObject optJSONObject(JSONObject json, String name,
			JSONObject defaultValue) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				defaultValue = json.getJSONObject(name);
			}
		} catch (Throwable e) {
		}
		return defaultValue;
	}

	public static boolean hasValue(JSONObject json, String name) {
		// isNull is true both for a missing name and for a JSON null, so both count as absent
		// here.
		return (null != json && json.isNull(name) == false);
	}

	public static boolean optBoolean(JSONObject json, String name,
			boolean defaultValue) {
		try {
			if (JsonUtil.hasValue(json, name)) {
				// A value that is neither a boolean nor a "true"/"false" string throws, so the
				// default is returned.
				defaultValue = json.getBoolean(name);
			}
		} catch (Throwable e) {
		}
		return defaultValue;
	}

}
