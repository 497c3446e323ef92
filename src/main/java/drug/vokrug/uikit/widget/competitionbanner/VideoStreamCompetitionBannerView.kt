/*
 * Shows a banner with a title and, depending on the competition state, either a single competition
 * icon or a progress icon next to a progress bar. Initial values come from XML attributes or the
 * companion defaults and are stored in fields. setUpView pushes them onto the inflated binding
 * once. After that, each public setter pushes its new value to the views and then stores it.
 * setUpView reads those fields, so fillAttributes must run first, and the init block keeps that
 * order.
 */
package drug.vokrug.uikit.widget.competitionbanner

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.crash.CrashCollector
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.VideoStreamCompetitionBannerBinding

class VideoStreamCompetitionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
): FrameLayout(context, attrs, defStyleAttr ?: 0) {
    /**
     * id is the integer matched against the competitionState XML attribute; a value that matches
     * no entry falls back to DEFAULT.
     */
    enum class CompetitionState(val id: Int) {
        DEFAULT(0),
        STARTED(1),
        COMPLETED(2)
    }

    companion object {
        private val DEF_COMPETITION_STATE = CompetitionState.DEFAULT
        @DrawableRes private val DEF_PROGRESS_ICON_ID = R.drawable.ic_withdrawal_rubles_colored
        @DrawableRes private val DEF_COMPETITION_ICON_ID = R.drawable.ic_video
        private const val DEF_COINS_REQUIRED = 0
        private const val DEF_COINS_COLLECTED = 0
    }

    /**
     * Assigned in setUpView during construction, so any setter called on a constructed view finds
     * it ready.
     */
    private lateinit var binding: VideoStreamCompetitionBannerBinding
    private var competitionState = DEF_COMPETITION_STATE
    private var required = DEF_COINS_REQUIRED
    private var collected = DEF_COINS_COLLECTED
    @DrawableRes private var progressIconId = DEF_PROGRESS_ICON_ID
    @DrawableRes private var competitionIconId = DEF_COMPETITION_ICON_ID

    /**
     * Attribute values are copied into the fields and the TypedArray is recycled before setUpView,
     * which renders whatever the fields hold at that moment.
     */
    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoStreamCompetitionBannerView, 0, 0)
            fillAttributes(a)
            a.recycle()
        }
        setUpView(context)
    }

    fun setText(text: String) {
        binding.title.text = text
    }

    fun setState(state: CompetitionState) {
        applyState(state)
        competitionState = state
    }

    /**
     * Only the maximum changes here; the bar keeps the stored collected value.
     */
    fun setRequired(required: Int) {
        applyProgress(required = required, collected = collected)
        this.required = required
    }

    fun setCollected(collected: Int) {
        applyProgress(required = required, collected = collected)
        this.collected = collected
    }

    fun setProgressIcon(@DrawableRes id : Int) {
        applyProgressIcon(id)
        progressIconId = id
    }

    fun setCompetitionIcon(@DrawableRes id: Int) {
        applyCompetitionIcon(id)
        competitionIconId =id
    }

    /**
     * An unknown state id, for example 5, matches no CompetitionState and yields DEFAULT.
     */
    private fun fillAttributes(attrs: TypedArray) {
        val stateId = attrs.getInt(R.styleable.VideoStreamCompetitionBannerView_competitionState,
            DEF_COMPETITION_STATE.id)
        competitionState = CompetitionState.values().firstOrNull {
            it.id == stateId
        } ?: DEF_COMPETITION_STATE
        required = attrs.getInt(R.styleable.VideoStreamCompetitionBannerView_progressRequired, DEF_COINS_REQUIRED)
        collected = attrs.getInt(R.styleable.VideoStreamCompetitionBannerView_progressCompleted, DEF_COINS_COLLECTED)
        progressIconId = attrs.getResourceId(R.styleable.VideoStreamCompetitionBannerView_progressIcon, DEF_PROGRESS_ICON_ID)
        competitionIconId = attrs.getResourceId(R.styleable.VideoStreamCompetitionBannerView_competitionIcon, DEF_COMPETITION_ICON_ID)
    }

    /**
     * DEFAULT shows only the competition icon, while STARTED and COMPLETED both hide it and show
     * the progress icon and bar instead, so the two groups are never visible together.
     */
    private fun applyState(state: CompetitionState) {
        val isStateDefined = state != CompetitionState.DEFAULT
        binding.progressIcon.setVisibility(isStateDefined)
        binding.progressIndicator.setVisibility(isStateDefined)
        binding.competitionIcon.setVisibility(!isStateDefined)
    }

    private fun setUpView(context: Context) {
        binding = VideoStreamCompetitionBannerBinding.inflate(LayoutInflater.from(context), this, true)
        applyState(competitionState)
        applyState(competitionState)
        applyProgress(required = required, collected = collected)
        applyProgressIcon(progressIconId)
        applyCompetitionIcon(competitionIconId)
    }

    /**
     * secondaryProgress is set to the full maximum, so the secondary track spans the whole bar
     * behind the collected part. Negative values become 0: required 500 and collected -20 give max
     * 500, secondaryProgress 500 and progress 0.
     */
    private fun applyProgress(required: Int, collected: Int) {
        binding.progressIndicator.max = if (required < 0) 0 else required
        binding.progressIndicator.secondaryProgress = if (required < 0) 0 else required
        binding.progressIndicator.progress = if (collected < 0) 0 else collected
    }

    /**
     * A failure while loading the drawable is logged to CrashCollector instead of thrown, and the
     * previous background stays in place.
     */
    private fun applyProgressIcon(@DrawableRes id: Int) {
        try {
            val drawable = AppCompatResources.getDrawable(context, id)
            binding.progressIcon.background = drawable
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
        }
    }

    /**
     * Same error handling as applyProgressIcon, applied to the icon that is shown only in the
     * DEFAULT state.
     */
    private fun applyCompetitionIcon(@DrawableRes id: Int) {
        try {
            val drawable = AppCompatResources.getDrawable(context, id)
            binding.competitionIcon.background = drawable
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
        }
    }
}
