/*
 * Static bridge between Unity code and an Android service reached through ICasinoGamesApi. init
 * binds the service, and once it connects the proxy goes into a shared static field and
 * onStartDrawing is sent to it straight away. Each service-backed method checks that field first;
 * if it is null, the method logs and returns null, false or nothing. A RemoteException is logged
 * and not rethrown. Asynchronous requests keep the caller's callback in one static slot per
 * request kind, which the package-level getters expose, and calls toward Unity go through
 * HWUtils.UnitySendMessage to the object named CasinoGamesPlugin.
 */
package com.valtavik.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.valtavik.activities.MainActivity;
import com.valtavik.service.ICasinoGamesApi;
import com.valtavik.utils.HWUtils;
import com.valtavik.utils.Log;
import com.unity3d.player.UnityPlayer;

public class CasinoGamesPlugin
{
	/**
	 * Set when the service connects and cleared when it disconnects; while it is null every
	 * service call below only logs.
	 */
	private static ICasinoGamesApi mInteractionInterface;
	/**
	 * Set by initMessaging and cleared by uninit; while it is null, notifyMessage returns false.
	 */
	private static CasinoMessageListener mMessageListener;
	/**
	 * Each request kind holds only one callback, so a second request of the same kind replaces the
	 * first one's callback; uninit does not clear these fields.
	 */
	private static CasinoGetJsonCallback mGetFriendsCallback;
	private static GetUserInfoCallback mGetUserInfoCallback;
	private static GetAvatarCallback mGetAvatarCallback;
	private static CasinoGetJsonCallback mGetMessageThreadsCallback;
	private static CasinoGetJsonCallback mGetMessageThreadCallback;

