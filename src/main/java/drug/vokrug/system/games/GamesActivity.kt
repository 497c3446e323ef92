/*
 * Hosts the games screen, showing a game list when the "casino" dynamic feature module is present
 * and a loading fragment otherwise. onCreate injects dependencies, checks installation and places
 * one of the two fragments. onStart subscribes to install progress and swaps in the list once the
 * module arrives, or finishes on error, cancel or a declined confirmation. The gamesInstalled
 * flag, set in onCreate and in the progress handler, decides whether back navigation leaves or
 * shows the download-incomplete dialog, and both subscriptions are disposed at onStop and renewed
 * on each onStart.
 */
package drug.vokrug.system.games

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitcompat.SplitCompat
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.BottomViewBehavior
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityGamesBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.handleThrowable
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.dialog.DownloadIncompleteDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class GamesActivity : UpdateableActivity() {
    @Inject
    lateinit var authStorage: AuthStorage
    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller

    /**
     * Starts true and is cleared only when the module is missing or its launcher class fails to
     * load; set back to true when progress reports Installed.
     */
    private var gamesInstalled = true

    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(baseContext)
        // Makes code and resources of installed feature splits reachable from this activity; it
        // follows super so the base context is already attached.
        SplitCompat.installActivity(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val networkComponent = Components.getNetworkComponent()
        // Without the network component nothing can be injected, so super.onCreate still runs
        // (Android requires it) but with null state, so no saved fragments are restored, and the
        // user is sent back to the launcher.
        if (networkComponent == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        }
        // Injection runs before super.onCreate so the lateinit fields are set before restored
        // fragments attach and before the code below reads them.
        networkComponent.inject(this)
        super.onCreate(savedInstanceState)

        val binding = ActivityGamesBinding.inflate(layoutInflater)
        val root = binding.root
        setUpBottomBehavior(root.findViewById(R.id.fragment_container))
        setUpToolBar(root.findViewById(drug.vokrug.mvp.R.id.toolbar))
        setContentView(root)

        // The token goes to the list as "kamaToken", or an empty string when there is no last
        // auth.
        val fragment: Fragment = if (dynamicFeatureInstaller.isInstalled(GAMES_MODULE_NAME, CASINO_LAUNCHER_CLASS_NAME)) {
            try {
                GameListFragment().apply {
                    arguments = bundleOf("kamaToken" to (authStorage.lastAuth?.kamaToken ?: ""))
                }
            } catch (e: ClassNotFoundException){
                CrashCollector.logException(e)
                gamesInstalled = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                GamesLoadFragment()
            }
        } else {
            gamesInstalled = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            GamesLoadFragment()
        }

        // commitAllowingStateLoss lets the replace go through even after state is saved; the
        // fragment is rebuilt on every onCreate anyway.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Progress is read on the io scheduler and handled on the UI thread. distinctUntilChanged
        // drops repeated equal states, so an unchanged Installed state does not replace the
        // fragment twice.
        dynamicFeatureInstaller.getProgress(GAMES_MODULE_NAME)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .distinctUntilChanged()
            .subscribe({ progress ->
                Log.i("TEST_DFM", "progress: $progress")
                when (progress) {
                    is DynamicDeliveryProgress.Installed -> {
                        gamesInstalled = true
                        // Registers the newly installed split with the application context so
                        // GameListFragment can be loaded right after.
                        SplitCompat.install(applicationContext)
                        val fragment = GameListFragment().apply {
                            arguments = bundleOf("kamaToken" to (authStorage.lastAuth?.kamaToken ?: ""))
                        }
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commitAllowingStateLoss()
                    }
                    is DynamicDeliveryProgress.RequiresConfirmation -> {
                        // The user's answer comes back to onActivityResult under
                        // REQUEST_USER_CONFIRMATION.
                        dynamicFeatureInstaller.splitInstallManager
                            .startConfirmationDialogForResult(progress.state, this, REQUEST_USER_CONFIRMATION)
                    }
                    is DynamicDeliveryProgress.Error -> {
                        commonNavigator.showToast("games_download_error")
                        finish()
                    }
                    is DynamicDeliveryProgress.Canceled -> {
                        commonNavigator.showToast("games_download_canceled")
                        finish()
                    }
                }
            }, { handleThrowable(it) }).disposeBy(onStop)

        // Keeps only Continue, NotNow and dismiss actions of the download-incomplete dialog; only
        // NotNow closes the screen, while Continue and dismiss leave the download running.
        ViewModelProvider(this).get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { it }
            .filter {
                (it is ChoiceDialogAction.PrimaryAction && DownloadIncompleteDialog.Continue::class.java.isInstance(it.data)) ||
                        (it is ChoiceDialogAction.SecondaryAction && DownloadIncompleteDialog.NotNow::class.java.isInstance(it.data)) ||
                        it is ChoiceDialogAction.Dismiss
            }
            .subscribe({ dialogAction ->
                if (dialogAction is ChoiceDialogAction.SecondaryAction) {
                    finish()
                }
            }, { handleThrowable(it) }).disposeBy(onStop)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a cancelled confirmation closes the screen; other results let the progress stream
        // carry on.
        if (requestCode == REQUEST_USER_CONFIRMATION && resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (gamesInstalled){
            super.onBackPressed()
        } else {
            DownloadIncompleteDialog.show(supportFragmentManager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar arrow goes through the same back logic, so it also shows the dialog
            // while the download is incomplete.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpToolBar(toolbar: Toolbar) = with(toolbar) {
        setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(toolbar)
        supportActionBar?.title = L10n.localize("games")
    }

    private fun setUpBottomBehavior(fragmentContainer: View) {
        // The cast requires the container to be a direct CoordinatorLayout child, or it throws
        // ClassCastException.
        val params = fragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = BottomViewBehavior()
        behavior.setLayout(fragmentContainer)
        params.behavior = behavior
    }

    companion object {
        /**
         * Used both for the install check and for progress, so the two must name the same module.
         */
        const val GAMES_MODULE_NAME = "casino"
        const val CASINO_LAUNCHER_CLASS_NAME = "drug.vokrug.games.CasinoLauncher"

        private const val REQUEST_USER_CONFIRMATION = 999

        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, GamesActivity::class.java))
        }
    }
}
