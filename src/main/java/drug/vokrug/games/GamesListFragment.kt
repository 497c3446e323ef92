/*
 * Shows the games in a grid and reports a background download through a snackbar. onViewCreated
 * sets up the adapter and grid, and it requests a download only when there is no saved state.
 * onStart subscribes to the downloader's state stream through observeDownloading, which first
 * drops any earlier subscription; onStop disposes it. The loader overlay that appears when a game
 * is picked swallows touches until onResume hides it. The top-level startGame functions build an
 * intent and launch it only when GamesAPI.hasObb() is true; otherwise they call the casino
 * listener's fallback.
 */
package drug.vokrug.games

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.games.DownloadingState.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class GamesListFragment : Fragment() {
    /**
     * Holds the one live subscription to the download state. observeDownloading replaces it and
     * onStop disposes it, so at most one observer drives a snackbar at a time.
     */
    private var disposable: Disposable? = null
    private var downloadObbMenuId = 0
    private var deleteObbMenuId = 0
    private var testServersMenuId = 0
    private var testServers = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_games_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first callback shows the loader overlay, then builds a GameState from the current
        // testServers flag. The second defers to GamesAPI.hasObb(), so the value is read whenever
        // the adapter calls it rather than fixed here.
        val adapter = Adapter({
            val loader = view.findViewById<View>(R.id.loader)
            loader.visibility = View.VISIBLE

            GameState(testServers)
        }, { GamesAPI.hasObb() })

        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        val columnCount = resources.getInteger(R.integer.list_span_count)
        view.findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(context,
                columnCount)
        adapter.submitList(getAllGames())

        view.findViewById<View>(R.id.loader).setOnTouchListener { _, _ -> true } // block touch events

        // After a configuration change savedInstanceState is non-null, so recreating the view does
        // not send a second "screenEnter" download request.
        if (savedInstanceState == null) GamesAPI.downloaderFactory?.downloader?.download("screenEnter")
    }

    override fun onStart() {
        super.onStart()
        GamesAPI.statsCollector?.showGamesList()

        observeDownloadingWithSnackbar()
    }

    private fun observeDownloadingWithSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar open until changed; COMPLETE switches it to LENGTH_SHORT so the
        // final message goes away on its own.
        val snackbar = Snackbar.make(this).setDuration(Snackbar.LENGTH_INDEFINITE).disableSwipeToDissmiss()
        observeDownloading(snackbar)
    }

    /**
     * Used by the retry actions: it requests a new download tagged with statName, then
     * resubscribes so the same snackbar keeps following the state.
     */
    internal fun startDownloadAndObserve(snackbar: Snackbar, statName: String) {
        GamesAPI.downloaderFactory?.downloader?.download(statName)
        observeDownloading(snackbar)
    }

    private fun observeDownloading(snackbar: Snackbar) {
        // Disposing first means repeated calls, from onStart and from each retry, never leave two
        // subscriptions writing to the UI.
        disposable?.dispose()

        val downloader = GamesAPI.downloaderFactory?.downloader
        // If the factory or downloader is null, the subscription becomes null and nothing is
        // observed. States are moved to the main thread before they touch the snackbar and the
        // RecyclerView.
        disposable = downloader?.obbState
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { state ->

                    snackbar.setText(GamesAPI.localizer?.localizeDownloadingState(state) ?: "")

                    when (state.state) {
                        State.IN_PROGRESS -> {
                            snackbar.setIconAction(R.drawable.ic_pause_obb_download) {
                                downloader?.pause()
                            }

                            snackbar.setProgress(state.downloadPercent, false)
                            snackbar.show()

                        }

                        State.WAITING_USER -> {
                            snackbar.setIconAction(R.drawable.ic_retry_obb_download) {
                                startDownloadAndObserve(snackbar, "userRequest")
                            }
                            snackbar.hideProgress()
                            snackbar.show()
                        }

                        // COMPLETE never calls show(), so it only changes a snackbar that is
                        // already on screen. The whole list is then rebound.
                        State.COMPLETE -> {
                            snackbar.setDuration(Snackbar.LENGTH_SHORT)
                            snackbar.hideActions()
                            snackbar.hideProgress()

                            val recycler = view?.findViewById<RecyclerView>(R.id.recycler)
                            recycler?.adapter?.let { adapter ->

                                val listSize = recycler?.adapter?.itemCount ?: 0
                                adapter.notifyItemRangeChanged(0, listSize)
                            }
                        }

                        // FAILED offers the same retry action as WAITING_USER, which restarts the
                        // download through startDownloadAndObserve.
                        State.FAILED -> {

                            snackbar.hideProgress()
                            snackbar.setIconAction(R.drawable.ic_retry_obb_download) {
                                startDownloadAndObserve(snackbar, "userRequest")
                            }
                            snackbar.show()
                        }
                        else -> {
                        }
                    }
                }
    }

    override fun onStop() {
        super.onStop()
        // Updates stop while the fragment is not started; onStart resubscribes with a new
        // snackbar.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Hides the overlay shown when a game was picked, so the list takes touches again when the
        // fragment comes back.
        view?.findViewById<View>(R.id.loader)?.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}

/**
 * Copies this activity's data URI and extras onto the casino intent, so whatever opened the
 * activity is passed on to the game.
 */
fun startGame(activity: Activity) {
    val newIntent = CasinoInterface.createCasinoIntent(activity)
    newIntent.data = activity.intent.data
    activity.intent.extras?.let { newIntent.putExtras(it) }
    startGameWithIntent(newIntent, activity)
}

fun startGame(item: GameReference, state: GameState, context: Context) {
    startGameWithIntent(CasinoInterface.createCasinoIntent(context, item, state), context)
}

fun startGameWithUrl(url: String, context: Context) {
    startGameWithIntent(CasinoInterface.createCasinoIntent(url, context), context)
}

/**
 * All three startGame entry points pass through here. Without the OBB nothing is launched and the
 * fallback runs instead, or nothing happens if the listener is null.
 */
private fun startGameWithIntent(intent: Intent, context: Context) {
    if (GamesAPI.hasObb()) {
        context.startActivity(intent)
    } else {
        GamesAPI.casinoListener?.fallbackOnNoObb()
    }
}