	/**
	 * Shared by init and uninit, so binding and unbinding refer to the same registered connection
	 * object.
	 */
	private static final ServiceConnection mConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName className, IBinder service)
		{
			// Turns the raw binder into the typed ICasinoGamesApi interface; it must be stored
			// before the next line, whose null check depends on it.
			mInteractionInterface = ICasinoGamesApi.Stub.asInterface(service);
			onStartDrawing();
		}

		@Override
		public void onServiceDisconnected(ComponentName className)
		{
			// Clearing the proxy makes later calls log and return defaults instead of calling the
			// lost service.
			mInteractionInterface = null;
		}
	};

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; the proxy arrives later through
	 * onServiceConnected, not from this method.
	 */
	public static void init(Context context)
	{
		// A false return is only logged, so the proxy stays null and every service call keeps
		// failing quietly.
		if (!context.bindService(new Intent(context, CasinoGamesApiService.class), mConnection, Context.BIND_AUTO_CREATE))
			Log.e("Can't bind to service.");
	}

	/**
	 * Unbinds only once the service has connected, and leaves the proxy field and the request
	 * callbacks as they are.
	 */
	public static void uninit(Context context)
	{
		if (mInteractionInterface != null)
			context.unbindService(mConnection);
		mMessageListener = null;
	}

	public static void initMessaging(CasinoMessageListener listener)
	{
		mMessageListener = listener;
	}

	/**
	 * Sends InvokeApplicationMaximize to Unity and does not involve the bound service.
	 */
	public static void maximize()
	{
		HWUtils.UnitySendMessage("CasinoGamesPlugin", "InvokeApplicationMaximize");
	}

	/**
	 * Returns true only when a listener is registered and its notify returns true.
	 */
	static boolean notifyMessage(String threadId, String message) {
		return mMessageListener != null && mMessageListener.notify(threadId, message);
	}

	/**
	 * Passes the thread id as the message argument of InvokeMessageThreadReaded.
	 */
	static void readMessageThread(String threadId) {
		HWUtils.UnitySendMessage("CasinoGamesPlugin", "InvokeMessageThreadReaded", threadId);
	}

	/**
	 * Returns null both when the service is not connected and when the remote call fails.
	 */
	public static String getSessionToken() {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getSessionToken()");
			return null;
		}

		try {
			return mInteractionInterface.getSessionToken();
		} catch (RemoteException e) {
			Log.e("Can't get session token");
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns false both on failure and for a real non-sandbox answer, so callers cannot tell
	 * these apart.
	 */
	public static boolean isSandbox() {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in isSandbox()");
			return false;
		}

		try {
			return mInteractionInterface.isSandbox();
		} catch (RemoteException e) {
			Log.e("Can't get sandbox");
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns false when the service is unreachable, so an allowed product reads as not allowed
	 * until the service connects.
	 */
	public static boolean productAllowed(String product) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in productAllowed(" + product + ")");
			return false;
		}

		try {
			return mInteractionInterface.productAllowed(product);
		} catch (RemoteException e) {
			Log.e("Can't get allowed product " + product);
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * The callback is stored only after the connection check, so when the service is not connected
	 * it is neither stored nor called; it stays stored even if the remote call throws.
	 */
	public static void getFriends(CasinoGetJsonCallback listener) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getFriends()");
			return;
		}

		mGetFriendsCallback = listener;
		try {
			mInteractionInterface.getFriends();
		} catch (RemoteException e) {
			Log.e("Can't get friends");
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as getFriends, but the callback is a GetUserInfoCallback held in its own slot.
	 */
	public static void getUserInfo(String userId, GetUserInfoCallback listener) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getUserInfo(" + userId + ")");
			return;
		}

		mGetUserInfoCallback = listener;
		try {
			mInteractionInterface.getUserInfo(userId);
		} catch (RemoteException e) {
			Log.e("Can't get UserInfo");
			e.printStackTrace();
		}
	}

	/**
	 * gameId goes through GameID.fromInt, so an unknown code such as 5 is sent as POKER.
	 */
	public static void inviteFriendToTable(String userId, int gameId, String env, long tableId) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in inviteFriendToTable(" + userId + ", " + tableId + ")");
			return;
		}

		try {
			mInteractionInterface.inviteFriendToTable(userId, GameID.fromInt(gameId), env, tableId);
		} catch (RemoteException e) {
			Log.e("Can't invite friend " + userId + " to " + tableId);
			e.printStackTrace();
		}
	}

	/**
	 * slotsType goes through SlotsType.fromInt, so an unknown code such as 16 is sent as INVALID.
	 */
	public static void inviteFriendToSlot(String userId, int slotsType) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in inviteFriendToSlot(" + userId + ", " + slotsType + ")");
			return;
		}

		try {
			mInteractionInterface.inviteFriendToSlot(userId, SlotsType.fromInt(slotsType));
		} catch (RemoteException e) {
			Log.e("Can't invite friend " + userId + " to " + slotsType);
			e.printStackTrace();
		}
	}

	public static void inviteFriendToBoostTn(String userId) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in inviteFriendToBoostTn(" + userId + ")");
			return;
		}

		try {
			mInteractionInterface.inviteFriendToBoostTn(userId);
		} catch (RemoteException e) {
			Log.e("Can't invite friend " + userId + " to boost tn ");
			e.printStackTrace();
		}
	}

	/**
	 * Stores the GetAvatarCallback before calling the service, as getFriends does.
	 */
	public static void getAvatar(String userId, GetAvatarCallback listener) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getAvatar(" + userId + ")");
			return;
		}

		mGetAvatarCallback = listener;
		try {
			mInteractionInterface.getAvatar(userId);
		} catch (RemoteException e) {
			Log.e("Can't get avatar " + userId);
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any earlier message-threads callback before asking the service.
	 */
	public static void getMessageThreads(CasinoGetJsonCallback listener) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getMessageThreads()");
			return;
		}

		mGetMessageThreadsCallback = listener;
		try {
			mInteractionInterface.getMessageThreads();
		} catch (RemoteException e) {
			Log.e("Can't get message threads");
			e.printStackTrace();
		}
	}

	/**
	 * Uses a different slot from getMessageThreads, so a single-thread request and a thread-list
	 * request can be pending at the same time.
	 */
	public static void getMessageThread(String userId, String env, CasinoGetJsonCallback listener) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in getMessageThread(" + userId + ", " + env + ")");
			return;
		}

		mGetMessageThreadCallback = listener;
		try {
			mInteractionInterface.getMessageThread(userId, env);
		} catch (RemoteException e) {
			Log.e("Can't get message thread " + userId + " " + env);
			e.printStackTrace();
		}
	}

	/**
	 * No reply callback; failure is only logged, with the thread id and data.
	 */
	public static void postMessage(String threadId, String data) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in postMessage(" + threadId + ", " + data + ")");
			return;
		}

		try {
			mInteractionInterface.postMessage(threadId, data);
		} catch (RemoteException e) {
			Log.e("Con't post message " + threadId + " " + data);
			e.printStackTrace();
		}
	}

	public static void openMessage(String threadId, String data) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in openMessage(" + threadId + ", " + data + ")");
			return;
		}

		try {
			mInteractionInterface.openMessage(threadId, data);
		} catch (RemoteException e) {
			Log.e("Con't open message " + threadId + " " + data);
			e.printStackTrace();
		}
	}

	/**
	 * gameId is converted with GameID.fromInt, which turns unknown codes into POKER.
	 */
	public static void onMinimized(int gameId) {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in onRequestMinimize()");
			return;
		}

		try {
			mInteractionInterface.onMinimized(GameID.fromInt(gameId));
		} catch (RemoteException e) {
			Log.e("Can't minimize");
			e.printStackTrace();
		}
	}

	/**
	 * Notifies the service if it is connected, then unbinds and finishes the Unity activity, and
	 * finally kills its own process in every case.
	 */
	public static void onUnloaded() {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in onRequestMinimize()");
		} else {
			try {
				mInteractionInterface.onUnloaded();
			} catch (RemoteException e) {
				Log.e("Can't minimize");
				e.printStackTrace();
			}
		}

		// The isFinishing check keeps an activity that is already closing from being unbound and
		// finished a second time.
		if(UnityPlayer.currentActivity != null && !UnityPlayer.currentActivity.isFinishing()) {
			uninit(UnityPlayer.currentActivity);
			UnityPlayer.currentActivity.finish();
		}

		// Ends the current process, so code placed after this call does not run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void onStarted() {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in onRequestMinimize()");
			return;
		}

		try {
			mInteractionInterface.onStarted();
		} catch (RemoteException e) {
			Log.e("Can't minimize");
			e.printStackTrace();
		}
	}

	/**
	 * Called from onServiceConnected on every connection and also callable directly.
	 */
	public static void onStartDrawing() {
		if (mInteractionInterface == null) {
			Log.e("Missed interaction interface in onStartDrawing()");
			return;
		}

		try {
			mInteractionInterface.onStartDrawing();
		} catch (RemoteException e) {
			Log.e("Can't start drawing");
			e.printStackTrace();
		}
	}

	/**
	 * Disables the native splash screen of the current activity on the UI thread.
	 */
	public static void disableNativeSplash(){
		// The cast requires UnityPlayer.currentActivity to be a MainActivity when the runnable
		// runs.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((MainActivity) UnityPlayer.currentActivity).disableNativeSplash();
			}
		});
	}

	/**
	 * The boolean result of notify is returned unchanged by notifyMessage.
	 */
	public interface CasinoMessageListener
	{
		boolean notify(String thread, String data);
	}

	/**
	 * Package-private getters hand each stored callback to other classes in this package; each
	 * returns null if no request of that kind has been made.
	 */
	static CasinoGetJsonCallback getGetFriendsCallback() {
		return mGetFriendsCallback;
	}

	static GetUserInfoCallback getGetUserInfoCallback() {
		return mGetUserInfoCallback;
	}

	static GetAvatarCallback getAvatarCallback() {
		return mGetAvatarCallback;
	}

	static CasinoGetJsonCallback getGetMessageThreadsCallback() {
		return mGetMessageThreadsCallback;
	}

	static CasinoGetJsonCallback getGetMessageThreadCallback() {
		return mGetMessageThreadCallback;
	}

	/**
	 * Unlike CasinoGetJsonCallback, both outcomes carry the userId of the request.
	 */
	public interface GetUserInfoCallback {
		void success(String userId, String userInfo);
		void fail(String userId);
	}

	public interface GetAvatarCallback {
		void success(String userId, String url);
		void fail(String userId);
	}
}
