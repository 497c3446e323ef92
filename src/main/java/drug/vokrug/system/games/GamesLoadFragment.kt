/*
 * Hosts the loading screen for the "casino" dynamic feature. It puts the host activity into
 * fullscreen immersive mode on create and restores it when the view is destroyed. Once the view
 * exists, it checks free space in the app data directory and either asks the injected installer to
 * load the feature at once or first shows a low-space dialog and acts on the user's choice. While
 * started, it follows the installer's progress and shows the download percentage and total size.
 */
package drug.vokrug.system.games

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.StatFs
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.FragmentGamesCheckBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.dialog.LowMemorySpaceDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class GamesLoadFragment : Fragment(R.layout.fragment_games_check) {

    @Inject
    lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller

    private val binding by viewBinding(FragmentGamesCheckBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the installer field is set before onViewCreated
        // and onStart use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be an AppCompatActivity; any other host throws here.
        val activity = lifecycleActivity as AppCompatActivity
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // onDestroyView resets these fullscreen flags.
        activity.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { lifecycleActivity?.onBackPressed() }

        // With too little space, loading waits for the dialog. Repeat loads the feature anyway,
        // NotNow navigates back, and Dismiss passes the filter but does nothing.
        if (hasNotFreeMemorySpace()) {
            LowMemorySpaceDialog.show(parentFragmentManager, NEED_MEMORY_IN_MEGABYTES)
            ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
                .getActionFlowable(ChoiceDialogAction::class.java)
                .map { it }
                .filter {
                    it is ChoiceDialogAction.PrimaryAction && LowMemorySpaceDialog.Repeat::class.java.isInstance(it.data)
                            || it is ChoiceDialogAction.SecondaryAction && LowMemorySpaceDialog.NotNow::class.java.isInstance(
                        it.data
                    )
                            || it is ChoiceDialogAction.Dismiss
                }
                .subscribe({ dialogAction ->
                    if (dialogAction is ChoiceDialogAction.PrimaryAction) {
                        // Repeat does not recheck free space before loading.
                        dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
                    } else if (dialogAction is ChoiceDialogAction.SecondaryAction) {
                        lifecycleActivity?.onBackPressed()
                    }
                }, { handleThrowable(it) })
                .disposeBy(onDestroy)
        } else {
            dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
        }
    }

    /**
     * The subscription is disposed at onStop, so each onStart subscribes again and resumes
     * updating the progress text.
     */
    override fun onStart() {
        super.onStart()
        dynamicFeatureInstaller.getProgress("casino")
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                if (it is DynamicDeliveryProgress.Downloading) {
                    binding.bgProgress.visibility = View.VISIBLE
                    // For example, 50 MB downloaded of 200 MB gives 25, and the size shown is
                    // totalBytes integer-divided down to 200 MB.
                    val value = it.currentBytes.toFloat() / it.totalBytes.toFloat() * 100
                    binding.progress.text =
                        L10n.localize("games_obb_downloading", value.toInt(), it.totalBytes / 1024 / 1024)
                }
            }, {
                handleThrowable(it)
            })
            .disposeBy(onStop)
    }

    private fun hasNotFreeMemorySpace(): Boolean {
        val appDir = context?.applicationInfo?.dataDir.orEmpty()
        val stat = StatFs(appDir)
        // The limit is 200 MB, which is 209,715,200 bytes.
        return stat.availableBytes < NEED_MEMORY_IN_BYTES
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the requested orientation and turns off the fullscreen flags so the activity's
        // normal UI returns.
        lifecycleActivity?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    companion object {
        private const val NEED_MEMORY_IN_MEGABYTES = 200L
        /**
         * The dialog gets the megabyte value, while the free-space check compares against this
         * byte value.
         */
        private const val NEED_MEMORY_IN_BYTES = NEED_MEMORY_IN_MEGABYTES * 1024 * 1024
    }
}
