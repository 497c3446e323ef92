/*
 * Banner view showing an icon, a title, a description and an action button, configured from XML
 * attributes or at runtime. The init block first reads styled attributes into the fields, then
 * inflates the layout and pushes every field to its view through the same setters callers use.
 * Each public setter updates the view first and then stores the value in its field. Icon loading
 * errors are logged instead of thrown.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.ActionBannerViewBinding

/**
 * defStyleAttr is nullable; null is passed to the superclass as 0.
 */
class ActionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : FrameLayout(context, attrs, defStyleAttr ?: 0) {
    /**
     * All three defaults use the same localization key, so an unset title, description and button
     * show identical text.
     */
    private val defaultButtonText = L10n.localize("action_add")
    private val defaultTitleText = L10n.localize("action_add")
    private val defaultDescriptionText = L10n.localize("action_add")

    private lateinit var binding: ActionBannerViewBinding
    private var icon: Int = DEF_ICON_ID
    private var titleText: String = defaultTitleText
    private var descriptionText: String = defaultDescriptionText
    private var buttonText: String = defaultButtonText
    private var buttonIcon: Int = DEF_BUTTON_ICON_ID

    /**
     * Attributes must be read before setUpView, because setUpView applies whatever the fields hold
     * at that moment.
     */
    init {
        if (attrs != null) {
            val array =
                context.theme.obtainStyledAttributes(attrs, R.styleable.ActionBannerView, 0, 0)
            fillAttributes(array)
            array.recycle()
        }

        setUpView(context)
    }

    /**
     * Wraps the lambda in a View.OnClickListener for the debounced helper; binding exists once
     * init has run, so this works right after construction.
     */
    fun setButtonClickListener(listener: (View) -> Unit) {
        binding.button.setOnDebouncedClickListener(OnClickListener(listener))
    }

    fun setBannerIcon(@DrawableRes id: Int) {
        applyBannerIcon(id)
        icon = id
    }

    fun setButtonIcon(@DrawableRes id: Int) {
        applyButtonIcon(id)
        buttonIcon = id
    }

    fun setTitleText(text: String) {
        binding.titleText.text = text
        titleText = text
    }

    fun setDescriptionText(text: String) {
        binding.descriptionText.text = text
        descriptionText = text
    }

    fun setButtonText(text: String) {
        binding.button.text = text
        buttonText = text
    }

    /**
     * A null drawable leaves the current image untouched; any exception is only logged.
     */
    private fun applyBannerIcon(@DrawableRes id: Int) {
        try {
            AppCompatResources.getDrawable(context, id)?.let(binding.bannerIcon::setImageDrawable)
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
        }
    }

    /**
     * Unlike the banner icon, a null drawable is assigned as is and clears the button icon.
     */
    private fun applyButtonIcon(@DrawableRes id: Int) {
        try {
            val buttonIcon: Drawable? =
                AppCompatResources.getDrawable(context, id)
            binding.button.icon = buttonIcon
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
        }
    }

    /**
     * Missing attributes fall back to the companion drawables for icons and to the localized
     * defaults for texts.
     */
    private fun fillAttributes(attrs: TypedArray) {
        icon = attrs.getResourceId(R.styleable.ActionBannerView_banner_icon, DEF_ICON_ID)
        buttonIcon =
            attrs.getResourceId(R.styleable.ActionBannerView_button_icon, DEF_BUTTON_ICON_ID)
        titleText = attrs.getString(R.styleable.ActionBannerView_title_text) ?: defaultTitleText
        descriptionText = attrs.getString(R.styleable.ActionBannerView_description_text)
            ?: defaultDescriptionText
        buttonText = attrs.getString(R.styleable.ActionBannerView_button_text) ?: defaultButtonText
    }

    private fun setUpView(context: Context) {
        // Inflated with attachToRoot true, so the layout becomes a child of this frame.
        binding = ActionBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
        applyBannerIcon(icon)
        applyButtonIcon(buttonIcon)
        setTitleText(titleText)
        setDescriptionText(descriptionText)
        setButtonText(buttonText)
    }

    companion object {
        private val DEF_ICON_ID = R.drawable.circle_avatar_background
        private val DEF_BUTTON_ICON_ID = R.drawable.ic_plus
    }
}
