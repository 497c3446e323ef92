package core.activity;

import android.view.WindowInsets;

@SuppressWarnings("unused")
public interface IWindowInsetsChangeListener {
	void onWindowInsetsChanged(final WindowInsets insets, boolean isCallback);
}
