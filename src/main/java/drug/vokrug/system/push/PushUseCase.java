/*
 * Manages push registration tokens and incoming push data. Each provider's token is kept in
 * default shared preferences together with the user id it is bound to. compareTokens decides
 * whether to rebind the saved token or request a new one. requestRegistrationToken asks the push
 * library asynchronously; on success the token is sent to the server when a user is logged in, and
 * saved either way. Incoming pushes become notifications, or server-type messages are stored as a
 * config entry.
 */
package drug.vokrug.system.push;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.lannetia.push.PushServices;
import com.lannetia.push.domain.PushServiceProvider;
import com.lannetia.push.domain.RegistrationToken;
import com.lannetia.services.MobileServiceProviders;

import drug.vokrug.IOScheduler;
import drug.vokrug.R;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.ClientStorage;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.SendSettingToServerCommand;

import java.util.Map;

public class PushUseCase implements IDestroyable {
    /**
     * Result of compareToIgnoreCase that means the strings match.
     */
    private static final int ZERO = 0;

    private static final String PUSH_TYPE = "type";
    private static final String PUSH_TYPE_SERVER = "SERVER";

    private static final String TAG = "PUSH";

    /**
     * Holds only the latest token request; each call to requestRegistrationToken overwrites it, so
     * destroy disposes only the most recent one.
     */
    private static Disposable requestDisposable;

    /**
     * Failure path for token requests: only records a statistic; nothing is retried or saved.
     */
    public static void reportTokenError(PushServiceProvider pushServiceProvider, Throwable error) {
        onTokenError(pushServiceProvider, error);
    }

