/*
 * Hosts a nested navigation host and moves it to whichever offerwall screen the view model picks.
 * On each resume the questsEnabled argument decides whether the view model first fetches casino
 * quests or goes straight to IronSource. The view model only emits commands through its navigator.
 * This fragment listens to the command provider's flow and performs every To command on the
 * controller found under nav_host_fragment. Injection in onAttach must finish before onViewCreated
 * and onResume read the injected fields.
 */
package com.lannetia.offerwall.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallContainerBinding
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OfferwallContainerFragment : Fragment(R.layout.fragment_offerwall_container) {
    companion object {
        const val BUNDLE_QUESTS_ENABLED = "questsEnabled"
        const val STAT_SOURCE = "wallet"
    }

    private val binding by viewBinding(FragmentOfferwallContainerBinding::bind)

    @Inject lateinit var viewModel: OfferwallContainerViewModel
    @Inject lateinit var commandProvider: INavigationCommandProvider

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModel and commandProvider before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This runs on every resume, not once. The view model ignores a repeat request for the screen
     * it already opened, though the quests branch still issues a new fetch each time.
     */
    override fun onResume() {
        super.onResume()
        // A missing bundle or key yields false. For example, arguments == null gives null == true,
        // which is false, so IronSource is the default.
        val questsEnabled = arguments?.getBoolean(BUNDLE_QUESTS_ENABLED) == true
        if (questsEnabled) {
            viewModel.prepareCasinoQuests()
        } else {
            viewModel.openIronSource()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here guarantees binding.root exists when a command arrives. Commands are
        // handed to the UI scheduler because navigation touches views. Any command that is not To
        // is dropped silently.
        commandProvider.commandFlow
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(
                { command ->
                    if (command is NavigationCommand.To) {
                        // The quest-screen statistic is sent only for the show_quests action, just
                        // before navigating.
                        if (command.directions.actionId == R.id.show_quests) {
                            UnifyStatistics.clientWalletQuestScreen()
                        }
                        val rootView = binding.root
                        // The controller is looked up on each command from the nested host view,
                        // not from this fragment's own controller.
                        val navController = rootView.findViewById<View>(R.id.nav_host_fragment).findNavController()
                        navController.navigate(command.directions)
                    }
                },
                ::handleThrowable
            )
            .disposeOnDestroyView(this)
    }
}
