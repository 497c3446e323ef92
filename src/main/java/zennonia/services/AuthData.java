package zennonia.services;

/**
 * Who joins a stream: the user's id, avatar, session token and nick, and whether the stream is
 * private. Values are fixed at construction; a JoinRequest copies them onto the wire.
 */
public class AuthData {
    public final long userId;
    public final long avatarId;
    public final String token;
    public final String nick;
    /**
     * All values are kept as given; nothing here checks them for null.
     */
    public final boolean isPrivate;

    public AuthData(long userId, long avatarId, String token, String nick, boolean isPrivate) {
        this.userId = userId;
        this.avatarId = avatarId;
        this.token = token;
        this.nick = nick;
        this.isPrivate = isPrivate;
    }
}
