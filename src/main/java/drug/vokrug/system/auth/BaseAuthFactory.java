/*
 * Rebuilds AuthCredentials from the JSON written by AuthCredentials.serialize. The numeric type
 * picks the class, and the cmdParams strings, kept in order, become its constructor arguments.
 * Phone types are handled here, and every other type goes to the subclass's internalGetAuth, where
 * a null answer becomes a JSONException.
 */
package drug.vokrug.system.auth;

import drug.vokrug.auth.domain.AuthType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuthFactory {

    /**
     * Создание AuthCredentials из параметров авторизации и azType
     * @param jsonObject параметры авторизации
     */
    public final AuthCredentials getAuth(JSONObject jsonObject) throws JSONException {
        // A missing type or cmdParams key makes getInt or getJSONArray throw JSONException.
        int type = jsonObject.getInt(AuthCredentials.TYPE);
        JSONArray params = jsonObject.getJSONArray(AuthCredentials.CMD_PARAMS);
        String[] paramsArray = new String[params.length()];
        for (int i = 0; i < params.length(); i++) {
            paramsArray[i] = params.getString(i);
        }

        // Both phone types share a class, and only the AuthType recorded differs.
        if (type == AuthCredentials.TYPE_PHONE) {
            return new PhoneAuthCredentials(AuthType.PHONE_NUMBER, paramsArray);
        } else if (type == AuthCredentials.TYPE_PHONE_OLD) {
            return new PhoneAuthCredentials(AuthType.PHONE_NUMBER_OLD, paramsArray);
        } else {
            AuthCredentials authCredentials = internalGetAuth(type, paramsArray, jsonObject);
            if (authCredentials != null) {
                return authCredentials;
            } else {
                throw new JSONException("wrong type");
            }
        }
    }

    /**
     * Returns null for a type it does not know, which getAuth turns into the wrong type error.
     */
    public abstract AuthCredentials internalGetAuth(int type, String[] cmdParams, JSONObject jsonObject);
}
