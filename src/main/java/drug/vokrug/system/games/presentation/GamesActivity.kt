/*
 * Shows the games screen for an on-demand "casino" module, picking a loading fragment or the game
 * list based on whether the installer is loading it. On create it injects dependencies, or returns
 * to the launcher if there is no user component. It starts a download only on Wi-Fi with enough
 * free space and no installed module, and it may start the notifier service. Between onStart and
 * onStop it observes installer progress on the UI thread and swaps fragments, asks for
 * confirmation or finishes. Leaving on cellular with the module neither installed nor loading arms
 * a one-shot Wi-Fi download.
 */
package drug.vokrug.system.games.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.google.android.play.core.splitcompat.SplitCompat
import io.sellmair.disposer.disposeBy
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.NetworkType
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityGamesBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.getConnectionType
import drug.vokrug.hasFreeMemorySpace
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService
import java.util.Objects
import javax.inject.Inject
import io.sellmair.disposer.onStop

class GamesActivity : UpdateableActivity() {

    @Inject
    lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller
    @Inject
    lateinit var notifierReactorService: GamesInstalledNotifierReactorService
    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Setting landscape here is a side effect of choosing the loading fragment; setFragment calls
     * this only while the module is loading.
     */
    private fun getGamesLoadFragment(): GamesLoadFragment {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        return GamesLoadFragment()
    }

    private fun isCurrentConnectionWiFi(): Boolean {
        Objects.toString(getConnectionType(this))
        return getConnectionType(this) == NetworkType.WIFI
    }

    /**
     * Cellular connections never download from here; the caller passes values computed once in
     * onCreate.
     */
    private fun loadGameIfPossible(isMemorySpaceEnough: Boolean, isGameInstalled: Boolean) {
        if (isCurrentConnectionWiFi() && isMemorySpaceEnough && !isGameInstalled) {
            UnifyStatistics.clientGamesDownload("wifi", "auto")
            dynamicFeatureInstaller.load("casino",
                    "drug.vokrug.games.CasinoLauncher")
        }
    }

