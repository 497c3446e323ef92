/*
 * Builds the anonymous command 38, which changes a password: the old password, the new password
 * and an optional code in one string array, then the user id in a second parameter.
 */
package drug.vokrug.system.command;

import android.text.TextUtils;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class PasswordRecoveryCommand extends Command {

    public PasswordRecoveryCommand(Long userId, String oldPassword, String newPassword, String code) {
        super(38, Components.getCommandQueueComponent());
        // TextUtils.isEmpty treats null and "" alike, so either one sends a two-element array
        // instead of three.
        if (TextUtils.isEmpty(code)) {
            addParam(new String[]{oldPassword, newPassword});
        } else {
            addParam(new String[]{oldPassword, newPassword, code});
        }
        addParam(new Long[] { userId });
    }

    @Override
    public boolean isAnonymous() {
        return true;
    }
}
