/*
 * Tests RefreshLayout's pull-to-refresh cycle under Robolectric. TestLayout's content is clickable
 * so it takes the first touch, and its ready flag decides whether a pull may start. Touches are
 * synthetic, and idle advances the main looper's clock so that posted scroll frames and the
 * refresh notification run. refreshes counts onRefresh calls.
 */
package net.youmi.android.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

	/** A caller's layout: its content takes the first touch, as a ScrollView does. */
	static class TestLayout extends RefreshLayout {
		boolean ready = true;

		TestLayout(Context context) {
			super(context);
		}

		@Override
		protected View createContentView(Context context, Object... params) {
			View content = new View(context);
			// Clickable makes the view consume the down event, as a ScrollView would.
			content.setClickable(true);
			return content;
		}

		@Override
		protected boolean isReadyForPull() {
			return ready;
		}
	}

	private TestLayout layout;
	private int refreshes;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new TestLayout(activity);
		layout.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
		activity.setContentView(layout);
		// Lets the first layout run, so headerHeight is set before any test reads it.
		idle(0);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float y) {
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	/** Moves the header down by pull pixels, as the layout halves the finger's move. */
	private void drag(int pull) {
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 150);
		// The first move, from 100 to 150, starts the drag; for example, drag(10) then moves to
		// 170, and a test expects scrollY -10.
		touch(MotionEvent.ACTION_MOVE, 150 + 2 * pull);
	}

	private RefreshState headerState() {
		return layout.getHeaderLoadingLayout().state;
	}

	@Test
	public void pullPastTheHeaderAndReleaseRefreshes() {
		int height = layout.headerHeight;
		assertTrue(height > 0);
		// Pulling 10 px past the header height is enough to reach RELEASE_TO_REFRESH.
		drag(height + 10);
		assertEquals(RefreshState.RELEASE_TO_REFRESH, headerState());
		touch(MotionEvent.ACTION_UP, 0);
		idle(100);
		// The listener has not run 100 ms after release; by 300 ms it has, so it is not called on
		// the release itself.
		assertEquals(0, refreshes);
		idle(200);
		assertEquals(1, refreshes);
		assertEquals(RefreshState.REFRESHING, headerState());
		// The header settles fully shown, with the layout scrolled up by exactly its height.
		assertEquals(-height, layout.getScrollY());

		layout.reset();
		idle(300);
		assertEquals(RefreshState.RESET, headerState());
		assertEquals(0, layout.getScrollY());

		// Not refreshing: a second reset leaves a pull in progress alone.
		drag(10);
		layout.reset();
		idle(300);
		assertEquals(RefreshState.PULL_TO_REFRESH, headerState());
		// The drag still sits at -10, which shows reset did not scroll it back.
		assertEquals(-10, layout.getScrollY());
	}

	@Test
	public void shortPullSpringsBack() {
		// Half the header height stays in PULL_TO_REFRESH, so the release scrolls back to 0
		// without a refresh.
		drag(layout.headerHeight / 2);
		assertEquals(RefreshState.PULL_TO_REFRESH, headerState());
		touch(MotionEvent.ACTION_UP, 0);
		idle(300);
		assertEquals(0, refreshes);
		assertEquals(0, layout.getScrollY());
	}

	@Test
	public void refreshCompleteShowsTheHeaderAndRefreshes() {
		// With no pull at all, this still shows the header and calls the listener once.
		layout.refreshComplete();
		idle(300);
		assertEquals(1, refreshes);
		assertEquals(RefreshState.REFRESHING, headerState());
		assertEquals(-layout.headerHeight, layout.getScrollY());
	}

	@Test
	public void dragPullsNothingUntilReady() {
		// With ready false the layout never starts a pull, so nothing scrolls, changes state or
		// refreshes.
		layout.ready = false;
		drag(layout.headerHeight + 10);
		touch(MotionEvent.ACTION_UP, 0);
		idle(300);
		assertEquals(0, layout.getScrollY());
		assertEquals(RefreshState.RESET, headerState());
		assertEquals(0, refreshes);
	}
}
