/*
 * Shows the broadcast settings as a list. The view holds a RecyclerView whose adapter is built
 * from the injected use cases and two presenter callbacks, and the presenter later pushes place
 * codes through setupBroadcasts. Injection must finish before onCreateView, because the adapter
 * reads the lateinit fields there.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRegionUseCases
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.broadcast.presentation.adapter.BroadcastSettingsAdapter
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

class BroadcastSettingsFragment : DaggerBaseCleanFragment<IBroadcastSettingsView, BroadcastSettingsPresenter>(), IBroadcastSettingsView {

    companion object {
        @JvmStatic
        val TAG = "BroadcastSettingsFragment"
    }

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject
    lateinit var userUseCases: IUserUseCases
    @Inject
    lateinit var regionUseCases: IRegionUseCases
    @Inject
    lateinit var locationUseCases: ILocationUseCases
    /**
     * Stays null when the inflated layout has no R.id.recycler view; setupBroadcasts then does
     * nothing.
     */
    private var recycler: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val stub = inflater.inflate(R.layout.fragment_broadcast_settings, container, false)
        recycler = stub.findViewById<RecyclerView>(R.id.recycler)?.apply {
            this.layoutManager = LinearLayoutManager(stub.context)
            // Both callbacks are bound to the presenter instance present at view creation; if it
            // is null then, the adapter gets null callbacks and keeps them for this view.
            this.adapter = BroadcastSettingsAdapter(
                stub.context,
                broadcastUseCases,
                userUseCases,
                regionUseCases,
                locationUseCases,
                presenter?.let {
                    it::onChooseRegionClick
                },
                presenter?.let {
                    it::onRequestPermissionsClick
                }
            )
        }
        return stub
    }

    /**
     * The nullable cast makes this a no-op before the view exists or when the adapter is of
     * another type.
     */
    override fun setupBroadcasts(placeCodes: List<String>) {
        (recycler?.adapter as BroadcastSettingsAdapter?)?.submitList(placeCodes)
    }
}
