/*
 * Immutable pair of a user id and a push token.
 */
package drug.vokrug.system.gcm;

class GcmUserData {

    final long userId;
    final String token;

    GcmUserData(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
