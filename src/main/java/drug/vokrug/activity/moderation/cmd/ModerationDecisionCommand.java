/*
 * Builds the server command that reports a decision on one task. It sends the task's subject id,
 * type and a decision code.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.Task;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import timber.log.Timber;

public class ModerationDecisionCommand extends Command {

    public static final long POSITIVE_DECISION = 0;
    public static final long NEGATIVE_DECISION = 1;

    public ModerationDecisionCommand(Task task) {
        super(0x009B, Components.getCommandQueueComponent());
        // Only positiveDecision is read. True sends POSITIVE_DECISION (0) and false sends
        // NEGATIVE_DECISION (1), so a neutral task is sent with code 1.
        addParam(new Long[]{
                task.subjectId,
                task.type,
                task.positiveDecision ? POSITIVE_DECISION : NEGATIVE_DECISION
        });
        Timber.d("positive %s", task.positiveDecision);
    }
}
