package drug.vokrug.utils;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.dagger.Components;

public class CurrentUserUtils {

    /**
     * Current user moderator or not.
     *
     * @return {@code true} if current user moderator
     */
    public static boolean isModerator() {
        IAccountUseCases accountUseCases = Components.getAccountUseCases();
        // Treated as not a moderator while the account use cases are unavailable.
        return accountUseCases != null && accountUseCases.isModerator();
    }
}
