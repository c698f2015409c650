/*
 * Default header view that shows one centred line of text for the current refresh state, at least
 * 60 dp tall.
 */
package net.youmi.android.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 默认的头部：一行文字提示当前状态
 */
class RefreshHeader extends LoadingLayout {
	private final TextView textView;

	RefreshHeader(Context context) {
		super(context);
		// Scales 60 by the display density, so at density 2.0 the minimum height is 120 px.
		setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// Fills the text before the first layout; the inherited RESET field alone would leave the
		// view blank.
		setState(RefreshState.RESET);
	}

	@Override
	public void setState(RefreshState state) {
		super.setState(state);
		switch (state) {
		case RELEASE_TO_REFRESH:
			textView.setText("释放刷新");
			break;
		case REFRESHING:
			textView.setText("正在刷新...");
			break;
		// Both RESET and PULL_TO_REFRESH land here and show the pull prompt.
		default:
			textView.setText("下拉刷新");
			break;
		}
	}
}
