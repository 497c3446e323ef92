/*
 * Immutable pair of a user id and an FCM token, as kept in preferences.
 */
package drug.vokrug.system.fcm;

public class FcmUserData {

    final long userId;
    final String token;

    FcmUserData(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
