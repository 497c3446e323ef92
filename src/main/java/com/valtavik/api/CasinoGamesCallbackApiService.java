/*
 * Bound service that receives results and commands sent back through ICasinoGamesCallbackApi and
 * passes them on inside the Unity side of the app. Commands either become HWUtils.UnitySendMessage
 * calls naming a Unity object and method, or calls to CasinoGamesPlugin. Result methods look up
 * the matching plugin callback and drop the result when none is registered. CasinoGamesApi.init
 * binds this service.
 */
package com.valtavik.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.valtavik.service.ICasinoGamesCallbackApi;
import com.valtavik.utils.HWUtils;

/*
 * AIDL interface for Casino Games Callback Api service. Used to communicate between client and server
 */
public class CasinoGamesCallbackApiService extends Service {
    private final ICasinoGamesCallbackApi.Stub mBinder = new ICasinoGamesCallbackApi.Stub() {
        public void enableLogging() throws RemoteException {
            // Sends "EnableLogging" to the Unity object "LogManager".
            HWUtils.UnitySendMessage("LogManager", "EnableLogging");
        }

        public void minimize() throws RemoteException {
            // Minimizing is handed to Unity as a message rather than done in Java.
            HWUtils.UnitySendMessage("CasinoGamesPlugin", "InvokeApplicationMinimize");
        }

        public void unload() throws RemoteException {
            // Unlike minimize, unloading goes straight to CasinoGamesPlugin instead of through a
            // Unity message.
            CasinoGamesPlugin.onUnloaded();
        }

        public void getFriendsSuccess(String response) throws RemoteException {
            // A null plugin callback means nobody is waiting; the response is discarded without
            // error.
            if (CasinoGamesPlugin.getGetFriendsCallback() != null)
                CasinoGamesPlugin.getGetFriendsCallback().success(response);
        }

        public void getFriendsFail() throws RemoteException {
            if (CasinoGamesPlugin.getGetFriendsCallback() != null)
                CasinoGamesPlugin.getGetFriendsCallback().fail();
        }

        public void getUserInfoSuccess(String user_id, String response) throws RemoteException {
            // The user id comes back with the response so the plugin callback can tell which
            // request it answers.
            if (CasinoGamesPlugin.getGetUserInfoCallback() != null)
                CasinoGamesPlugin.getGetUserInfoCallback().success(user_id, response);
        }

        public void getUserInfoFail(String user_id) throws RemoteException {
            if (CasinoGamesPlugin.getGetUserInfoCallback() != null)
                CasinoGamesPlugin.getGetUserInfoCallback().fail(user_id);
        }

        public void getAvatarSuccess(String user_id, String base64avatar) throws RemoteException {
            if (CasinoGamesPlugin.getAvatarCallback() != null)
                CasinoGamesPlugin.getAvatarCallback().success(user_id, base64avatar);
        }

        public void getAvatarFail(String user_id) throws RemoteException {
            if (CasinoGamesPlugin.getAvatarCallback() != null)
                CasinoGamesPlugin.getAvatarCallback().fail(user_id);
        }

        @Override
        public void getMessageThreadsSuccess(String response) throws RemoteException {
            if (CasinoGamesPlugin.getGetMessageThreadsCallback() != null)
                CasinoGamesPlugin.getGetMessageThreadsCallback().success(response);
        }

        @Override
        public void getMessageTreadsFail() throws RemoteException {
            if (CasinoGamesPlugin.getGetMessageThreadsCallback() != null)
                CasinoGamesPlugin.getGetMessageThreadsCallback().fail();
        }

        @Override
        public void getMessageThreadSuccess(String response) throws RemoteException {
            if (CasinoGamesPlugin.getGetMessageThreadCallback() != null)
                CasinoGamesPlugin.getGetMessageThreadCallback().success(response);
        }

        @Override
        public void getMessageTreadFail() throws RemoteException {
            if (CasinoGamesPlugin.getGetMessageThreadCallback() != null)
                CasinoGamesPlugin.getGetMessageThreadCallback().fail();
        }

        @Override
        public boolean notifyMessage(String from, String message) throws RemoteException {
            // The returned flag travels back to CasinoGamesApi.notifyMessage, which reports false
            // on its own when unbound or on a RemoteException.
            return CasinoGamesPlugin.notifyMessage(from, message);
        }

        @Override
        public void readMessageThread(String thread_id) throws RemoteException {
            // Forwarded with no return value, so the sender cannot learn whether the thread was
            // handled.
            CasinoGamesPlugin.readMessageThread(thread_id);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // One stub serves every binding, so all callers reach the same CasinoGamesPlugin state.
        return mBinder;
    }
}
