/*
 * Carries the queue type of one submitted decision, so a refusal can be reported against the right
 * queue.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.server.data.Command;
import drug.vokrug.utils.ThreadingUtils;

/**
 * Answer of ModerationDecisionCommand. An accepted decision needs nothing more; a refused one
 * ends moderation of that queue with the server's code as the reason (12: bad moderator).
 */
final class DecisionAnswerListener implements Command.OnParseFinished {
    private final ModerationComponent moderation;
    private final int queueType;

    DecisionAnswerListener(ModerationComponent moderation, int queueType) {
        this.moderation = moderation;
        this.queueType = queueType;
    }

    @Override
    public void onParseFinished(long code, Object[] params) {
    }

    @Override
    public void serverError(long code) {
        // The long code is narrowed to int and reported on the UI thread as a failed result; a
        // time-out reports nothing.
        ThreadingUtils.runOnUIThread(() -> moderation.publishResult(false, queueType, (int) code));
    }

    @Override
    public void timeout() {
    }
}
