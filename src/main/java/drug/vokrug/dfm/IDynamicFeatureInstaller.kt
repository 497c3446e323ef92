/*
 * Declares how on-demand modules are handled: checking whether one is present, starting or
 * cancelling a load, observing its progress stream and launching the confirmation dialog a session
 * may require.
 */
package drug.vokrug.dfm

import android.app.Activity
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import io.reactivex.Flowable

interface IDynamicFeatureInstaller {

    fun isInstalled(moduleName: String, anyClassNameFromModule: String): Boolean

    fun isLoading(moduleName: String): Boolean

    fun load(moduleName: String, anyClassNameFromModule: String)

    fun getProgress(moduleName: String): Flowable<DynamicDeliveryProgress>

    fun startConfirmationDialogForResult(
        state: SplitInstallSessionState, activity: Activity, requestId: Int
    ): Boolean

    fun cancelInstall(moduleName: String)
}
