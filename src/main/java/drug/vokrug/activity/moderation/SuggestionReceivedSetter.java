/*
 * Wraps one boolean in a Runnable whose run writes ModerationComponent.suggestionReceived
 * directly, so the write happens on the thread that runs it.
 */
package drug.vokrug.activity.moderation;

/**
 * Sets the component's suggestion-received flag; ModerationComponent.setSuggestionReceived posts
 * it to the UI thread, where the flag is read.
 */
final class SuggestionReceivedSetter implements Runnable {
    private final ModerationComponent moderation;
    private final boolean isReceived;

    SuggestionReceivedSetter(ModerationComponent moderation, boolean isReceived) {
        this.moderation = moderation;
        this.isReceived = isReceived;
    }

    @Override
    public void run() {
        moderation.suggestionReceived = isReceived;
    }
}
