/*
 * Callback that a refresh layout invokes when a refresh begins.
 */
package net.youmi.android.refresh;

/**
 * 刷新监听器，开始刷新时被调用
 */
public interface RefreshListener {
	void onRefresh();
}
