// Stand-in for com.unity3d.player.UnityPlayer of the Unity Android player (a host program, not
// served). It holds what the shell calls: the activity the player runs in (currentActivity),
// the frame layout with the player's surface, resume/focus notices, and a player thread with a
// Handler that posts NEXT_FRAME messages, like Unity's main loop. No engine runs: a frame only
// counts itself.
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.unity3d.player.a.g;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Messages sent to objects of the Unity scene ({gameObject, method, parameter}), oldest
     * first; the host side (or a test standing in for it) takes them from here.
     */
    public static final java.util.List<String[]> sentMessages =
            java.util.Collections.synchronizedList(new java.util.ArrayList<String[]>());

    /**
     * This stub only appends the message to sentMessages, whereas in Unity this call delivers it
     * to the named object of the running scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String parameter) {
        sentMessages.add(new String[] { gameObject, method, parameter });
    }

    /** Messages of the player thread; the shell looks for NEXT_FRAME by name. */
    enum RunState { NEXT_FRAME, QUIT }

    /** The player thread; the shell finds its Handler field by reflection and may wrap it. */
    static final class PlayerThread extends Thread {
        Handler handler;
        private final StdUnityPlayerActivity owner;
        volatile long frames;
        volatile boolean paused = true;

        PlayerThread(StdUnityPlayerActivity owner) {
            super("UnityMain");
            this.owner = owner;
        }

        @Override
        public void run() {
            Looper.prepare();
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj == RunState.QUIT) {
                        Looper.myLooper().quit();
                    } else if (msg.obj == RunState.NEXT_FRAME) {
                        frames++;
                    }
                }
            };
            if (owner != null)
                owner.onUnityPlayerCreated(this);
            Looper.loop();
        }

        Handler currentHandler() {
            return handler;
        }
    }

    private final FrameLayout frameLayout;
    private final g surfaceView;
    private final PlayerThread thread;
    private boolean focused;

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
        frameLayout = new FrameLayout(activity);
        surfaceView = new g(activity);
        frameLayout.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        thread = new PlayerThread(activity instanceof StdUnityPlayerActivity ? (StdUnityPlayerActivity) activity : null);
        thread.start();
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public g getSurfaceView() {
        return surfaceView;
    }

    private void post(RunState state) {
        Handler h = thread.currentHandler();
        if (h != null)
            h.obtainMessage(2269, state).sendToTarget();
    }

    public void onResume() {
        thread.paused = false;
        post(RunState.NEXT_FRAME);
    }

    public void onPause() {
        thread.paused = true;
    }

    public void windowFocusChanged(boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus && !thread.paused)
            post(RunState.NEXT_FRAME);
    }

    public void destroy() {
        post(RunState.QUIT);
        if (currentActivity == frameLayout.getContext())
            currentActivity = null;
    }
}
