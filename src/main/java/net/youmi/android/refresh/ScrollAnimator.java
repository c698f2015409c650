package net.youmi.android.refresh;

import android.os.SystemClock;

/**
 * Scrolls the layout from one y to the other over the duration, posting itself each frame until
 * it is there.
 */
class ScrollAnimator implements Runnable {

	// ==========================
	// fields
	// ==========================
	final RefreshLayout layout;
	final int fromY;
	final int toY;
	final long duration;
	private long startTime = -1;
	private boolean stopped = false;

	// ==========================
	// methods for/from super interfaces
	// ==========================
	@Override
	public void run() {
		if (stopped) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (startTime < 0) {
			startTime = now;
		}
		float fraction = duration > 0 ? Math.min(1.f, (now - startTime) / (float) duration) : 1.f;
		layout.scrollTo(0, fromY + Math.round((toY - fromY) * fraction));
		if (fraction < 1.f) {
			layout.postDelayed(this, 16);// 下一帧
		}
	}

	ScrollAnimator(RefreshLayout layout, int fromY, int toY, long duration) {
		super();
		this.layout = layout;
		this.fromY = fromY;
		this.toY = toY;
		this.duration = duration;
	}

	void stop() {
		stopped = true;
		layout.removeCallbacks(this);
	}
}
