/*
 * Holds three strings passed to the constructor and returned unchanged by the getters. No setter
 * exists, so the values never change after construction, and nulls are stored as given.
 */
package drug.vokrug.objects.business.social;

public class VKInfo {
    private String sid = null; //vkontakte session_id
    private String mid = null; //vkontakte user_id
    private String secret = null; //vkontakte secret key

    public VKInfo(String sid, String mid, String secret) {
        this.sid = sid;
        this.mid = mid;
        this.secret = secret;
    }

    public String getSid() {
        return sid;
    }

    public String getMid() {
        return mid;
    }

    public String getSecret() {
        return secret;
    }
}
