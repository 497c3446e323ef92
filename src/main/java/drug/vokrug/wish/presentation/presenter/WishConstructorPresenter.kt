/*
 * Steps a wish constructor forward and back through three screens: wish type list, outgoing filter
 * and map point choice. StateMachine keeps the visited steps on a stack, and the presenter keeps a
 * copy of its top in currentState. The view is told about a step only when the new stack top
 * differs from that copy, and the animation depends on how the step was reached. Next can come
 * from the button or from each emission of the outgoing wish type stream, which is subscribed in
 * onStart. Previous pops the stack but never below the first step.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.wish.data.entity.WishConstructorState
import drug.vokrug.wish.data.entity.WishConstructorState.*
import drug.vokrug.wish.domain.IWishConstructorUseCases
import drug.vokrug.wish.presentation.view.IWishConstructorView

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import java.util.Stack

import javax.inject.Inject

class WishConstructorPresenter @Inject constructor(
        private val useCases: IWishConstructorUseCases
) : BaseCleanPresenter<IWishConstructorView>() {

    private val stateMachine = StateMachine()
    /**
     * Starts as UNSET, which the stack never holds, so the first onStart always differs from the
     * stack top and shows the type list.
     */
    private var currentState = WishConstructorState.CONSTRUCTOR_STATE_UNSET

    override fun onStart() {
        super.onStart()
        (
                useCases.subscribeToOutWishType()
                        .observeOn(mainThread())
                        .subscribe { doNextStep() }
        ).storeToComposite(onStartViewSubscription)

        // This is a restore, not a transition, so it uses no animation; when currentState already
        // matches the stack top, nothing is redrawn.
        val state = stateMachine.getCurrentState()
        if (state != currentState) {
            currentState = state
            view?.showNextConstructorState(currentState, IWishConstructorView.AnimType.NO_ANIM)
        }
    }

    fun pressNextButton() {
        doNextStep()
    }

    private fun doNextStep() {
        // Called even when the step does not change, for example when Next is pressed on the map
        // point step.
        view?.onClickPositiveButton()
        val newState = stateMachine.doNextState()
        if (newState != currentState) {
            currentState = newState
            view?.showNextConstructorState(currentState, IWishConstructorView.AnimType.RIGHT_TO_LEFT)
        }
    }

    fun pressPrevButton() {
        val newState = stateMachine.doPrevState()
        if (newState != currentState) {
            currentState = newState
            // Unlike the Next path, the negative click reaches the view only when a pop actually
            // happened.
            view?.onClickNegativeButton()
            view?.showPrevConstructorState(currentState)
        }
    }

    /**
     * Automatically change the state of the wish constructor.
     * Show previous wish constructor state if you clicked 'prev' button.
     */
    inner class StateMachine {
        /**
         * Holds the visited steps, with the type list always at the bottom. doPrevState never pops
         * the last item, so peek never meets an empty stack.
         */
        private val stateStack: Stack<WishConstructorState> = Stack()

        init {
            stateStack.push(CONSTRUCTOR_STATE_TYPE_LIST)
        }

        fun getCurrentState(): WishConstructorState {
            return stateStack.peek()
        }

        private fun getNextState(): WishConstructorState {
            return when (getCurrentState()) {
                CONSTRUCTOR_STATE_TYPE_LIST -> CONSTRUCTOR_STATE_FILTER_OUT
                CONSTRUCTOR_STATE_FILTER_OUT -> CONSTRUCTOR_STATE_CHOOSE_MAP_POINT
                // The last step maps to itself, so doNextState sees the same state and pushes
                // nothing.
                CONSTRUCTOR_STATE_CHOOSE_MAP_POINT -> CONSTRUCTOR_STATE_CHOOSE_MAP_POINT
                else -> CONSTRUCTOR_STATE_UNSET
            }
        }

        fun doNextState(): WishConstructorState {
            // Pushes only when there is a real next step. For example, on FILTER_OUT it pushes
            // CHOOSE_MAP_POINT; on CHOOSE_MAP_POINT the next step equals the top, and an unknown
            // state maps to UNSET, so neither pushes.
            if (getNextState() != CONSTRUCTOR_STATE_UNSET &&
                    getNextState() !== stateStack.peek())
                stateStack.push(getNextState())
            return stateStack.peek()
        }

        fun doPrevState(): WishConstructorState {
            // A size of 1 means only the type list is left, so Previous there returns it
            // unchanged.
            if (stateStack.size > 1)
                stateStack.pop()
            return stateStack.peek()
        }
    }
}
