/*
 * Shows an about block: a clickable header with a title and an info line, and below it a vertical
 * list of field rows taken from a CurrentUserInfo. The constructor builds the header and an empty
 * container. setFields clears and refills the container with one AboutItemView per field the
 * profile has. Each row carries its Field value as its view tag and gets the listener stored by
 * setOnInfoFieldClickListener at the moment the row is created, so that listener must be set
 * before setFields for rows to respond.
 */
package drug.vokrug.profile.presentation.my.ui.view.about

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.account.domain.Field
import drug.vokrug.applyRippleBackground
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R

class AboutBlockView(context: Context) : RelativeLayout(context) {

    companion object {
        /**
         * This is the id of the header layout, and the fields container's BELOW rule refers to it.
         */
        private const val TITLE_ID = 897
    }

    private var infoTitleView: AppCompatTextView? = null
    private var fieldsContainer: LinearLayout? = null
    private var titleView: AppCompatTextView? = null

    /**
     * This is read only when addField creates a row, so changing it later does not reach rows
     * already shown.
     */
    private var fieldClickListener: View.OnClickListener? = null

    init {
        initTitleAndSubtitle()
        initFieldsContainer()
    }

    private fun initFieldsContainer() {
        fieldsContainer = LinearLayout(context)
        fieldsContainer?.orientation = LinearLayout.VERTICAL
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.BELOW, TITLE_ID)
        fieldsContainer?.layoutParams = params
        addView(fieldsContainer)
    }

    private fun initTitleAndSubtitle() {
        // The header is a vertical LinearLayout with a ripple background. setOnInfoClickListener
        // makes this layout clickable, not the text views inside it.
        val titleLayout = LinearLayout(context)
        titleLayout.id = TITLE_ID
        titleLayout.orientation = LinearLayout.VERTICAL
        applyRippleBackground(titleLayout)
        titleLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(titleLayout)

        titleView = AppCompatTextView(context)
        titleView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
        titleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kama_design_profile_item_title_text_size).toFloat()
        )
        val titleParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same dimension gives the title's top margin and the info line's bottom margin, so
        // the header is padded evenly above and below.
        titleParams.topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_present_margin_top)
        titleView?.layoutParams = titleParams
        titleLayout.addView(titleView)

        infoTitleView = AppCompatTextView(context)
        infoTitleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kd_profile_about_block_info_height).toFloat()
        )
        val subtitleParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        subtitleParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_present_margin_top)
        infoTitleView?.layoutParams = subtitleParams
        titleLayout.addView(infoTitleView)
    }

    /**
     * code is stored as the row's tag so one shared click listener can tell rows apart by reading
     * view.tag. Passing null to setIcon gives the row a gray icon square.
     */
    private fun addField(title: String, subtitle: String, code: Any) {
        val field = AboutItemView(context)
        field.setIcon(null)
        field.setTitle(title)
        field.setSubtitle(subtitle)
        field.tag = code
        field.setOnClickListener(fieldClickListener)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        field.layoutParams = params
        fieldsContainer?.addView(field)
    }

    fun setFields(profile: CurrentUserInfo) {
        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        fieldsContainer?.removeAllViews()
        val sexField = Field.GENDER
        // Rows are added only for fields the profile reports having, gender first and then marital
        // state. A profile with neither field leaves the list empty.
        if (profile.hasField(sexField)) {
            addField("Пол", profile.sex, sexField)
        }
        val martialStatusField = Field.MARITAL_STATE
        if (profile.hasField(martialStatusField)) {
            addField("Отношения", profile.realMartialStatus, martialStatusField)
        }
    }

    /**
     * The listener goes on the info line's parent, which is the header layout, so a tap on either
     * the title or the info text triggers it.
     */
    fun setOnInfoClickListener(listener: View.OnClickListener) {
        (infoTitleView?.parent as View).setOnClickListener(listener)
    }

    /**
     * This only stores the listener; rows created by later setFields calls pick it up.
     */
    fun setOnInfoFieldClickListener(listener: View.OnClickListener) {
        fieldClickListener = listener
    }

    fun setTitle(text: String) {
        titleView?.text = text
    }

    fun setInfoText(text: String) {
        infoTitleView?.text = text
    }

    fun setInfoTextColor(color: Int) {
        infoTitleView?.setTextColor(color)
    }
}
