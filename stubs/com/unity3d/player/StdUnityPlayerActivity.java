// Stand-in for the Unity player activity that the shell's CorePlayerActivity extends (Unity's
// Android player is a host program and is not served). It makes the player (mUnityPlayer), shows
// its frame layout as the content, passes resume/pause/focus to it, and lets subclasses hook the
// player thread through onUnityPlayerCreated.
package com.unity3d.player;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class StdUnityPlayerActivity extends FragmentActivity {
    protected UnityPlayer mUnityPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer.getFrameLayout());
        mUnityPlayer.getFrameLayout().requestFocus();
    }

    /** Called on the player thread once it has its Handler, before its loop starts. */
    public void onUnityPlayerCreated(Thread unityThread) {
    }

    @Override
    public void onResume() {
        super.onResume();
        UnityPlayer.currentActivity = this;
        mUnityPlayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mUnityPlayer.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }
}
