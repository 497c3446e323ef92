/*
 * Holds launcher state in a BehaviorProcessor, so each subscriber first receives the latest state.
 * It starts with the image shown and both animations off, and switches to the loop animation once
 * the scale animation ends. It also checks connectivity and forwards start-app tracking.
 */
package drug.vokrug.launcher.presentation

import android.content.Context
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import drug.vokrug.stats.IAuthStatUseCase

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

class LauncherViewModelImpl(
    private val authStatUseCase: IAuthStatUseCase
) : ViewModel(), ILauncherViewModel {

    /* Start Launcher ViewState */
    private val viewStateProcessor: BehaviorProcessor<LauncherViewState> =
        BehaviorProcessor.createDefault(LauncherViewState(showScaleAnimation = false, showImage = true, showLoopAnimation = false))
    override val viewStateFlow: Flowable<LauncherViewState>
        get() = viewStateProcessor

    override fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // True only when the manager exists, active network info is present, and that network
        // reports connected; otherwise false.
        return connectivityManager?.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.isConnected == true
    }

    override fun onCleared() {
        super.onCleared()
        // Completing the processor ends every subscriber's stream when the view model is cleared.
        viewStateProcessor.onComplete()
    }

    override fun scaleAnimationFinished() {
        viewStateProcessor.onNext(LauncherViewState(showScaleAnimation = false, showImage = false, showLoopAnimation = true))
    }

    override fun trackStartApp() {
        authStatUseCase.trackStartApp()
    }
}
