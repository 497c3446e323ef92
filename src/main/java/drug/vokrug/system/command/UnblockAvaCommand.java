/*
 * Pays to unblock the avatar as command 86 through the payment flow. Once paid, the current user's
 * avatar state is set back to CASUAL.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;

public class UnblockAvaCommand extends PaymentCommand {

    private final boolean isBlocked;

    public UnblockAvaCommand(boolean isBlocked){
        super(86);
        this.isBlocked = isBlocked;
    }

    @Override
    protected void onPaid(Object[] commandResult) {
        // Null when no user is logged in, in which case nothing changes locally.
        CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();
        if (currentUser != null) {
            currentUser.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
        }
    }

    @Override
    protected boolean shouldNotify() {
        // Success is announced only when the command was created with isBlocked false.
        return !isBlocked;
    }

    @Override
    protected String getSuccessToastKey() {
        return "toast_payment_success_photo";
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }
}
