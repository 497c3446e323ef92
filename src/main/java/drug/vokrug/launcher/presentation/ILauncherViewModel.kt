package drug.vokrug.launcher.presentation

import android.content.Context

import yl.h

interface ILauncherViewModel {

    val viewStateFlow: h<LauncherViewState>

    fun isNetworkConnected(context: Context): Boolean
    /**
     * The fragment calls this when its scale animator ends.
     */
    fun scaleAnimationFinished()
    fun trackStartApp()
}
