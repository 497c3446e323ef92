/*
 * Applies the payer status from the first argument to the current user. When no current user
 * exists yet, it keeps the status on the users repository instead.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.UsersRepository;

public class PayerStatusListener extends AbstractCommandListener {
    @Override
    public void commandReceived(Object[] args) {
        UsersRepository userStorage = Components.getUserStorageComponent();
        CurrentUserInfo currentUser = userStorage.getCurrentUser();
        Long payerStatus = (Long) args[0];
        if (currentUser != null) {
            currentUser.setPayerType(payerStatus);
        } else {
            userStorage.setStateLong(payerStatus);
        }
    }
}