    /**
     * Receives each distinct progress value from the onStart subscription on the UI thread; states
     * not listed fall into the empty else branch and are ignored.
     */
    fun onProgressAction(deliveryProgress: DynamicDeliveryProgress) {
        Objects.toString(deliveryProgress)
        when (deliveryProgress) {
            is DynamicDeliveryProgress.Installed -> {
                UnifyStatistics.clientGamesDownloadingStatus("complete")
                // commitAllowingStateLoss lets the swap go through without throwing even if the
                // activity's state was already saved.
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GameListFragment()).commitAllowingStateLoss()
            }
            is DynamicDeliveryProgress.RequiresConfirmation -> {
                UnifyStatistics.clientGamesDownloadingStatus("requires_confirmation")
                // The dialog's outcome comes back through onActivityResult under
                // REQUEST_USER_CONFIRMATION.
                dynamicFeatureInstaller.startConfirmationDialogForResult(deliveryProgress.state, this, REQUEST_USER_CONFIRMATION)
            }
            is DynamicDeliveryProgress.Error -> {
                UnifyStatistics.clientGamesDownloadingStatus("error")
                commonNavigator.showToast("games_download_error")
                finish()
            }
            is DynamicDeliveryProgress.Canceled -> {
                UnifyStatistics.clientGamesDownloadingStatus("cancelled")
                commonNavigator.showToast("games_download_canceled")
                finish()
            }
            else -> {}
        }
    }

    // Starts loading the games in the background as soon as a Wi-Fi network becomes available
    private fun registerGameLoadingViaWiFi() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkRequestBuilder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val networkRequest = networkRequestBuilder.build()
        // The request is built first, but below API 24 nothing is registered, so no background
        // download is armed.
        if (Build.VERSION.SDK_INT < 24) {
            return
        }
        connectivityManager?.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Unregistering first makes the callback fire at most once, so a later Wi-Fi
                // network does not start a second load; the callback outlives this activity, which
                // onBackPressed finishes right after registering.
                connectivityManager?.unregisterNetworkCallback(this)
                UnifyStatistics.clientGamesDownload("wifi", "background")
                dynamicFeatureInstaller.load("casino",
                        "drug.vokrug.games.CasinoLauncher")
                startGamesInstalledNotifierReactorServiceIfNeed()
            }
        })
    }

    private fun setFragment() {
        // Only an active load shows the loading fragment; a module that is missing but not loading
        // still gets the game list.
        val fragment = when (dynamicFeatureInstaller.isLoading("casino")) {
            true -> getGamesLoadFragment()
            else -> GameListFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }

    private fun startGamesInstalledNotifierReactorServiceIfNeed() {
        val isGamesInstalled = dynamicFeatureInstaller.isInstalled("casino",
                "drug.vokrug.games.CasinoLauncher")
        val isNotifierServiceStarted = notifierReactorService.isStarted
        // Both checks keep repeated calls from onCreate and the Wi-Fi callback from starting the
        // service twice or starting it after install.
        if (!isGamesInstalled && !isNotifierServiceStarted) {
            notifierReactorService.start()
        }
    }

    public override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(baseContext)
        // Lets this activity reach code and resources of split modules installed at runtime.
        SplitCompat.installActivity(baseContext)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_USER_CONFIRMATION) {
            // RESULT_OK logs "after_confirm", RESULT_CANCELED logs "cancel", any other code logs
            // nothing; only cancellation closes the screen.
            val downloadingStatus = when (resultCode) {
                Activity.RESULT_OK -> "after_confirm"
                Activity.RESULT_CANCELED -> "cancel"
                else -> null
            }
            downloadingStatus?.let { UnifyStatistics.clientGamesDownload("cellular", it) }
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Example: on cellular with the module absent and idle, back arms the Wi-Fi download and
        // then finishes; on Wi-Fi it just finishes.
        if (getConnectionType(this) == NetworkType.CELLULAR
                && !dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")
                && !dynamicFeatureInstaller.isLoading("casino")) {
            registerGameLoadingViaWiFi()
        }
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // super.onCreate(null) is still required before leaving, and passing null drops any saved
        // state for this aborted launch.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection runs before super.onCreate and before any lateinit field is read below.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFragment()
        // 200L * 1024 * 1024 is 209,715,200 bytes of required free space.
        val isMemorySpaceEnough = hasFreeMemorySpace(this, NEED_MEMORY_IN_BYTES)
        val isGameInstalled = dynamicFeatureInstaller.isInstalled("casino",
                "drug.vokrug.games.CasinoLauncher")
        loadGameIfPossible(isMemorySpaceEnough, isGameInstalled)
        startGamesInstalledNotifierReactorServiceIfNeed()
        // start() with no source stores a null extra, so this screen statistic is logged only when
        // a source was given.
        intent.getStringExtra(BUNDLE_STAT_SOURCE)?.let {
            UnifyStatistics.clientScreenGames(isMemorySpaceEnough, isGameInstalled, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button reuses the back logic, including arming the Wi-Fi download.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onStart() {
        super.onStart()
        // distinctUntilChanged drops repeated equal states so the same progress does not replace
        // the fragment or open the dialog twice; the subscription runs on IO, delivers on UI and
        // is disposed at onStop, so each onStart subscribes again.
        val progress = dynamicFeatureInstaller.getProgress("casino")
                .distinctUntilChanged()
        UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(progress))
                .subscribeDefault(::onProgressAction)
                .disposeBy(onStop)
    }

    companion object {

        private const val NEED_MEMORY_IN_BYTES = 200L * 1024 * 1024
        private const val BUNDLE_STAT_SOURCE = "GamesStats"

        private const val REQUEST_USER_CONFIRMATION = 999

        @JvmStatic
        fun start(ctx: Context, @UnifyStatistics.Source statSource: String? = null) {
            val intent = Intent(ctx, GamesActivity::class.java)
            intent.putExtra(BUNDLE_STAT_SOURCE, statSource)
            ctx.startActivity(intent)
        }
    }
}
