/*
 * Plain chat item holding the sender's id, nick and message text, with all fields mutable.
 */
package drug.vokrug.system.video;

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
