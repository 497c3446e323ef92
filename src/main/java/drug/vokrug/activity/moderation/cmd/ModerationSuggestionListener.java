package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;

import gt.b;

public class ModerationSuggestionListener extends AbstractCommandListener {

    final ModerationComponent moderation;

    public ModerationSuggestionListener(ModerationComponent moderation) {
        this.moderation = moderation;
    }

    /**
     * Parameters are ignored. Any arrival of this command marks a suggestion as received.
     */
    @Override
    public void commandReceived(Object[] params) {
        b.a("received");
        moderation.setSuggestionReceived(true);
    }
}
