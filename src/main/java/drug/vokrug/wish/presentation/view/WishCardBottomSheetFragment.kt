/*
 * A bottom sheet that shows one wish card. The arguments built by newInstance are read in
 * onViewCreated and passed to the presenter's init. From then on the presenter drives the view
 * through the IWishCardView calls. showState swaps a gallery or map child fragment into the
 * container, recording each swap on the child back stack, and showPrevState walks back along that
 * stack. showPositiveButtonType sets the positive button's label and click action, and hide closes
 * the sheet.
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
import drug.vokrug.user.IUserUseCases
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCardViewState
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.presenter.WishCardPresenter
import drug.vokrug.wish.ui.MyBaseCleanBottomSheetFragment
import javax.inject.Inject

class WishCardBottomSheetFragment : MyBaseCleanBottomSheetFragment<IWishCardView, WishCardPresenter>(), IWishCardView {
    @Inject
    internal lateinit var userUseCases: IUserUseCases
    @Inject
    internal lateinit var wishCardUseCases: IWishCardUseCases

    companion object {
        private const val WISH = "WISH"
        private const val VIEW_STATE = "VIEW_STATE"

        val TAG: String = WishCardBottomSheetFragment::class.java.simpleName!!

        /**
         * The wish may be null, and then no WISH key is stored, so onViewCreated reads null.
         * VIEW_STATE is always stored.
         */
        internal fun newInstance(wish: Wish?, viewState: WishCardViewState): WishCardBottomSheetFragment {
            val fragment = WishCardBottomSheetFragment()

            val bundle = Bundle()
            if (wish != null) {
                bundle.putSerializable(WISH, wish)
            }
            bundle.putSerializable(VIEW_STATE, viewState)

            fragment.arguments = bundle

            return fragment
        }

    }

    override fun onAttach(context: Context) {
        // Fills the two use-case fields that initPresenter reads. It runs before super.onAttach so
        // the fields are set by the time the base class's attach logic runs.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun initPresenter(): WishCardPresenter {
        return WishCardPresenter(wishCardUseCases, userUseCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_card_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy lets Kotlin smart-cast the base class's mutable presenter property to
        // non-null.
        val presenter = presenter
        if (presenter != null) {
            val wish = arguments?.getSerializable(WISH) as Wish?
            val viewState: WishCardViewState = arguments?.getSerializable(VIEW_STATE) as WishCardViewState
            presenter.init(wish, viewState)
        }

        view.findViewById<Button>(R.id.button_negative).setOnClickListener {
            this@WishCardBottomSheetFragment.presenter?.onClickNegativeButton()
        }
    }

    override fun showState(wish: Wish?, state: Int, animType: IWishCardView.AnimType) {
        val ft = childFragmentManager.beginTransaction()
        // Any other anim type keeps the default transaction transitions.
        if (animType === IWishCardView.AnimType.LEFT_TO_RIGHT) {
            ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.pop_enter, R.anim.pop_exit)
        } else if (animType === IWishCardView.AnimType.RIGHT_TO_LEFT) {
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
        }

        // State 1 shows the gallery and 2 shows the map. For any other value the transaction is
        // begun but never committed, so nothing changes.
        when (state) {
            // gallery
            1 -> {
                val tag = WishCardGalleryViewFragment.TAG
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    // An existing child with this tag is reused, not rebuilt. The transaction
                    // still goes on the back stack, but under a null name.
                    replaceFragment(ft, fragment, tag, false)
                } else {
                    replaceFragment(ft, WishCardGalleryViewFragment.newInstance(wish), tag, true)
                }
            }
            // map
            2 -> {
                val tag = WishCardBigMapViewFragment.TAG
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    replaceFragment(ft, fragment, tag, false)
                } else {
                    replaceFragment(ft, WishCardBigMapViewFragment.newInstance(wish), tag, true)
                }
            }
        }

    }

    override fun showPrevState() {
        // Pops only while more than one entry exists, so the first card shown is never popped off
        // and the container is never left empty.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Every swap is added to the back stack, named by the tag only when the fragment is new.
     * commit() schedules the transaction rather than running it at once.
     */
    private fun replaceFragment(ft: FragmentTransaction, fragment: Fragment, tag: String, addToBackStack: Boolean) {
        ft.replace(R.id.wish_card_fragment_container, fragment, tag)
        if (addToBackStack) {
            ft.addToBackStack(tag)
        } else {
            ft.addToBackStack(null)
        }
        ft.commit()
    }

    override fun showPositiveButtonType(viewType: IWishCardView.ButtonType) {
        when (viewType) {
            IWishCardView.ButtonType.TYPE_DELETE_WISH -> {
                // The label is a fixed string, not a string resource. Each case also replaces the
                // button's previous click listener.
                view!!.findViewById<Button>(R.id.button_positive).visibility = View.VISIBLE
                view!!.findViewById<Button>(R.id.button_positive).text = "DELETE WISH"
                view!!.findViewById<Button>(R.id.button_positive).setOnClickListener {
                    presenter?.onClickDeleteWish()
                }
            }
            IWishCardView.ButtonType.TYPE_JOIN_TO_WISH -> {
                view!!.findViewById<Button>(R.id.button_positive).visibility = View.VISIBLE
                view!!.findViewById<Button>(R.id.button_positive).text = "JOIN TO WISH"
                view!!.findViewById<Button>(R.id.button_positive).setOnClickListener {
                    presenter?.onClickJoinToWish()
                }
            }
            IWishCardView.ButtonType.TYPE_UNJION_FROM_WISH -> {
                view!!.findViewById<Button>(R.id.button_positive).visibility = View.VISIBLE
                view!!.findViewById<Button>(R.id.button_positive).text = "UNJOIN FROM WISH"
                view!!.findViewById<Button>(R.id.button_positive).setOnClickListener {
                    presenter?.onClickUnjoinFromWish()
                }
            }
            else -> {
                // Other types only hide the button and leave its last listener in place.
                view!!.findViewById<Button>(R.id.button_positive).visibility = View.GONE
            }
        }
    }

    override fun hide() {
        // Closes the bottom sheet.
        dismiss()
    }
}
