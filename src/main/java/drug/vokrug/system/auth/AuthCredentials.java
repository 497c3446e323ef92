package drug.vokrug.system.auth;

import android.content.Context;

import drug.vokrug.auth.AuthFactory;
import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.business.CurrentUserInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Учетные данные для авторизации пользователя. Используются для выполенеия логина на
 * сервере и для сериалиации при хранении
 */
public abstract class AuthCredentials {
    /**
     * These are the keys of the stored JSON and are shared with BaseAuthFactory. Renaming them
     * makes already saved credentials unreadable.
     */
    public static final String TYPE = "type";
    public static final String CMD_PARAMS = "cmdParams";

    /**
     * These values are written under TYPE in stored credentials. Changing one breaks reading data
     * already saved with it.
     */
    public static final int TYPE_PHONE_OLD = 0;
    public static final int TYPE_FB_ACCESS_TOKEN = 1;
    public static final int TYPE_GENERATED_FB_PASSWORD = 2;
    public static final int TYPE_PHONE = 5;
    public static final int TYPE_VK_ACCESS_TOKEN = 7;
    public static final int TYPE_GENERATED_VK_PASSWORD = 8;
    public static final int TYPE_OK_ACCESS_TOKEN = 10;
    public static final int TYPE_GENERATED_OK_PASSWORD = 11;
    public static final int TYPE_GOOGLE_TOKEN = 15;
    public static final int TYPE_GENERATED_GOOGLE_PASSWORD = 16;
    public static final int TYPE_HUAWEI_TOKEN = 18;
    public static final int TYPE_GENERATED_HUAWEI_PASSWORD = 19;
    public static final int TYPE_YANDEX_TOKEN = 21;
    public static final int TYPE_GENERATED_YANDEX_PASSWORD = 22;

    public final AuthType type;

    public AuthCredentials(AuthType type) {
        this.type = type;
    }

    public static AuthCredentials createFacebook(String facebookId, String lang, String faceBookId) {
        return new FBAccessTokenCredentials(facebookId, lang, faceBookId);
    }

    /**
     * An empty salted password gives PhoneAuthCredentials whose isComplete() is false.
     */
    public static AuthCredentials createWithEmptyPass(String phone, String code) {
        return createWithSaltedPass(phone, "", code);
    }

    /**
     * The phone is also the salt source, so it must have at least five characters (see
     * PhoneAuthCredentials.salt5).
     */
    public static AuthCredentials createWithPlainPasswordPhone(String phone, String pass, String code) {
        return createWithSaltedPass(phone, PhoneAuthCredentials.salt(phone, pass), code);
    }

    private static AuthCredentials createWithSaltedPass(String phone, String saltedPass, String code) {
        return new PhoneAuthCredentials(phone, saltedPass, code);
    }

    @NotNull
    public static AuthCredentials deserialize(JSONObject jsonObject) throws JSONException {
        return (new AuthFactory()).getAuth(jsonObject);
    }

    public int getLoginType() {
        return (int) type.getType();
    }

    /**
     * тип авторизации для реле
     */
    public int getReloginAuthType() {
        return (int) this.type.getReloginType();
    }

    /**
     * Produces {"type": <login type>, "cmdParams": [...]}, the shape BaseAuthFactory.getAuth
     * reads. A round trip works only if type.getType() equals the TYPE_ value the factory maps
     * back to this class. On JSONException the error is logged and the object built so far is
     * returned.
     */
    public JSONObject serialize() {
        JSONObject json = new JSONObject();
        try {
            json.put(TYPE, (int)type.getType());
            JSONArray params = new JSONArray();
            String[] paramNames = createLoginParams();
            for (String paramName: paramNames) {
                params.put(paramName);
            }
            json.put(CMD_PARAMS, params);
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
        return json;
    }

    public abstract String[] createLoginParams();

    public abstract String createReloginParam();

    public abstract String getKamaToken();

    public abstract String getReadableType();

    /**
     * Called after the server accepts these credentials. It returns the credentials to keep using,
     * which may be a different object.
     */
    public abstract AuthCredentials handleSuccessAuthAttempt(AuthStorage storage, CurrentUserInfo userInfo, Context context, Object data);

    public abstract boolean isComplete();

    /**
     * Является ли данный тип авторизации доступным для восстановления - перейти на следующую страницу регистрации
     * (заполнять или редактировать профиль) при авторизации в клиенте. Разрешено для авторизации по телефону.
     */
    public boolean isSetupable(){
        return false;
    }

    /**
     * The handler that loads this sign-in's own avatar from the outside service, or null when the
     * credentials carry none (the tree has no such handler, so every kind answers null).
     */
    public IExternalAuthHandler getExternalAuthHandler() {
        return null;
    }
}
