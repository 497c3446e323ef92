/*
 * Gathers several device identifiers and exposes each as a cached value and a reactive stream.
 * Construction starts one background lookup per IdType through requestId, and each lookup feeds
 * its own BehaviorProcessor in hardwareProcessors, so later readers get the latest result.
 * getOrderedIds and updateIds turn those results into a fixed nine-slot array. updateIds sends
 * that array with UpdateHardwareIdsCommand only when it differs from the array last held in
 * lastOrderedIdsProcessor. destroy disposes every lookup and update subscription.
 */
package drug.vokrug.system

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.MD5Utils
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.command.UpdateHardwareIdsCommand
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import java.math.BigInteger
import java.util.UUID

@ApplicationScope
@SuppressLint("MissingPermission", "HardwareIds")
class HardwareInfo(
    val context: Context,
    private val identificationUseCases: IIdentificationUseCases,
    coreServices: ICoreServiceUseCases
): IHardwareInfoUseCases, IDestroyable {
    /**
     * One processor per IdType, replaced whenever requestId runs for that type; it holds no value
     * until its background lookup finishes.
     */
    private val hardwareProcessors = mutableMapOf<IdType, BehaviorProcessor<IdInfo>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts with an empty array so that withLatestFrom in updateIds has a value on its first run;
     * without one, the first id map would be dropped.
     */
    private val lastOrderedIdsProcessor = BehaviorProcessor.createDefault(emptyArray<String>())

    init {
        // Lookups start at construction, so getId returns "" for any type whose lookup has not
        // finished yet.
        requestIds()
        HardwareInfoStatTracker.trackStats(coreServices.isMobileServicesEnabled())
    }

    /**
     * Blocks the calling thread until the advertising ID use case completes; requestId calls it on
     * the IO scheduler.
     */
    fun getAdvertisingId(): String? = identificationUseCases.getAdvertisingId().blockingGet()

    fun getAndroidId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Tries the Wi-Fi MAC first and falls back to Bluetooth when Wi-Fi gives null or throws; the
     * Wi-Fi error is logged, while an error from the Bluetooth read propagates to the caller.
     */
    fun getAnyMac(): String? {
        var mac: String? = null
        try {
            mac = wifiMac
            if (mac == null) mac = btMac
        } catch (t: Throwable) {
            CrashCollector.logException(t)
            mac = btMac
        }

        return mac
    }

    private val btMac: String?
        get() {
            val mBluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val mBluetoothAdapter = mBluetoothManager.adapter
            return mBluetoothAdapter.address
        }

    fun getDeviceId(): String {
        var hwId: String?
        hwId = getSerialId()
        // A serial that is empty, contains the marker string, or equals "unknown" is replaced by
        // the Android ID.
        if (TextUtils.isEmpty(hwId) || hwId?.contains("0123456789ABCDEFG") == true || "unknown" == hwId) {
            hwId = getAndroidId()
        }
        // A non-empty serial or Android ID is returned hashed; only when both are empty does the
        // stored UUID come back, and it is not hashed.
        return if (TextUtils.isEmpty(hwId)) {
            getUUID()
        } else {
            MD5Utils.hash(hwId ?: "")
        }
    }

    fun getSerialId(): String? {
        var serial: String? = null
        try {
            serial = when {
                // From API 29 no serial is read; API 26 to 28 use Build.getSerial, where a
                // SecurityException leaves null; older versions read Build.SERIAL.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> null
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Build.getSerial()
                else -> Build.SERIAL
            }
        } catch (e: SecurityException) {
            // no permission to read the serial number
        }

        return serial
    }

    fun getUUID(): String {
        val sharedPref = context.getSharedPreferences("deviceIds", Context.MODE_PRIVATE)
        var uid: String? = null
        // The UUID lives in the "deviceIds" preferences under "uid"; a stored empty value counts
        // as absent and gets replaced.
        if (sharedPref.contains("uid")) {
            uid = sharedPref.getString("uid", "")
            if (!uid.isNullOrEmpty()) return uid
        }
        uid = UUID.randomUUID().toString()
        // apply writes in the background, and the new value is returned at once.
        sharedPref
                .edit()
                .putString("uid", uid)
                .apply()
        return uid
    }

    private val wifiMac: String?
        get() {
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = manager.connectionInfo
            return info.macAddress
        }

    /**
     * Always null, so requestId fills the IMEI slot with "".
     */
    fun getIMEI(): String? = null

    /**
     * Replaces any processor for the type, then runs the lookup on IO; a thrown error or a null
     * result becomes "", so a finished lookup emits one IdInfo and never an error.
     */
    private fun requestId(name: IdType, requestBody: () -> String?) {
        hardwareProcessors[name] = BehaviorProcessor.create()

        val disposable = Maybe.create<String> { emitter ->
            val id = try {
                requestBody()
            } catch (ignored: Throwable) {
                null
            }
            emitter.onSuccess(id ?: "")
        }
                .subscribeOnIO()
                .subscribeWithLogError { id -> hardwareProcessors[name]?.onNext(IdInfo(name, id)) }

        compositeDisposable.add(disposable)
    }

    private fun requestIds() {
        IdType.values().forEach { requestId(it, getRequestFunction(it)) }
    }

    /**
     * The when is exhaustive over IdType, so adding an enum constant fails to compile until it
     * gets a lookup here.
     */
    private fun getRequestFunction(idType: IdType): () -> String? = when (idType) {
        IdType.ANDROID_ID -> ::getAndroidId
        IdType.DEVICE_ID -> ::getDeviceId
        IdType.GOOGLE_AID -> ::getAdvertisingId
        IdType.MAC -> ::getAnyMac
        IdType.SERIAL_ID -> ::getSerialId
        IdType.IMEI -> ::getIMEI
        IdType.UUID -> ::getUUID
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Reads the Android ID as a hexadecimal number and returns its remainder when divided by 3;
     * for example "1f" is 31, which gives 1.
     */
    override fun getDeviceIdOddness(): BigInteger {
        val id = BigInteger(getAndroidId(), 16)
        val r = id.remainder(BigInteger("3"))
        id.toString()
        r.toString()
        return r
    }

    /**
     * Returns "" when the type has no processor or its lookup has not finished.
     */
    override fun getId(type: IdType): String = hardwareProcessors[type]?.value?.id ?: ""

    override fun getIdFlow(type: IdType): Flowable<String?> {
        if (!hardwareProcessors.containsKey(type)) {
            requestId(type, getRequestFunction(type))
        }
        return hardwareProcessors[type]!!.map(IdInfo::id)
    }

    /**
     * combineLatest over the processors present at call time emits only after every one of them
     * has a value, and again after each later change.
     */
    override fun getIdsFlow(): Flowable<Map<IdType, String?>> = Flowable.combineLatest(
        hardwareProcessors.values,
        ::toIdsMap
    )

    /**
     * Takes a snapshot of the current values; types still waiting are dropped and come out as "".
     * The result becomes the baseline, so an updateIds that follows sends nothing if the ids are
     * unchanged.
     */
    override fun getOrderedIds(): Single<Array<String>> = Single.just(hardwareProcessors.keys)
            .map(::mapIdsByNames)
            .map { namedIds ->
                val orderedIds = getOrderedIds(namedIds)
                lastOrderedIdsProcessor.onNext(orderedIds)
                orderedIds
            }

    override fun updateIds() {
        val disposable = getIdsFlow().take(1)
                .withLatestFrom(
                    lastOrderedIdsProcessor,
                    { namedIds, lastIds -> Pair(namedIds, lastIds) }
                )
                .subscribeOnIO()
                .subscribeWithLogError { (newIds, lastIds) ->
                    val orderedIds = getOrderedIds(newIds)
                    // contentEquals compares element by element, so the command goes out only when
                    // some slot changed; the sent array then becomes the new baseline.
                    if (orderedIds.isNotEmpty() && !orderedIds.contentEquals(lastIds)) {
                        lastOrderedIdsProcessor.onNext(orderedIds)
                        UpdateHardwareIdsCommand(orderedIds).send()
                    }
                }

        compositeDisposable.add(disposable)
    }

    /**
     * combineLatest passes the latest values as Array<Any>; each element is an IdInfo emitted by a
     * processor.
     */
    private fun toIdsMap(resultArray: Array<Any>) = mutableMapOf<IdType, String?>()
            .apply { resultArray.forEach { put((it as IdInfo).name, it.id) } }

    private fun mapIdsByNames(names: Set<IdType>) =
            names.mapNotNull { hardwareProcessors[it]?.value }
                    .map { it.name to it.id }
                    .toMap()

    /**
     * Uses a fixed layout of UUID, two always-empty slots, then Android ID, device ID, advertising
     * ID, MAC, serial and IMEI. A missing type gives "", and each id is identified only by its
     * position.
     */
    private fun getOrderedIds(namedHardwareIds: Map<IdType, String?>): Array<String> = arrayOf(
        namedHardwareIds[IdType.UUID] ?: "",
        "",
        "",
        namedHardwareIds[IdType.ANDROID_ID] ?: "",
        namedHardwareIds[IdType.DEVICE_ID] ?: "",
        namedHardwareIds[IdType.GOOGLE_AID] ?: "",
        namedHardwareIds[IdType.MAC] ?: "",
        namedHardwareIds[IdType.SERIAL_ID] ?: "",
        namedHardwareIds[IdType.IMEI] ?: "",
    )
}
