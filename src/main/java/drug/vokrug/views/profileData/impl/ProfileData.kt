/*
 * Builds one profile row view. A constructor stores the icon, caption, content or hint, tap
 * handler, action buttons, colors and modes. inflate() then picks a layout by modeView and caches
 * its child views, and setup() copies the stored values into them. inflate() must run before
 * setup(), and modeView is read for the layout only at that point. refresh() reruns setup() alone,
 * so later property changes appear after refresh(), but the layout stays as first inflated. The
 * context-only constructor runs neither step.
 */
package drug.vokrug.views.profileData.impl

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.uikit.hacks.DgvgButton
import drug.vokrug.uikit.widget.buttons.WrapContentButton
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.views.profileData.IProfileData
import drug.vokrug.views.profileData.IProfileDataAction

import java.util.Locale

class ProfileData : FrameLayout, IProfileData {
    override var caption: String? = null
    override var content: String? = null
    override var hint: String? = null
    override var icon: Drawable? = null
    override var actions: List<IProfileDataAction>? = null
    override var onTap: Runnable? = null
    override var richText: Boolean = false
    override var colorContentText = 0
    override var colorContentBack = 0
    override var colorHintText = 0
    override var colorHintBack = 0
    /**
     * Also drives content gravity in setup(): only 1 in HORIZONTAL mode gives end alignment.
     */
    override var maxLines = 1
    override var modeView = ProfileDataViewMode.HORIZONTAL
    override var modeFunc = ProfileDataFuncMode.VIEW

    // UI
    private var root: View? = null
    /**
     * Child views are looked up by id in inflate() and stay null before it, or when the layout
     * lacks that id. Every use is a safe call, so a missing view is simply skipped.
     */
    private var iconView: ImageView? = null
    private var captionView: TextView? = null
    private var contentView: TextView? = null
    private var iconEditView: ImageView? = null
    private var areaActions: LinearLayout? = null

    /**
     * No layout is inflated and setup() is not run here; every other constructor delegates to this
     * one first.
     */
    constructor(context: Context) : super(context)

    /**
     * Uses the field defaults: HORIZONTAL, VIEW, one line and all four colors 0. The resource
     * color defaults are applied only by the full constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        inflate()
        setup()
    }

    constructor(context: Context,
                icon: Drawable?,
                caption: String?,
                content: String?,
                hint: String?,
                onTap: Runnable?,
                actions: List<IProfileDataAction>?,
                colorContentText: Int?,
                colorContentBack: Int?,
                colorHintText: Int?,
                colorHintBack: Int?,
                richText: Boolean?,
                maxLines: Int?,
                modeView: ProfileDataViewMode?,
                modeFunc: ProfileDataFuncMode?
    ) : this(context) {
        this.icon = icon
        this.caption = caption
        this.content = content
        this.hint = hint
        this.onTap = onTap
        this.actions = actions
        // Each null color falls back to a resource color, and each null flag or mode to the field
        // default. This happens before inflate() reads modeView.
        this.colorContentText = colorContentText ?: resources.getColor(R.color.profile_data_text_color)
        this.colorContentBack = colorContentBack ?: resources.getColor(R.color.transparent)
        this.colorHintText = colorHintText ?: resources.getColor(R.color.text_gray_a_bit_transparent)
        this.colorHintBack = colorHintBack ?: resources.getColor(R.color.transparent)
        this.richText = richText ?: false
        this.maxLines = maxLines ?: 1
        this.modeView = modeView ?: ProfileDataViewMode.HORIZONTAL
        this.modeFunc = modeFunc ?: ProfileDataFuncMode.VIEW
        // inflate() runs first, so setup() has views to fill.
        inflate()
        setup()
    }

    /**
     * Same as the full constructor with all four colors null, so each color takes its resource
     * default.
     */
    constructor(context: Context,
                icon: Drawable?,
                caption: String?,
                content: String?,
                hint: String?,
                onTap: Runnable?,
                actions: List<IProfileDataAction>?,
                richText: Boolean?,
                maxLines: Int?,
                modeView: ProfileDataViewMode?,
                modeFunc: ProfileDataFuncMode?
    ) : this(
        context,
        icon,
        caption,
        content,
        hint,
        onTap,
        actions,
        null,
        null,
        null,
        null,
        richText,
        maxLines,
        modeView,
        modeFunc
    )

