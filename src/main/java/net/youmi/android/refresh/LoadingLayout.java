package net.youmi.android.refresh;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header's view: shows the state that RefreshLayout sets.
 */
public abstract class LoadingLayout extends FrameLayout {
	RefreshState state = RefreshState.RESET;

	public LoadingLayout(Context context) {
		super(context);
	}

	public void setState(RefreshState state) {
		this.state = state;
	}
}
