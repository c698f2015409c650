/*
 * Prints rather than asserts. It drives a PageLayout through a pull, release and reset with
 * synthetic touch events, printing the header state and scroll offset after each step. It then
 * sends the text and json system properties through StringUtil, CacheHelper, CacheManager and
 * JsonUtil. After each touch or step, the main looper runs for 300 ms so that posted scroll frames
 * and tasks finish before the print.
 */
package net.youmi.android.refresh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import net.youmi.android.cache.CacheHelper;
import net.youmi.android.cache.CacheKeys;
import net.youmi.android.cache.CacheManager;
import net.youmi.android.cache.CacheRecord;
import net.youmi.android.util.JsonUtil;
import net.youmi.android.util.StringUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The helper packages as a caller uses them, run under Robolectric: pulls a RefreshLayout with
 * touch events, then passes the properties text and json through the cache and util calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	/** A list page: a ScrollView takes the first touch, so the layout can take over the drag. */
	static class PageLayout extends RefreshLayout {
		PageLayout(Context context) {
			super(context);
		}

		@Override
		protected View createContentView(Context context, Object... params) {
			ScrollView scrollView = new ScrollView(context);
			TextView text = new TextView(context);
			text.setText("content");
			scrollView.addView(text);
			return scrollView;
		}

		@Override
		protected boolean isReadyForPull() {
			// A pull may start only while the scroll view is at its top.
			return getRefreshableView().getScrollY() == 0;
		}
	}

	/** A record that keeps its value as JSON text. */
	static class Profile implements CacheRecord {
		JSONObject json;

		public String getCacheKey() {
			return "profile";
		}

		public String getCacheValue() {
			// Calls toString on json, so saving a Profile whose json is null throws.
			return json.toString();
		}

		public long getCacheTime() {
			return 60;
		}

		public boolean parseCacheValue(String value) {
			json = JsonUtil.parseJSONObject(value);
			// Rejecting text that does not parse makes load report false for a bad cached value.
			return null != json;
		}
	}

	private PageLayout layout;

	private void touch(int action, float y, String what) {
		// Down time and event time are 0 and x is fixed at 10, so only y varies between events.
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
		show(what);
	}

	private void show(String what) {
		// Advances the looper clock 300 ms, so posted frames and tasks due within that time run
		// before the print.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		System.out.println(what + ": header " + layout.getHeaderLoadingLayout().state
				+ ", scrollY " + layout.getScrollY());
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new PageLayout(activity);
		layout.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				System.out.println("listener: onRefresh");
			}
		});
		activity.setContentView(layout);
		// Runs pending main-looper work, including the first layout, before any touch arrives.
		shadowOf(Looper.getMainLooper()).idle();

		touch(MotionEvent.ACTION_DOWN, 100, "down");
		touch(MotionEvent.ACTION_MOVE, 150, "move");
		touch(MotionEvent.ACTION_MOVE, 300, "move");
		touch(MotionEvent.ACTION_UP, 300, "up");
		// Ends the refresh; RefreshLayoutTest expects state RESET and scrollY 0 after it.
		layout.reset();
		show("reset");

		// Defaults apply when a property is unset; the padded text with digits and a dash
		// exercises trimToNull and extractDigits.
		String text = System.getProperty("text", " order 12-34 ");
		String json = System.getProperty("json", "{\"name\":\" demo \",\"level\":3}");
		System.out.println("isBlank: " + StringUtil.isBlank(text) + ", trimToNull: "
				+ StringUtil.trimToNull(text) + ", extractDigits: " + StringUtil.extractDigits(text));

		// Lifetimes of 60 minutes keep the values readable for the rest of the run.
		CacheHelper.putString(activity, "text", text, 60);
		CacheHelper.putBoolean(activity, "seen", true, 60);
		System.out.println("CacheHelper: [" + CacheHelper.getString(activity, "text", null)
				+ "], seen " + CacheHelper.getBoolean(activity, "seen", false));

		// A named container over the app-wide CacheKeys, so its keys are prefixed "profiles/".
		CacheManager manager = new CacheManager(activity, "profiles", CacheKeys.getInstance(activity));
		Profile saved = new Profile();
		saved.json = JsonUtil.parseJSONObject(json);
		Profile loaded = new Profile();
		// The && skips save when the json property did not parse, since getCacheValue would fail
		// on a null json.
		System.out.println("CacheManager: saved " + (null != saved.json && manager.save(saved))
				+ ", loaded " + manager.load(loaded) + ", size " + manager.getSize());
		// If load failed, loaded.json stays null and both calls fall back to their defaults, as
		// UtilTest shows for a null object.
		System.out.println("JsonUtil: name " + JsonUtil.optString(loaded.json, "name", "?")
				+ ", level " + JsonUtil.optInt(loaded.json, "level", -1));
	}
}
