package drug.vokrug.system.video;

/**
 * Periodic status sent by the host side of a stream.
 */
public class VideoStreamHosterPing {

    /**
     * Counts are for the current interval only, not totals.
     */
    public long likes; //кол-во поставленных заставкой лайков в текущем промежутке времени
    public long viewers; //кол-во юзеров во вьюве

    public VideoStreamHosterPing() {
    }
}
