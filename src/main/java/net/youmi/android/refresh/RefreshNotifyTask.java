package net.youmi.android.refresh;

/**
 * Tells the layout's RefreshListener that a refresh started.
 */
class RefreshNotifyTask implements Runnable {

	// ==========================
	// fields
	// ==========================
	final RefreshLayout layout;

	// ==========================
	// methods for/from super interfaces
	// ==========================
	@Override
	public void run() {
		if (null != layout.refreshListener) {
			layout.refreshListener.onRefresh();
		}
	}

	RefreshNotifyTask(RefreshLayout layout) {
		super();
		this.layout = layout;
	}
}
