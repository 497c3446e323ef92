/*
 * Builds an anonymous server command whose parameters are all appended in the constructor: the
 * auth type, the login params, a device array, the hardware and user arrays, a flag pair, then an
 * optional ref id. addRef takes the ref from the argument or from the branch use cases, and any
 * error it meets goes to CrashCollector.
 */
package drug.vokrug.system.command

import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.DeviceInfo
import drug.vokrug.server.data.Command
import drug.vokrug.system.auth.AuthCredentials

class LoginCommand(auth: AuthCredentials,
                               refId: Long?,
                               phoneInfo: DeviceInfo,
                               hardwareInfo: Array<String>,
                               userInfo: Array<String>) : Command(2, Components.getCommandQueueComponent()) {

    init {
        // Null device fields become empty strings, so the array built below holds no nulls.
        val deviceName = phoneInfo.deviceName ?: ""
        val deviceModel = phoneInfo.deviceModel ?: ""
        val osVersion = phoneInfo.OSVersion ?: ""
        val programVersion = phoneInfo.userAgent ?: ""

        addParam(auth.type.type)
        addParam(auth.createLoginParams())

        val phoneInfoList = arrayListOf(deviceName, programVersion, deviceModel, osVersion)
        if (phoneInfo.hasOperatorCode()) {
            phoneInfoList.add(phoneInfo.operatorCode)
        }

        addParam(phoneInfoList.toTypedArray())
        addParam(hardwareInfo)
        addParam(userInfo)
        // If the games use cases are null, the second flag is false rather than null.
        addParam(arrayOf(false, Components.getGamesUseCases()?.isGamesAvailable() == true))

        addRef(refId)
    }


    /**
     * Example: a refId of 0 fails isValidRef, so a branch ref of 42 is added instead. A thrown
     * error is logged and not rethrown, so building the command still succeeds.
     */
    private fun addRef(refId: Long?) {
        try {
            if (isValidRef(refId)) {
                addParam(refId as Long)
                return
            }
            val branchUseCases = Components.getBranchUseCases()
            val branchRefId = branchUseCases.getRefId()
            if (branchRefId > 0) {
                addParam(branchRefId) // Long
                return
            }
            if (isValidRef(-1L)) {
                addParam(-1L)
            }
        } catch (th: Throwable) {
            CrashCollector.logException(th)
        }

    }

    private fun isValidRef(refId: Long?): Boolean {
        return refId != null && refId > 0
    }

    public override fun isAnonymous(): Boolean = true
}
