/*
 * View contract for the step-by-step wish constructor: states are pushed forward with a slide
 * direction or shown again going back, and the two button handlers are exposed to callers.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.WishConstructorState

interface IWishConstructorView : CleanView {
    enum class AnimType {NO_ANIM, RIGHT_TO_LEFT, LEFT_TO_RIGHT}

    fun showNextConstructorState(state: WishConstructorState, animType: AnimType)
    fun showPrevConstructorState(state: WishConstructorState)

    fun onClickPositiveButton()
    fun onClickNegativeButton()
}
