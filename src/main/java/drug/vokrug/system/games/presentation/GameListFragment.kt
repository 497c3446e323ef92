/*
 * Shows the games list, an optional promo banner carousel and a toolbar. The viewModel and
 * gameListProvider fields are injected in onAttach, and onViewCreated depends on them. It builds
 * the carousel first, then the adapter from values read once from the view model, then the
 * toolbar. When the casino is not installed, tapping a game calls back into goToGamesLoadFragment.
 * That method stores the chosen id, forces landscape and replaces the activity's fragment
 * container with GamesLoadFragment.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.FragmentGamesListBinding
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.uikit.banners.BannerCarouselFragment
import dagger.android.support.AndroidSupportInjection

@StabilityInferred(parameters = 0)
class GameListFragment : Fragment(R.layout.fragment_games_list) {

    private val binding by viewBinding(FragmentGamesListBinding::bind)
    private val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    private var adapter: GameListAdapter? = null
    /**
     * Both lateinit fields are set by injection; reading either before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IGameListViewModel
    lateinit var gameListProvider: IAllGamesProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the host is not an AppCompatActivity, the safe cast yields null and nothing is shown.
        appCompatActivity?.supportActionBar?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is rebuilt in the next onViewCreated, so it does not outlive the view.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannerCarousel()
        setupList()
        setUpToolBar(view.findViewById(R.id.toolbar))
    }

    private fun setupList() {
        // Every value is read once here. Later changes, such as the first-entry preference, only
        // show up after the view is recreated.
        adapter = GameListAdapter(
            kamaToken = viewModel.getKamaToken(),
            isCasinoInstalled = viewModel.isCasinoInstalled(),
            bonusChips = viewModel.getBonusChips(),
            displayBonusChipsAmount = viewModel.displayBonusChipsAmount(),
            casinoFirstEntry = viewModel.isCasinoFirstEntry(),
            goToGamesLoadFragment = ::goToGamesLoadFragment
        )
        // The list is submitted before the adapter is attached to the RecyclerView.
        adapter?.submitList(gameListProvider.getAllGames())
        binding.recycler.adapter = adapter
    }

    fun goToGamesLoadFragment(gameId: Int) {
        // Without an attached activity this does nothing, and the game id is not stored either.
        activity?.let {
            // The id is stored before the orientation change and the fragment transaction.
            viewModel.setGameToLaunchPref(gameId)
            it.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            val fragment = GamesLoadFragment()
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setupBannerCarousel() {
        // When the promo is off, the container is left empty.
        if (!viewModel.casinoPromoEnabled()) return
        val container = binding.bannerCarouselContainer
        if (childFragmentManager.findFragmentByTag("BannerCarouselFragment") == null) {
            // The banner list is computed once, when the carousel is created.
            val carouselFragment = BannerCarouselFragment.create(viewModel.getAvailableBanners())
            childFragmentManager.beginTransaction()
                .replace(container.id, carouselFragment)
                .commit()
        }
    }

    private fun setUpToolBar(toolbar: Toolbar) {
        appCompatActivity?.let {
            // The icon is set before the toolbar becomes the support action bar. The title is set
            // afterwards, because supportActionBar only refers to this toolbar once
            // setSupportActionBar has run.
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.title = L10n.localize("games")
        }
    }
}
