/*
 * Maps a stored type code to the matching generated-password credential object, rebuilt from the
 * saved string parts in loginInfo; the json argument is not used here. For example, code 8 yields
 * VkAuthPass and code 11 yields OkAuthPass, and both read the first two entries. Codes 16, 19 and
 * 22 also index entries 0 and 1, so loginInfo needs at least two elements. Any code not listed
 * returns null.
 */
package drug.vokrug.auth;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.BaseAuthFactory;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.auth.GoogleGeneratedPasswordCredentials;
import drug.vokrug.system.auth.HuaweiGeneratedPasswordCredentials;
import drug.vokrug.system.auth.YandexGeneratedPasswordCredentials;

import org.json.JSONObject;

public class AuthFactory extends BaseAuthFactory {

    @Override
    public AuthCredentials internalGetAuth(int type, String[] loginInfo, JSONObject json) {
        // type is the stored code of the generated-password login kind
        switch (type) {
            case 8:
                return new VkAuthPass(loginInfo);
            case 11:
                return new OkAuthPass(loginInfo);
            case 2:
                return new FBGeneratedPasswordCredentials(loginInfo);
            case 16:
                return new GoogleGeneratedPasswordCredentials(loginInfo[0], loginInfo[1]);
            case 19:
                return new HuaweiGeneratedPasswordCredentials(loginInfo[0], loginInfo[1]);
            case 22:
                return new YandexGeneratedPasswordCredentials(loginInfo[0], loginInfo[1]);
            default:
                return null;
        }
    }
}
