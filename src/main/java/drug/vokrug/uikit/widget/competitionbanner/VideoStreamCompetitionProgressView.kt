/*
 * Renders one competition progress row with three parts: a percentage bar with its icon and tint,
 * a reward amount with its icon, and a required amount. Once the row is completed, the required
 * label switches to a completion text with a checkmark. State lives in fields seeded from
 * companion defaults or XML attributes. setUpView renders the fields in one pass, and setters
 * later update the views and the matching field. The completed flag and the two label texts are
 * shared: applyCompletedState reads both texts from fields and applyRequiredLabel checks the
 * stored flag. Setters touching them therefore order the store and apply steps to suit.
 */
package drug.vokrug.uikit.widget.competitionbanner

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import drug.vokrug.crash.CrashCollector
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.VideoStreamCompetitionProgressItemBinding
import java.text.NumberFormat

class VideoStreamCompetitionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
): FrameLayout(context, attrs, defStyleAttr ?: 0) {

    companion object {
        private const val DEF_PROGRESS_PERCENT = 0
        private const val DEF_REWARD = 0
        private const val DEF_REQUIRED = 0
        private const val DEF_COMPLETED_STATE = false
        @DrawableRes private val DEF_REWARD_ICON = R.drawable.ic_drugles_colored
        @DrawableRes private val DEF_PROGRESS_BAR_ICON = DEF_REWARD_ICON
        @DrawableRes private val DEF_REQUIRED_ICON = R.drawable.ic_drugles_grey
        @ColorRes private val DEF_COMPLETED_TEXT_COLOR = R.color.tints_brand
        @ColorRes private val DEF_REQUIRED_TEXT_COLOR = R.color.labels_secondary
        private const val DEF_REQUIRED_TEXT = "Required"
        private const val DEF_COMPLETED_TEXT = "Completed!"
    }

    private lateinit var binding: VideoStreamCompetitionProgressItemBinding
    /**
     * Declared before progressBarColor and the init block because both read it; Kotlin initializes
     * properties in declaration order, so moving it below them would make them read 0.
     */
    private val defProgressBarColor = ContextCompat
        .getColor(getContext(), R.color.tints_brand)

    private var percent = DEF_PROGRESS_PERCENT
    private var reward = DEF_REWARD
    private var required = DEF_REQUIRED
    private var isCompleted = DEF_COMPLETED_STATE
    private var requiredText = DEF_REQUIRED_TEXT
    private var completedText = DEF_COMPLETED_TEXT
    @DrawableRes private var rewardIcon = DEF_REWARD_ICON
    @DrawableRes private var progressBarIcon = DEF_PROGRESS_BAR_ICON
    /**
     * Holds a resolved color value, not a resource id like the other appearance fields.
     */
    @ColorInt private var progressBarColor = defProgressBarColor
    @DrawableRes private var requiredIcon = DEF_REQUIRED_ICON

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoStreamCompetitionProgressView, 0, 0)
            fillAttributes(a)
            a.recycle()
        }
        setUpView(context)
    }

    /**
     * Only the flag is passed because applyCompletedState takes both label texts from the fields.
     */
    fun setCompleted(completed: Boolean) {
        applyCompletedState(isCompleted = completed)
        this.isCompleted = completed
    }

    fun setProgress(progressPercent: Int) {
        applyProgress(progressPercent = progressPercent)
        this.percent = progressPercent
    }

    fun setReward(reward: Int) {
        applyReward(reward = reward)
        this.reward = reward
    }

    fun setRequired(required: Int) {
        applyRequired(required = required)
        this.required = required
    }

    /**
     * The text is stored before applying because applyCompletedState reads completedText from the
     * field. If the row is not completed, the label keeps showing requiredText.
     */
    fun setCompletedLabel(text: String) {
        completedText = text
        applyCompletedState(isCompleted = isCompleted)
    }

    /**
     * While the row is completed the label is left unchanged, but the stored text appears once
     * setCompleted(false) re-renders the label.
     */
    fun setRequiredLabel(required: String) {
        applyRequiredLabel(text = required)
        requiredText = required
    }

    fun setRequiredIcon(@DrawableRes id: Int) {
        applyRequiredIcon(id = id)
        this.requiredIcon = id
    }

    fun setBonusIcon(@DrawableRes id: Int) {
        applyRewardIcon(id = id)
        this.rewardIcon = id
    }

    fun setProgressBarIcon(@DrawableRes id: Int) {
        applyProgressBarIcon(id = id)
        progressBarIcon = id
    }

    /**
     * Takes a color resource and resolves it here, whereas the progressBarColor XML attribute is
     * read as a color directly.
     */
    fun setProgressBarColor(@ColorRes colorRes: Int) {
        val colorValue = ContextCompat.getColor(context, colorRes)
        applyProgressBarColor(colorValue = colorValue)
        progressBarColor = colorValue
    }

    /**
     * getString returns null for an absent attribute, so missing label texts fall back to the
     * companion's English defaults.
     */
    private fun fillAttributes(attributes: TypedArray) {
        isCompleted = attributes.getBoolean(R.styleable.VideoStreamCompetitionProgressView_isCompleted,
            DEF_COMPLETED_STATE)
        reward = attributes.getInt(R.styleable.VideoStreamCompetitionProgressView_reward, DEF_REWARD)
        requiredText = attributes.getString(R.styleable.VideoStreamCompetitionProgressView_requiredLabelText)
            ?: DEF_REQUIRED_TEXT
        required = attributes.getInt(R.styleable.VideoStreamCompetitionProgressView_required, DEF_REQUIRED)
        completedText = attributes.getString(R.styleable.VideoStreamCompetitionProgressView_completedText)
            ?: DEF_COMPLETED_TEXT
        percent = attributes.getInt(R.styleable.VideoStreamCompetitionProgressView_progressPercent, DEF_PROGRESS_PERCENT)
        rewardIcon = attributes.getResourceId(R.styleable.VideoStreamCompetitionProgressView_rewardIcon, DEF_REWARD_ICON)
        progressBarIcon = attributes.getResourceId(
            R.styleable.VideoStreamCompetitionProgressView_progressBarIcon, DEF_PROGRESS_BAR_ICON)
        progressBarColor = attributes.getColor(R.styleable.VideoStreamCompetitionProgressView_progressBarColor,
            defProgressBarColor)
        requiredIcon = attributes.getResourceId(R.styleable.VideoStreamCompetitionProgressView_requiredIcon, DEF_REQUIRED_ICON)
    }

    /**
     * max is fixed at 100 so progress works as a percentage. The apply calls that follow render
     * every stored field once.
     */
    private fun setUpView(context: Context) {
        binding = VideoStreamCompetitionProgressItemBinding.inflate(LayoutInflater.from(context),
            this, true)
        binding.progressIndicator.max = 100
        applyCompletedState(isCompleted = isCompleted)
        applyProgress(progressPercent = percent)
        applyReward(reward = reward)
        applyRequired(required = required)
        applyRequiredLabel(text = requiredText)
        applyRequiredIcon(id = requiredIcon)
        applyProgressBarIcon(id = progressBarIcon)
        applyProgressBarColor(colorValue = progressBarColor)
        applyRewardIcon(id = rewardIcon)
    }

    /**
     * Completed hides the dot, required icon and required value and shows the checkmark. The label
     * then gets the completed text in the brand color; otherwise it gets the required text in the
     * secondary color.
     */
    private fun applyCompletedState(isCompleted: Boolean) {
        val labelTextColor = if (isCompleted) DEF_COMPLETED_TEXT_COLOR else DEF_REQUIRED_TEXT_COLOR
        val labelText = if (isCompleted) completedText else requiredText
        val completedColor = ContextCompat.getColor(context, labelTextColor)
        binding.requiredLabel.setTextColor(completedColor)
        binding.requiredLabel.text = labelText
        binding.dot.setVisibility(!isCompleted)
        binding.requiredIcon.setVisibility(!isCompleted)
        binding.requiredValue.setVisibility(!isCompleted)
        binding.completedCheckmark.setVisibility(isCompleted)
    }

    /**
     * Out-of-range input is clamped, so 150 shows as 100 and -5 as 0.
     */
    private fun applyProgress(@IntRange(from = 0) progressPercent: Int) {
        binding.progressIndicator.max = 100
        binding.progressIndicator.progress = progressPercent.coerceIn(0, 100)
    }

    private fun applyReward(@IntRange(from = 0) reward: Int) {
        binding.rewardText.text = format(reward)
    }

    private fun applyRequired(@IntRange(from = 0) required: Int) {
        binding.requiredValue.text = format(required)
    }

    private fun applyRequiredLabel(text: String) {
        // A completed view keeps showing the completed text in the label.
        if (!isCompleted) {
            binding.requiredLabel.text = text.toString()
        }
    }

    private fun applyRequiredIcon(@DrawableRes id: Int) {
        applyBackground(id = id, view = binding.requiredIcon)
    }

    private fun applyProgressBarIcon(@DrawableRes id: Int) {
        applyBackground(id = id, view = binding.progressIcon)
    }

    private fun applyRewardIcon(@DrawableRes id: Int) {
        applyBackground(id = id, view = binding.rewardIcon)
    }

    /**
     * A single-color state list, so the bar gets the same tint in every view state.
     */
    private fun applyProgressBarColor(colorValue: Int) {
        val tintList = ColorStateList.valueOf(colorValue)
        binding.progressIndicator.progressTintList = tintList
    }

    /**
     * Errors loading the drawable are logged to CrashCollector and swallowed, leaving the view's
     * previous background in place.
     */
    private fun applyBackground(@DrawableRes id: Int, view: View) {
        try {
            view.background = AppCompatResources.getDrawable(context, id)
        } catch (throwable : Throwable) {
            CrashCollector.logException(throwable)
        }
    }

    /**
     * Uses the default locale's number format, so 12345 may appear as 12,345 or 12 345 depending
     * on the device locale.
     */
    private fun format(number: Int): String {
      return NumberFormat.getInstance().format(number)
    }

}
