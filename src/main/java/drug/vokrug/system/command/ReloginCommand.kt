/*
 * Builds the relogin request for the stored current user. It carries auth type, user id, app state
 * and personal config version, then the relogin credential with the uuid, and the operator code
 * when the phone info has one. With no current user it adds no parameters.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.notifications.AppState

class ReloginCommand(uuid: String) : ReloginListener() {
    init {
        val user = Components.getCurrentUser()
        if (user != null) {
            val loginData = user.authInfo
            val myId = user.id
            val appState = Components.getAppLifecycleObserverNullable()
                ?.state?.code ?: (AppState.FOREGROUND.code)
            val clientCacheState = Components.getClientComponent().getPersonalConfigVersion()

            addParam(arrayOf<Number>(loginData.getReloginAuthType(), myId, appState, clientCacheState))
            addParam(arrayOf(loginData.createReloginParam(), uuid))

            val phoneInfo = Components.getClientCore().getPhoneInfo()
            if (phoneInfo != null && phoneInfo.hasOperatorCode()) {
                addParam(phoneInfo.operatorCode)
            }
        }
    }

    /**
     * Marked anonymous so the command can be sent before the session is restored.
     */
    override fun isAnonymous(): Boolean {
        return true
    }
}
