/*
 * Empty abstract base type extended by the video stream message classes.
 */
package drug.vokrug.videostreams;

abstract public class VideoStreamMessage {
}
