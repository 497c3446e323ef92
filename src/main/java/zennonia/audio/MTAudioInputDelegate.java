/*
 * Callback that receives each buffer of samples an MTAudioInput records.
 */
package zennonia.audio;

public interface MTAudioInputDelegate {
    void audioInputDataDidReceived(MTAudioInput input, short[] sampleBuffer, int sampleCount, long timestampUs);
}
