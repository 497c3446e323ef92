/*
 * Drives a wish card through a sequence of screens and one action button. init stores the wish,
 * builds a StateMachine from the view state's state list and shows the first state without
 * animation. onStart listens for next-step events and advances with a right-to-left animation,
 * while the negative button steps back. Join, unjoin and delete replies are handled on the main
 * thread and act only when the result is 0.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.user.IUserUseCases
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCardViewState
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.view.IWishCardView

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class WishCardPresenter @Inject constructor(
        private val wishCardUseCases: IWishCardUseCases,
        private val userUseCases: IUserUseCases
) : BaseCleanPresenter<IWishCardView>() {

    private var stateMachine: StateMachine? = null
    private var wish: Wish? = null
    /**
     * Starts at -1 so that the first state shown by init differs from it and is drawn.
     */
    private var currentState: Int = -1

    fun init(wish: Wish?, viewState: WishCardViewState) {
        this.wish = wish
        stateMachine = StateMachine(viewState)

        showCardState(stateMachine!!.getCurrentState(), IWishCardView.AnimType.NO_ANIM)

        updatePositiveButtonState(wish)
    }

    override fun onStart() {
        super.onStart()
        wishCardUseCases.subscribeToNextStep()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Events that arrive before init find stateMachine null and are dropped.
                    stateMachine?.let { doNextStateMachine ->
                        showCardState(doNextStateMachine.doNextState(), IWishCardView.AnimType.RIGHT_TO_LEFT)
                    }
                }
                .storeToComposite(onStartViewSubscription)
    }

    fun onClickNegativeButton() {
        stateMachine?.let { sm ->
            showPrevState(sm.doPrevState())
        }
    }

    fun onClickJoinToWish() {
        wish?.let { w ->
            wishCardUseCases.requestWishJoin(w.wishId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Only result 0 counts as success; any other result leaves the flag and
                        // the button unchanged.
                        if (it.result == 0L) {
                            wish!!.isCurrentUserJoined = true
                            updatePositiveButtonState(wish)
                        }
                    }
                    .storeToComposite(onStartViewSubscription)
        }
    }

    fun onClickUnjoinFromWish() {
        wish?.let { w ->
            wishCardUseCases.requestWishUnjoin(w.wishId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.result == 0L) {
                            wish!!.isCurrentUserJoined = false
                            updatePositiveButtonState(wish)
                        }
                    }
                    .storeToComposite(onStartViewSubscription)
        }
    }

    fun onClickDeleteWish() {
        wish?.let { w ->
            wishCardUseCases.requestDeleteWish(w.wishId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.result == 0L) {
                            // After a successful delete, the card hides itself rather than
                            // updating the button.
                            getView()?.hide()
                        }
                    }
                    .storeToComposite(onStartViewSubscription)
        }
    }

    private fun updatePositiveButtonState(wish: Wish?) {
        wish?.let {
            // The creator check comes first. When the current user created the wish, the delete
            // button is shown whatever the joined flag says.
            if (it.creator != null && userUseCases.getSharedCurrentUser().userId == it.creator?.userId) {
                getView()?.showPositiveButtonType(IWishCardView.ButtonType.TYPE_DELETE_WISH)
                return
            }
            if (it.isCurrentUserJoined) {
                getView()?.showPositiveButtonType(IWishCardView.ButtonType.TYPE_UNJION_FROM_WISH)
            } else {
                // A wish that is neither joined nor joinable gets no showPositiveButtonType call,
                // so the view keeps whatever button it showed before.
                if (it.isJoinable()) {
                    getView()?.showPositiveButtonType(IWishCardView.ButtonType.TYPE_JOIN_TO_WISH)
                }
            }
        }
    }

    private fun showCardState(state: Int, animType: IWishCardView.AnimType) {
        // Skips redrawing when the state is unchanged, for example when advancing from the last
        // position returns the same state again.
        if (state == currentState) return

        currentState = state

        getView()?.showState(wish, currentState, animType)
    }

    private fun showPrevState(state: Int) {
        if (state == currentState) return

        currentState = state

        // Only currentState is updated here; the view is not given the state and steps back on its
        // own.
        getView()?.showPrevState()
    }

    /**
     * Walks viewState.stateList by index and clamps at both ends. With three states, doNextState
     * at position 2 stays at 2 and returns the same state, and doPrevState at 0 stays at 0. An
     * empty list throws on any access.
     */
    inner class StateMachine(private val viewState: WishCardViewState) {
        private var position = 0

        fun getCurrentState(): Int {
            return viewState.stateList[position]
        }

        fun doNextState(): Int {
            position++
            if (position >= viewState.stateList.size) {
                position = viewState.stateList.size - 1
            }
            return viewState.stateList[position]
        }

        fun doPrevState(): Int {
            position--
            if (position < 0) {
                position = 0
            }
            return viewState.stateList[position]
        }
    }
}
