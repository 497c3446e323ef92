/*
 * Mutable video stream message describing a user, with a type, text colour and flags for nick
 * colouring and clickability. copyFrom lets an existing instance be overwritten in place.
 */
package drug.vokrug.videostreams;

public class VideoStreamUserInfoMessage extends VideoStreamMessage {
    /**
     * Boxed Long, so unlike the text message's id this one may be null.
     */
    public Long userId;
    public String nick;
    public int type;
    public int textColor;
    public String text;
    public boolean colorizeNick;
    public boolean clickable;

    /**
     * Copies all seven fields from msg, so this instance ends up holding the same values; msg must
     * not be null.
     */
    public void copyFrom(VideoStreamUserInfoMessage msg) {
        this.userId = msg.userId;
        this.textColor = msg.textColor;
        this.nick = msg.nick;
        this.type = msg.type;
        this.text = msg.text;
        this.colorizeNick = msg.colorizeNick;
        this.clickable = msg.clickable;
    }

    public VideoStreamUserInfoMessage(Long userId, String nick, int type, int textColor, String text, boolean colorizeNick, boolean clickable) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.textColor = textColor;
        this.text = text;
        this.colorizeNick = colorizeNick;
        this.clickable = clickable;
    }
}
