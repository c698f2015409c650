package net.youmi.android.refresh;

/**
 * 下拉刷新的状态
 */
public enum RefreshState {
	RESET, // 初始状态
	PULL_TO_REFRESH, // 下拉刷新
	RELEASE_TO_REFRESH, // 释放刷新
	REFRESHING // 刷新中
}
