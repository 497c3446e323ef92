/*
 * Runs the authentication screen. On creation it sends the user back to the launcher when no
 * network component exists. Otherwise it builds the auth view model through the injected factory
 * and inflates the layout. On start it observes the view model's auth state on the UI thread,
 * passing errors to handleThrowable and storing the subscription in onStartSubscriptions. It also
 * gives its fragments their Android injector.
 */
package drug.vokrug.auth.presentation

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite

import gs.kama.auth.presentation.AuthViewModelImpl
import gs.kama.auth.presentation.IAuthViewModel

import javax.inject.Inject

class AuthActivity : BaseFragmentActivity(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<AuthViewModelImpl>
    lateinit var viewModel: IAuthViewModel

    /**
     * Casts the fragment dispatcher to the Any-typed injector the interface requires, so fragment
     * injection goes through it.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector as AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        val networkComponent = Components.getNetworkComponent()
        if (networkComponent == null) {
            // Passes null rather than savedInstanceState, so no saved state reaches the base class
            // while the activity redirects to the launcher.
            super.onCreate(null)
            returnToLauncher(this)
            return
        } else {
            super.onCreate(savedInstanceState)
        }

        // Depends on viewModelFactory having been injected already. On the early-return path
        // viewModel is never assigned.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModelImpl::class.java)

        setContentView(R.layout.activity_auth)

        supportFragmentManager.addOnBackStackChangedListener { supportFragmentManager.backStackEntryCount }

    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        viewModel.authState
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                //todo доделать для всех возможных состояній
                when (state) {
                    AuthState.LANDING -> {
                    }
                    else -> {
                    }
                }
            }) { e -> handleThrowable(e) }
            .storeToComposite(onStartSubscriptions)

    }



    public override fun onBackPressed() {
        super.onBackPressed()

    }
}
