/*
 * Custom map pin for picking a wish's place: an icon that can grow into a card showing the chosen
 * place. Callers set place, then call showFullCardStateAtPosition with the map centre, or call
 * showSimpleState. The first picks one of three card contents by comparing that centre with place,
 * then animates to the card form. Card content and marker form are tracked separately in cardState
 * and markerState. A Handler clears place three seconds after a move-back prompt, and taps on the
 * card either clear the place or pass it to the callback.
 */
package drug.vokrug.wish.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.pxF
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Place

import kotlin.math.abs

/**
 * wishTypeId is used only at inflation to load the icon; markerClickAction receives the current
 * place, which may be null.
 */
class MapPointMarkerView @JvmOverloads constructor(context: Context,
                         private val wishTypeId : Long?,
                         private val markerClickAction : (Place?)->Unit,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Card content: no place chosen, the chosen place's details, or a prompt shown when the map
     * centre has left the place.
     */
    private enum class CardState { CARD_STATE_UNSET, CARD_STATE_PLACE_INFO, CARD_STATE_MOVE_BACK_TO_PLACE }
    enum class MarkerState { STATE_UNSET, STATE_SIMPLE, STATE_CARD }

    companion object {
        private const val TIME_ANIMATION : Long = 300
        private const val TIME_IMMEDIATELY : Long = 0
        private const val ICON_X_TRANSLATION : Int = 98
        private const val ALPHA_MINIMUM = 0.0f
        private const val ALPHA_MAXIMUM = 1.0f
        private const val TRANSLATION_X_MINIMUM = 0.0f
        private const val SCALE_MINIMUM = 0.0f
        private const val SCALE_MAXIMUM = 1.0f
        /**
         * Tolerance in degrees on each axis before the centre counts as away from place; the
         * Double difference is compared with this Float after widening.
         */
        private const val COORDINATE_ERROR = 0.001f
    }

    /**
     * Starts as STATE_SIMPLE to match the hidden card that init sets up, so the first card request
     * runs the fade-in.
     */
    private var markerState = MarkerState.STATE_SIMPLE
    private var cardState  = CardState.CARD_STATE_UNSET
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the reset runnable
     * runs on that thread.
     */
    private var placeChangeHandler = Handler()
    /**
     * Set from outside, but setCardStateEmpty also nulls it, including from the delayed reset.
     */
    var place : Place? = null

    init {
        View.inflate(context, R.layout.place_map_marker_layout, this)

        // With a null wishTypeId the icon keeps whatever the layout gives it.
        wishTypeId?.let { findViewById<ImageView>(R.id.place_map_icon).showServerImage(
            ref = ImageType.WISH.getRef(it),
            shape = ShapeProvider.ORIGINAL) }

        // In PLACE_INFO the close button is showing, so a tap clears the place; in the other
        // states a tap asks the callback to pick one, passing place, which may be null.
        findViewById<LinearLayout>(R.id.place_map_edit_container).setOnClickListener {
            if(cardState == CardState.CARD_STATE_PLACE_INFO) {
                setCardStateEmpty()
            } else {
                markerClickAction(place)
            }
        }

        // Hides the card and runs the fade-out with zero duration so the bubble, icon and card
        // start in the simple form without a visible animation.
        findViewById<LinearLayout>(R.id.place_map_edit_container).visibility = View.GONE
        doPlaceEditFadeOutAnimation(TIME_IMMEDIATELY)
    }

    /**
     * A null place or coordinate gives the empty card. For example, with place at latitude 55.750
     * and a centre at 55.752 the difference is 0.002, above 0.001, so the move-back prompt is
     * shown; at 55.7505 the place details are shown.
     */
    fun showFullCardStateAtPosition(lat: Double?, lng: Double?) {
        // Cancels any pending reset first, so a timer from an earlier move-back cannot clear a
        // place the centre has since returned to.
        placeChangeHandler.removeCallbacks(placeResetRunnable)

        val currPlace = place
        if(currPlace == null || lat == null || lng == null) {
            setCardStateEmpty()
        } else if(abs(currPlace.latitude - lat) > COORDINATE_ERROR ||
            abs(currPlace.longitude - lng) > COORDINATE_ERROR) {
            setCardStateMoveBackToPlace()
        } else {
            setCardStatePlaceInfo()
        }
        // Runs after the content is set, and does nothing if the marker is already in the card
        // form.
        doMarkerAnimation(MarkerState.STATE_CARD)
    }

    /**
     * Drops the place and shows the choose prompt with the edit button in place of the close
     * button.
     */
    private fun setCardStateEmpty() {
        place = null
        cardState = CardState.CARD_STATE_UNSET
        findViewById<TextView>(R.id.place_map_edit_name_txt).text = "!Choose places"
        findViewById<TextView>(R.id.place_map_edit_address_txt).text = ""
        findViewById<ImageView>(R.id.place_map_edit_btn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.place_map_close_btn).visibility = View.GONE
    }

    /**
     * Called only after showFullCardStateAtPosition has checked place for null, which the !! calls
     * rely on.
     */
    private fun setCardStatePlaceInfo() {
        cardState = CardState.CARD_STATE_PLACE_INFO
        findViewById<TextView>(R.id.place_map_edit_name_txt).text = place!!.title
        findViewById<TextView>(R.id.place_map_edit_address_txt).text = place!!.address
        findViewById<ImageView>(R.id.place_map_edit_btn).visibility = View.GONE
        findViewById<ImageView>(R.id.place_map_close_btn).visibility = View.VISIBLE
    }

    private fun setCardStateMoveBackToPlace() {
        cardState = CardState.CARD_STATE_MOVE_BACK_TO_PLACE
        findViewById<TextView>(R.id.place_map_edit_name_txt).text = "!Move back"
        findViewById<TextView>(R.id.place_map_edit_address_txt).text = ""
        findViewById<ImageView>(R.id.place_map_edit_btn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.place_map_close_btn).visibility = View.GONE
        // If no new showFullCardStateAtPosition arrives within 3000 ms, the runnable empties the
        // card; the marker stays in the card form.
        placeChangeHandler.postDelayed(placeResetRunnable, 3000)
    }

    fun showSimpleState() {
        doMarkerAnimation(MarkerState.STATE_SIMPLE)
    }

    /**
     * Animates only between the simple and card forms; a move into or out of STATE_UNSET just
     * records the new state.
     */
    private fun doMarkerAnimation(markerState : MarkerState) {
        // A repeated request leaves the running animation alone.
        if(this.markerState == markerState) return

        when(markerState) {
            MarkerState.STATE_CARD -> {
                if(this.markerState == MarkerState.STATE_SIMPLE) {
                    doPlaceEditFadeInAnimation(TIME_ANIMATION)
                }
            }
            MarkerState.STATE_SIMPLE -> {
                if(this.markerState == MarkerState.STATE_CARD) {
                    doPlaceEditFadeOutAnimation(TIME_ANIMATION)
                }
            }
            else -> {
                // Covers STATE_UNSET, which none of the calls in this class passes.
                if(this.markerState == MarkerState.STATE_CARD) {
                    doPlaceEditFadeOutAnimation(TIME_ANIMATION)
                }
            }
        }

        // Recorded even when no animation ran, so the next call compares against the requested
        // form.
        this.markerState = markerState
    }

    /**
     * Grows the bubble background horizontally to full width and slides the icon left by
     * ICON_X_TRANSLATION converted through pxF.
     */
    private fun doBubbleFadeIn(time : Long) {
        findViewById<View>(R.id.place_bubble_bg)
            .animate().setDuration(time).scaleX(SCALE_MAXIMUM)
            .setListener(object : AnimatorListenerAdapter() {
                // The background is made visible at the start, because the fade-out leaves it
                // GONE.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<View>(R.id.place_bubble_bg).visibility = View.VISIBLE
                }
            })
        findViewById<ImageView>(R.id.place_map_icon).animate().setDuration(time)
            .translationX(-context.pxF(ICON_X_TRANSLATION))

    }

    /**
     * Shrinks the bubble to zero width and returns the icon to its untranslated position; the
     * background goes GONE only when the shrink ends.
     */
    private fun doBubbleFadeOut(time : Long) {
        findViewById<View>(R.id.place_bubble_bg)
            .animate().setDuration(time).scaleX(SCALE_MINIMUM)
            .setListener(object : AnimatorListenerAdapter() {
                // setListener replaces the animator's earlier listener, so if a fade-in starts
                // before this ends, this GONE is not applied.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<View>(R.id.place_bubble_bg).visibility = View.GONE
                }
            })
        findViewById<ImageView>(R.id.place_map_icon).animate().setDuration(time)
            .translationX(TRANSLATION_X_MINIMUM)
    }

    /**
     * Fades and stretches the card in together with the bubble, using one duration for both.
     */
    private fun doPlaceEditFadeInAnimation(time : Long) {
        doBubbleFadeIn(time)
        findViewById<LinearLayout>(R.id.place_map_edit_container)
            .animate().setDuration(time).alpha(ALPHA_MAXIMUM).scaleX(SCALE_MAXIMUM)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<LinearLayout>(R.id.place_map_edit_container).visibility = View.VISIBLE
                }

                // Forces VISIBLE again at the end in case an interrupted fade-out had set GONE.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<LinearLayout>(R.id.place_map_edit_container).visibility = View.VISIBLE
                }
            })
    }

    /**
     * Fades and squeezes the card out together with the bubble; init uses this with zero duration.
     */
    private fun doPlaceEditFadeOutAnimation(time : Long) {
        doBubbleFadeOut(time)
        findViewById<LinearLayout>(R.id.place_map_edit_container)
            .animate().setDuration(time).alpha(ALPHA_MINIMUM).scaleX(SCALE_MINIMUM)
            .setListener(object : AnimatorListenerAdapter() {
                // Kept visible while the fade runs so the fading can be seen, and hidden only at
                // the end.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<LinearLayout>(R.id.place_map_edit_container).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<LinearLayout>(R.id.place_map_edit_container).visibility = View.GONE
                }
            })
    }

    /**
     * Runs on placeChangeHandler; it is posted by setCardStateMoveBackToPlace and removed by
     * showFullCardStateAtPosition.
     */
    private val placeResetRunnable = Runnable { setCardStateEmpty() }
}
