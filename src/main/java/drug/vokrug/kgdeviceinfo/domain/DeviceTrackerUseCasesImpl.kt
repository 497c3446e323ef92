/*
 * Collects a device-info dump for the current user and sends it to statistics. startTrack reads
 * the remote config, then collectDump zips the APK hash with three sensor dumps from
 * getSensorDump. sendDump posts these along with the signature, volume, charging and battery
 * values. startTrackOnce and the init block guard events with per-event flags kept by the tracker
 * repository.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.Sensor
import android.util.Base64
import drug.vokrug.BuildConfig
import drug.vokrug.IOScheduler
import drug.vokrug.MD5Utils
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.data.KgDeviceInfoConfig
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.toStatString
import drug.vokrug.user.IUserUseCases
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import java.nio.ByteBuffer

@UserScope
class DeviceTrackerUseCasesImpl(
    private val configRepository: IConfigUseCases,
    private val deviceTrackerRepository: IDeviceTrackerRepository,
    private val sensorRepository: ISensorInfoRepository,
    private val apkInfoRepository: IApkInfoRepository,
    userUseCases: IUserUseCases,
): IDeviceTrackerUseCases, IDestroyable {

    private val dumpDisposables = CompositeDisposable()

    init {
        val userId = userUseCases.getCurrentUserId()
        // A stored user id that differs from the current one means a new login. The counter is
        // reset, the id is saved, and USER_CHANGED_LOGIN is tracked once.
        if (deviceTrackerRepository.getLastUserId() != userId) {
            deviceTrackerRepository.dropEventCounter()
            deviceTrackerRepository.setLastUserId(userId)
            startTrackOnce(TrackerEvent.USER_CHANGED_LOGIN)
        }
    }

    override fun destroy() {
        // Disposing cancels pending dumps, and that cancellation reaches the sensor flows, which
        // then unregister their listeners.
        dumpDisposables.dispose()
    }

    override fun startTrack(event: TrackerEvent) {
        // filter plus first waits for the first enabled config. If the flow completes without one,
        // the default config is used. The work runs on the IO scheduler, and errors are only
        // logged.
        IOScheduler.subscribeOnIO(configRepository.getJsonFlow(Config.KG_DEVICE_INFO, KgDeviceInfoConfig::class.java).filter { it.enabled }.first(KgDeviceInfoConfig()).flatMap { config ->
            collectDump(config, event)
        }).subscribeWithLogError {}.storeToComposite(dumpDisposables)
    }

    override fun startTrackOnce(event: TrackerEvent) {
        if (!deviceTrackerRepository.isOnEventInfoSent(event)) {
            // The flag is set before the dump starts, so later calls for this event do nothing
            // even if this dump fails.
            deviceTrackerRepository.setOnEventInfoSent(event, true)
            UnifyStatistics.clientStartTrackDeviceInfo(event.toStatString())
            startTrack(event)
        }
    }

    private fun collectDump(
        config: KgDeviceInfoConfig,
        event: TrackerEvent
    ): Single<Unit> {
        // An APK hash that yields no value becomes an empty string.
        val md5Single = apkInfoRepository.getFileMD5Hash().toSingle("")
        // Each sensor single runs its own timed sampling, and zip combines the results once all
        // four sources have emitted.
        val gyroscopeSingle = getSensorDump(Sensor.TYPE_GYROSCOPE, config)
        val accelerometerSingle = getSensorDump(Sensor.TYPE_ACCELEROMETER, config)
        val magneticSingle = getSensorDump(Sensor.TYPE_MAGNETIC_FIELD, config)
        // Собираем и отправляем дамп в аналитику
        return Single.zip(
            md5Single, gyroscopeSingle, accelerometerSingle, magneticSingle,
            Function4 { md5: String, gyroscope: String, accelerometer: String, magnetic: String ->
                sendDump(md5,
                    MD5Utils.hash(deviceTrackerRepository.getSignature()),
                    deviceTrackerRepository.getVolume() ?: 0,
                    deviceTrackerRepository.isCharging() ?: true,
                    deviceTrackerRepository.getBatteryLevel() ?: 0f,
                    gyroscope,
                    accelerometer,
                    magnetic
                )
                // By this point, missing readings have been replaced by volume 0, charging true
                // and battery 0.
                UnifyStatistics.clientSendDeviceInfo(event.toStatString())
            }
        )
    }

    private fun getSensorDump(type: Int, config: KgDeviceInfoConfig): Single<String> {
        // Each event's values are concatenated, so a three-axis sensor with 30 readings gives 90
        // floats. No events at all give an empty string.
        return sensorRepository.getSensorValueFlow(type, config.eventsCount, config.delay, config.duration)
            .map { it.values }
            .reduce { t1, t2 -> t1.plus(t2) }
            .map { it.encodeFloatsBase64() }
            .toSingle("")
    }

    private fun sendDump(
        apkHash: String,
        signature: String,
        volume: Int,
        charging: Boolean,
        batteryLevel: Float,
        gyroscopeInfo: String,
        accelerometerInfo: String,
        magneticInfo: String
    ) {
        // After the event name, the arguments are alternating key and value pairs, with every
        // value sent as a string.
        Statistics.trackStats2Public(
            "kg_DEVICE_INFO",
            "a", BuildConfig.DIRECT_APK.toString(), "b", apkHash, "c", "2207",
            "d", "5.6.2",
            "e", signature,
            "f", volume.toString(), "g", charging.toString(), "h", batteryLevel.toString(),
            "i", gyroscopeInfo,
            "j", accelerometerInfo,
            "k", magneticInfo
        )
    }

    private fun FloatArray.encodeFloatsBase64(): String {
        // Each float takes four bytes in the buffer's default big-endian order, so 90 floats
        // become 360 bytes. Base64.DEFAULT wraps the output into lines.
        val byteBuffer = ByteBuffer.allocate(Float.SIZE_BYTES * this.size)
        this.forEach { value ->
            byteBuffer.putFloat(value)
        }
        return Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT)
    }

    companion object {
        const val FLOAT_BYTES = 4
    }
}
