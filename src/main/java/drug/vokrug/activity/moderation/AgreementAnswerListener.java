/*
 * Links the server's reply to the moderation agreement to the local moderator flag and to an
 * optional follow-up action given by the caller.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.server.data.Command;
import drug.vokrug.utils.ThreadingUtils;

/**
 * Answer of the moderation agreement: once the server accepts it the user is a moderator, and
 * onSuccess runs on the UI thread. Without an accepted answer nothing happens.
 */
final class AgreementAnswerListener implements Command.OnParseFinished {
    private final ModerationComponent moderation;
    private final Runnable onSuccess;

    AgreementAnswerListener(ModerationComponent moderation, Runnable onSuccess) {
        this.moderation = moderation;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onParseFinished(long code, Object[] params) {
        // Flag and callback run in one UI-thread task, so onSuccess always sees the moderator flag
        // already set.
        ThreadingUtils.runOnUIThread(() -> {
            moderation.setIsModerator(true);
            // A null onSuccess is allowed; then only the flag changes.
            if (onSuccess != null) {
                onSuccess.run();
            }
        });
    }

    @Override
    public void serverError(long code) {
    }

    @Override
    public void timeout() {
    }
}
