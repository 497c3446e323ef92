/*
 * Mutable video stream chat message holding the sender's user id, nick and message text.
 */
package drug.vokrug.videostreams;

public class VideoStreamTextMessage extends VideoStreamMessage {
    public long userId;
    public String nick;
    public String text;

    public VideoStreamTextMessage(long userId, String nick, String text) {
        this.userId = userId;
        this.nick = nick;
        this.text = text;
    }
}
