package com.valtavik.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.unity3d.player.StdUnityPlayerActivity;
import com.valtavik.utils.PermissionManager;

/**
 * The casino's player activity: the Unity player (started from CasinoInterface with the game link
 * as its data), a native splash over it until the scene takes over (disableNativeSplash), and the
 * permission manager its plugins ask through.
 */
public class MainActivity extends StdUnityPlayerActivity {

    private static MainActivity sCurrent;

    private PermissionManager permissionManager;
    private View nativeSplash;

    /** The casino activity now in front, or null; ActivityProvider looks this up by name. */
    public static Activity current() {
        return sCurrent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, which creates the player, so getPermissionManager is never
        // null once anything in the player can ask.
        permissionManager = new PermissionManager(this);
        super.onCreate(savedInstanceState);
        sCurrent = this;
        nativeSplash = new View(this);
        nativeSplash.setBackgroundColor(Color.BLACK);
        nativeSplash.setClickable(true);
        // Needs mUnityPlayer, which exists only after super.onCreate. The splash is clickable so
        // taps on it do not reach the player below.
        mUnityPlayer.getFrameLayout().addView(nativeSplash, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent keeps returning the intent the activity was first started with.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        sCurrent = this;
    }

    @Override
    public void onDestroy() {
        // Clears only its own entry, so a newer instance already in front stays current.
        if (sCurrent == this)
            sCurrent = null;
        super.onDestroy();
    }

    public PermissionManager getPermissionManager() {
        return permissionManager;
    }

    /** Takes the native splash away once the scene draws itself. */
    public void disableNativeSplash() {
        // A second call does nothing.
        if (nativeSplash != null) {
            ((FrameLayout) nativeSplash.getParent()).removeView(nativeSplash);
            nativeSplash = null;
        }
    }

    /** Gives input focus back to the player (after the on-screen keyboard closes). */
    public void requestFocusToPlayer() {
        mUnityPlayer.getFrameLayout().requestFocus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity's own handling runs only for requests the manager does not claim.
        if (!permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults))
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
