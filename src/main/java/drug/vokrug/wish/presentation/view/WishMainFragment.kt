/*
 * Shows the wish main screen: it inflates the layout, embeds a map fragment and turns three button
 * clicks into presenter calls. The presenter answers through the IWishMainView show methods, each
 * opening its own dialog or bottom sheet on the fragment manager under that class's TAG. Dagger
 * fills the injected fields in onAttach, before anything else runs.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.wish.R
import drug.vokrug.wish.presentation.presenter.WishPresenter

import javax.inject.Inject

class WishMainFragment : BaseCleanFragment<IWishMainView, WishPresenter>(), IWishMainView {

    /**
     * Both fields are filled by the injection in onAttach, so they must not be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var dateTimeUsecases: IDateTimeUseCases
    @Inject
    lateinit var locationUseCases: ILocationUseCases

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are already set when the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishPresenter = WishPresenter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button listeners are set only after super.onViewCreated, and presenter is read when
        // the button is clicked; if it is null then, the click is ignored.
        this.view!!.findViewById<View>(R.id.button_wish_list).setOnClickListener { presenter?.openNearestWishList() }
        this.view!!.findViewById<View>(R.id.button_wishes_filter).setOnClickListener { presenter?.openWishFilter() }
        this.view!!.findViewById<View>(R.id.button_create_wish).setOnClickListener { presenter?.openWishCreator() }
        initMap()
    }

    /**
     * If fragmentManager is null, for example after the fragment is detached, no dialog is shown
     * and nothing fails.
     */
    override fun showNearestWishList() {
        fragmentManager
                ?.let { fragmentManager ->
                    WishNearestListDialogFragment
                            .newInstance()
                            .show(fragmentManager, WishNearestListDialogFragment.TAG)
                }
    }

    /**
     * A null fragmentManager skips the bottom sheet here too.
     */
    override fun showWishFilter() {
        fragmentManager
                ?.let { fragmentManager ->
                    WishInFilterBottomSheetFragment
                            .newInstance()
                            .show(fragmentManager, WishInFilterBottomSheetFragment.TAG)
                }
    }

    /**
     * A null fragmentManager skips the bottom sheet here too.
     */
    override fun showWishCreator() {
        fragmentManager
                ?.let { fragmentManager ->
                    WishConstructorBottomSheetFragment
                            .newInstance()
                            .show(fragmentManager, WishConstructorBottomSheetFragment.TAG)
                }
    }

    private fun initMap() {
        // The map goes into this fragment's child manager, so it is restored together with this
        // fragment's view; replace with a fixed tag keeps a single map when the view is recreated.
        childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.map_fragment_container,
                        WishMapFragment(),
                        WishMapFragment.TAG
                )
                .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Built from the class's simple name, for use as a fragment tag.
         */
        val TAG: String = WishMainFragment::class.java.simpleName!!

        fun newInstance(): WishMainFragment {
            return WishMainFragment()
        }
    }
}
