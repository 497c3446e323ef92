/*
 * Declares the base for video decoders: a surface to render into, a lost-packet notification, and
 * a Delegate receiving underrun, late-skip, format and display events.
 */
package zennonia.codecs;

import zennonia.ui.DisplayVideoView;

abstract public class MTVideoDecoder extends MTDecoder {
  public interface Delegate {
    public void		onDecoderOutOfSamples();
    public void		onLateFrameSkipped(long systemTimeMs);
    public void		onFormatChanged(MTVideoDecoder decoder, int width, int height);
    public void		onFrameDisplayed(long presentationTimeUs, long systemTimeMs);
  }

  abstract public void	setSurface(DisplayVideoView videoView);

  abstract public void notifyPacketIsLost();
}
