/*
 * Keeps the push registration token, and the user it belongs to, in default shared preferences,
 * and sends the token to the server through a settings command. compareTokens checks the stored
 * pair against the current user and a given token, then either fetches a fresh token or sends and
 * saves the stored one. requestRegistrationToken fetches a token on an IO thread and hands it to
 * saveAndSendRegistrationTokenFromGcm. A token saved with user id 0 is sent on the next
 * compareTokens call.
 */
package drug.vokrug.system.gcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class GcmUseCase {

    private static final String DEFAULT_SENDER_ID = "YOUR_GCM_SENDER_ID";
    private static final String TAG = "PUSH";

    /**
     * The checks run in order, and the first two return early. When tokenFromGcm differs, the
     * stored token is the one resent. currentDara carries user id 0 when no current user exists.
     */
    public static void compareTokens(Context context, String tokenFromGcm) {
        GcmUserData data = getUserDataFromSharedPreferences(context);
        GcmUserData currentDara = new GcmUserData(getCurrentUserId(), tokenFromGcm);

        if(TextUtils.isEmpty(data.token)) {
            Log.v(TAG, "GcmUseCase token is empty - request token");
            requestRegistrationToken(context);
            return;
        }

        // if no userId in sharedpreferences
        if(data.userId == 0) {
            Log.v(TAG, "GcmUseCase old userId == 0 - save data");
            sendAndSaveRegistrationToken(context, data.token);
            return;
        }

        // A user change only rewrites the stored id here; the token is resent only if it also
        // differs below.
        if(data.userId != currentDara.userId) {
            Log.v(TAG, "GcmUseCase old userId != cui - save new userId");
            saveToken(context, new GcmUserData(getCurrentUserId(), data.token));
        }

        if(!data.token.equals(currentDara.token)) {
            Log.v(TAG, "GcmUseCase token != server token - save data");
            sendAndSaveRegistrationToken(context, data.token);
        } else {
            Log.v(TAG, "GcmUseCase token == server token and userId == cui");
        }
    }

    @SuppressLint("CheckResult")
    static void requestRegistrationToken(Context context) {
            // observeOn moves the subscriber, and with it the blocking getToken call, onto the IO
            // scheduler. Failures inside are logged to CrashCollector, and the returned Disposable
            // is dropped.
            Single.just(context)
                    .observeOn(Schedulers.io())
                    .subscribe(ctx -> {
                        InstanceID instanceID = InstanceID.getInstance(ctx);
                        try {
                            Log.v(TAG, "GcmUseCase requestRegistrationToken");
                            String token = instanceID.getToken(DEFAULT_SENDER_ID, "GCM", null);
                            Log.v(TAG, "GcmUseCase requestRegistrationToken get token");
                            saveAndSendRegistrationTokenFromGcm(ctx, token);
                        } catch (Exception ex) {
                            CrashCollector.logException(ex);
                        }
                    }, RxUtils.LOG_THROWABLE);
    }

    @Deprecated
    @SuppressLint("CheckResult") // it is not used now
    private static void deleteToken(Context context) {
        Single.just(context)
                .observeOn(Schedulers.io())
                .subscribe(ctx -> {
                    InstanceID instanceID = InstanceID.getInstance(ctx);
                    try {
                        Log.v(TAG, "GcmUseCase deleteToken");
                        instanceID.deleteToken(DEFAULT_SENDER_ID, "GCM");
                        String token = instanceID.getToken(DEFAULT_SENDER_ID, "GCM", null);
                        Log.v(TAG, "GcmUseCase requestRegistrationToken get token");
                        saveAndSendRegistrationTokenFromGcm(ctx, token);
                    } catch (IOException ex) {
                        CrashCollector.logException(ex);
                    }
                }, RxUtils.LOG_THROWABLE);
    }

    private static void sendAndSaveRegistrationToken(Context context, String token) {
        // Sends before saving; the saved pair records the current user id, which may be 0.
        sendToken(token);
        saveToken(context, new GcmUserData(getCurrentUserId(), token));
    }

    private static void saveAndSendRegistrationTokenFromGcm(Context context, String token) {
        Log.v(TAG, "GcmUseCase saveAndSendRegistrationTokenFromGcm");
        long userId = getCurrentUserId();
        // Without a current user the token is only saved, with id 0, which makes compareTokens
        // send it later.
        if(userId != 0) {
            Log.v(TAG, "GcmUseCase send token to our server");
            sendToken(token);
        }
        saveToken(context, new GcmUserData(userId, token));
    }

    private static void saveToken(Context context, GcmUserData data) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Each call writes the token and the user id together in one asynchronous apply.
        prefs.edit()
                .putString(context.getString(R.string.gcm_reg_id), data.token)
                .putLong(context.getString(R.string.gcm_user_id), data.userId)
                .apply();
    }

    private static void sendToken(String token) {
        SendSettingToServerCommand cmd = new SendSettingToServerCommand(Integer.valueOf(42), token);
        cmd.send();
    }

    private static long getCurrentUserId() {
        CurrentUserInfo cui = Components.getCurrentUser();
        // Returns 0 when there is no current user, and the rest of this class treats 0 as no user.
        return (cui != null) ? cui.getUserId() : 0L;
    }

    private static GcmUserData getUserDataFromSharedPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // If nothing is stored, this yields id 0 and an empty token, and compareTokens answers
        // that by requesting a new token.
        return new GcmUserData(
                prefs.getLong(context.getString(R.string.gcm_user_id), 0L),
                prefs.getString(context.getString(R.string.gcm_reg_id), ""));
    }

}
