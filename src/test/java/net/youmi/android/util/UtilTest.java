/*
 * Plain JUnit checks of StringUtil and JsonUtil edge cases: blank and null strings, and digit
 * extraction. They also cover JsonUtil's opt getters, which return the given default for a missing
 * key, a JSON null, a value of the wrong type, a null object, a blank string or an out-of-range
 * index.
 */
package net.youmi.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class UtilTest {

	@Test
	public void stringUtilTrimsBlanksAndDigits() {
		assertTrue(StringUtil.isBlank(null));
		assertTrue(StringUtil.isBlank(" \t"));
		assertFalse(StringUtil.isBlank(" a "));
		assertNull(StringUtil.trimToNull("   "));
		assertEquals("a b", StringUtil.trimToNull(" a b "));
		assertEquals("12", StringUtil.extractDigits("a1-2b"));
		assertEquals("", StringUtil.extractDigits("abc"));
		// A blank input gives null, while text with no digits gives an empty string.
		assertNull(StringUtil.extractDigits(" "));
	}

	@Test
	public void jsonUtilFallsBackToDefaults() throws Exception {
		// One object covers every case: a number, a double, padded and blank strings, a JSON null,
		// a boolean, a nested object, and an array mixing a string and an object.
		JSONObject json = JsonUtil.parseJSONObject(
				"{\"n\":7,\"d\":1.5,\"s\":\" x \",\"blank\":\"  \",\"nul\":null,\"b\":true,"
						+ "\"o\":{\"k\":1},\"a\":[\" y \",{\"k\":2}]}");
		assertEquals(7, JsonUtil.optInt(json, "n", -1));
		assertEquals(7L, JsonUtil.optLong(json, "n", -1));
		assertEquals(1.5, JsonUtil.optDouble(json, "d", -1), 0);
		assertEquals(-1, JsonUtil.optInt(json, "missing", -1));
		assertEquals(-1, JsonUtil.optInt(json, "nul", -1));
		// An object where an int is wanted gives the default rather than an exception.
		assertEquals(-1, JsonUtil.optInt(json, "o", -1));
		assertEquals(-1, JsonUtil.optInt(null, "n", -1));
		assertTrue(JsonUtil.optBoolean(json, "b", false));

		// Strings come back trimmed, a blank one counts as absent, and a number is given as its
		// text.
		assertEquals("x", JsonUtil.optString(json, "s", "def"));
		assertEquals("def", JsonUtil.optString(json, "blank", "def"));
		assertEquals("7", JsonUtil.optString(json, "n", "def"));
		assertEquals(1, JsonUtil.optJSONObject(json, "o", null).getInt("k"));

		JSONArray array = JsonUtil.optJSONArray(json, "a", null);
		assertEquals("y", JsonUtil.optString(array, 0, "def"));
		assertEquals("def", JsonUtil.optString(array, 2, "def"));
		assertEquals("def", JsonUtil.optString(array, -1, "def"));
		assertEquals(2, JsonUtil.optJSONObject(array, 1, null).getInt("k"));
		JSONObject fallback = new JSONObject();
		// A string element where an object is wanted returns the very default instance passed in.
		assertSame(fallback, JsonUtil.optJSONObject(array, 0, fallback));

		// Malformed text and null both parse to null instead of throwing.
		assertNull(JsonUtil.parseJSONObject("{not json"));
		assertNull(JsonUtil.parseJSONObject(null));
	}
}
