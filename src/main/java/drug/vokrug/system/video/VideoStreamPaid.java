/*
 * Payment record from a stream viewer; VideoStream treats a null giftId as a vote and any gift id
 * as a present.
 */
package drug.vokrug.system.video;

public class VideoStreamPaid {

    public long userId;
    public String nick;
    public Long giftId;

    public VideoStreamPaid(long userId, String nick) {
        this(userId, nick, null);
    }

    public VideoStreamPaid(long userId, String nick, Long giftId) {
        this.userId = userId;
        this.nick = nick;
        this.giftId = giftId;
    }
}
