/*
 * Holds one video stream update: a chat message, a like batch, a paid event or a hoster ping. Each
 * one-argument constructor fills only its own field and leaves the other three null.
 */
package drug.vokrug.system.video;

import com.google.gson.Gson;

import drug.vokrug.videostreams.VideoStreamMessage;
import drug.vokrug.videostreams.VideoStreamPaid;

import java.nio.charset.Charset;

public class StreamData {

    private static Charset charset = Charset.forName("UTF-8");
    private static Gson GSON = new Gson();

    public VideoStreamMessage msg;
    public VideoStreamLike likes;
    public VideoStreamPaid paid;
    public VideoStreamHosterPing ping;
    public StreamData(){}
    public StreamData(VideoStreamMessage msg){
        this.msg = msg;
    }
    public StreamData(VideoStreamLike like){
        this.likes = like;
    }
    public StreamData(VideoStreamPaid paid) {
        this.paid = paid;
    }
    public StreamData(VideoStreamHosterPing ping) {this.ping = ping;}

}
