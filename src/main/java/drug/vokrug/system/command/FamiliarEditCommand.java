/*
 * Builds server command 105, which applies one activity type to a batch of client ids. Each id is
 * sent paired with that type's numeric code.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class FamiliarEditCommand extends Command {
    public enum ActivityType {
        delete(3L),
        clearFresh(2L),
        add(1L);

        private final long code;
        ActivityType(Long code) {
            this.code = code;
        }

        Long getCode() {
            return code;
        }
    }

    public FamiliarEditCommand(Long[] clientId, ActivityType activityType) {
        super(105, Components.getCommandQueueComponent());
        // There is one entry per id, so ids {7, 9} with add become {[7, 1], [9, 1]}. An empty id
        // array sends an empty list.
        Object[] objects = new Object[clientId.length];
        for (int i = 0; i < clientId.length; i++) {
            objects[i] = new Long[]{clientId[i], activityType.getCode()};
        }
        addParam(objects);
    }
}
