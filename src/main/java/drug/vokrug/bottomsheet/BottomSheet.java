/*
 * A full-screen, undimmed dialog whose subclass supplies a content panel that slides up from the
 * bottom. The outside view fades to a partial shade behind it. onCreate builds the root, asks the
 * subclass for its content, sets up the window and then lets the subclass fill the content. show
 * and dismiss are wrapped in animations, and the dialog is only really closed after the shade has
 * faded out. An optional callback reports when the content is shown and when it is hidden.
 */
package drug.vokrug.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import drug.vokrug.hacks.R;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.crash.CrashCollector;

abstract public class BottomSheet extends Dialog {
	static final int DURATION = 200;
	static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
	static final float TARGET_OUTSIDE_ALPHA = 0.32f;
	protected final Context context;
	protected ViewGroup root;
	protected View content;
	protected BSOutView outside;
	/**
	 * Set once a hide starts; it blocks a second hide and cancels a show that is still pending.
	 */
	boolean dismissed = false;

	private IContentVisibilityCallback visibilityCallback;

	public interface IContentVisibilityCallback {
		void onContentHidden();
		void onContentShown();
	}

	public BottomSheet(Context context) {
		super(context, 0);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		this.root = (ViewGroup) inflater.inflate(R.layout.bs_root, null, false);
		this.content = inflateContent(inflater, this.root);
		// Returning the parent would make the slide move the whole root, shade included.
		if (this.content == this.root) throw new RuntimeException("inflateContent should return real content, not parent!");
		this.outside = (BSOutView) this.root.findViewById(R.id.outside);
		this.outside.setBs(this);
		this.outside.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dismiss(); }});

		Window window = this.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Android requires requestFeature before setContentView, so this must stay above the next
		// call.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setWindowAnimations(R.style.DialogNoAnimation);
		this.setContentView(this.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		// The window dim is turned off because the outside view supplies its own shade at
		// TARGET_OUTSIDE_ALPHA.
		lp.dimAmount = 0;
		lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.flags	|= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
		lp.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		if (overlapKeyboard()) lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		window.setAttributes(lp);

		initContent(this.content);
	}

	protected void setVisibilityCallback(IContentVisibilityCallback visibilityCallback) {
		this.visibilityCallback = visibilityCallback;
	}

	abstract protected void initContent(View content);
	abstract protected View inflateContent(LayoutInflater inf, ViewGroup parent);

	protected boolean overlapKeyboard() { return true; }

	@Override public void show() {
		super.show();
		animateIn();
	}

	private void animateIn() {
		MyAnimationUtils.executeBeforeDraw(this.content, new Runnable() {
			@Override public void run() {
				BottomSheet.this.animateShow();
			}
		});
	}

	protected void animateShow() {
		this.outside.setAlpha(0);
		// The panel starts its own height below its resting place: a 400 px panel begins at 400
		// and slides to 0.
		this.content.setTranslationY(this.content.getHeight());
		this.content.postDelayed(new Runnable() {
			public void run() {
				// A dismiss that arrives during the 32 ms delay wins, and the show animation never
				// starts.
				if (dismissed) return;
				outside.animate().setInterpolator(decelerateInterpolator).alpha(TARGET_OUTSIDE_ALPHA).setDuration(DURATION);
				content.animate().setInterpolator(decelerateInterpolator).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (visibilityCallback != null) {
							visibilityCallback.onContentShown();
						}
					}
				}).translationY(0);
			}
		}, 32);
	}

	/**
	 * Dialog.dismiss is deferred: realDismiss closes the window only when the outside fade ends.
	 */
	@Override public void dismiss() {
		animateDismiss();
	}

	protected void animateDismiss() {
		if (this.dismissed) return;
		this.outside.clearAnimation();
		this.content.clearAnimation();
		this.dismissed = true;
		this.outside.animate().setDuration(DURATION).alpha(0).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				realDismiss();
			}
		});
		// Clearing the listener stops a show that has not finished from firing onContentShown
		// after the hide has begun.
		this.content.animate().setInterpolator(decelerateInterpolator).setDuration(DURATION).setListener(null).translationY(this.content.getHeight());
		// onContentHidden fires as the hide starts, not when it ends.
		if (visibilityCallback != null) {
			visibilityCallback.onContentHidden();
		}
	}

	protected void realDismiss() {
		// Any exception from closing the window is logged rather than thrown.
		try {
			super.dismiss();
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

}
