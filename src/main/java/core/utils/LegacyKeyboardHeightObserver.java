/*
 * Observing starts when create succeeds and beginObserving is called. create returns null on API
 * 30 and above, or when the hidden InputMethodManager method cannot be found. A runnable posted on
 * the main looper then checks the height and re-posts itself every 150 ms until stopObserving
 * clears it. Each check adds the activity's bottom safe-area inset to any positive height. The
 * listener is called only when that value differs from the last report or when a report was
 * requested explicitly.
 */
package core.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import core.activity.CorePlayerActivity;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Polls the soft keyboard height via reflection on API versions below 30.
 */
public class LegacyKeyboardHeightObserver {
    public static final String TAG = "LegacyKeyboardHeightObserver";
    private static final int CHECK_DELAY_MS = 150;

    @NotNull
    private final CorePlayerActivity activity;

    @NotNull
    private final LegacyKeyboardHeightChangeListener listener;

    @NotNull
    private final Method keyboardHeightReflectionMethod;

    @NotNull
    private final Handler keyboardCheckHandler;

    /**
     * Non-null only while observing. scheduleNextCheck posts only when it is set, so clearing it
     * ends the polling loop.
     */
    @Nullable
    private Runnable keyboardCheckScheduledEvent;

    /**
     * The last height sent to the listener, including the safe-area inset; 0 means the keyboard
     * was reported hidden.
     */
    private int previousHeight;
    /**
     * Forces one report on the next check even if the height has not changed; the flag is cleared
     * once that report is sent.
     */
    private boolean notifyNextChange;

    private LegacyKeyboardHeightObserver(@NonNull final CorePlayerActivity activity,
                                         @NonNull LegacyKeyboardHeightChangeListener listener) throws NoSuchMethodException {
        this.activity = activity;
        this.listener = listener;
        this.keyboardCheckHandler = new Handler(Looper.getMainLooper());
        this.keyboardHeightReflectionMethod =
                InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight");
    }

    /**
     * Entry point used by the scheduled runnable: it performs one check and then posts the next
     * one if observing is still active.
     */
    public static void runKeyboardCheck(LegacyKeyboardHeightObserver observer) {
        observer.checkAndScheduleNext();
    }

    private void checkKeyboardHeight() {
        try {
            // invoke returns a boxed Integer, and the cast unboxes it. A failure here is only
            // logged, and polling continues.
            int result = (int) keyboardHeightReflectionMethod.invoke(activity.getInputManager());
            // A reported 700 px with a 48 px bottom inset gives 748. Zero or a negative value
            // means hidden and yields 0 without adding the inset.
            int currentHeight = result > 0 ?
                    result + activity.getSafeArea().bottom : 0;

            if(notifyNextChange || previousHeight != currentHeight) {
                notifyKeyboardHeightChanged(currentHeight);
                notifyNextChange = false;
            }
        }
        catch (Exception e) {
            Log.e(TAG, "Failed to invoke keyboard change via reflection. Error: " + e.getMessage());
        }
    }

    @Nullable
    public static LegacyKeyboardHeightObserver create(@NonNull CorePlayerActivity activity,
                                                      @NonNull LegacyKeyboardHeightChangeListener listener) {
        if(Build.VERSION.SDK_INT >= 30) {
            return null;
        }
        try {
            return new LegacyKeyboardHeightObserver(activity, listener);
        }
        catch (Exception e) {
            Log.e(TAG, "Failed to setup reflection. Error: " + e.getMessage());
            return null;
        }
    }

    private void checkAndScheduleNext() {
        checkKeyboardHeight();
        scheduleNextCheck();
    }

    /**
     * With a view height of 2000 and heightDelta 748, the rectangle starts at y 1252, spans the
     * full view width and is 748 high. A hidden keyboard is reported as a zero-size rectangle at
     * the bottom edge.
     */
    private void notifyKeyboardHeightChanged(int heightDelta) {
        if(heightDelta > 0) {
            listener.onKeyboardHeightChanged(0, activity.unityMainView.getHeight() - heightDelta,
                    activity.unityMainView.getWidth(), heightDelta);
            previousHeight = heightDelta;
        }
        else {
            listener.onKeyboardHeightChanged(0, activity.unityMainView.getHeight(), 0, 0);
            previousHeight = 0;
        }
    }

    private void scheduleNextCheck() {
        if(keyboardCheckScheduledEvent != null) {
            keyboardCheckHandler.postDelayed(keyboardCheckScheduledEvent, CHECK_DELAY_MS);
        }
    }

    /**
     * Calls made while already observing are ignored. The first check runs after one delay, not
     * immediately.
     */
    public void beginObserving() {
        if(keyboardCheckScheduledEvent == null) {
            this.keyboardCheckScheduledEvent = () -> runKeyboardCheck(this);
            scheduleNextCheck();
        }
    }

    public void requestNextChangeNotification() {
        notifyNextChange = true;
    }

    /**
     * removeCallbacks drops any pending check, and nulling the runnable makes scheduleNextCheck
     * post nothing further.
     */
    public void stopObserving() {
        if(keyboardCheckScheduledEvent != null) {
            keyboardCheckHandler.removeCallbacks(keyboardCheckScheduledEvent);
            keyboardCheckScheduledEvent = null;
        }
    }
}
