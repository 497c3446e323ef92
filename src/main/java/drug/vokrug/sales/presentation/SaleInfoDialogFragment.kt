/*
 * Shows a sale as a popup dialog with a fixed layout, the POPUP placement and the source
 * "sale_popup". The static show helper creates the dialog only when no fragment with the given tag
 * exists, and stores the caller's source in its arguments. onCreateDialog gives the window a
 * transparent background, bottom padding and an animation style, and routes key presses to the
 * presenter. Styling setters are empty here. hide dismisses the dialog, while show does nothing
 * because DialogFragment.show has already displayed it.
 */
package drug.vokrug.sales.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanDialogFragment
import drug.vokrug.dagger.Components
import drug.vokrug.px
import drug.vokrug.setColorOverlay
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView

@StabilityInferred(parameters = 1)
class SaleInfoDialogFragment : BaseCleanDialogFragment<ISaleInfoView, SaleViewPresenter>(), ISaleInfoView {

    companion object {
        const val ARGUMENT_SOURCE = "source"

        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, tag: String, source: String) {
            // Skips creation when a fragment with this tag is already present, which avoids
            // stacking a second copy of the popup.
            if(supportFragmentManager.findFragmentByTag(tag) == null) {
                SaleInfoDialogFragment().apply {
                    arguments = bundleOf(ARGUMENT_SOURCE to source)
                }.show(supportFragmentManager, tag)
            }
        }
    }

    private fun countdownTimerView() = view?.findViewById<CountdownTimerView>(R.id.countdown_timer)

    private fun iconView() = view?.findViewById<ImageView>(R.id.icon)

    override fun getRootView(): View? = view

    override fun hide() {
        // Dismissing removes the dialog, so a later show call will not bring it back.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // With no presenter the listener returns false, and the dialog's default key handling
            // runs, such as back cancelling when cancelable.
            setOnKeyListener { _, keyCode, _ ->
                presenter?.keyPressed(keyCode) ?: false
            }

            window?.let {
                // A transparent window background lets the popup layout's own shape show through.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val container = it.decorView.findViewById<FrameLayout>(android.R.id.content)
                // The bottom padding is 24 converted by px, applied to the content container only
                // when that container is found.
                container?.let { v -> v.setPadding(0, 0, 0, requireContext().px(24)) }

                it.attributes.windowAnimations = R.style.DialogWindowAnimationStyle
            }
        }

    /**
     * The layout is fixed, so the presenter's layout id is not consulted here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            layoutInflater.inflate(R.layout.fragment_sale_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bgWaves = view.findViewById<LottieAnimationView>(R.id.bg_wave)
        // Tints the Lottie wave animation with the orange tint color.
        bgWaves?.setColorOverlay(ContextCompat.getColor(requireContext(), R.color.tints_orange))
    }

    /**
     * No-op, because the popup's background comes from its fixed layout.
     */
    override fun setBackgroundColor(color: Int) {}

    override fun setBackgroundRes(drawableRes: Int) {}

    // The popup always shows the localized "continue" label, whatever text is passed
    override fun setButtonText(text: String) {
        view?.findViewById<Button>(R.id.button)?.text = L10n.localize("action_continue")
    }

    override fun setCaption(text: String) {
        view?.findViewById<TextView>(R.id.caption)?.text = text
    }

    override fun setCaptionColor(color: Int) {}

    /**
     * In the popup this controls whether back or outside taps dismiss the dialog, rather than the
     * visibility of a button.
     */
    override fun setCloseButtonVisible(cancelable: Boolean) {
        isCancelable = cancelable
    }

    override fun setIconDrawable(background: Drawable) {
        iconView()?.setImageDrawable(background)
    }

    override fun setIconResource(resourceId: Int) {
        iconView()?.setImageResource(resourceId)
    }

    override fun setIconVisible(visible: Boolean) {
        iconView()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setInfoText(text: CharSequence) {
        view?.findViewById<TextView>(R.id.info)?.text = text
    }

    /**
     * Unlike the banner, this sets only the coins multiplier text, with no badge over the icon.
     */
    override fun setMultiplierText(text: String) {
        view?.findViewById<TextView>(R.id.coins_multiplier)?.text = text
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

    override fun setViewLayout(layoutId: Int) {}

    /**
     * No-op, because the dialog is already visible once shown.
     */
    override fun show() {}

    override fun showCountdown(visible: Boolean) {
        countdownTimerView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startCountdown(timeToFinish: Long) {
        countdownTimerView()?.startCountdown(timeToFinish)
    }

    override fun stopCountdown() {
        // This widget is a CountdownTimerView, stopped through stopCountdown rather than stop.
        countdownTimerView()?.stopCountdown()
    }

    override fun initPresenter() = SaleViewPresenter(SalePlacement.POPUP,
            SaleNavigator("sale_popup", Components.getDeepLinkNavigator()))
}
