/*
 * A bottom sheet that walks the user through wish-constructor steps, with each step shown as a
 * child fragment in bottom_fragment_container. The prev and next buttons only notify the
 * presenter, which calls back showNextConstructorState or showPrevConstructorState to swap the
 * child. Each swap goes through the child fragment manager's back stack, and going back pops that
 * stack. The sheet's negative and positive button clicks are passed to whichever child is shown at
 * that moment. The presenter is built from the injected useCases, so injection has to happen
 * before initPresenter runs.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.WishConstructorState
import drug.vokrug.wish.domain.IWishConstructorUseCases
import drug.vokrug.wish.presentation.presenter.WishConstructorPresenter
import drug.vokrug.wish.ui.MyBaseCleanBottomSheetFragment

import javax.inject.Inject

class WishConstructorBottomSheetFragment : MyBaseCleanBottomSheetFragment<IWishConstructorView, WishConstructorPresenter>(), IWishConstructorView {
    @Inject
    internal lateinit var useCases: IWishConstructorUseCases

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that useCases is already set when the base
        // class or initPresenter reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishConstructorPresenter {
        return WishConstructorPresenter(useCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_constructor_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter may be null here, in which case a tap is simply ignored.
        view!!.findViewById<Button>(R.id.button_prev).setOnClickListener {
            presenter?.pressPrevButton()
        }
        view!!.findViewById<Button>(R.id.button_next).setOnClickListener {
            presenter?.pressNextButton()
        }
    }

    override fun onClickNegativeButton() {
        // Only the child currently in the container gets the click, and only if it implements
        // IMainButtonsListener; otherwise the click is dropped.
        val currentFragment = childFragmentManager.findFragmentById(R.id.bottom_fragment_container)
        if (currentFragment is IMainButtonsListener) {
            currentFragment.onClickNegativeButton()
        }
    }

    override fun onClickPositiveButton() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.bottom_fragment_container)
        if (currentFragment is IMainButtonsListener) {
            currentFragment.onClickPositiveButton()
        }
    }

    override fun showNextConstructorState(state: WishConstructorState, animType: IWishConstructorView.AnimType) {
        // UNSET returns before any transaction is begun, so nothing is committed for it.
        if (state == WishConstructorState.CONSTRUCTOR_STATE_UNSET) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()

        when (animType) {
            // Custom animations are set before replace so that they apply to that replace
            // operation.
            IWishConstructorView.AnimType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.pop_enter, R.anim.pop_exit)
            IWishConstructorView.AnimType.RIGHT_TO_LEFT -> transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
            IWishConstructorView.AnimType.NO_ANIM -> {}
        }

        // Each state maps to one child fragment type, looked up by its TAG. A fragment already
        // held by the manager is reused, and only a newly created one gets a back-stack entry
        // named by its tag.
        when (state) {
            WishConstructorState.CONSTRUCTOR_STATE_TYPE_LIST -> {
                val tag = WishConstructorTypeListFragment.TAG
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    replaceFragment(transaction, fragment, tag, false)
                } else {
                    replaceFragment(transaction, WishConstructorTypeListFragment.newInstance(), tag, true)
                }
            }
            WishConstructorState.CONSTRUCTOR_STATE_FILTER_OUT -> {
                val tag = WishConstructorOutFilterFragment.TAG
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    replaceFragment(transaction, fragment, tag, false)
                } else {
                    replaceFragment(transaction, WishConstructorOutFilterFragment.newInstance(), tag, true)
                }
            }
            WishConstructorState.CONSTRUCTOR_STATE_CHOOSE_MAP_POINT -> {
                val tag = WishConstructorMapPointFragment.TAG
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    replaceFragment(transaction, fragment, tag, false)
                } else {
                    replaceFragment(transaction, WishConstructorMapPointFragment.newInstance(), tag, true)
                }
            }
            // This branch is needed to make the when cover every state.
            WishConstructorState.CONSTRUCTOR_STATE_UNSET -> return
        }
    }

    private fun replaceFragment(transaction: FragmentTransaction, fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // Both branches add a back-stack entry, so each shown step pushes exactly one entry. That
        // is what showPrevConstructorState pops.
        transaction.replace(R.id.bottom_fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        } else {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun showPrevConstructorState(state: WishConstructorState) {
        // Pops one entry only when more than one exists, so the first step stays on screen. For
        // example, after type list then filter out the count is 2, and the pop returns to the type
        // list; with a count of 1 nothing happens.
        val childFragmentManager = childFragmentManager
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        }
    }

    companion object {
        var TAG: String = WishConstructorBottomSheetFragment::class.java.simpleName!!

        fun newInstance() = WishConstructorBottomSheetFragment()
    }
}