    /**
     * Picks the layout for modeView, attaches it under this view, then caches the child views by
     * id.
     */
    private fun inflate() {
        val layoutId = when (modeView) {
            ProfileDataViewMode.HORIZONTAL -> R.layout.profile_field_layout_horizontal
            ProfileDataViewMode.VERTICAL -> R.layout.profile_field_layout_vertical
            ProfileDataViewMode.VERTICAL_ALTERNATIVE -> R.layout.profile_field_layout_vertical_alternative
        }
        View.inflate(context, layoutId, this)

        root = findViewById<View>(R.id.layout_root)
        iconView = findViewById<ImageView>(R.id.icon)
        captionView = findViewById<TextView>(R.id.caption)
        contentView = findViewById<TextView>(R.id.content)
        iconEditView = findViewById<ImageView>(R.id.icon_edit)
        areaActions = findViewById<LinearLayout>(R.id.area_actions)
    }

    private fun setup() {
        // действия
        root?.setBackgroundColor(colorContentBack)
        // The listener is set only when onTap is non-null. A null onTap at refresh() leaves any
        // earlier listener in place.
        onTap?.let { onTap ->
            root?.setOnClickListener {
                onTap.run()
            }
        }

        // иконка
        iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
        iconView?.setImageDrawable(icon)

        // заголовок
        captionView?.visibility = if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
        captionView?.text = caption

        // контент или подсказка
        content?.takeIf { it.isNotEmpty() }?.let {
            contentView?.visibility = View.VISIBLE
            contentView?.text = if (richText) MessageBuilder.build(it, IRichTextInteractor.BuildType.SMILES) else it
            contentView?.setTextColor(colorContentText)
        } ?: run {
            hint?.takeIf { it.isNotEmpty() }?.let {
                contentView?.visibility = View.VISIBLE
                contentView?.text = if (richText) MessageBuilder.build(it, IRichTextInteractor.BuildType.SMILES) else it
                contentView?.setTextColor(colorHintText)
            } ?: run {
                contentView?.visibility = View.GONE
            }
        }

        // выравнивание
        if (maxLines == 1) {
            if (modeView == ProfileDataViewMode.HORIZONTAL) {
                contentView?.gravity = Gravity.END
            } else {
                contentView?.gravity = Gravity.START
            }
        } else {
            contentView?.gravity = Gravity.START
        }

        // ограничение количества строк
        contentView?.run {
            // Qualified because inside run the bare name would mean the TextView's own maxLines.
            maxLines = this@ProfileData.maxLines
            ellipsize = TextUtils.TruncateAt.END
        }

        // кнопки
        areaActions?.removeAllViews()
        // Converts dp to pixels: 8 and 24 dp padding, a 36 dp button height and a 64 dp minimum
        // width for unfilled buttons.
        val padding_8 = Utils.dp(8, context)
        val padding_24 = Utils.dp(24, context)
        val size_30 = Utils.dp(36, context)
        val minWidth = Utils.dp(64, context)
        // Adds one button per action, in list order. If areaActions is null, no button is added.
        actions?.forEach { data ->
            (areaActions?.run {
                val button: AppCompatButton
                // Only fill == true gives a DgvgButton with the title as given. False or null
                // gives a WrapContentButton with the title upper-cased in the default locale, the
                // ripple background, dgvg_main text color and the minimum width.
                if (data.fill == true) {
                    button = DgvgButton(context)
                    button.text = data.title
                    button.setPadding(padding_24, padding_8, padding_24, padding_8)
                    button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size_30)
                    button.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                        setTypeface(null, Typeface.BOLD)
                        // A tap delegates to the action's execute().
                        setOnClickListener {
                            data.execute()
                        }
                    }
                } else {
                    button = WrapContentButton(context)
                    button.text = data.title?.uppercase(Locale.getDefault())
                    button.setPadding(padding_24, padding_8, padding_24, padding_8)
                    button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size_30)
                    button.run {
                        minimumWidth = minWidth
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                        background = resources.getDrawable(R.drawable.ripple_dark_rect_bg)
                        gravity = Gravity.CENTER
                        setTextColor(resources.getColor(R.color.dgvg_main))
                        setTypeface(null, Typeface.BOLD)
                        setOnClickListener {
                            data.execute()
                        }
                    }
                }
                addView(button)
            })
        }

        // доступность редактирования
        iconEditView?.visibility = when (modeFunc) {
            ProfileDataFuncMode.VIEW -> View.GONE
            ProfileDataFuncMode.VIEW_EDIT -> {
                when {
                    !content.isNullOrEmpty() -> View.GONE
                    !hint.isNullOrEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }
    }

    /**
     * Reapplies the current properties to the existing views without re-inflating. A changed
     * modeView therefore keeps the old layout, though the gravity rule uses the new value.
     */
    override fun refresh() {
        setup()
    }
}
