/*
 * Pairs a push token with the user id it is bound to.
 */
package drug.vokrug.system.push;

public class PushUserData {
    final long userId;
    final String token;

    public PushUserData(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
