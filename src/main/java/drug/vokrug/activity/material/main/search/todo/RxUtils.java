/*
 * Wraps a server Command in a Flowable of Object[] answers. Each subscription sends the command
 * again through a FlowableAnswerListener bound to that subscriber's emitter. Under DROP, answers
 * that arrive while the subscriber has no outstanding request are discarded.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.server.data.Command;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public class RxUtils {
    private static void sendCommand(final Command command, final FlowableEmitter<Object[]> asyncEmitter)
            throws Exception {
        command.send(new FlowableAnswerListener(command, asyncEmitter));
    }

    @SuppressWarnings("unchecked")
    public static Flowable<Object[]> observableFrom(Command command) {
        return Flowable.create(emitter -> sendCommand(command, emitter), BackpressureStrategy.DROP);
    }
}
