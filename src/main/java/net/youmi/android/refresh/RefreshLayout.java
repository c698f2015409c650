/*
 * Vertical LinearLayout that puts a RefreshHeader above a subclass-provided content view and hides
 * the header with negative top padding. The user drags the header into view with a pull gesture.
 * onInterceptTouchEvent decides when a vertical drag is taken from the children. onTouchEvent then
 * scrolls the layout by half the finger movement through moveHeader, which switches the state
 * between PULL_TO_REFRESH and RELEASE_TO_REFRESH at headerHeight. On release, startRefreshing sets
 * REFRESHING and posts a listener notification, and resetHeader animates back to a resting
 * position.
 */
package net.youmi.android.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class RefreshLayout extends LinearLayout {
	/**
	 * Last y used for delta computation; onTouchEvent updates it on every move, so each move is
	 * measured from the previous one.
	 */
	private float touchY = -1;
	private boolean isPulling = false;
	private ScrollAnimator scroller;
	private RefreshState state = RefreshState.RESET;// 刷新动画间的状态
	private int touchSlop;

	boolean isLocked = false;// 为true时屏蔽所有触摸

	private boolean isTouching = false;// 是否位于屏幕触摸事件内

	RefreshListener refreshListener;// 刷新监听器
	int headerHeight;// 头部高度
	LoadingLayout headerLayout;
	protected View contentView;// 内容区域

	public RefreshLayout(Context context, Object... params) {
		super(context);
		initViews(context, params);// 初始化顶部加载区域，以及首次生效的视图结构
	}

	// 平滑滚动到指定位置
	private void animateScrollTo(int yToScroll, long duration, long delayMillis) {
		if (scroller != null)
			scroller.stop();// 停止当前滚动动画

		if (getScrollY() != yToScroll) {// 与当前位置不一致
			scroller = new ScrollAnimator(this, getScrollY(), yToScroll,
					duration);
			postDelayed(scroller, delayMillis);// 延迟执行滚动动画
		}
	}

	// 初始化头部加载区域与内容区域
	private void initViews(Context context, Object... params) {
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayout = new RefreshHeader(context);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		contentView = createContentView(context, params);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
	}

	/**
	 * Top padding of minus the header's measured height pushes the header above the visible area,
	 * so a scrollY of -headerHeight shows it fully.
	 */
	final void updateHeaderHeight() {
		if (null != headerLayout) {
			headerHeight = headerLayout.getHeight();
			// 初始收缩
			setPadding(getPaddingLeft(), -headerLayout.getMeasuredHeight(),
					getPaddingRight(), getPaddingBottom());
		} else {
			headerHeight = 0;
		}
	}

	// 根据ScrollY的距离来判断是处于下拉/释放状态
	/**
	 * 下拉滑动时，当其越过临界值后，显示 释放操作
	 * 
	 * @param distance 滑动距离
	 */
	protected void moveHeader(float distance) {
		// 上滑时判定是否会越过初始位置
		if (distance < 0.f
				&& getScrollY() - distance >= 0.f) {
			scrollTo(0, 0);// 不允许滚动到初始位置以下
		} else {
			scrollBy(0, -(int) distance);
			int scrollY = Math.abs(getScrollY());
			// While refreshing, the header still follows the finger but the state stays
			// REFRESHING.
			if (!isRefreshing()) {
				// 计算当前状态
				if (scrollY >= headerHeight)
					state = RefreshState.RELEASE_TO_REFRESH;// 释放刷新
				else
					state = RefreshState.PULL_TO_REFRESH;// 下拉刷新

				// 设置视图效果
				headerLayout.setState(state);// 切换状态
			}
		}
	}

	protected void setContentHeight(int width, int height) {
		if (contentView != null) {
			LayoutParams params = (LayoutParams) contentView
					.getLayoutParams();
			// Skipping an unchanged height avoids issuing requestLayout on every size change.
			if (params.height != height) {
				params.height = height;// 重新计算高度
				contentView.requestLayout();
			}
		}
	}

	/**
	 * create scroll view
	 */
	protected abstract View createContentView(Context context, Object... params);

	/**
	 * is ready for pull down...
	 */
	protected abstract boolean isReadyForPull();

	/**
	 * Posts ScrollToRefreshTask, which scrolls the header into view and enters REFRESHING; it does
	 * not end a refresh, which reset does.
	 */
	public void refreshComplete() {
		// 滚动到刷新位置并开始刷新
		post(new ScrollToRefreshTask(this));
	}

	protected void resetHeader() {
		int scrollY = Math.abs(getScrollY());
		boolean isRefreshing = isRefreshing();
		// While refreshing, a pull of at most headerHeight scrolls fully closed, and a deeper pull
		// settles at -headerHeight with the header shown. When not refreshing, it always returns
		// to 0.
		if (isRefreshing && scrollY <= headerHeight) {
			smoothScrollTo(0);
		} else if (isRefreshing) {
			smoothScrollTo(-headerHeight);// 停留在刷新位置
		}else {
			smoothScrollTo(0);
		}
	}

	protected void startRefreshing() {
		// Guarded so repeated calls do not post a second notification; the listener is reached
		// through RefreshNotifyTask 150 ms later rather than directly.
		if(!isRefreshing()) {
			if (null != headerLayout)
				headerLayout.setState(RefreshState.REFRESHING);
			// 标记为刷新中
			state = RefreshState.REFRESHING;
			// 通知外部刷新操作
			if (null != refreshListener)
				postDelayed(new RefreshNotifyTask(this), 150);
		}
	}

	protected boolean isRefreshing() {
		return state == RefreshState.REFRESHING;
	}

	/**
	 * 执行刷新完毕
	 */
	public void reset() {
		// State becomes RESET before resetHeader, so resetHeader takes its not-refreshing branch
		// and scrolls back to 0; ResetTask runs 150 ms later.
		if (isRefreshing()) {
			state = RefreshState.RESET;
			postDelayed(new ResetTask(this), 150);
			resetHeader();
		}
	}

	public LoadingLayout getHeaderLoadingLayout() {
		return headerLayout;
	}

	/**
	 * 得到内容区域的VIEW
	 */
	public View getRefreshableView() {
		return contentView;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {

		// While locked, every event is intercepted here and consumed in onTouchEvent, so children
		// receive none.
		if (isLocked) {
			isTouching = false;// 屏蔽触摸
			return true;// 拦截事件
		}

		// 抬起或取消时结束拖拽
		if (ev.getAction() == MotionEvent.ACTION_CANCEL
				|| ev.getAction() == MotionEvent.ACTION_UP) {
			isPulling = false;
			return false;
		}

		// Once a pull is recognised, later events are intercepted without rechecking the slop.
		if (ev.getAction() != MotionEvent.ACTION_DOWN && isPulling) {
			return true;
		}

		// 重新定义触摸事件开始标记
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下时初始化坐标
			touchY = ev.getY();
			isPulling = false;// 结束拖拽

			isTouching = true;// 标记位于触摸事件内
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isTouching = false;// 停止位于触摸事件内
			break;
		case MotionEvent.ACTION_MOVE:
			if (isTouching) {
				// Movement must exceed touchSlop unless already refreshing, and touchY only moves
				// once it does, so small moves accumulate. With slop 8, deltaY 12 and scrollY 0,
				// isPulling becomes true because the finger moved down.
				final float deltaY = ev.getY() - touchY;
				// 滑动间距判定：如果滑动间距有效，或者正在刷新
				if (Math.abs(deltaY) > touchSlop
						|| isRefreshing()) {
					touchY = ev.getY();
					if (isReadyForPull()) {// 判定是否可以下拉
						isPulling = (Math.abs(getScrollY()) > 0 || deltaY > 0.5f);
					}
				}
			}
			break;
		}

		// 返回拦截结果
		return isPulling;
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// 更新头部、内容区域的大小
		updateHeaderHeight();
		setContentHeight(w, h);

		post(new SizeTask(this));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {

		if (isLocked) {
			isTouching = false;// 屏蔽触摸
			return true;// 拦截事件
		}

		// 重新定义触摸事件开始标记
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下时初始化坐标
			touchY = ev.getY();
			isPulling = false;// 结束拖拽

			isTouching = true;// 标识位于触摸事件内
			return false;// 预留给子事件机会
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isTouching) {
				isTouching = false;// 标识位于跳出事件内

				if (isPulling) {
					isPulling = false;
					if (isReadyForPull()) {// 判定是否可以下拉
						boolean isRefreshingItem = false;// 是否激活刷新
						if (state == RefreshState.RELEASE_TO_REFRESH) {
							// 开始刷新
							startRefreshing();
							isRefreshingItem = true;
						}
						// 松手时恢复状态
						resetHeader();
						// True only when this release started a refresh; otherwise the event is
						// reported unconsumed even though the header is reset.
						return isRefreshingItem;
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (isTouching) {
				final float deltaY = ev.getY() - touchY;// 值正表示下滑，负向上
				touchY = ev.getY();
				if (isReadyForPull()) {// 判定是否可以下拉
					// A 40 px finger move scrolls the header 20 px.
					moveHeader(deltaY / 2);// 用除2实现阻尼的效果
					return true;// 已消费该事件
				} else {
					isPulling = false;// 结束拖拽
				}
			}
			break;
		}

		return false;// 默认不消费事件
	}

	public void setOnRefreshListener(RefreshListener refreshingListener) {
		this.refreshListener = refreshingListener;
	}

	/**
	 * Every programmatic scroll uses a 150 ms animation with no start delay.
	 */
	void smoothScrollTo(int yToScroll) {
		animateScrollTo(yToScroll, 150, 0);
	}
}
