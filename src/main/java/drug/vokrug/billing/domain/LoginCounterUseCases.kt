/*
 * Keeps login counters in preferences, counting logins since install and logins since update. Each
 * construction bumps both stored counters once in its init block. The getters then read the stored
 * values back. The overall count comes from the current user's info instead.
 */
package drug.vokrug.billing.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases

class LoginCounterUseCases(
    private val currentUserInfo: CurrentUserInfo,
    private val preferences: IPrefsUseCases
) : ILoginCounterUseCases, IDestroyable {

    // Per-version key, so the counter restarts after each app update
    private val versionPreferenceKey: String
        get() = "$LOGIN_COUNTER_AFTER_UPDATE.5.6.2"

    /**
     * On a fresh install, both keys are missing and read as 0, so the first construction stores 1
     * in each. The next construction stores 2.
     */
    init {
        preferences.put(LOGIN_COUNTER_AFTER_INSTALL, loginCounterAfterInstall + 1)
        // The update counter is written under the suffixed key that the getter below reads.
        // Changing the key here without changing it there would split the count.
        preferences.put(versionPreferenceKey, loginCounterAfterUpdate + 1)
    }

    override val loginCounterAfterInstall: Long
        get() {
            return preferences.get(LOGIN_COUNTER_AFTER_INSTALL, 0L)
        }

    override val loginCounterAfterUpdate: Long
        get() {
            return preferences.get(versionPreferenceKey, 0L)
        }

    /**
     * Not stored in preferences, so the init block never increments it.
     */
    override val overallLoginCounter: Long
        get() {
            return currentUserInfo.loginCount
        }

    override fun destroy() {}

    companion object {
        const val LOGIN_COUNTER_AFTER_INSTALL: String = "login.counter.after_install"

        const val LOGIN_COUNTER_AFTER_UPDATE: String = "login.counter.after_update"
    }
}
