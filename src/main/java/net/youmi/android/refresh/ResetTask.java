package net.youmi.android.refresh;

/**
 * Puts the header back to RESET once a refresh is over.
 */
class ResetTask implements Runnable {

	// ==========================
	// fields
	// ==========================
	final RefreshLayout layout;

	// ==========================
	// methods for/from super interfaces
	// ==========================
	@Override
	public void run() {
		if (null != layout.headerLayout) {
			layout.headerLayout.setState(RefreshState.RESET);
		}
	}

	ResetTask(RefreshLayout layout) {
		super();
		this.layout = layout;
	}
}
