/*
 * Renders a sale as a banner embedded in a screen. The presenter is picked by fragment tag in
 * initPresenter and supplies the layout to inflate. The presenter then pushes content through the
 * ISaleInfoView setters. Each setter looks up its child view again on every call, and does nothing
 * when the fragment has no view yet or the layout lacks that id. show and hide only toggle the
 * root's visibility, so the fragment stays attached while hidden.
 */
package drug.vokrug.sales.presentation

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.widget.timer.TimerView

@StabilityInferred(parameters = 1)
class SaleBannerInfoFragment : BaseCleanFragment<ISaleInfoView, SaleViewPresenter>(), ISaleInfoView {

    companion object {
        const val ARGUMENT_PAYMENT_SERVICE_NAME = "payment_service_name"
        const val ARGUMENT_CURRENCY_CODE = "currency_code"
    }

    /**
     * Not cached: the lookup runs on each call, so it follows whatever layout is currently
     * inflated.
     */
    private fun countdownTimerView() = view?.findViewById<TimerView>(R.id.countdown_timer)

    private fun iconMultiplierView() = view?.findViewById<TextView>(R.id.icon_multiplier)

    private fun iconView() = view?.findViewById<ImageView>(R.id.icon)

    override fun getRootView(): View? =view

    override fun hide() {
        view?.visibility = View.GONE
    }

    /**
     * Intentionally empty, because the banner has no close button.
     */
    override fun setCloseButtonVisible(cancelable: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When there is no presenter yet, or no layout id, the base class builds the view instead.
        return presenter?.getLayoutId()?.let {
            layoutInflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Requires the root background to be a LayerDrawable, or the cast throws. Only the layer with
     * id background is swapped for a flat color, and the other layers stay as they are.
     */
    override fun setBackgroundColor(color: Int) {
        view?.background?.let { background ->
            (background as LayerDrawable).setDrawableByLayerId(R.id.background, ColorDrawable(color))
        }
    }

    /**
     * Nothing happens while the fragment has no context. The drawable goes on the banner_bg child,
     * not on the root.
     */
    override fun setBackgroundRes(drawableRes: Int) {
        context?.let {
            val drawable = AppCompatResources.getDrawable(it, drawableRes)
            view?.findViewById<ConstraintLayout>(R.id.banner_bg)
                    ?.background = drawable
        }
    }

    override fun setButtonText(text: String) {
        view?.findViewById<Button>(R.id.button)?.text = text
    }

    override fun setCaption(text: String) {
        view?.findViewById<TextView>(R.id.caption)?.text = text
    }

    override fun setCaptionColor(color: Int) {
        view?.findViewById<TextView>(R.id.caption)?.setTextColor(color)
    }

    override fun setIconDrawable(background: Drawable) {
        iconView()?.setImageDrawable(background)
    }

    override fun setIconResource(resourceId: Int) {
        iconView()?.setImageResource(resourceId)
        // The multiplier badge over the icon is hidden only for the casino chips pile icon, and
        // any other resource shows it.
        iconMultiplierView()?.visibility = if (resourceId != R.drawable.ic_casino_chips_pile) View.VISIBLE else View.GONE
    }

    override fun setIconVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
        iconView()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setInfoText(text: CharSequence) {
        view?.findViewById<TextView>(R.id.info)?.text = text
    }

    /**
     * This also forces the icon badge visible. If it is called after setIconResource with the
     * chips icon, the badge comes back, so call order matters.
     */
    override fun setMultiplierText(text: String) {
        view?.findViewById<TextView>(R.id.coins_multiplier)?.text = text
        iconMultiplierView()?.text = text
        iconMultiplierView()?.visibility = View.VISIBLE
    }

    override fun setOnButtonClick(onClick: () -> Unit) {
        view?.findViewById<Button>(R.id.button)?.setOnClickListener { onClick() }
    }

    override fun setOnViewClick(onClick: () -> Unit) {
        view?.setOnClickListener { onClick() }
    }

    override fun setTextColor(color: Int) {
        view?.findViewById<TextView>(R.id.info)?.setTextColor(color)
    }

    override fun setViewLayout(layoutId: Int) {
        // Attaches to the root, so repeated calls stack layouts. It must run after the view
        // exists, because a null view fails the ViewGroup cast.
        layoutInflater.inflate(layoutId, view as ViewGroup, true)
    }

    override fun show() {
        view?.visibility = View.VISIBLE
    }

    override fun showCountdown(visible: Boolean) {
        countdownTimerView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startCountdown(timeToFinish: Long) {
        countdownTimerView()?.startCountdown(timeToFinish)
    }

    override fun stopCountdown() {
        countdownTimerView()?.stop()
    }

    // The placement is picked by the fragment tag, gifts being the fallback
    override fun initPresenter(): SaleViewPresenter {
        val placement = SalePlacement.values().find { value -> value.placementName == tag } ?: SalePlacement.GIFTS
        // The navigator's statistics source is built from the placement. For example, an unmatched
        // or null tag falls back to GIFTS and gets that placement's name.
        return SaleViewPresenter(placement,
                SaleNavigator("sale_${placement.placementName}",
                        Components.getDeepLinkNavigator()))
    }
}
