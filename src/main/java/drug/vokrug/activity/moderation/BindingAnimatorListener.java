package drug.vokrug.activity.moderation;

/**
 * Sets the component's suggestion-received flag; ModerationComponent.setSuggestionReceived posts
 * it to the UI thread, where the flag is read.
 */
final class BindingAnimatorListener implements Runnable {
    private final ModerationComponent moderation;
    private final boolean isReceived;

    /**
     * The value is fixed at construction, so each change of the flag needs a new instance.
     */
    BindingAnimatorListener(ModerationComponent moderation, boolean isReceived) {
        this.moderation = moderation;
        this.isReceived = isReceived;
    }

    @Override
    public void run() {
        moderation.suggestionReceived = isReceived;
    }
}
