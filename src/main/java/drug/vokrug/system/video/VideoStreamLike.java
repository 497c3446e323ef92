package drug.vokrug.system.video;

/**
 * Likes from one user, replayed at the given offsets.
 */
public class VideoStreamLike {

    public long userId;
    /**
     * Offsets are measured from stream start, in milliseconds.
     */
    public long[] timedelays; //время после старта стрима, когда нужно показать лайк (ms)

    public VideoStreamLike() {
    }

}
