package net.youmi.android.refresh;

/**
 * Lays the layout out again after its size changed.
 */
class SizeTask implements Runnable {

	// ==========================
	// fields
	// ==========================
	final RefreshLayout layout;

	// ==========================
	// methods for/from super interfaces
	// ==========================
	@Override
	public void run() {
		layout.requestLayout();
	}

	SizeTask(RefreshLayout layout) {
		super();
		this.layout = layout;
	}
}
