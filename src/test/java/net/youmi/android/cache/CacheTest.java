/*
 * Tests the cache package under Robolectric, and all of its tests share the app's
 * SharedPreferences through CacheKeys. The first test stores text and booleans with lifetimes
 * through CacheHelper. The second keeps records in named CacheManager containers, and the third
 * checks refusals and the size limit. Note is a minimal record whose value is its text and whose
 * lifetime is 10 minutes.
 */
package net.youmi.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A caller's record: its value is one line of text. */
    static class Note implements CacheRecord {
        final String key;
        String text;

        Note(String key, String text) {
            this.key = key;
            this.text = text;
        }

        public String getCacheKey() {
            return key;
        }

        public String getCacheValue() {
            return text;
        }

        public long getCacheTime() {
            return 10;
        }

        public boolean parseCacheValue(String value) {
            text = value;
            return true;
        }
    }

    @Test
    public void cacheHelperKeepsValuesForTheirLifetime() {
        assertTrue(CacheHelper.putString(context, "name", "值 value", 10));
        assertTrue(CacheHelper.putBoolean(context, "flag", true, 10));
        assertEquals("值 value", CacheHelper.getString(context, "name", null));
        assertTrue(CacheHelper.getBoolean(context, "flag", false));

        // A new start: a fresh store over the same app storage.
        CacheStore fresh = new CacheStore("R42ga7hZ", CacheKeys.getInstance(context));
        assertEquals("值 value", fresh.getString("name", null));
        assertEquals("1", fresh.getString("flag", null));

        // A lifetime of 0 minutes still saves, but the entry expires at once, so the read returns
        // the default.
        assertTrue(CacheHelper.putString(context, "old", "gone", 0));
        assertEquals("default", CacheHelper.getString(context, "old", "default"));
        // The flag now holds "yes" instead of "1"; with default true the read is expected to give
        // true.
        CacheHelper.putString(context, "flag", "yes", 10);
        assertTrue(CacheHelper.getBoolean(context, "flag", true));
        // A blank key maps to no storage key, so the put is refused.
        assertFalse(CacheHelper.putString(context, " ", "blank key", 10));
    }

    @Test
    public void cacheManagerSavesAndLoadsRecordsByName() {
        CacheKeys keys = CacheKeys.getInstance(context);
        CacheManager notes = new CacheManager(context, "notes", keys);
        // Both containers share one CacheKeys, and the name prefix keeps their "a" entries apart.
        CacheManager other = new CacheManager(context, "other", keys);
        assertTrue(notes.save(new Note("a", "plain text")));
        assertTrue(other.save(new Note("a", "another")));

        Note loaded = new Note("a", null);
        assertTrue(notes.load(loaded));
        assertEquals("plain text", loaded.text);
        assertTrue(notes.isValid("a"));
        assertFalse(notes.isValid("b"));
        // Counts only unexpired keys starting with "notes/", so the entry in "other" is not
        // included.
        assertEquals(1, notes.getSize());
        assertEquals("notes", notes.getName());

        // The raw entry lives under "name/key"; its bytes are the IV plus AES output.
        byte[] stored = keys.getBytes("notes/a");
        assertNotNull(stored);
        // ISO-8859-1 maps each byte to one char, so the check looks for the plain text byte for
        // byte.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("plain text"));
    }

    @Test
    public void cacheManagerRefusesMissingRecordsKeysAndRoom() {
        // Caps the "small" container at 1 entry.
        CacheManager notes = new CacheManager(context, "small", CacheKeys.getInstance(context), 1);
        assertFalse(notes.save(null));
        assertFalse(notes.load(null));
        // A record with a null key is not saved.
        assertFalse(notes.save(new Note(null, "no key")));
        assertFalse(notes.load(new Note("missing", null)));

        assertTrue(notes.save(new Note("a", "first")));
        // A second key would exceed the limit of 1, so it is refused.
        assertFalse(notes.save(new Note("b", "past maxLength")));
        // Replacing an existing key adds no entry, so the limit does not block it.
        assertTrue(notes.save(new Note("a", "replaced")));
        assertEquals(1, notes.getSize());
    }
}
