/*
 * Launcher view model contract: state stream, connectivity check, animation-end callback and
 * start-app tracking.
 */
package drug.vokrug.launcher.presentation

import android.content.Context

import io.reactivex.Flowable

interface ILauncherViewModel {

    val viewStateFlow: Flowable<LauncherViewState>

    fun isNetworkConnected(context: Context): Boolean
    fun scaleAnimationFinished()
    fun trackStartApp()
}
