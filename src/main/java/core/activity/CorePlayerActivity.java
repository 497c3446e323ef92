/*
 * Hosts the Unity player as the app's main screen and forwards platform events to the engine
 * through an AndroidPlatformApiWrapper supplied via setCallbacks. These events are lifecycle
 * changes, focus, keyboard and window insets, touches, picture-in-picture state, notifications and
 * memory warnings. Until callbacks are set, forwarding does nothing; the launch notification is
 * kept in lastNotificationJson and replayed by onBeforeApplicationStart. After most forwards,
 * wakeUp nudges the CoreHandler that onUnityPlayerCreated swaps in for the Unity thread's own
 * handler, so the engine reacts without waiting for its next frame delay. Touch ids, the
 * rendered-frame counter with its delayed-action queue, and the observer lists are state shared
 * across these entry points.
 */
package core.activity;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowInsetsControllerCompat;

import com.unity3d.player.StdUnityPlayerActivity;
import com.unity3d.player.a.g;

import core.services.AndroidPlatformApiWrapper;
import core.services.CloudService;
import core.services.RateUsService;
import core.services.platforms.PlatformCloudService;
import core.services.platforms.PlatformRateUsService;
import core.utils.LegacyKeyboardHeightObserver;
import core.views.AndroidTextView;
import core.views.AndroidView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Besides forwarding engine callbacks, it acts as the fallback back handler and exposes window,
 * clipboard, safe-area and picture-in-picture controls to the engine.
 */
public class CorePlayerActivity extends StdUnityPlayerActivity implements IBackHandler {


    /**
     * onCreate registers this activity as a handler on it, and onKeyUp offers key events to it
     * before the default handling.
     */
    public final BackDispatcher backDispatcher = new BackDispatcher();
    /**
     * The live list of native views added through addView; each receives onStop when the activity
     * stops, and getAndroidViews returns this same list rather than a copy.
     */
    private final List<AndroidView> androidViews = new ArrayList<>();
    private final List<IPermissionsObserver> permissionsObserverList = new ArrayList<>();
    private final List<IBackgroundObserver> backgroundObserverList = new ArrayList<>();
    /**
     * Keyed by activity request code; registering a second observer under the same code replaces
     * the first.
     */
    private final Map<Integer, IActivityObserver> activityObserverList = new HashMap<>();
    /**
     * Pairs of target frame count and action, kept in insertion order; runAfterNFrames and
     * OnFrameRendered both synchronize on this list.
     */
    private final List<Pair<Long, Runnable>> delayedFrameActions = new ArrayList<>();
    /**
     * Maps Android pointer ids to core touch ids; entries are removed on up and cancel, so a
     * reused Android pointer id receives a new core id.
     */
    private final Map<Integer, Integer> androidIdToCoreIdMap = new HashMap<>();
    private final List<IWindowInsetsChangeListener> windowInsetsChangeListeners = new ArrayList<>();
    private final List<IMemoryWarningObserver> memoryObserverList = new ArrayList<>();
    private final AtomicLong renderedFramesCount = new AtomicLong();
    private final PlatformCloudService cloudService = new CloudService();
    private final PlatformRateUsService rateUsService = new RateUsService();
    private InputMethodManager inputMethodManager;
    private WindowInsetsControllerCompat insetsController;
    /**
     * Number of AndroidTextView instances currently added; the legacy keyboard observer starts at
     * the first and stops when the count drops back to zero.
     */
    private int displayedTextViewsCount;
    /**
     * Created only below API R, where no IME insets listener is installed; on newer systems it
     * stays null and the text-view checks skip it.
     */
    private LegacyKeyboardHeightObserver legacyKeyboardHeightObserver;
    /**
     * Kept so a notification that arrives before callbacks are set can still be delivered from
     * onBeforeApplicationStart.
     */
    private String lastNotificationJson;

