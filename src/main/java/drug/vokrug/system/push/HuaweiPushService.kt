/*
 * Receives Huawei push events, records statistics under the Huawei service name, and passes
 * messages and tokens to the shared push use case.
 */
package drug.vokrug.system.push

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.lannetia.services.MobileServiceProviders
import drug.vokrug.stats.UnifyStatistics

class HuaweiPushService : HmsMessageService() {

    private val tag: String = "PUSH_SERVICE_HMS"

    /**
     * Computed once per service instance and reused for every statistics call.
     */
    private val mobileServiceStatName: String = PushUseCase.toStatServiceName(MobileServiceProviders.HUAWEI)

    override fun onMessageReceived(message: RemoteMessage) {
        UnifyStatistics.clientPushMessageReceived(mobileServiceStatName)
        val data = message.dataOfMap
        data.toString()
        // A true result means the change-CT handler consumed the message, so no notification is
        // posted.
        if (PushUseCase.handleChangeCTMessage(applicationContext, data)) {
            return
        }
        PushUseCase.addNotification(applicationContext, message.sentTime, data)
    }

    override fun onNewToken(token: String) {
        UnifyStatistics.clientPushTokenReceived("update", mobileServiceStatName)
        PushUseCase.sendAndSaveRegistrationToken(this, MobileServiceProviders.HUAWEI, token)
    }

    override fun onTokenError(exception: Exception) {
        exception.toString()
    }
}
