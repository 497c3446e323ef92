/*
 * A full-screen, transparent dialog that animates a subclass's content view in and out over a
 * tappable outside view. onCreate inflates a root layout, asks the subclass for its content
 * through inflateContent, configures the window, and finally calls initContent. show() slides the
 * content up while fading the outside view in. Every dismiss() path runs through animateDismiss,
 * which reverses the animation and only calls the real Dialog.dismiss via realDismiss once the
 * outside fade ends. The dismissed flag, shared by both animations, stops a second dismiss and
 * cancels a show that has not started yet.
 */
package drug.vokrug.uikit.bottomsheet;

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

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BottomSheet extends Dialog {
    /**
     * Duration in milliseconds for the show and hide animations.
     */
    static final int DURATION = 200;
    /**
     * Final alpha of the outside view. It acts as the backdrop, because the window's own dimming
     * is turned off in onCreate.
     */
    static final float TARGET_OUTSIDE_ALPHA = 0.32f;
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    final protected Context context;
    protected View content;
    /**
     * Subclasses add subscriptions here. onStop clears them, which disposes them but leaves the
     * container usable for the next start.
     */
    protected final CompositeDisposable startDisposables = new CompositeDisposable();
    protected ViewGroup root;
    protected BSOutView outside;
    IContentVisibilityCallback visibilityCallback;
    /**
     * Set to true by animateDismiss and never reset in this class, so a sheet cannot be shown
     * again after it is dismissed.
     */
    boolean dismissed = false;

    public BottomSheet(Context context) {
        super(context, 0);
        this.context = context;
    }

    public boolean overlapKeyboard() {
        return true;
    }

    public void setVisibilityCallback(IContentVisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    private void animateIn() {
        AnimationUtils.executeBeforeDraw(content, () -> animateShow());
    }

    /**
     * The early return stops a repeated dismiss from restarting the animations and calling
     * realDismiss twice.
     */
    public void animateDismiss() {
        if (dismissed)
            return;
        outside.clearAnimation();
        content.clearAnimation();
        dismissed = true;

        outside.animate().setDuration(DURATION).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                realDismiss();
            }
        });

        // setListener(null) removes the listener installed by animateShow, so onContentShown does
        // not fire when this hide animation ends. The content slides down by its own height while
        // the outside view fades out.
        content.animate().setInterpolator(BottomSheet.decelerateInterpolator)
                .setDuration(DURATION).setListener(null).translationY(content.getHeight());
        // onContentHidden is called when the hide animation starts, not when it finishes.
        if (visibilityCallback != null)
            visibilityCallback.onContentHidden();
    }

    /**
     * Starts with the content shifted down by its height. For example, 600 px of content begins at
     * translationY 600 and animates to 0. The animation is delayed 32 ms and skipped if a dismiss
     * happens during that delay.
     */
    public void animateShow() {
        outside.setAlpha(0);
        content.setTranslationY(content.getHeight());

        content.postDelayed(() -> {
            if (dismissed)
                return;
            outside.animate().setInterpolator(decelerateInterpolator).alpha(TARGET_OUTSIDE_ALPHA).setDuration(DURATION);
            content.animate().setInterpolator(decelerateInterpolator).setDuration(DURATION).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (visibilityCallback != null)
                                visibilityCallback.onContentShown();
                        }
                    })
                    .translationY(0);
        }, 32);
    }

    /**
     * Dialog.dismiss is reached only through realDismiss, after the outside fade has finished.
     */
    @Override
    public void dismiss() {
        animateDismiss();
    }

    public abstract View inflateContent(LayoutInflater inflater, ViewGroup parent);

    public abstract void initContent(View content);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; it is attached to the window by setContentView below.
        root = (ViewGroup) inflater.inflate(R.layout.view_bottomsheet_root, null, false);
        content = inflateContent(inflater, root);

        // content must be a child of root. Both animations move content, and the outside view
        // inside root must stay where it is.
        if (content == root)
            throw new RuntimeException("inflateContent should return real content, not parent!");
        outside = root.findViewById(R.id.outside);
        outside.setBs(this);
        outside.setOnClickListener(v -> dismiss());

        final Window wnd = getWindow();
        wnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestFeature to be called before setContentView.
        wnd.requestFeature(Window.FEATURE_NO_TITLE);
        wnd.setWindowAnimations(R.style.WindowNoAnimation);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final WindowManager.LayoutParams params = wnd.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // Dimming is disabled; the outside view's alpha supplies the shading instead.
        params.dimAmount = 0;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        params.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        // overlapKeyboard returns true by default, so the window resizes for the soft keyboard. A
        // subclass that returns false keeps the window's default input mode.
        if (overlapKeyboard())
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        wnd.setAttributes(params);

        // Runs last, so subclasses receive content after it is attached and the window is
        // configured.
        initContent(content);
    }

    @Override
    public void onStop() {
        super.onStop();
        startDisposables.clear();
    }

    /**
     * Called when the outside fade ends. Any exception from Dialog.dismiss is logged to
     * CrashCollector and swallowed rather than thrown from the animator callback.
     */
    public void realDismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    @Override
    public void show() {
        // super.show() runs first so onCreate has built content and outside before animateIn uses
        // them.
        super.show();
        animateIn();
    }

    public interface IContentVisibilityCallback {
        void onContentHidden();

        void onContentShown();
    }
}