    /**
     * Stays null until onUnityPlayerCreated succeeds; before then, wakeUp has no effect.
     */
    private CoreHandler wrappedHandler;
    private AndroidPlatformApiWrapper androidFastCallbacks;
    /**
     * Captured in onCreate; runSyncOnMainIfNeeded compares the current thread against it to decide
     * whether to run the supplier inline.
     */
    private Thread mainThread;
    /**
     * Last picture-in-picture state delivered, used to drop repeated notifications of the same
     * state.
     */
    private boolean pipActive;
    private boolean isPipArmed = false;

    public MainContentView contentView;
    public FrameLayout unityMainView;

    /**
     * True from onStop until the next onStart.
     */
    public boolean inBackground;

    /**
     * Wraps either the result or the exception in a Pair so the waiting caller can tell them
     * apart. The queue has capacity one, so offer never blocks, and if the caller has already
     * timed out, nothing reads the queue afterwards.
     */
    public static void runSupplierToQueue(CoreSupplier supplier, ArrayBlockingQueue queue) {
        try {
            Object o = supplier.get();
            queue.offer(new Pair<>(o, null));
        } catch (Exception e) {
            Log.w(TAG, String.valueOf(e.getMessage()));
            queue.offer(new Pair<>(null, e));
        }
    }

    /**
     * Adapts a Runnable to the CoreSupplier shape, so the void overload of runSyncOnMainIfNeeded
     * can reuse the generic one.
     */
    public static Object runOnMainAndReturnNull(Runnable runnable) {
        runnable.run();
        return null;
    }

    /**
     * Set in onCreate to the most recently created activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static CorePlayerActivity Instance;

    public static final String TAG = "CorePlayerActivity";

    /**
     * Enters picture-in-picture only when armed and not already in it, and returns whether the
     * system accepted. A false return lets handleBackPress fall back to moving the task to the
     * back.
     */
    private boolean enterManualPipMode() {
        if (isPipArmed && !isInPictureInPictureMode()) {
            PictureInPictureParams.Builder params = getBasePipParams();
            return enterPictureInPictureMode(params.build());
        }
        return false;
    }

    /**
     * Portrait 9:16 aspect ratio. On API S and above, auto-enter and seamless resize are switched
     * on by default; setPipArmed then overrides auto-enter.
     */
    private PictureInPictureParams.Builder getBasePipParams() {
        PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
        params.setAspectRatio(new Rational(9, 16));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setAutoEnterEnabled(true);
            params.setSeamlessResizeEnabled(true);
        }

