/*
 * Turns one queue's task-list answer into component state: the answer is parsed on the calling
 * thread, and the shared lookup, the queue and the published outcome are then updated in a single
 * UI-thread task.
 */
package drug.vokrug.activity.moderation;

import java.util.List;

import drug.vokrug.server.data.Command;
import drug.vokrug.utils.ThreadingUtils;

/**
 * Answer of GetModerationTasksCommand for one queue: the parsed tasks join the component's task
 * lookup and that queue, then the load result is published. A server error is published with its
 * code as the reason; no answer is published as the empty-response reason (-2).
 */
final class TasksAnswerListener implements Command.OnParseFinished {
    /**
     * Passed only on a time-out; a server error passes its own code instead.
     */
    private static final int REASON_EMPTY_RESPONSE = -2;

    private final ModerationComponent moderation;
    private final int queueType;

    TasksAnswerListener(ModerationComponent moderation, int queueType) {
        this.moderation = moderation;
        this.queueType = queueType;
    }

    @Override
    public void onParseFinished(long code, Object[] params) {
        final List<Task> tasks = moderation.parse(params);
        // Queues and the task lookup are read on the UI thread, so they are filled there.
        ThreadingUtils.runOnUIThread(() -> {
            for (Task task : tasks) {
                // put keeps one lookup entry per subjectId, with the last task winning, while the
                // queue still receives every task.
                moderation.allTasks.put(task.subjectId, task);
            }
            moderation.getQueue(queueType).addAll(tasks);
            // Published only after the lookup and the queue both hold the new tasks, with reason 0
            // for success.
            moderation.publishResult(true, queueType, 0);
        });
    }

    @Override
    public void serverError(long code) {
        ThreadingUtils.runOnUIThread(() -> moderation.publishResult(false, queueType, (int) code));
    }

    @Override
    public void timeout() {
        ThreadingUtils.runOnUIThread(() -> moderation.publishResult(false, queueType, REASON_EMPTY_RESPONSE));
    }
}
