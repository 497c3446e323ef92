/*
 * PopupWindow that fills the area below a message panel and is sized to the soft keyboard. It
 * detects the keyboard by comparing the root view's height with the visible display frame: a
 * difference at or above an estimated threshold counts as open. Global layout callbacks show a
 * deferred popup when the keyboard appears, resize it as the keyboard grows, and dismiss it when
 * the keyboard closes, the orientation changes or the panel hides. onDismiss removes both tree
 * listeners and clears the edit text, observer and context, which ends the instance's use.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import drug.vokrug.system.Config;
import drug.vokrug.uikit.OptionalViewPropertyAnimatorListener;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.Timer;
import java.util.TimerTask;

public abstract class KeyboardOverlayBase extends PopupWindow implements IKeyboardOverlay, PopupWindow.OnDismissListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener {
	
	protected View contentView;

	protected Context context;
	
	protected int orientation;
	protected int windowHeight;
	protected int windowWidth;
	/**
	 * Height of the panel's bottom space, subtracted from windowHeight to get the default popup
	 * height.
	 */
	protected int messagePanelBottom;
	protected int minHeight;
	protected Runnable onClosed;
	
	private int statusBarHeight;
	
	/**
	 * Screen location of the message panel, reused by onPreDraw; a loc[1] of 0 means there is no
	 * earlier sample.
	 */
	protected final int[] loc = new int[2];

	protected EditText editText;
	protected ViewTreeObserver editTextViewTreeObserver;

	private View activityRootView;
	private int estimatedKeyboardHeight;
	/**
	 * Last keyboard-height estimate taken as open, computed as root height minus visible frame
	 * height; used to detect the keyboard growing.
	 */
	private int currentHeightDiff;
	private boolean isSoftKeyboardOpened;
	private boolean dismissed = false;
	/**
	 * Set by show when the popup must wait for the keyboard; onGlobalLayout then shows the popup
	 * and clears the flag.
	 */
	private boolean showOnKeyboardShown = false;
	
	protected final boolean adjustPanFix;
	
	private final int DefaultKeyboardDP = 100;
	/**
	 * The threshold is 148 dp in portrait on API 21 and above, otherwise 100 dp; at density 2, 296
	 * px of hidden height counts as an open keyboard.
	 */
	private final int EstimatedKeyboardDPPortrait = DefaultKeyboardDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
	private final int EstimatedKeyboardDPLandscape = DefaultKeyboardDP;
	
	protected IMessagePanel messagePanel;
	
	public KeyboardOverlayBase(IMessagePanel messagePanel) {
		super();

		editText = messagePanel.getInput();
		this.messagePanel = messagePanel;
		this.context = messagePanel.getContext();

		editTextViewTreeObserver = editText.getViewTreeObserver();

        adjustPanFix = Config.FIX_ADJUST_PAN_SMILES_KEYBOARD.getBoolean();

		// measure needs context and messagePanel, so it runs after they are assigned; the
		// orientation it records is later compared in onGlobalLayout.
		measure(0);

		activityRootView = ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
		
		estimatedKeyboardHeight = Utils.dp(isLandscape() ? EstimatedKeyboardDPLandscape : EstimatedKeyboardDPPortrait, context);

        // Records the initial keyboard state, so a keyboard already open when the popup is built
        // is not seen as newly opened.
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        currentHeightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        isSoftKeyboardOpened = currentHeightDiff >= estimatedKeyboardHeight;

        setOnDismissListener(this);
        editTextViewTreeObserver.addOnGlobalLayoutListener(this);
		editTextViewTreeObserver.addOnPreDrawListener(this);
	}

	protected void measure(int height) {
		orientation = context.getResources().getConfiguration().orientation;

		minHeight = Utils.dp(44, context);
		
		calculateWindowSize();
		
		messagePanelBottom = messagePanel.getBottomSpaceHeight();
		
		// Zero means the default height: windowHeight 1920 with bottom space 800 gives a 1120 px
		// popup. Width always fills the parent.
		setHeight(height == 0 ? windowHeight - messagePanelBottom : height);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void calculateWindowSize() {
		Window window = getActivity().getWindow();
		View decorView = window.getDecorView();

		Rect rect = new Rect();
		decorView.getWindowVisibleDisplayFrame(rect);
		// The visible frame's top is taken as the status bar height, which is later subtracted
		// from keyboard heights.
		statusBarHeight = rect.top;

		windowWidth = decorView.getWidth();
		// From API 21 the display height is used instead of the decor view height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			windowHeight = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		} else {
			windowHeight = decorView.getHeight();
		}
	}

	protected boolean isLandscape() {
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	protected Activity getActivity() {
		Context context = this.context;

		// Unwraps ContextWrapper layers until it reaches an Activity; the context must wrap an
		// Activity or the cast fails.
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	@Override
	public void onDismiss() {
		// onClosed runs at most once across all dismiss paths because it is cleared after it runs.
		if(onClosed != null) {
			onClosed.run();
			onClosed = null;
		}
		dismissed = true;
		if(Build.VERSION.SDK_INT >= 16)
			editTextViewTreeObserver.removeOnGlobalLayoutListener(this);
		else
			//noinspection deprecation
			editTextViewTreeObserver.removeGlobalOnLayoutListener(this);
		editTextViewTreeObserver.removeOnPreDrawListener(this);
		
		// Drops the references to the edit text and its context once the overlay is closed.
		editTextViewTreeObserver = null;
		editText = null;
		context = null;
	}

	@Override
	public void onGlobalLayout() {
		// Acts only while the popup is showing or waiting to show; dismissed guards against a
		// callback that arrives after the listeners are removed.
		if(isShowing() || showOnKeyboardShown) {
			if(dismissed) {
				return;
			}
			if(context.getResources().getConfiguration().orientation != orientation) {
				dismiss();
				return;
			}
            if(!messagePanel.isShown()) {
                dismiss();
                return;
            }

            Rect r = new Rect();
			activityRootView.getWindowVisibleDisplayFrame(r);
	        int newHeightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

			// An opened or grown keyboard takes this branch: a root of 1920 with a visible frame
			// of 1000 gives a difference of 920, above the threshold, so with a 50 px status bar
			// the popup gets 870 px.
			if ((!isSoftKeyboardOpened && newHeightDiff >= estimatedKeyboardHeight) || 
					(newHeightDiff > currentHeightDiff && newHeightDiff >= estimatedKeyboardHeight)) {
				currentHeightDiff = newHeightDiff;
				isSoftKeyboardOpened = true;
                if(showOnKeyboardShown) {
                    // When the bottom space fills the whole window, the height comes from the
                    // keyboard; otherwise measure uses the default height.
                    if(messagePanel.getBottomSpaceHeight() == windowHeight) {
                        this.measure(newHeightDiff - statusBarHeight);
                    } else {
                        this.measure(0);
                    }
                    showAtLocation();
                    showOnKeyboardShown = false;
                } else {
                    update(WindowManager.LayoutParams.MATCH_PARENT, currentHeightDiff - statusBarHeight);
                }
			} else if (isSoftKeyboardOpened && newHeightDiff < estimatedKeyboardHeight) { 
				isSoftKeyboardOpened = false;
                dismiss();
			}
		}
	}

    @Override
    public boolean onPreDraw() {
        if(!adjustPanFix)
            return true;

        int oldTop = loc[1];
        messagePanel.getLocationOnScreen(loc);
        int newTop = loc[1];

        // When adjustPanFix is on, a panel that moves down on screen closes the popup; returning
        // true never blocks drawing.
        if(oldTop != 0 && newTop > oldTop) {
            dismiss();
        }
        return true;
    }

    @Override
	public View getView() {
		return contentView;
	}

	public IKeyboardOverlay show() {
        // When the bottom space is at least the window height, showing waits for the keyboard
        // through onGlobalLayout; in both cases focus and a keyboard request follow.
        if(messagePanel.getBottomSpaceHeight() >= windowHeight)
			showOnKeyboardShown = true;
		else {
			showAtLocation();
        }
		editText.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editText, 0);
		return this;
	}

	private void showAtLocation() {
		// Anchored to the panel's window at its bottom-left, with no offset.
		showAtLocation((View) messagePanel, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
	}
	
	public void setOnClosed(Runnable onClosed) {
		this.onClosed = onClosed;
	}
	
	public void dismissWithAnimation(long duration) {
		if(onClosed != null) {
			onClosed.run();
			onClosed = null;
		}
		// Slides the content down by half its height while fading it, and dismisses only when the
		// animation ends.
		ViewCompat.animate(contentView)
		.translationY(contentView.getHeight() / 2)
		.alpha(0)
		.setDuration(duration)
		.setListener(new OptionalViewPropertyAnimatorListener() {
			@Override
			public void onAnimationEnd(View view) {
				KeyboardOverlayBase.this.dismiss();
			}
		});
	}
	
	public void dismissAfterDelay(long delay) {
		if(onClosed != null) {
			onClosed.run();
			onClosed = null;
		}
		// The TimerTask runs on a timer thread, so the dismiss is posted to the UI thread.
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				ThreadingUtils.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						KeyboardOverlayBase.this.dismiss();
					}
				});
			}
		};
		timer.schedule(task, delay);
	}

	/**
	 * Left to subclasses.
	 */
	@Override
	public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity);
}