        return params;
    }

    public interface CoreSupplier<T> {
        T get();
    }

    /**
     * Uses the pointer that caused this action, found through the action index, not pointer zero.
     */
    public int getCoreTouchId(MotionEvent event) {
        return getCoreTouchId(event.getPointerId(event.getActionIndex()));
    }

    public void registerActivityObserver(int code, IActivityObserver observer) {
        activityObserverList.put(code, observer);
    }

    /**
     * Created on first use and reused afterwards.
     */
    private WindowInsetsControllerCompat getInsetsController() {
        if (insetsController == null)
            insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        return insetsController;
    }

    public void runSyncOnMainIfNeeded(int timeout, Runnable runnable) {
        runSyncOnMainIfNeeded(timeout, () -> runOnMainAndReturnNull(runnable));
    }

    /**
     * Codes from this counter start at 10000 and increase by one per call. An observer registered
     * manually with a code that matches one of these would be replaced.
     */
    public int registerActivityObserver(IActivityObserver observer) {
        int code = nextActivityObserverCode++;
        registerActivityObserver(code, observer);
        return code;
    }

    /**
     * On the main thread, the supplier runs inline with no timeout, and its exceptions propagate.
     * On any other thread, it is posted to the main looper, and the caller blocks for up to
     * timeoutSeconds. Null is returned on timeout, on a supplier exception (logged by
     * runSupplierToQueue), on interruption, or when the supplier itself returns null. A main
     * thread that stays busy past the timeout always yields null after the full wait.
     */
    public <T> T runSyncOnMainIfNeeded(int timeoutSeconds, CoreSupplier<T> supplier) {
        if (Thread.currentThread() == mainThread) {
            return supplier.get();
        }
        ArrayBlockingQueue<Pair<T, Exception>> queue = new ArrayBlockingQueue<>(1);
        new Handler(Looper.getMainLooper()).post(() -> runSupplierToQueue(supplier, queue));
        try {
            Pair<T, Exception> t = queue.poll(timeoutSeconds, TimeUnit.SECONDS);
            if (t != null && t.second == null)
                return t.first;
            else
                return null;
        } catch (Exception e) {
            Log.w(TAG, String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * Looks up the core id, or allocates the next one. Ids start at zero and are never reused:
     * pointers 0 and 1 get 0 and 1, and if pointer 0 lifts and touches again, it gets 2.
     */
    public int getCoreTouchId(int androidId) {
        Integer coreId = androidIdToCoreIdMap.get(androidId);
        if (coreId == null) {
            coreId = nextCoreTouchId++;
            androidIdToCoreIdMap.put(androidId, coreId);
        }
        return coreId;
    }

    /**
     * Prefers the "_data" string extra as is. Otherwise, a data URI is wrapped as JSON with key
     * "url" and a payload holding "_url". The result is null when neither is present.
     */
    private String GetNotificationFromIntent(Intent intent) {
        String notificationInformation = intent.getStringExtra("_data");
        if(notificationInformation == null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Map<String, Object> payload = new HashMap<>();
                payload.put("_url", uri.toString());
                notificationInformation = new JSONObject(new HashMap<String, Object>() {{
                    put("key", "url");
                    put("payload", payload);
                }}).toString();
            }
        }
        return notificationInformation;
    }

    public static void onJvmShutdown() {
        logJvmShutdown();
    }

    /**
     * Plain counters, not synchronized; allocation happens only through registerActivityObserver
     * and getCoreTouchId.
     */
    private int nextActivityObserverCode = 10000;
    private int nextCoreTouchId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instance and mainThread are set before any other setup, so later code and helpers can
        // rely on them.
        Instance = this;

        // Adds a logging hook on every onCreate, so a recreated activity adds another hook.
        Runtime.getRuntime().addShutdownHook(new Thread(CorePlayerActivity::logJvmShutdown));

        inBackground = false;
        mainThread = Thread.currentThread();

        cloudService.initializeApp(this);
        rateUsService.initialize(this);

        EdgeToEdge.enable(this);

        // EdgeToEdge and the two services are set up before the Unity player is created by
        // super.onCreate; applyWindowMode follows so its flags land on the configured window.
        super.onCreate(savedInstanceState);
        applyWindowMode();
        getWindow().getDecorView().setHapticFeedbackEnabled(true);

        // The window is never resized for the keyboard. Its height is instead reported through the
        // insets listener or the legacy observer.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        unityMainView = mUnityPlayer.getFrameLayout();

        // Overlay for native views above the Unity frame layout. It takes the decor background so
        // it covers the surface until OnFirstFrameRendered clears it.
        contentView = new MainContentView(this);
        unityMainView.addView(contentView);
        contentView.setBackground(getWindow().getDecorView().getBackground());

        g surfaceView = mUnityPlayer.getSurfaceView();
        surfaceView.setDefaultFocusHighlightEnabled(false);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NotNull SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(@NotNull SurfaceHolder holder, int format, int width, int height) {
                if (CorePlayerActivity.this.androidFastCallbacks != null)
                    CorePlayerActivity.this.androidFastCallbacks.OnPlatformSettingsUpdated();
                CorePlayerActivity.this.getWindow().getDecorView().requestApplyInsets();
            }

            @Override
            public void surfaceDestroyed(@NotNull SurfaceHolder holder) {

            }
        });

        // Chooses the display mode with the highest refresh rate. Because maxRefreshRate starts at
        // 60, only modes above 60 Hz count. With modes of 60, 90 and 120 Hz, the 120 Hz mode id is
        // chosen; with only 60 Hz, the id stays 0, meaning no preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getDisplay() != null) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            Display.Mode[] supportedModes = getDisplay().getSupportedModes();
            int maxRefresh = 0;
            float maxRefreshRate = 60;
            for (Display.Mode mode : supportedModes) {
                if (maxRefreshRate < mode.getRefreshRate()) {
                    maxRefreshRate = mode.getRefreshRate();
                    maxRefresh = mode.getModeId();
                }
            }
            params.preferredDisplayModeId = maxRefresh;
            window.setAttributes(params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The keyboard height is the IME bottom inset, reported as a rectangle along the
            // bottom of the Unity view. With a view 2400 tall and a 900 IME, it is y 1500 and
            // height 900; when closed, it is y 2400 and height 0. Returning CONSUMED stops the
            // insets from reaching child views.
            getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                Insets inset = insets.getInsets(WindowInsets.Type.ime());
                int keyboardsHeight = Math.max(0, inset.bottom);
                AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
                if (callbacks != null) {
                    callbacks.OnKeyboardFrameChanged(0, unityMainView.getHeight() - keyboardsHeight, unityMainView.getWidth(), keyboardsHeight);
                    callbacks.OnPlatformSettingsUpdated();
                    wakeUp();
                }
                for (IWindowInsetsChangeListener listener : windowInsetsChangeListeners) {
                    listener.onWindowInsetsChanged(insets, keyboardsHeight > 0);
                }
                return WindowInsets.CONSUMED;
            });
        } else {
            // Below API R, keyboard changes arrive through onKeyboardFrameChanged instead.
            legacyKeyboardHeightObserver = LegacyKeyboardHeightObserver.create(this, this::onKeyboardFrameChanged);
        }

        // Only stored here; delivery happens in onBeforeApplicationStart, once callbacks exist.
        lastNotificationJson = GetNotificationFromIntent(getIntent());

        backDispatcher.onCreate(this);

        backDispatcher.addHandler(this);
    }

    @Override
    public void onDestroy() {
        backDispatcher.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, @NotNull KeyEvent event) {
        // The back dispatcher gets the first chance; default handling runs only if it returns
        // false.
        return backDispatcher.onKeyUp(this, keyCode, event) || super.onKeyUp(keyCode, event);
    }

    /**
     * The shared path for legacy and externally reported keyboard frames; dropped when no
     * callbacks are set.
     */
    private void onKeyboardFrameChanged(final float x, final float y, final float width, final float height) {
        final AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnKeyboardFrameChanged(x, y, width, height);
            callbacks.OnPlatformSettingsUpdated();
            wakeUp();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // In multi-window mode, focus follows onResume and onPause, so leaving that mode re-sends
        // the real window focus.
        if (!isInMultiWindowMode)
            sendFocusUpdates(hasWindowFocus());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored notification even with null. It is delivered now only when callbacks
        // exist; otherwise it waits for onBeforeApplicationStart.
        lastNotificationJson = GetNotificationFromIntent(intent);

        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null && lastNotificationJson != null) {
            callbacks.OnNotificationReceived(lastNotificationJson);
            wakeUp();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // In multi-window mode, focus is reported from onPause and onResume; elsewhere it is
        // reported from onWindowFocusChanged.
        if (isInMultiWindowMode()) {
            sendFocusUpdates(false);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);

        // Ignores repeated reports of the same state, so each transition reaches the engine once.
        if (isInPictureInPictureMode == pipActive)
            return;

        pipActive = isInPictureInPictureMode;

        if (pipActive) {
            // On entering picture-in-picture, the player is resumed and given focus, so it keeps
            // running inside the small window.
            mUnityPlayer.onResume();
            mUnityPlayer.windowFocusChanged(true);
        }

        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            if (pipActive)
                callbacks.OnPipEnabled();
            else
                callbacks.OnPipDisabled();
            wakeUp();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        applyWindowMode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each observer receives every result, whatever the request code.
        for (IPermissionsObserver observer : permissionsObserverList)
            observer.onPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInMultiWindowMode()) {
            sendFocusUpdates(true);
        }
        contentView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared and wakeUp is called even when no callbacks are set.
        inBackground = false;
        applyWindowMode();
        wakeUp();
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnForeground();
            wakeUp();
        }
        for (IBackgroundObserver observer : backgroundObserverList) {
            observer.OnForeground();
        }
    }

    @Override
    public void onStop() {
        // Views, engine and observers hear of backgrounding before super.onStop runs.
        inBackground = true;
        for (AndroidView view : androidViews)
            view.onStop();

        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnBackground();
            wakeUp();
        }
        for (IBackgroundObserver observer : backgroundObserverList) {
            observer.OnBackground();
        }
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Every trim level is treated as the same memory warning.
        for (IMemoryWarningObserver observer : memoryObserverList) {
            observer.onMemoryWarning();
        }

        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnMemoryWarning();
            wakeUp();
        }
    }

    @Override
    public void onUnityPlayerCreated(Thread unityThread) {
        // Finds the first Handler-typed field declared on the Unity thread's class. Its value is
        // then polled up to 1000 times, sleeping 1 ms between tries. The field is replaced with a
        // CoreHandler that wraps the original handler and takes its frame delay from
        // GetDesiredFrameDelay. If the field or its value is never found, wrappedHandler stays
        // null. Any exception is rethrown unchecked.
        try {
            Field handlerField = null;
            for (Field field : unityThread.getClass().getDeclaredFields())
                if (field.getType() == Handler.class) {
                    handlerField = field;
                    handlerField.setAccessible(true);
                    Log.w(TAG, "ReplaceHandlers: Found handler in " + handlerField);
                    break;
                }

            if (handlerField == null) {
                Log.w(TAG, "ReplaceHandlers: Handler field is not found");
                return;
            }
            Handler foundHandler = null;
            int i = 0;
            while (i++ < 1000 && (foundHandler = (Handler) handlerField.get(unityThread)) == null) {
                Log.w(TAG, "ReplaceHandlers: Handler is not set, #" + i);
                Thread.sleep(1);
            }
            // Gave up waiting for the handler
            if (foundHandler == null)
                return;

            Field finalHandlerField = handlerField;
            Handler finalFoundHandler = foundHandler;
            // Uses the looper of the thread calling this method, and keeps the instance for
            // wakeUp.
            Handler newHandler = wrappedHandler = new CoreHandler(Looper.myLooper(), finalFoundHandler, this::GetDesiredFrameDelay);
            finalHandlerField.set(unityThread, newHandler);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // From API S on, the auto-enter flag set in getBasePipParams covers this case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            enterManualPipMode();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnPlatformSettingsUpdated();
            wakeUp();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isInMultiWindowMode()) {
            // Outside multi-window, window focus is the focus signal sent to the engine.
            sendFocusUpdates(hasFocus);
        }
        applyWindowMode();
        wakeUp();
    }

    public void addBackgroundObserver(IBackgroundObserver backgroundObserver) {
        backgroundObserverList.add(backgroundObserver);
    }

    public void addMemoryWarningObserver(IMemoryWarningObserver memoryWarningObserver) {
        memoryObserverList.add(memoryWarningObserver);
    }

    public void addPermissionsObserver(IPermissionsObserver permissionsObserver) {
        permissionsObserverList.add(permissionsObserver);
    }

    public void addView(final AndroidView androidView) {
        // A first text view starts the legacy keyboard observer; later ones only ask for the next
        // change notification. The view is tracked in androidViews, and its container is placed in
        // the overlay.
        if (androidView instanceof AndroidTextView) {
            if (++displayedTextViewsCount > 0 && legacyKeyboardHeightObserver != null) {
                if (displayedTextViewsCount == 1) {
                    legacyKeyboardHeightObserver.beginObserving();
                } else {
                    legacyKeyboardHeightObserver.requestNextChangeNotification();
                }
            }
        }
        androidViews.add(androidView);
        contentView.addView(androidView.containerView);
    }

    public void addWindowInsetsChangeListener(IWindowInsetsChangeListener listener) {
        windowInsetsChangeListeners.add(listener);
    }

    /**
     * Clears fullscreen and lets content draw behind the system bars. It is reapplied on create,
     * post-resume, start, focus and configuration changes.
     */
    public void applyWindowMode() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void claimCurrentTouchEvent() {
        contentView.claimCurrentTouchEvent();
    }

    private static void logJvmShutdown() {
        Log.i("CorePlayer", "JVM shutdown hook: System.exit/Runtime.exit was called");
    }

    public List<AndroidView> getAndroidViews() {
        return androidViews;
    }

    /**
     * From API R, this is the current window bounds, which can be smaller than the screen in
     * multi-window mode; before R, it is the real size of the default display.
     */
    public Point getCurrentScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect rect = getWindowManager().getCurrentWindowMetrics().getBounds();
            return new Point(rect.width(), rect.height());
        } else {
            Point r = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(r);
            return r;
        }
    }

    @NotNull
    public InputMethodManager getInputManager() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return inputMethodManager;
    }

    /**
     * Each edge is the maximum of the cutout safe inset and the system bar insets; a cutout top of
     * 80 with a 100 status bar gives a top of 100. An empty rect is returned when the decor view
     * has no insets yet.
     */
    public Rect getSafeArea() {
        Rect rect = new Rect();

        final View rootView = getWindow().getDecorView();
        WindowInsets insets = rootView.getRootWindowInsets();
        if (insets == null) {
            return rect;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            rect.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets systemBarsInsets = insets.getInsets(WindowInsets.Type.systemBars());
            rect.left = Math.max(rect.left, systemBarsInsets.left);
            rect.top = Math.max(rect.top, systemBarsInsets.top);
            rect.right = Math.max(rect.right, systemBarsInsets.right);
            rect.bottom = Math.max(rect.bottom, systemBarsInsets.bottom);
        } else {
            rect.left = Math.max(rect.left, insets.getStableInsetLeft());
            rect.top = Math.max(rect.top, insets.getStableInsetTop());
            rect.right = Math.max(rect.right, insets.getStableInsetRight());
            rect.bottom = Math.max(rect.bottom, insets.getStableInsetBottom());

            rect.left = Math.max(rect.left, insets.getSystemWindowInsetLeft());
            rect.top = Math.max(rect.top, insets.getSystemWindowInsetTop());
            rect.right = Math.max(rect.right, insets.getSystemWindowInsetRight());
            rect.bottom = Math.max(rect.bottom, insets.getSystemWindowInsetBottom());
        }
        return rect;
    }

    @Override
    public boolean handleBackPress() {
        AndroidPlatformApiWrapper fastCallbacks = androidFastCallbacks;
        if (fastCallbacks != null) {
            if (!fastCallbacks.OnBackPressed() && !enterManualPipMode()) {
                moveTaskToBack(true);
            }
            wakeUp();
            return true;
        } else return false;
    }

    public boolean isDarkMode() {
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isDarkStatusBar() {
        return getInsetsController().isAppearanceLightStatusBars();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IActivityObserver observer = activityObserverList.getOrDefault(requestCode, null);
        if (observer != null)
            observer.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not clear lastNotificationJson, so each call delivers the same notification again.
     */
    public void onBeforeApplicationStart() {

        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null && lastNotificationJson != null) {
            callbacks.OnNotificationReceived(lastNotificationJson);
            wakeUp();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnPlatformSettingsUpdated();
            wakeUp();
        }
        applyWindowMode();
    }


    public static AndroidPlatformApiWrapper getAndroidFastCallbacks(CorePlayerActivity _this) {
        return _this.androidFastCallbacks;
    }

    public static void notifyKeyboardFrameChanged(CorePlayerActivity activity, float x, float y, float width, float height) {
        activity.onKeyboardFrameChanged(x, y, width, height);
    }

    /**
     * Used by CoreHandler as its frame-delay source; it returns 0 while no callbacks are set.
     */
    public int GetDesiredFrameDelay() {
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            return callbacks.OnGetDesiredFrameDelayMillisCallback();
        } else
            return 0;
    }

    /**
     * Removes the decor background copied in onCreate, so the overlay stops hiding the rendered
     * surface.
     */
    public void OnFirstFrameRendered() {
        contentView.setBackground(null);
    }

    /**
     * Actions run in insertion order while their target is below the new count. The loop stops at
     * the first action not yet due, so an earlier action with a larger target holds back later
     * ones. For example, runAfterNFrames(2) at count 10 stores 12 and runs on the call that
     * reaches 13. A throwing action is logged and still removed.
     */
    public void OnFrameRendered() {
        long renderedFrameCount = renderedFramesCount.incrementAndGet();

        synchronized (delayedFrameActions) {
            while (!delayedFrameActions.isEmpty()) {
                Pair<Long, Runnable> frameActionPair = delayedFrameActions.get(0);
                if (renderedFrameCount > frameActionPair.first) {
                    try {
                        frameActionPair.second.run();
                    } catch (Exception e) {
                        Log.w(TAG, "OnFrameRendered", e);
                    }
                    delayedFrameActions.remove(0);
                } else
                    break;
            }
        }
    }

    /**
     * Returns the first clip item coerced to text, or an empty string when the clipboard is
     * unavailable, empty or not convertible.
     */
    public String readStringFromClipboard() {
        String _result = "";
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() != 0) {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence cs = item.coerceToText(this);
                if (cs != null)
                    _result = cs.toString();
            }
        }

        return _result;
    }

    public void removeBackgroundObserver(IBackgroundObserver backgroundObserver) {
        backgroundObserverList.remove(backgroundObserver);
    }

    public void removeMemoryWarningObserver(IMemoryWarningObserver memoryWarningObserver) {
        memoryObserverList.remove(memoryWarningObserver);
    }

    public void removeView(final AndroidView androidView) {
        // Stops the legacy observer when the last text view goes away.
        if (androidView instanceof AndroidTextView && --displayedTextViewsCount == 0 && legacyKeyboardHeightObserver != null) {
            legacyKeyboardHeightObserver.stopObserving();
        }
        androidViews.remove(androidView);
        contentView.removeView(androidView.containerView);
    }

    public void removeWindowInsetsChangeListener(IWindowInsetsChangeListener listener) {
        windowInsetsChangeListeners.remove(listener);
    }

    public void requestRateUs() {
        rateUsService.requestRateUs();
    }

    public void runAfterNFrames(int frameCount, Runnable runnable) {
        synchronized (delayedFrameActions) {
            // The target is the current count plus frameCount; OnFrameRendered runs the action
            // once the count exceeds it.
            delayedFrameActions.add(new Pair<>(renderedFramesCount.get() + frameCount, runnable));
        }
    }

    /**
     * Time and coordinates are sent as zero; only the touch id carries meaning.
     */
    public void sendTouchCancel(int touchId) {
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            callbacks.OnTouchCancel(0,
                    touchId,
                    0,
                    0);
        }
    }

    /**
     * Touch coordinates are shifted by the view's parent-relative x and y minus its location in
     * the window. For example, getX 50 at window x 150 gives an offset of -100, so a touch at 30
     * is sent as -70. Down allocates a core id. Up sends only for mapped pointers and removes the
     * mapping.
     */
    public void sendTouchEvent(View view, MotionEvent event) {
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            int index = event.getActionIndex();
            int action = event.getActionMasked();
            int pointerId = event.getPointerId(index);
            long eventTime = event.getEventTime();
            float pointX = 0, pointY = 0;

            int[] coords = new int[2];
            view.getLocationInWindow(coords);


            float posX = view.getX() - coords[0];
            float posY = view.getY() - coords[1];

            pointX = event.getX(index) + posX;
            pointY = event.getY(index) + posY;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    callbacks.OnTouchDown(eventTime,
                            getCoreTouchId(pointerId),
                            pointX,
                            pointY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    Integer coreTouchId = androidIdToCoreIdMap.remove(pointerId);
                    if (coreTouchId != null)
                        callbacks.OnTouchUp(eventTime,
                                coreTouchId,
                                pointX,
                                pointY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // For each pointer, the batched historical samples are sent before the current
                    // one, so the engine sees positions in time order under a single core id.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int historySize = event.getHistorySize();
                        int coreId = getCoreTouchId(event.getPointerId(i));
                        for (int h = 0; h < historySize; h++) {
                            long historicEventTime = event.getHistoricalEventTime(h);
                            float hPointX = event.getHistoricalX(i, h) + posX;
                            float hPointY = event.getHistoricalY(i, h) + posY;
                            callbacks.OnTouchMove(historicEventTime, coreId, hPointX, hPointY);
                        }
                        pointX = event.getX(i) + posX;
                        pointY = event.getY(i) + posY;
                        callbacks.OnTouchMove(eventTime, coreId, pointX, pointY);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Each pointer still mapped gets a cancel, and its mapping is removed, so
                    // later touches start fresh ids.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        pointerId = event.getPointerId(i);
                        Integer touchId = androidIdToCoreIdMap.remove(pointerId);
                        if (touchId != null) {
                            pointX = event.getX(i) + posX;
                            pointY = event.getY(i) + posY;
                            callbacks.OnTouchCancel(eventTime,
                                    touchId,
                                    pointX,
                                    pointY);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Until this is called, every forwarding method above does nothing.
     */
    public void setCallbacks(AndroidPlatformApiWrapper callbacks) {
        androidFastCallbacks = callbacks;
    }

    /**
     * Style 1 gives true, style 2 gives the opposite of night mode, and any other value gives
     * false. A true value asks for dark navigation bar icons, and style 2 in night mode gives
     * false.
     */
    public void setDarkButtonsBar(int style) {
        boolean dark;
        switch (style) {
            case 1:
                dark = true;
                break;
            case 2:
                dark = !isDarkMode();
                break;
            default:
                dark = false;
        }
        getInsetsController().setAppearanceLightNavigationBars(dark);
    }

    public void setDarkStatusBar(int style) {
        boolean dark;
        switch (style) {
            case 1:
                dark = true;
                break;
            case 2:
                dark = !isDarkMode();
                break;
            default:
                dark = false;
        }
        getInsetsController().setAppearanceLightStatusBars(dark);
    }

    /**
     * On API S and above, updates the auto-enter setting. When disarmed during picture-in-picture,
     * the activity relaunches itself with REORDER_TO_FRONT and SINGLE_TOP, so the existing
     * instance returns full screen through onNewIntent.
     */
    public void setPipArmed(boolean isArmed) {
        isPipArmed = isArmed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PictureInPictureParams.Builder params = getBasePipParams();
            params.setAutoEnterEnabled(isArmed);
            setPictureInPictureParams(params.build());
        }
        if (!isArmed && isInPictureInPictureMode()) {
            // Close PIP
            Intent intent = new Intent(this, getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * FLAG_SECURE blocks screenshots, recording and display on non-secure screens.
     */
    public void setScreenRecordingLock(boolean isLocked) {
        if (isLocked)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void setWakeLock(boolean isLocked) {
        if (isLocked)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void shutdownApplication() {
        Log.i("CorePlayer", "shutdownApplication called");
        // Finishes every activity in the task, then ends the process; the shutdown hook logs the
        // exit.
        finishAffinity();
        System.exit(0);
    }

    public void wakeUp() {
        // Does nothing until onUnityPlayerCreated has installed the wrapped handler.
        if (wrappedHandler != null)
            wrappedHandler.wakeUp();
    }

    public void writeToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Writes plain text with an empty label, replacing the current primary clip.
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Sends nothing when callbacks are not yet set; the focus state is not stored for later.
     */
    private void sendFocusUpdates(boolean hasFocus) {
        AndroidPlatformApiWrapper callbacks = androidFastCallbacks;
        if (callbacks != null) {
            if (hasFocus)
                callbacks.OnGainFocus();
            else
                callbacks.OnLostFocus();
        }
    }
}
