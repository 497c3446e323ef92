package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.SearchUsersPresenter

class SearchUsersFragment : BaseCleanFragment<ISearchUserView, SearchUsersPresenter>(), ISearchUserView {

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so injected fields exist before the base class attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(drug.vokrug.search.R.layout.fragment_search_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearchList()
        initPhotoLine()
        // Safe call: a layout without btn_filter just gets no filter handler.
        view.findViewById<Button>(R.id.btn_filter)?.setOnClickListener { presenter?.onCLickBtnFilter() }
    }

    private fun initPhotoLine() {
        // Goes through this fragment's child fragment manager. Replace with a tag avoids stacking copies
        // when the view is recreated. commitAllowingStateLoss avoids throwing after state is
        // saved, but the transaction may be lost.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.photo_line_container,
                PhotoLineFragment.create(false),
                PhotoLineFragment.TAG
            )
            .commitAllowingStateLoss()
    }

    private fun initSearchList() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.search_list_container, SearchUsersListFragment(), "SearchUsersListFragment")
            .commitAllowingStateLoss()
    }

    /**
     * The presenter is constructed here, not injected.
     */
    override fun initPresenter() = SearchUsersPresenter()

    companion object {
        /**
         * The search tab of the main tabs; it takes no arguments.
         */
        fun create(): SearchUsersFragment = SearchUsersFragment()
    }
}
