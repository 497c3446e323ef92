/*
 * Callback contract a video input uses to report start, stop and each captured frame, which
 * arrives as a pooled byte entry with a nanosecond timestamp and the source width and height.
 */
package evtatro.video;

import zennonia.utils.BytesPool;

public interface MTVideoInputDelegate {
    void videoInputDataDidReceived(final MTVideoInput input,
                                   final BytesPool.BytesPoolEntry data,
                                   final long timestampNs,
                                   final int initWidth,
                                   final int initHeight);
    void videoInputDidStart(MTVideoInput input);
    void videoInputDidStop(MTVideoInput input);
}
