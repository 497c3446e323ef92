/*
 * Extends the base auth activity so its content sits clear of the system bars. The navigation bar
 * icons also follow the day or night theme. Insets are applied as padding on the content view, and
 * the bar appearance is reapplied on each configuration change.
 */
package core.authkit;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import ru.ok.android.sdk.OkAuthActivity;

public class CustomOkAuthActivity extends OkAuthActivity {
	private void applyInsets() {
		final var content = findViewById(android.R.id.content);

		if (content != null) {
			// The listener runs on every inset dispatch, so padding follows bar size changes such
			// as rotation.
			ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> applyInsetsPadding(view, insets));
		}
	}

	public static WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
		final var navigationBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		final var statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

		// Left and right padding are kept. The top comes from the system bars inset and the bottom
		// from the navigation bars inset.
		view.setPadding(view.getPaddingLeft(), statusBarInset.top, view.getPaddingRight(), navigationBarInset.bottom);

		// The insets are returned unconsumed, so child views still receive them.
		return insets;
	}

	private void changeNavBarColor() {
		// Only the explicit not-night flag counts as light; an undefined night mode gives light
		// icons off.
		final var isLightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

		WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
		insetsController.setAppearanceLightNavigationBars(isLightMode);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		changeNavBarColor();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		changeNavBarColor();
		applyInsets();
	}
}
