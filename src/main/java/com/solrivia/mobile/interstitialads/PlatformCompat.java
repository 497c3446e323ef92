/*
 * Groups thin static wrappers around Android APIs added in API level 33: back-invoked callback
 * registration, GameState construction, typed package and component info flags with a package
 * lookup, and the class-typed Parcelable extra read. Callers must check the SDK version before
 * calling any of them.
 */
package com.solrivia.mobile.interstitialads;

import android.window.OnBackInvokedCallback;

import android.app.GameState;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    public static void registerBackInvokedCallback(OnBackInvokedDispatcher receiver, BackPressListener callback) {
        // Priority 0 is the platform default, so callbacks registered with a higher priority are
        // invoked before this one.
        receiver.registerOnBackInvokedCallback(0, callback);
    }

    public static GameState createGameState(int mode, int label, int quality, boolean isLoading) {
        // Parameters reach the constructor in a different order: isLoading first, then mode, label
        // and quality.
        return new GameState(isLoading, mode, label, quality);
    }

    public static GameState createSimpleGameState(int mode, boolean isLoading) {
        return new GameState(isLoading, mode);
    }

    public static PackageInfo getSystemPackageInfo(PackageManager receiver, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The package name "android" refers to the system framework package. NameNotFoundException
        // from the lookup propagates to the caller.
        return receiver.getPackageInfo("android", flags);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(8L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Zero requests no optional sections of the package information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getClientCallbackMessenger(Intent receiver) {
        // Uses the class-typed overload, which returns null when the extra is absent or is not a
        // Messenger.
        return receiver.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerExternalBackInvokedCallback(OnBackInvokedDispatcher receiver, OnBackInvokedCallback callback) {
        receiver.registerOnBackInvokedCallback(0, callback);
    }
}
