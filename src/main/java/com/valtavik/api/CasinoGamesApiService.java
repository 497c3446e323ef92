/*
 * Bound service that answers calls arriving through ICasinoGamesApi by forwarding each one to the
 * host object registered in CasinoGamesApi: interactions, window callbacks, friends extender or
 * messaging. When no such object is set, the call returns a fixed default or does nothing. The
 * friends, avatar, user-info and message-thread requests pass an anonymous callback to the host.
 * Its success or fail relays the result back through the ICasinoGamesCallbackApi that
 * CasinoGamesApi holds once init has bound the callback service. So the setters must run before
 * requests arrive, and init must run before any result can travel back.
 */
package com.valtavik.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.valtavik.service.ICasinoGamesApi;

/*
 * AIDL interface for Casino Games Api service. Used to communicate between client and server
 */
public class CasinoGamesApiService extends Service {
    /**
     * Binder handed to every client in onBind. Each method reads the registrations from
     * CasinoGamesApi's static getters when it is called, so a setter run after binding takes
     * effect on the next call without rebinding.
     */
    private final ICasinoGamesApi.Stub mBinder = new ICasinoGamesApi.Stub() {
        public String getSessionToken() throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null)
                return CasinoGamesApi.getInteractions().getSessionToken();

            // With no interactions registered the client receives a null token rather than an
            // error.
            return null;
        }

        public boolean isSandbox() throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null)
                return CasinoGamesApi.getInteractions().isSandbox();

            // Without interactions the session is reported as not sandbox.
            return false;
        }

        public boolean productAllowed(String productId) throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null)
                return CasinoGamesApi.getInteractions().productAllowed(productId);

            // Without interactions every product id, including null, is reported as not allowed.
            return false;
        }

        //windows

        @Override
        public void onMinimized(GameID gameId) throws RemoteException {
            // Window events are delivered only when both interactions and window callbacks are
            // set; registering window callbacks alone delivers nothing.
            if (CasinoGamesApi.getInteractions() != null && CasinoGamesApi.getWindowCallbacks() != null)
                CasinoGamesApi.getWindowCallbacks().onMinimized(gameId);
        }

        @Override
        public void onStarted() throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null && CasinoGamesApi.getWindowCallbacks() != null)
                CasinoGamesApi.getWindowCallbacks().onStarted();
        }

        @Override
        public void onUnloaded() throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null && CasinoGamesApi.getWindowCallbacks() != null)
                CasinoGamesApi.getWindowCallbacks().onUnloaded();
        }

        @Override
        public void onStartDrawing() throws RemoteException {
            if (CasinoGamesApi.getInteractions() != null && CasinoGamesApi.getWindowCallbacks() != null)
                CasinoGamesApi.getWindowCallbacks().onStartDrawing();
        }

        @Override
        public void getFriends() throws RemoteException {
            // Without a friends extender the request is ignored and neither success nor fail is
            // sent back, so the requester gets no reply at all.
            if (CasinoGamesApi.getFriendsExtender() == null)
                return;

            // The callback API is looked up when the extender answers, not when the request
            // arrives, so an answer that comes after the callback service disconnects is dropped.
            CasinoGamesApi.getFriendsExtender().getFriends(new CasinoGetJsonCallback() {
                @Override
                public void success(String response) {
                    // Null before CasinoGamesApi.init binds the callback service or after
                    // onServiceDisconnected clears it; the result is then discarded.
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        CasinoGamesApi.getCallbackApiService().getFriendsSuccess(response);
                    } catch (RemoteException e) {
                        // A RemoteException from the callback binder is printed and swallowed, so
                        // the extender never learns the reply failed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail() {
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        CasinoGamesApi.getCallbackApiService().getFriendsFail();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void getAvatar(final String friendID) throws RemoteException {
            if (CasinoGamesApi.getFriendsExtender() == null)
                return;

            // friendID is final so both callback branches can echo it back, letting the receiver
            // match the avatar to the user it asked about.
            CasinoGamesApi.getFriendsExtender().getAvatar(friendID, new CasinoGetAvatarCallback() {
                @Override
                public void success(String base64avatar) {
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        CasinoGamesApi.getCallbackApiService().getAvatarSuccess(friendID, base64avatar);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail() {
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        // The failure carries the same id so the receiver knows which avatar
                        // request ended.
                        CasinoGamesApi.getCallbackApiService().getAvatarFail(friendID);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void getUserInfo(final String userID) throws RemoteException {
            if (CasinoGamesApi.getFriendsExtender() == null)
                return;

            // Same relay pattern as getFriends, but userID is echoed with both the JSON response
            // and the failure.
            CasinoGamesApi.getFriendsExtender().getUserInfo(userID, new CasinoGetJsonCallback() {
                @Override
                public void success(String response) {
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        CasinoGamesApi.getCallbackApiService().getUserInfoSuccess(userID, response);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail() {
                    if (CasinoGamesApi.getCallbackApiService() == null)
                        return;

                    try {
                        CasinoGamesApi.getCallbackApiService().getUserInfoFail(userID);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void inviteFriendToTable(String friendId, GameID gameId, String tableType, long tableId) throws RemoteException {
            // Invites are fire-and-forget: no result travels back, and with no extender the invite
            // is dropped. The extender interface defines INVALID_TABLE_ID (-1) as the tableId for
            // when there is no table.
            if (CasinoGamesApi.getFriendsExtender() != null)
                CasinoGamesApi.getFriendsExtender().inviteFriendToTable(friendId, gameId, tableType, tableId);
        }

        @Override
        public void inviteFriendToSlot(String friendId, SlotsType slotsType) throws RemoteException {
            if (CasinoGamesApi.getFriendsExtender() != null)
                CasinoGamesApi.getFriendsExtender().inviteFriendToSlot(friendId, slotsType);
        }

        @Override
        public void inviteFriendToBoostTn(String friendId) throws RemoteException {
            if (CasinoGamesApi.getFriendsExtender() != null)
                CasinoGamesApi.getFriendsExtender().inviteFriendToBoostTn(friendId);
        }

        @Override
        public void getMessageThreads() throws RemoteException {
            // Messaging is optional; when unset, the request gets neither success nor fail.
            if (CasinoGamesApi.getMessaging() != null) {
                CasinoGamesApi.getMessaging().getMessageThreads(new CasinoGetJsonCallback() {
                    @Override
                    public void success(String response) {
                        if (CasinoGamesApi.getCallbackApiService() == null)
                            return;

                        try {
                            CasinoGamesApi.getCallbackApiService().getMessageThreadsSuccess(response);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail() {
                        if (CasinoGamesApi.getCallbackApiService() == null)
                            return;

                        try {
                            CasinoGamesApi.getCallbackApiService().getMessageTreadsFail();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void getMessageThread(String thread_id, String newest_id) throws RemoteException {
            if (CasinoGamesApi.getMessaging() != null) {
                // thread_id and newest_id go to the messaging object unchanged; only the JSON
                // response, not the ids, is relayed back.
                CasinoGamesApi.getMessaging().getMessageThread(thread_id, newest_id, new CasinoGetJsonCallback() {
                    @Override
                    public void success(String response) {
                        if (CasinoGamesApi.getCallbackApiService() == null)
                            return;

                        try {
                            CasinoGamesApi.getCallbackApiService().getMessageThreadSuccess(response);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail() {
                        if (CasinoGamesApi.getCallbackApiService() == null)
                            return;

                        try {
                            CasinoGamesApi.getCallbackApiService().getMessageTreadFail();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void postMessage(String thread_id, String message) throws RemoteException {
            // postMessage and openMessage have no reply path, so the caller cannot tell whether
            // messaging was registered.
            if (CasinoGamesApi.getMessaging() != null)
                CasinoGamesApi.getMessaging().postMessage(thread_id, message);
        }

        @Override
        public void openMessage(String thread_id, String message_id) throws RemoteException {
            if (CasinoGamesApi.getMessaging() != null)
                CasinoGamesApi.getMessaging().openMessage(thread_id, message_id);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The same stub instance is returned for every bind, so all clients share one set of
        // forwarding rules.
        return mBinder;
    }
}
