/*
 * Handles an incoming server command by storing a score on the moderation component. The score is
 * taken from the first parameter, which is a Long array.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;

public class ModerationStatsListener extends AbstractCommandListener {

    final ModerationComponent moderation;

    public ModerationStatsListener(ModerationComponent moderation) {
        this.moderation = moderation;
    }

    @Override
    public void commandReceived(Object[] params) {
        Long[] longParams = (Long[]) params[0];

        // With two or more values the negated second value is stored, so {4, 7} sets -7. A single
        // value is stored as is, so {7} sets 7.
        if(longParams.length >= 2) {
            moderation.setCurrentScore(-longParams[1]);
        } else{
            moderation.setCurrentScore(longParams[0]);
        }
    }
}
