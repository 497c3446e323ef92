package drug.vokrug.system

import drug.vokrug.crash.CrashCollector
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.Disposable

/**
 * Attaches the device's identifiers to crash reports, as custom keys named after their IdType,
 * once HardwareInfo has read them all. Built at start-up by CoreFastInit.
 */
class MetaTracker(hardwareInfo: HardwareInfo) {

    /**
     * take(1) writes only the first full id list; later reads do not update the keys. A null id is
     * stored as an empty string.
     */
    private val disposable: Disposable = hardwareInfo.getIdsFlow()
        .take(1)
        .subscribeWithLogError { ids ->
            ids.forEach { (type, id) -> CrashCollector.setString(type.name, id ?: "") }
        }
}
