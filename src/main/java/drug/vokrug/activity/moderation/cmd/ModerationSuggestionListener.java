/*
 * Handles an incoming server command by marking on the moderation component that a suggestion was
 * received. The command's parameters are not read.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;

import timber.log.Timber;

public class ModerationSuggestionListener extends AbstractCommandListener {

    final ModerationComponent moderation;

    public ModerationSuggestionListener(ModerationComponent moderation) {
        this.moderation = moderation;
    }

    @Override
    public void commandReceived(Object[] params) {
        Timber.d("received");
        // Any number of commands leaves the flag true; this listener never resets it.
        moderation.setSuggestionReceived(true);
    }
}
