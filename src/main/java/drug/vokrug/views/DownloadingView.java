/*
 * A FrameLayout that inflates a layout holding a DanceView and a label. It can hide both, either
 * at once or by fading each to transparent over FADE_OUT_DURATION milliseconds and then setting it
 * GONE. stopAnimation forwards to the DanceView.
 */
package drug.vokrug.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

import org.jetbrains.annotations.NotNull;

public class DownloadingView extends FrameLayout {
	public static final int FADE_OUT_DURATION = 300;


	DanceView dance;
	TextView label;

	public DownloadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createLayout();
	}

	private void createLayout() {
		View.inflate(getContext(), R.layout.view_downloading_internal_new, this);
		
		// The casts expect the inflated layout to hold views with ids dance and label of these
		// types.
		dance = (DanceView) findViewById(R.id.dance);
		label = (TextView) findViewById(R.id.label);
	}

	public void hide() {
		hide(true);
	}

	private void hideView(@NotNull final View view, boolean animate) {
		if (animate) {
		// GONE is set only in onAnimationEnd, so the view keeps its layout space during the fade.
		// For the dance view, that call also goes through DanceView.setVisibility.
		view.animate().alpha(0).setDuration(FADE_OUT_DURATION).setListener(new OptionalAnimatorListener() {
			@Override
			public void onAnimationEnd(@NotNull Animator animation) {
				view.setVisibility(GONE);
			}
		});
		} else {
			view.setVisibility(GONE);
		}
	}

	public void stopAnimation() {
		dance.stopDancing();
	}

	public void hide(boolean animate) {
		// Both fades start together when animated, label first.
		hideView(label, animate);
		hideView(dance, animate);
	}
}
