/*
 * Shows the landing screen with login and registration buttons. On each start it records a
 * welcome-screen statistic, hides the keyboard, flattens the action bar and tells the view model
 * to set its auth state. It then renders the view model's states into the buttons until the
 * fragment stops. Button clicks are only forwarded to the view model, which decides what happens
 * next. The view model is injected in onAttach and read in onStart and in the click handlers.
 */
package com.lannetia.auth.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lannetia.auth.R
import com.lannetia.auth.databinding.FragmentAuthLandingBinding
import com.lannetia.viewBinding
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import io.sellmair.disposer.disposers

class LandingAuthFragment : Fragment(R.layout.fragment_auth_landing), IAuthNavigationView {
    /**
     * Must be assigned before onStart or any click, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IAuthLandingViewModel

    private val binding: FragmentAuthLandingBinding by viewBinding(FragmentAuthLandingBinding::bind)

    /**
     * A new instance is built on every read, always with the same fixed arguments.
     */
    override val actionBarState: AuthActionBarState
        get() = AuthActionBarState(
            null, null, false, false, R.drawable.ic_auth_back, false,
            R.attr.themeElevation01dp, R.dimen.auth_flat_ab_elevation, 0, null, false
        )

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModel is assigned before any later lifecycle
        // callback can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        UnifyStatistics.clientScreenWelcome()
        view?.let { KeyboardUtils.hideKeyboard(it) }
        // Elevation is zeroed only if the activity has a view with this id.
        activity?.findViewById<View>(R.id.auth_action_bar)?.elevation = 0f
        // Runs on every start, before the view-state subscription below.
        viewModel.setAuthState()
        // A new subscription is made on each start and disposed on stop, so coming back to the
        // screen never leaves two subscriptions alive. Upstream work runs on IO while the view
        // updates run on the UI thread. An emission that is not an AuthLandingViewState fails the
        // cast and throws.
        val subscription = viewModel.viewState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault { viewState ->
                val state = viewState as AuthLandingViewState
                binding.authButtons.apply {
                    registrationButton.setVisibility(state.showPhoneNumberRegistration)
                    registrationButton.setText(state.registrationButtonText)
                    loginButton.setText(state.phoneNumberLoginButtonText)
                }
            }
        subscription.disposeBy(lifecycle.disposers.onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // If setting the logo fails, the exception is logged and the rest of the setup still
            // runs.
            runCatching {
                landingBanner.setImageResource(R.drawable.ic_vector_app_logo)
            }.onFailure { CrashCollector.logException(it) }
            authButtons.apply {
                loginButton.setOnClickListener { viewModel.clickOnPhoneNumberLogin() }
                registrationButton.setOnClickListener { viewModel.clickOnPhoneNumberRegistration() }
            }
        }
    }
}
