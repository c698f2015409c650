/*
 * Runnable posted by refreshComplete. When a header exists, it scrolls the layout to -headerHeight
 * so the header is fully shown. It then calls startRefreshing, which does nothing if the layout is
 * already refreshing.
 */
package net.youmi.android.refresh;

class ScrollToRefreshTask implements Runnable {
	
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
			layout.smoothScrollTo(-layout.headerHeight);
		}
		// 确保刷新状态应用
		layout.startRefreshing();
	}

	ScrollToRefreshTask(RefreshLayout layout) {
		super();
		this.layout = layout;
	}
}