    public static void addNotification(@NonNull Context context, long userId, @NonNull Map<String, String> data) {
        // Below Android O, a push that arrives during quiet time is dropped; from O onward quiet
        // time is not checked here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O &&
                NotificationPreferencesUseCase.isQuietTime(context)) {
            return;
        }
        Components.getNotificationsAppScopeUseCases().addPush(userId, data);
    }

    public static void reportTokenSuccess(PushServiceProvider pushServiceProvider, @NonNull Context context, RegistrationToken token) {
        onTokenSuccess(pushServiceProvider, context, token);
    }

    /**
     * Runs only for the provider that matches the config: GCM when legacy is enabled, FCM when it
     * is not. Any other provider, such as HSM, always proceeds.
     */
    public static void compareTokens(@NonNull Context context, @NonNull PushServiceProvider provider, String registrationId) {
        PushServiceConfig pushServiceCfg = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        boolean isLegacySkipped = (provider == PushServiceProvider.GCM) && !pushServiceCfg.getLegacyEnabled();
        boolean isFcmSkipped = (provider == PushServiceProvider.FCM) && pushServiceCfg.getLegacyEnabled();
        if (isLegacySkipped || isFcmSkipped) {
            return;
        }

        final PushUserData tokenFromPreferences = getUserDataFromSharedPreferences(context, provider);
        final PushUserData currentTokenData = new PushUserData(getCurrentUserId(), registrationId);

        // A saved user id of 0 counts as no saved token, so a token saved before login is always
        // requested again.
        if (TextUtils.isEmpty(tokenFromPreferences.token) || tokenFromPreferences.userId == 0) {
            // no saved token, request new one
            requestRegistrationToken(context, provider);
            return;
        }

        // Example: token saved for user 5 while user 7 is current, so the same token is rewritten
        // under 7. It is only saved locally, not sent to the server.
        if (tokenFromPreferences.userId != currentTokenData.userId) {
            // saved token belongs to another user, bind it to the current one
            saveToken(
                    context,
                    provider,
                    new PushUserData(getCurrentUserId(), tokenFromPreferences.token));
        }

        // Compares with the token read before any rebinding; a null registrationId never equals a
        // non-empty saved token, so a new token is requested.
        if (!tokenFromPreferences.token.equals(currentTokenData.token)) {
            // saved token differs from the received one, request new one
            requestRegistrationToken(context, provider);
        }
    }

    /**
     * Throughout this class, 0 means there is no current user.
     */
    private static long getCurrentUserId() {
        UserInfo currentUser = Components.getCurrentUser();
        return currentUser != null ? currentUser.getUserId() : 0;
    }

    /**
     * Missing entries default to 0 and an empty string, which compareTokens treats as no saved
     * token.
     */
    private static PushUserData getUserDataFromSharedPreferences(@NonNull Context context, @NonNull PushServiceProvider pushServiceProvider) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = getUserIdKey(context, pushServiceProvider);
        key = getRegIdKey(context, pushServiceProvider);

        return new PushUserData(
                pref.getLong(getUserIdKey(context, pushServiceProvider), 0),
                pref.getString(getRegIdKey(context, pushServiceProvider), "")
        );
    }

    /**
     * GCM and any provider not listed share the GCM preference key.
     */
    private static String getRegIdKey(@NonNull Context context, @NonNull PushServiceProvider pushServiceProvider) {
        String key;
        switch (pushServiceProvider) {
            case HSM:
                key = context.getString(R.string.hms_reg_id);
                break;
            case FCM:
                key = context.getString(R.string.fcm_reg_id);
                break;
            case GCM:
            default:
                key = context.getString(R.string.gcm_reg_id);
                break;
        }
        return key;
    }

    private static String getUserIdKey(@NonNull Context context, @NonNull PushServiceProvider pushServiceProvider) {
        String key;
        switch (pushServiceProvider) {
            case HSM:
                key = context.getString(R.string.hms_user_id);
                break;
            case FCM:
                key = context.getString(R.string.fcm_user_id);
                break;
            case GCM:
            default:
                key = context.getString(R.string.gcm_user_id);
                break;
        }
        return key;
    }

    /**
     * Returns true only for a push whose type is SERVER in any letter case and which carries a
     * srvConfig value, which is then stored. Any exception is logged and gives false.
     */
    public static boolean handleChangeCTMessage(@NonNull Context context, Map<String, String> data) {
        if (data == null) return false;

        try {
            String type = null;
            if (data.containsKey(PUSH_TYPE)) {
                type = data.get(PUSH_TYPE);
            }

            // For example, a type of "server" matches.
            if (type != null && PUSH_TYPE_SERVER.compareToIgnoreCase(type) == ZERO) {
                if (tryToReadAndSaveConfig(context, data, "srvConfig")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "parse server message error:" + ex.getLocalizedMessage());
        }
        return false;
    }

    private static void onTokenSuccess(@NonNull PushServiceProvider pushServiceProvider, @NonNull Context context, RegistrationToken token) {
        UnifyStatistics.clientPushTokenReceived("success", pushServiceProvider.getPrefix());
        PushUseCase.saveAndSendRegistrationToken(context, pushServiceProvider, token.getToken());
    }

    private static void onTokenError(@NonNull PushServiceProvider pushServiceProvider, Throwable error) {
        UnifyStatistics.clientPushTokenReceived("error", pushServiceProvider.getPrefix());
    }

    @SuppressLint("CheckResult")
    public static void requestRegistrationToken(@NonNull Context context, @NonNull PushServiceProvider provider) {
        final PushServiceConfig pushServiceCfg = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        requestDisposable = PushServices.getPushUseCases(context)
                .requestRegistrationToken(pushServiceCfg.getGcmSenderId(), provider)
                .observeOn(IOScheduler.Companion.ioScheduler())
                .subscribe(token -> reportTokenSuccess(provider, context, token), it -> reportTokenError(provider, it));
    }

    /**
     * With no logged-in user (id 0), the token is only saved, bound to 0, so the next
     * compareTokens call requests it again.
     */
    private static void saveAndSendRegistrationToken(@NonNull Context context, @NonNull PushServiceProvider pushServiceProvider, String regId) {
        long userId = getCurrentUserId();
        if (userId != 0) {
            sendToken(pushServiceProvider, regId);
        }
        saveToken(context, pushServiceProvider, new PushUserData(userId, regId));
    }

    /**
     * The token and its user id are written in one edit; apply commits it asynchronously.
     */
    private static void saveToken(Context context, PushServiceProvider pushServiceProvider, PushUserData pushUserData) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(getRegIdKey(context, pushServiceProvider), pushUserData.token)
                .putLong(getUserIdKey(context, pushServiceProvider), pushUserData.userId);

        editor.apply();
    }

    /**
     * Unlike saveAndSendRegistrationToken, this always sends and then stores the current user id,
     * which may be 0.
     */
    public static void sendAndSaveRegistrationToken(@NonNull Context context, @NonNull MobileServiceProviders providers, String regId) {
        PushServiceProvider pushProvider = toPushProvider(providers);

        sendToken(pushProvider, regId);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(getRegIdKey(context, pushProvider), regId)
                .putLong(getUserIdKey(context, pushProvider), getCurrentUserId());

        editor.apply();
    }

    private static void sendToken(PushServiceProvider pushServiceProvider, String regId) {
        // server setting ids for each provider's registration id
        int command;
        // Any provider not listed falls back to the GCM setting id.
        switch (pushServiceProvider) {
            case HSM:
                command = 43;
                break;
            case FCM:
                command = 44;
                break;
            case GCM:
            default:
                command = 42;
                break;
        }

        new SendSettingToServerCommand(command, regId).send();
    }

    private static PushServiceProvider toPushProvider(@NonNull MobileServiceProviders serviceType) {
        final PushServiceConfig pushServiceCfg = Config.PUSH_SERVICE.objectFromJson(new PushServiceConfig());
        // Huawei maps to HSM. Google and any other service map to GCM or FCM by the legacy flag,
        // the same rule compareTokens uses to skip the other provider.
        switch (serviceType) {
            case HUAWEI:
                return PushServiceProvider.HSM;
            case GOOGLE:
            default:
                return pushServiceCfg.getLegacyEnabled() ? PushServiceProvider.GCM : PushServiceProvider.FCM;
        }
    }

    @NonNull
    public static String toStatServiceName(MobileServiceProviders service) {
        switch (service) {
            case GOOGLE:
                return "firebase";
            case HUAWEI:
                return "huawei";
            default:
                return "unknown";
        }
    }

    /**
     * Stores the raw JSON string in the system section under the same key. A missing or null value
     * stores nothing and returns false.
     */
    private static boolean tryToReadAndSaveConfig(@NonNull Context context, @NonNull Map<String, String> data, String key) {
        String json = null;
        if (data.containsKey(key)) {
            json = data.get(key);
        }

        if (json != null) {
            ClientStorage config = new ClientStorage(context);
            config.set("system", key, json);
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }
}
