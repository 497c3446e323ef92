package core.activity;

import android.util.Log;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back callback that offers each back press to registered handlers, newest first, and stops at the
 * first one that returns true; when none does, the activity's own back handling gets the press.
 */
public class BackDispatcher extends OnBackPressedCallback {

    /**
     * Copy-on-write, so handlers may add or remove themselves during dispatch without disturbing
     * the loop in progress.
     */
    private final CopyOnWriteArrayList<IBackHandler> handlers = new CopyOnWriteArrayList<>();
    private boolean isAttached = false;
    private ComponentActivity activity;

    public BackDispatcher() {
        super(true);
    }

    public void addHandler(IBackHandler handler) {
        // A handler already present is not added again and keeps its original position.
        handlers.addIfAbsent(handler);
    }

    @Override
    public void handleOnBackPressed() {
        // Iterates a snapshot, so handlers added or removed during this press only take effect
        // from the next one.
        Object[] snapshot = handlers.toArray();

        // The most recently added handler gets the first chance to consume the back press
        for (int i = snapshot.length - 1; i >= 0; i--) {
            IBackHandler handler = (IBackHandler) snapshot[i];

            try {
                if (handler.handleBackPress()) {
                    return;
                }
            } catch (Exception e) {
                Log.e("BackDispatcher", "Exception inside handleBackPress at index " + i, e);
            }
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }

    public void onCreate(ComponentActivity activity) {
        // Guards against registering the callback with the dispatcher twice.
        if (!isAttached) {
            isAttached = true;
            this.activity = activity;
            activity.getOnBackPressedDispatcher().addCallback(activity, this);
        }
    }

    public void onDestroy() {
        if (isAttached) {
            // Unregisters from the dispatcher before dropping all handlers, so a later onCreate
            // starts empty.
            remove();
            handlers.clear();
            isAttached = false;
        }
    }

    public boolean onKeyUp(ComponentActivity activity, int keyCode, KeyEvent event) {
        // Only non-canceled back key releases are routed, and only while attached.
        if (keyCode == KeyEvent.KEYCODE_BACK && !event.isCanceled() && isAttached && activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return false;
    }

    public void removeHandler(IBackHandler handler) {
        handlers.remove(handler);
    }
}
