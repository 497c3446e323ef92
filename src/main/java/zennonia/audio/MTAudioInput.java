package zennonia.audio;

/**
 * A source of PCM samples (the microphone). It hands what it records to its delegate.
 */
public abstract class MTAudioInput {
    /**
     * Public and not final, so the delegate can be replaced at any time.
     */
    public MTAudioInputDelegate delegate;

    public abstract boolean start();

    public abstract void stop();
}
