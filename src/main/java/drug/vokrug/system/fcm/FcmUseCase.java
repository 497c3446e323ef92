/*
 * Keeps the FCM registration token, paired with the owning user id, in default SharedPreferences
 * and reports it to the server through SendSettingToServerCommand. compareTokens reconciles the
 * stored pair with the current user and a given token. requestRegistrationToken fetches a fresh
 * token on an io thread and saves it, sending it only when a user is present. A user id of 0 means
 * no current user throughout.
 */
package drug.vokrug.system.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SendSettingToServerCommand;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class FcmUseCase {
    private static final String TAG = "PUSH";
    private static final String FCM = "FCM";
    private static final String OLD_GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Handles three cases. With no stored token, it fetches a new one. With a stored user id of 0,
     * it sends the stored token and saves it under the current user; for example, a stored pair
     * (0, "abc") becomes (current id, "abc"). Otherwise it updates a changed user id and resends
     * the stored token when it differs from the given one.
     */
    public static void compareTokens(Context context, String token) {
        FcmUserData oldData = getUserDataFromSharedPreferences(context);
        FcmUserData curData = new FcmUserData(getCurrentUserId(), token);

        if (TextUtils.isEmpty(oldData.token)) {
            Log.v(TAG, "FcmUseCase token is empty - request token");
            requestRegistrationToken(context);
        } else if (oldData.userId == 0) {
            Log.v(TAG, "FcmUseCase old userId == 0 - save data");
            sendAndSaveRegistrationToken(context, oldData.token);
        } else {
            if (oldData.userId != curData.userId) {
                Log.v(TAG, "FcmUseCase old userId != cui - save new userId");
                // Only the owner changes here; the token is resent below only if it differs.
                saveToken(context, new FcmUserData(getCurrentUserId(), oldData.token));
            }

            if (!oldData.token.equals(curData.token)) {
                Log.v(TAG, "FcmUseCase token != server token - save data");
                // Sends the stored token, not the argument, and saves it under the current user.
                sendAndSaveRegistrationToken(context, oldData.token);
            } else {
                Log.v(TAG, "FcmUseCase token == server token and userId == cui");
            }
        }
    }

    static void requestRegistrationToken(Context context) {
        // observeOn moves the blocking getToken call to the io scheduler. Exceptions from the
        // fetch are logged inside, and stream errors go to LOG_THROWABLE.
        Single.just(context)
                .observeOn(Schedulers.io())
                .subscribe(ctx -> {
                    try {
                        Log.v(TAG, "FcmUseCase requestRegistrationToken");
                        String fcmToken = FirebaseInstanceId.getInstance().getToken(OLD_GCM_SENDER_ID, FCM);
                        Log.v(TAG, "FcmUseCase requestRegistrationToken get token");
                        saveAndSendRegistrationTokenFromFcm(ctx, fcmToken);
                    } catch (Exception e) {
                        CrashCollector.logException(e);
                    }
                }, RxUtilsKt.LOG_THROWABLE);

    }

    private static void sendAndSaveRegistrationToken(Context context, String token) {
        sendToken(token);
        saveToken(context, new FcmUserData(getCurrentUserId(), token));
    }

    private static void saveAndSendRegistrationTokenFromFcm(Context context, String token) {
        Log.v(TAG, "FcmUseCase saveAndSendRegistrationTokenFromFcm");
        long userId = getCurrentUserId();
        // Without a user, the token is only stored with user id 0; a later compareTokens call
        // sends it through the userId == 0 branch.
        if (userId != 0) {
            Log.v(TAG, "FcmUseCase send token to our server");
            sendToken(token);
        }
        saveToken(context, new FcmUserData(userId, token));
    }

    /**
     * Token and user id are written in one edit so they stay paired; apply commits asynchronously.
     */
    private static void saveToken(Context context, FcmUserData data) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(context.getString(R.string.gcm_reg_id), data.token)
                .putLong(context.getString(R.string.gcm_user_id), data.userId)
                .apply();
    }

    private static void sendToken(String token) {
        new SendSettingToServerCommand(42, token).send();
    }

    private static long getCurrentUserId() {
        CurrentUserInfo cui = Components.getCurrentUser();
        // Returns 0 when there is no current user, which marks stored tokens as unowned.
        return cui != null ? cui.getUserId() : 0;
    }

    private static FcmUserData getUserDataFromSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults of 0 and "" mean a fresh install takes compareTokens' empty-token branch.
        return new FcmUserData(
                sharedPreferences.getLong(context.getString(R.string.gcm_user_id), 0),
                sharedPreferences.getString(context.getString(R.string.gcm_reg_id), ""));
    }
}
