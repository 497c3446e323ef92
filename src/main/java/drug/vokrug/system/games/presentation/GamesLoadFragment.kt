/*
 * Shows a download screen for the "casino" dynamic feature and starts the game once it is
 * installed. onCreate switches the host activity to immersive fullscreen, and onDestroyView undoes
 * it. onViewCreated starts the feature load if enough storage is free. Otherwise it shows a
 * low-space dialog, whose Repeat or NotNow choice, read from the activity-scoped
 * ModalActionsViewModel, either retries the load or leaves the screen. Separately, onStart follows
 * install progress until onStop, updating the percentage text and launching through gamesUseCases
 * on Installed.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.NetworkType
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.FragmentGamesCheckBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.getConnectionType
import drug.vokrug.handleThrowable
import drug.vokrug.hasFreeMemorySpace
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.dialog.LowMemorySpaceDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class GamesLoadFragment : Fragment(R.layout.fragment_games_check) {

    /**
     * These fields are injected in onAttach, so they must not be read before the fragment is
     * attached.
     */
    @Inject lateinit var gamesUseCases: IGamesUseCases
    @Inject lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller
    @Inject lateinit var authStorage: AuthStorage

    private val binding by viewBinding(FragmentGamesCheckBinding::bind)

    var behavior: CoordinatorLayout.Behavior<*>? = null

    /**
     * Read from the last stored auth on first use and then kept for the fragment's lifetime; if
     * there is no stored auth, orEmpty returns an empty string instead of null.
     */
    private val kamaToken: String by lazy { authStorage.getLastAuth()?.kamaToken.orEmpty() }

    /**
     * Recomputed on every read, so statistics report the connection at the moment the user picks a
     * dialog option.
     */
    private val isCurrentConnectionWiFi: Boolean
        get() = getConnectionType(requireContext()) == NetworkType.WIFI

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for every later
        // lifecycle callback.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).let {
            it.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            it.supportActionBar?.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            // Releases any orientation lock on the activity and clears all system UI flags set in
            // onCreate, which restores normal bars.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            window.decorView.systemUiVisibility = 0
        }
    }

    override fun onStart() {
        super.onStart()

        // A new subscription is made on every start and disposed at onStop, so progress is only
        // observed while the fragment is started; emissions are handled on the UI thread.
        val downloadProgressListener = dynamicFeatureInstaller.getProgress("casino")
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(
                { progress ->
                    when (progress) {
                        is DynamicDeliveryProgress.Downloading -> {
                            binding.bgProgress.visibility = View.VISIBLE
                            // For example, 52428800 of 209715200 bytes gives 0.25 × 100 = 25
                            // percent, and the total shown is 209715200 / 1024 / 1024 = 200, with
                            // integer division rounding down.
                            val progressInPercent = ((progress.currentBytes.toFloat() / progress.totalBytes) * 100).toInt()
                            binding.progress.text = L10n.localize(
                                "games_obb_downloading", progressInPercent, progress.totalBytes / 1024 / 1024
                            )
                        }
                        is DynamicDeliveryProgress.Installed -> {
                            // Игра скачана и установлена
                            this.activity?.let { activity -> gamesUseCases.tryStartGame(kamaToken, activity, "GameList")
                            }
                        }
                        else -> {}
                    }
                },
                ::handleThrowable
            )

        downloadProgressListener.disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Обработчик кнопки Назад
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // A load already in progress is not restarted and the free-space check is skipped; its
        // progress still reaches the listener subscribed in onStart.
        if (dynamicFeatureInstaller.isLoading("casino")) {
            return
        }
        if (hasFreeMemorySpace(context, NEED_MEMORY_IN_BYTES)) {
            dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
        } else {
            LowMemorySpaceDialog.show(parentFragmentManager, NEED_MEMORY_IN_MEGABYTES)
            // Choices arrive through the activity-scoped ModalActionsViewModel, so the dialog and
            // this fragment read the same instance.
            val choiceDialogListener = requireActivity()
                .let { ViewModelProvider(it).get(ModalActionsViewModel::class.java) }
                .getActionFlowable(ChoiceDialogAction::class.java)
                .map { it as ChoiceDialogAction<LowMemorySpaceDialog.Repeat, LowMemorySpaceDialog.NotNow> }
                .filter {
                    // Passes Repeat as the primary action, NotNow as the secondary action, or a
                    // dismissal; a dismissal gets through the filter but the when below ignores
                    // it.
                    it is ChoiceDialogAction.PrimaryAction && it.data is LowMemorySpaceDialog.Repeat
                            || it is ChoiceDialogAction.SecondaryAction && it.data is LowMemorySpaceDialog.NotNow
                            || it is ChoiceDialogAction.Dismiss
                }
                .subscribe({ choiceDialogAction ->
                    when (choiceDialogAction) {
                        is ChoiceDialogAction.PrimaryAction -> {
                            UnifyStatistics.clientGamesDownload(
                                    if (isCurrentConnectionWiFi) "wifi" else "cellular",
                                    "confirm_low_space"
                                )
                            // Retries the load without checking free space again.
                            dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
                        }
                        is ChoiceDialogAction.SecondaryAction -> {
                            UnifyStatistics.clientGamesDownload(
                                    if (isCurrentConnectionWiFi) "wifi" else "cellular",
                                    "cancel"
                                )
                            activity?.onBackPressed()
                        }
                        else -> {}
                    }
                }, ::handleThrowable)
            // Kept until onDestroy rather than onStop, so a choice made while the fragment is
            // stopped is still handled.
            choiceDialogListener.disposeBy(onDestroy)
        }
    }

    companion object {
        private const val NEED_MEMORY_IN_MEGABYTES = 200L
        /**
         * 200 × 1024 × 1024 = 209,715,200 bytes.
         */
        private const val NEED_MEMORY_IN_BYTES = NEED_MEMORY_IN_MEGABYTES * 1024 * 1024
    }
}
