/*
 * Shows the ad form for the hosting activity and acts as the passive view for
 * ProfileAdEditingPresenter. The form has a TTL label, a finish button, a prolong button and two
 * tappable ProfileData fields for phone and ad text. Taps on buttons and fields go straight to the
 * presenter, which decides what happens and pushes strings and visibility back through the
 * IProfileAdEditingView setters. The field views exist only after onCreateView has run with an
 * attached activity. Until then every setter reaches them through safe calls and does nothing.
 */
package drug.vokrug.inner.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.views.profileData.impl.ProfileData
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

/**
 * Экран заполнения/редактирования анкеты
 */
class ProfileAdEditingFragment : BaseCleanFragment<IProfileAdEditingView, ProfileAdEditingPresenter>(), IProfileAdEditingView {

    /**
     * Container the two ProfileData fields are inserted into; stays null until onCreateView finds
     * it in the inflated layout.
     */
    private var areaFields: LinearLayout? = null
    private var ttlView: TextView? = null
    /**
     * Buttons whose clicks go to the presenter; their captions come from setFinishBtnText and
     * setProlongBtnText.
     */
    private var btnOk: Button? = null
    private var btnProlong: Button? = null

    /**
     * Created in code in onCreateView rather than inflated. They stay null if the fragment had no
     * activity at that moment, which turns the phone and text setters into no-ops.
     */
    private var phoneView: ProfileData? = null
    private var textView: ProfileData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is discarded; the view returned is the one inflated on the next
        // line.
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View? = inflater.inflate(R.layout.fragment_profile_ad_editing, container, false)

        areaFields = view?.findViewById(R.id.area_fields)
        ttlView = view?.findViewById(R.id.ttl)
        btnOk = view?.findViewById(R.id.btn_ok)
        // Function references serve as listeners, so the View argument of the click handlers goes
        // unused.
        btnOk?.setOnClickListener(::onFinishButtonClicked)
        btnProlong = view?.findViewById(R.id.btn_prolong)
        btnProlong?.setOnClickListener(::onProlongButtonClicked)
        activity?.let {activity ->
            phoneView = ProfileData(
                    activity,
                    resources.getDrawable(R.drawable.ic_phone),
                    "",
                    "",
                    "" ,
                    { onPhoneFieldClicked() },
                    null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    false,
                    1,
                    ProfileDataViewMode.VERTICAL_ALTERNATIVE,
                    ProfileDataFuncMode.VIEW
            )
            // Inserted at index 0 of the container, ahead of any children the layout already
            // holds.
            areaFields?.addView(phoneView, 0)
            textView = ProfileData( activity, resources.getDrawable(R.drawable.ic_ad_text), "", "",
                    "", { onTextFieldClicked() }, null,
                    resources.getColor(R.color.profile_data_text_color), resources.getColor(R.color.transparent), resources.getColor(R.color.text_gray_a_bit_transparent), resources.getColor(R.color.transparent), true,
                    Int.MAX_VALUE, ProfileDataViewMode.VERTICAL_ALTERNATIVE, ProfileDataFuncMode.VIEW)
            // Also inserted at index 0, so it lands before the phone field: adding phone then text
            // at 0 gives the order text, phone, then the layout's own children.
            areaFields?.addView(textView, 0)
        }
        return view
    }

    /**
     * Needs the fragment to be attached to an AppCompatActivity, because the unchecked cast throws
     * otherwise. The other setters instead skip missing views.
     */
    override fun setActionBarTitle(value: String?) {
        (activity as AppCompatActivity).supportActionBar?.title = value
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    /**
     * The TTL label and the prolong button are shown or hidden together. GONE also removes them
     * from layout, so no blank space is left.
     */
    override fun setIsProlongUiVisible(value: Boolean) {
        btnProlong?.visibility = if (value) View.VISIBLE else View.GONE
        ttlView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Every ProfileData change in this class is followed by refresh() on the same view; keep that
     * pairing when adding setters.
     */
    override fun setPhone(value: String?) {
        phoneView?.content = value
        phoneView?.refresh()
    }

    override fun setPhoneHint(value: String?) {
        phoneView?.hint = value
        phoneView?.refresh()
    }

    override fun setPhoneLabel(value: String?) {
        phoneView?.caption = value
        phoneView?.refresh()
    }

    override fun setProlongBtnText(value: String?) {
        btnProlong?.text = value
    }

    override fun setText(value: String?) {
        textView?.content = value
        textView?.refresh()
    }

    override fun setTextHint(value: String?) {
        textView?.hint = value
        textView?.refresh()
    }

    override fun setTextLabel(value: String?) {
        textView?.caption = value
        textView?.refresh()
    }

    override fun setTtl(value: String?) {
        ttlView?.text = value
    }

    /**
     * Each presenter gets its own navigator. The navigator has no fields and reads and writes ad
     * data only through the hosting activity.
     */
    override fun initPresenter(): ProfileAdEditingPresenter {
        return ProfileAdEditingPresenter(ProfileAdEditingNavigator())
    }

    /**
     * Click handlers do nothing while the presenter is null.
     */
    private fun onProlongButtonClicked(view: View?) {
        presenter?.clickOnProlongBtn()
    }

    private fun onPhoneFieldClicked() {
        presenter?.clickOnPhone()
    }

    private fun onTextFieldClicked() {
        presenter?.clickOnText()
    }

    private fun onFinishButtonClicked(view: View) {
        presenter?.clickOnFinishBtn()
    }
}
