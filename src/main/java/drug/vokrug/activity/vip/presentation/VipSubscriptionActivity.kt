/*
 * Hosts the VIP screen. onCreate injects dependencies, inflates the layout and builds a view model
 * that shares this activity's command navigator. In onStart it subscribes to the VIP status flow
 * to swap between the activated and subscription fragments. It also subscribes to the navigation
 * command flow and finishes on ApproveBack. Back presses from the system or the arrow button go
 * through the view model, so leaving happens only when a command comes back. Without a user UI
 * component, the activity returns to the launcher.
 */
package drug.vokrug.activity.vip.presentation

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityVipSubscriptionBinding
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import javax.inject.Inject

class VipSubscriptionActivity : UpdateableActivity() {

    @Inject
    lateinit var vipUseCases: IVipUseCases

    private var binding: ActivityVipSubscriptionBinding? = null

    private lateinit var viewModel: IVipViewModel

    private lateinit var commandProvider: INavigationCommandProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null component skips the apply/let chain and sends control to the elvis branch below.
        Components.getUserUiComponent()
                ?.apply {
                    // Injection runs before super.onCreate, so vipUseCases is set before
                    // createVipVM reads it.
                    inject(this@VipSubscriptionActivity)
                    super.onCreate(savedInstanceState)
                }?.let {
                    binding = ActivityVipSubscriptionBinding.inflate(layoutInflater)
                    binding?.run {
                        setContentView(root)
                        window.applyStatusBarIconsTint(true)
                        // The view model must exist before bindArrowButton attaches a listener
                        // that calls it, and before onStart reads vipStatusFlow.
                        viewModel = createVipVM()
                        bindArrowButton()
                        bindScrollView()
                    }
                } ?: run {
                    try {
                        // super.onCreate must still be called; null is passed so no saved fragment
                        // state is restored.
                        super.onCreate(null)
                        returnToLauncher()
                    } catch (cancel: Throwable) {
                        CrashCollector.logException(cancel)
                    }
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view hierarchy; the binding?.run helpers do nothing afterwards.
        binding = null
    }

    /**
     * super is not called, so the activity finishes only when an ApproveBack command arrives.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun bindArrowButton() = binding?.run {
        arrowButton.setOnClickListener { viewModel.onBackPressed() }

        val backgroundDrawable = AppCompatResources.getDrawable(this@VipSubscriptionActivity, R.drawable.ripple_circle_dark_bg)
        arrowButton.background = backgroundDrawable
    }

    private fun bindScrollView() = binding?.run {
        // canScrollVertically(-1) is false only when the view cannot scroll further up, meaning it
        // is at the top.
        vipScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val scrolledToTop = !vipScrollView.canScrollVertically(-1)

            val color = if (scrolledToTop) {
                // Color 0 is fully transparent, so the action bar blends in at the top and becomes
                // opaque once content scrolls under it.
                0
            } else {
                getAttrColor(R.attr.themeBackground)
            }

            vipActionBar.setBackgroundColor(color)
        }
    }

    override fun onStart() {
        super.onStart()
        bindNavigation()
        bindExitCommand()
    }

    private fun bindExitCommand() {
        // ViewModelProvider(this) returns the same activity-scoped instance that createVipVM
        // passed as the navigator, so commands the view model sends arrive here.
        commandProvider = ViewModelProvider(this)[CommandNavigatorViewModel::class.java]
        // Created on every onStart and kept in onStartSubscriptions, the base activity's
        // collection.
        commandProvider.getCommandFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { command ->
                    if (command is NavigationCommand.ApproveBack) {
                        finish()
                    }
                }
                .let { onStartSubscriptions.add(it) }
    }

    private fun bindNavigation() {
        viewModel.vipStatusFlow
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    // A true status shows VipActivatedFragment and a false one shows
                    // VipSubscriptionFragment.
                    val targetFragment: DaggerBaseFragment = when (it) {
                        true -> VipActivatedFragment()
                        false -> VipSubscriptionFragment()
                    }

                    setFragment(targetFragment)
                }
                .let { onStartSubscriptions.add(it) }
    }

    private fun setFragment(target: Fragment) {
        val fragmentManager = supportFragmentManager
        val currFragment = fragmentManager.findFragmentById(R.id.vip_host_fragment)

        // Compares by class name because target is always a new instance; repeated emissions of
        // the same status leave the current fragment in place.
        if (currFragment != null && currFragment.fragmentsEquals(target)) return

        fragmentManager.beginTransaction()
                .replace(R.id.vip_host_fragment, target)
                .commitAllowingStateLoss()
    }

    private fun Fragment.fragmentsEquals(other: Fragment): Boolean {
        return this::class.java.name == other::class.java.name
    }

    /**
     * Both providers are scoped to this activity, so the factory runs only when no
     * VipViewModelImpl is cached yet.
     */
    private fun createVipVM(): IVipViewModel = ViewModelProvider(this)[CommandNavigatorViewModel::class.java].let {
        val factory = VipViewModelImplFactory(vipUseCases, it)
        ViewModelProvider(this, factory)[VipViewModelImpl::class.java]
    }
}
