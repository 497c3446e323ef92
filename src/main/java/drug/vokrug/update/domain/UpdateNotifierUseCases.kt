/*
 * Decides whether a newer server version should raise a hard or a soft update and publishes that
 * verdict. checkUpdate reads the lazily loaded config and stops early if the config is disabled or
 * the device SDK is unsupported. Otherwise it checks the built-in version against the configured
 * ranges and pushes a type and target version into a BehaviorProcessor. updateFlow exposes that
 * processor, and updateHandled resets it to the soft/empty default.
 */
package drug.vokrug.update.domain

import android.os.Build
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.update.UpdateNotifierConfig
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@NetworkScope
class UpdateNotifierUseCases constructor(configUseCases: IConfigUseCases) {

    /**
     * Set at the start of every checkUpdate call, before any early return.
     */
    private lateinit var serverVersion: Version

    /**
     * Loaded on the first checkUpdate call, then cached for the lifetime of this instance.
     */
    private val configUpdate: UpdateNotifierConfig by lazy {
        configUseCases.getSafeJson(Config.UPDATE_NOTIFIER_V462, UpdateNotifierConfig::class.java)
    }
    private val unsupportedApiVersions = Config.UNSUPPORTED_VERSIONS.comaSeparatedList
    private val updateProcessor: BehaviorProcessor<Pair<UpdateType, Version>> =
        BehaviorProcessor.createDefault(Pair(UpdateType.SOFT, Version.empty))

    /**
     * Returns false only when the device SDK level equals a listed entry; an entry that fails to
     * parse as Int is logged and skipped.
     */
    private fun sdkSupported(): Boolean {
        unsupportedApiVersions.forEach {
            try {
                if (Build.VERSION.SDK_INT == it.toInt()) {
                    return false
                }
            } catch (e: NumberFormatException) {
                CrashCollector.logException(e)
            }
        }
        return true
    }

    fun checkUpdate(newVersion: Version) {
        serverVersion = newVersion
        if (!configUpdate.enable || !sdkSupported()) {
            return
        }

        // version of this app build
        val currentVersion = Version("5.6.2")
        val hardUpdateToVersion = Version(configUpdate.hardUpdateToVersion)
        val hardUpdateSinceVersion = Version(configUpdate.hardUpdateSinceVersion)
        val softUpdateToVersion = Version(configUpdate.softUpdateToVersion)
        val softUpdateSinceVersion = Version(configUpdate.softUpdateSinceVersion)

        // Example: built-in 5.6.2 against a server version of 5.6.2 or 5.5.0 returns here without
        // emitting anything.
        if (currentVersion >= newVersion) {
            return
        }
        // Each range is half-open, with since inclusive and to exclusive; with since 5.0.0 and to
        // 5.7.0, 5.6.2 qualifies, but with to 5.6.2 it does not.
        val hardUpdate = currentVersion < hardUpdateToVersion && currentVersion >= hardUpdateSinceVersion
        val softUpdate = currentVersion < softUpdateToVersion && currentVersion >= softUpdateSinceVersion
        // Hard wins when both ranges match; when neither matches, nothing is emitted and the
        // previous value stays.
        val update: Pair<UpdateType, Version> = when {
            hardUpdate -> Pair(UpdateType.HARD, hardUpdateToVersion)
            softUpdate -> Pair(UpdateType.SOFT, softUpdateToVersion)
            else -> return
        }
        // The BehaviorProcessor replays this latest value to any later subscriber of updateFlow.
        updateProcessor.onNext(update)
    }

    val updateFlow: Flowable<Pair<UpdateType, Version>>
        get() = updateProcessor

    /**
     * Restores the default pair, which subscribers receive as a soft update with the empty
     * version.
     */
    fun updateHandled() {
        updateProcessor.onNext(Pair(UpdateType.SOFT, Version.empty))
    }
}
