package drug.vokrug.system.video;

/**
 * Items of the streaming chat
 */
public abstract class VideoStreamMessage {

}
