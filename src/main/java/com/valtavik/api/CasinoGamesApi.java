package com.valtavik.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.valtavik.service.FCMManager;
import com.valtavik.service.ICasinoGamesCallbackApi;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Main class for managing callbacks
 * Should be used to enable logging before using it.
 */
public final class CasinoGamesApi {
    /**
     * Set only from the service connection and cleared on disconnect, so every caller copies it to
     * a local before the null check.
     */
    private static ICasinoGamesCallbackApi mCallbackApi; //here we store Java API for sending callbacks

    private static CasinoInteractions mInteractions;
    private static CasinoWindowCallbacks mWindowCallbacks;
    private static CasinoFriendsExtender mFriendsExtender; //optional
    private static CasinoMessaging mMessaging; //optional

    /**
     * Single static connection object, so init and uninit must pass the same instance for
     * unbinding to match.
     */
    private static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL proxy; calls through it can throw RemoteException once
            // the service process is gone.
            mCallbackApi = ICasinoGamesCallbackApi.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the bound service process is lost; later calls log an error and do
            // nothing until it reconnects.
            mCallbackApi = null;
        }
    };

    /**
     * For starting callback service only! Do not use it otherwise!
     * @param context activity context
     */
    public static void init(Context context) {
        Intent bindIntent = new Intent(context, CasinoGamesCallbackApiService.class);
        // BIND_AUTO_CREATE starts the service if needed; a false return leaves mCallbackApi null,
        // so all forwarding calls become no-ops.
        if (!context.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE))
            Log.e("Unity", "Can't bind to callback service.");
    }

    /**
     * For unbinding used callback service only!
     * @param context activity context
     */
    public static void uninit(Context context) {
        // Skips unbinding while not connected, so uninit after a failed or not yet completed bind
        // does nothing.
        if (mCallbackApi == null)
            return;

        context.unbindService(mServiceConnection);
    }

    public static void setInteractions(CasinoInteractions interactions) {
        mInteractions = interactions;
    }

    public static void setWindowCallbacks(CasinoWindowCallbacks windowCallbacks) {
        mWindowCallbacks = windowCallbacks;
    }

    public static void setFriendsExtender(CasinoFriendsExtender friendsExtender) {
        mFriendsExtender = friendsExtender;
    }

    public static void setMessaging(CasinoMessaging messaging) { mMessaging = messaging; }

    /**
     * Enables logging on service side. Use to start logging in casino games api and unity.
     */
    public static void enableLogging() {
        // Local logging is switched on first, so the error below is logged even when the service
        // is not bound.
        com.valtavik.utils.Log.enable();

        // Copied to a local so a disconnect between the null check and the call cannot cause a
        // NullPointerException.
        ICasinoGamesCallbackApi callbackApi = mCallbackApi;
        if (callbackApi == null) {
            com.valtavik.utils.Log.e("There's no bound service in messageReceived");
        } else {
            try {
                callbackApi.enableLogging();
            } catch (RemoteException e) {
                com.valtavik.utils.Log.e("ICasinoGamesCallbackApi enableLogging error.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Minimize window from client side
     */
    public static void minimize() {
        ICasinoGamesCallbackApi callbackApi = mCallbackApi;
        if (callbackApi == null) {
            com.valtavik.utils.Log.e("There's no bound service in messageReceived");
        } else {
            try {
                callbackApi.minimize();
            } catch (RemoteException e) {
                com.valtavik.utils.Log.e("ICasinoGamesCallbackApi minimize error.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Unload casino games from client side
     */
    public static void unload() {
        ICasinoGamesCallbackApi callbackApi = mCallbackApi;
        if (callbackApi == null) {
            com.valtavik.utils.Log.e("There's no bound service in messageReceived");
        } else {
            try {
                callbackApi.unload();
            } catch (RemoteException e) {
                com.valtavik.utils.Log.e("ICasinoGamesCallbackApi unload error.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the service is not bound or the remote call fails; otherwise returns the
     * service's answer.
     */
    public static boolean notifyMessage(String from, String message) {
        ICasinoGamesCallbackApi callbackApi = mCallbackApi;
        if (callbackApi == null) {
            com.valtavik.utils.Log.e("There's no bound service in notifyMessage");
        } else {
            try {
                return callbackApi.notifyMessage(from, message);
            } catch (RemoteException e) {
                com.valtavik.utils.Log.e("ICasinoGamesCallbackApi notifyMessage error.");
                e.printStackTrace();
            }
        }

        // Reached only when there is no service or the remote call threw.
        return false;
    }

    public static void readMessageThread(String thread_id) {
        ICasinoGamesCallbackApi callbackApi = mCallbackApi;
        if (callbackApi == null) {
            com.valtavik.utils.Log.e("There's no bound service in readMessageThread");
        } else {
            try {
                callbackApi.readMessageThread(thread_id);
            } catch (RemoteException e) {
                com.valtavik.utils.Log.e("ICasinoGamesCallbackApi readMessageThread error.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Firebase push message starter
     * @param context activity context
     * @param message remote message from Firebase
     */
    public static void processRemoteMessage(Context context, RemoteMessage message) {
        FCMManager.processRemoteMessage(context, message);
    }

    /**
     * Sending callbacks to Unity. It's used to send callbacks to Unity only! Do not use it for other purposes.
     * @return casino API callback
     */
    static ICasinoGamesCallbackApi getCallbackApiService() {
        return mCallbackApi;
    }

    /* Getters below returns interfaces which should be set before using them */
    static CasinoMessaging getMessaging() { return mMessaging; }
    /**
     * These getters may return null until the matching setter has been called, so every caller
     * checks first.
     */
    static CasinoInteractions getInteractions() {
        return mInteractions;
    }
    static CasinoWindowCallbacks getWindowCallbacks() {
        return mWindowCallbacks;
    }
    static CasinoFriendsExtender getFriendsExtender() {
        return mFriendsExtender;
    }
}
