package evtatro.video;

import zennonia.ui.VideoFrame;

/**
 * Callbacks an MTVideoInput makes to its videoInputDelegate.
 */
public interface MTVideoInputDelegate {
    void videoInputDataDidReceived(final MTVideoInput input,
                                   final VideoFrame videoFrame,
                                   final long timestampNs,
                                   final int initWidth,
                                   final int initHeight);
    void videoInputDidStart(MTVideoInput input);
    void videoInputDidStop(MTVideoInput input);
}
