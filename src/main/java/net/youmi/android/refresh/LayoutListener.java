package net.youmi.android.refresh;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * Updates the header's height after each layout pass.
 */
class LayoutListener implements OnGlobalLayoutListener {

	// ==========================
	// fields
	// ==========================
	final RefreshLayout layout;

	// ==========================
	// methods for/from super interfaces
	// ==========================
	@Override
	public void onGlobalLayout() {
		layout.updateHeaderHeight();
	}

	LayoutListener(RefreshLayout layout) {
		super();
		this.layout = layout;
	}
}
