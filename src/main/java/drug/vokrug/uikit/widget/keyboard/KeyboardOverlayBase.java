/*
 * Base for popups that take the soft keyboard's place below a message panel, sized to cover the
 * keyboard area. The constructor measures the window, infers from the root view's visible frame
 * whether the keyboard is already open, and registers global-layout and pre-draw callbacks on the
 * input's view tree. onGlobalLayout follows changes in the hidden height: it shows a deferred
 * popup once the keyboard opens, resizes a visible one as the keyboard grows, and dismisses it
 * when the keyboard closes, the orientation changes or the panel is hidden. onDismiss runs the
 * close callback once, unregisters both callbacks and nulls editText and context, so calls that
 * read them must come before dismissal.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.config.Config;
import drug.vokrug.uikit.OptionalViewPropertyAnimatorListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class KeyboardOverlayBase extends PopupWindow implements IKeyboardOverlay, PopupWindow.OnDismissListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener {

    protected EditText editText;
    protected View contentView;
    protected MessagePanel messagePanel;
    protected Context context;
    protected ViewTreeObserver editTextViewTreeObserver;

    protected int orientation;
    protected int windowHeight;
    protected int minHeight;
    protected int windowWidth;
    protected int messagePanelBottom;
    /**
     * Reused buffer for the panel's screen position; loc[1] keeps the top seen on the previous
     * frame for onPreDraw.
     */
    protected final int[] loc = new int[2];
    protected Runnable onClosed;

    private View activityRootView;
    private boolean isSoftKeyboardOpened;
    /**
     * Hidden height recorded when the keyboard was judged open or grew; later layouts compare
     * against it to detect growth.
     */
    private int currentHeightDiff;
    private int estimatedKeyboardHeight;
    private int statusBarHeight;
    private boolean dismissed = false;
    /**
     * Set by show when the popup has to wait for the keyboard to open before it appears.
     */
    private boolean showOnKeyboardShown = false;

    /**
     * Base of the threshold value handed to px in the constructor.
     */
    private final int DefaultKeyboardDP = 100;

    protected CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Needs a panel whose context unwraps to an Activity, since getActivity casts it and the
     * content view's first child is read.
     */
    public KeyboardOverlayBase(final MessagePanel messagePanel) {
        setFocusable(Config.AUTOTEST_POPUPWINDOW_FOCUSABLE.getBoolean());

        editText = messagePanel.getInput();
        this.messagePanel = messagePanel;
        this.context = messagePanel.getContext();
        this.editTextViewTreeObserver = editText.getViewTreeObserver();

        // Must run before isLandscape below, because measure sets orientation; it also fills
        // windowHeight, windowWidth and messagePanelBottom.
        measure(0);
        activityRootView = ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
        // Portrait on Lollipop or newer adds 48 to the base 100, giving 148; landscape and older
        // versions keep 100.
        int heightDP = DefaultKeyboardDP + (isLandscape() ? 0 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
        estimatedKeyboardHeight = ContextUtilsKt.px(context, heightDP);
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Root height minus visible frame height, so the status bar is included; e.g. root 1920
        // with visible frame 80..1000 gives 1920 - 920 = 1000.
        currentHeightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        isSoftKeyboardOpened = (currentHeightDiff >= estimatedKeyboardHeight);

        setOnDismissListener(this);
        this.editTextViewTreeObserver.addOnGlobalLayoutListener(this);
        this.editTextViewTreeObserver.addOnPreDrawListener(this);
    }

    /**
     * A height of 0 means window height minus the panel's bottom space, e.g. 2000 - 800 = 1200;
     * any other value is used as given.
     */
    private void measure(int height) {
        orientation = this.context.getResources().getConfiguration().orientation;
        minHeight = ContextUtilsKt.dp(context, 44);

        calculateWindowSize();
        messagePanelBottom = messagePanel.getBottomSpaceHeight();

        setHeight(height == 0 ? windowHeight - messagePanelBottom : height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * statusBarHeight is the top of the decor view's visible frame. From Lollipop on, the height
     * is the default display height plus the top cutout inset, which is read only from P on and is
     * 0 otherwise.
     */
    private void calculateWindowSize() {
        View decorView = getActivity().getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        statusBarHeight = rect.top;
        windowWidth = decorView.getWidth();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topInset = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    topInset = displayCutout.getSafeInsetTop();
                }
            }

            Display display = ((WindowManager) getActivity().getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            windowHeight = size.y + topInset;
        } else {
            windowHeight = decorView.getHeight();
        }
    }

    protected boolean isLandscape() {
            return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Walks ContextWrapper layers until an Activity appears; if the chain ends in a context that
     * is not an Activity, the final cast throws ClassCastException.
     */
    protected Activity getActivity() {
        Context context = this.context;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return (Activity)context;
    }

    @Override
    public void onDismiss() {
        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
        dismissed = true;
        editTextViewTreeObserver.removeOnGlobalLayoutListener(this);
        editTextViewTreeObserver.removeOnPreDrawListener(this);
        editTextViewTreeObserver = null;
        editText = null;
        context = null;
        subscriptions.dispose();
    }

    @Override
    public void onGlobalLayout() {
        // Does nothing unless the popup is showing or waiting to show, and nothing after
        // dismissal, when context is already null.
        if ((!isShowing() && !showOnKeyboardShown) || dismissed) {
            return;
        }

        // True for any change from the orientation recorded by measure, in either direction.
        boolean landscape = context.getResources().getConfiguration().orientation != orientation;
        if (landscape) {
            dismiss();
            return;
        }
        if (!messagePanel.isShown()) {
            dismiss();
            return;
        }
        // r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

        // Either the keyboard crosses the threshold for the first time, or it grows past the last
        // recorded height while above it; e.g. threshold 444 and previous 900: a new 1000 takes
        // this branch, while 850 changes nothing.
        if (!isSoftKeyboardOpened && heightDiff >= estimatedKeyboardHeight
                || (heightDiff > currentHeightDiff && heightDiff >= estimatedKeyboardHeight)) {
            currentHeightDiff = heightDiff; // fix height
            isSoftKeyboardOpened = true;
            if (showOnKeyboardShown) {
                // When the bottom space fills the whole window, the deferred popup is sized to the
                // keyboard height without the status bar; otherwise the default height from
                // measure is used.
                if (messagePanel.getBottomSpaceHeight() == windowHeight) {
                    measure(heightDiff - statusBarHeight);
                } else {
                    measure(0);
                }
                showAtLocation();
                showOnKeyboardShown = false;
            } else {
                // Already visible: width -1 leaves the width unchanged while the height follows
                // the keyboard minus the status bar.
                update(-1, heightDiff - statusBarHeight);
            }
        } else if (isSoftKeyboardOpened && heightDiff < estimatedKeyboardHeight) {
            isSoftKeyboardOpened = false;
            this.dismiss();
        }
    }

    @Override
    public boolean onPreDraw() {
        // A downward move of the panel since the last frame dismisses the overlay, e.g. top 1200
        // then 1500; a first reading of 0 is skipped, and returning true never blocks drawing.
        int lastTop = loc[1];
        messagePanel.getLocationOnScreen(loc);
        if (lastTop != 0 && loc[1] > lastTop) {
            dismiss();
        }
        return true;
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity activity);

    public IKeyboardOverlay show() {
        // If the bottom space already reaches the window height, showing is left to onGlobalLayout
        // once the keyboard opens; in both cases focus and the soft keyboard are requested.
        if (messagePanel.getBottomSpaceHeight() >= windowHeight) {
            showOnKeyboardShown = true;
        } else {
            showAtLocation();
        }

        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        return this;
    }

    private void showAtLocation() {
        // Anchored to the panel's window at the bottom-left corner with no offset.
        showAtLocation(messagePanel, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void setOnClosed(Runnable runnable) {
        this.onClosed = runnable;
    }

    @Override
    public void dismissWithAnimation(long duration) {
        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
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

    @Override
    public void dismissAfterDelay(long delay) {
        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
        subscriptions.add(
                Flowable
                    .just(new WeakReference<>(this))
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(refPopupWindow -> {
                KeyboardOverlayBase popup = refPopupWindow.get();
                if (popup != null) {
                    popup.dismiss();
                }
            })
        );
    }
}
