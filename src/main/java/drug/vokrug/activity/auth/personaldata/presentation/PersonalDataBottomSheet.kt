/*
 * Shows the personal-data agreement as a bottom sheet and turns the user's choices into two
 * streams that outside code subscribes to. Button and checkbox clicks go to the presenter, which
 * calls back into this view. Link and continue callbacks are pushed to PublishProcessors, and then
 * the sheet dismisses itself. initPresenter passes initialOnNextFunction to the presenter, so
 * showPersonalData sets it right after construction and before show.
 */
package drug.vokrug.activity.auth.personaldata.presentation

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthActivity
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class PersonalDataBottomSheet : WrapContentBottomSheet<IPersonalDataBottomSheet, PersonalDataBottomSheetPresenter>(), IPersonalDataBottomSheet {
    private val linkProcessor = PublishProcessor.create<PersonalDataLink>()
    /**
     * A PublishProcessor replays nothing, so subscribers get only the clicks emitted after they
     * subscribe.
     */
    var linkFlow: Flowable<PersonalDataLink> = linkProcessor
    private val agreeProcessor = PublishProcessor.create<(AuthActivity) -> Unit>()
    var agreeFlow: Flowable<(AuthActivity) -> Unit> = agreeProcessor
    /**
     * A no-op until showPersonalData replaces it.
     */
    var initialOnNextFunction: (AuthActivity) -> Unit = {}
    /**
     * Each access looks the view up again. requireView throws if this runs before the view exists
     * or after it is destroyed.
     */
    private val agreement get() = requireView().findViewById<TextView>(R.id.agreement)
    private val cancel_button get() = requireView().findViewById<TextView>(R.id.cancel_button)
    private val continue_button get() = requireView().findViewById<TextView>(R.id.continue_button)
    private val agreement_checkbox get() = requireView().findViewById<CheckBox>(R.id.agreement_checkbox)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bs_personal_data_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this movement method, the clickable spans placed by setText would not react to
        // taps.
        agreement.movementMethod = LinkMovementMethod.getInstance()
        cancel_button.text = L10n.localize("cancel")
        continue_button.text = L10n.localize("action_continue")
        continue_button.background = DrawableFactory.createButton(R.color.dgvg_main, activity!!)
        cancel_button.background = DrawableFactory.createButton(android.R.color.transparent, android.R.color.transparent, activity!!)
        cancel_button.setOnClickListener { presenter?.onCancelClicked() }
        continue_button.setOnClickListener { presenter?.onNextClicked() }
        // With no presenter yet, this defaults to checked, the same as the presenter's starting
        // value. Reading the presenter keeps the checkbox and button in step when the view is
        // recreated.
        val agreementChecked = presenter?.agreementChecked ?: true
        continue_button.isEnabled = agreementChecked
        agreement_checkbox.isChecked = agreementChecked
        // The click has already toggled the box, so this passes the new state.
        agreement_checkbox.setOnClickListener { presenter?.onCheckboxClicked(agreement_checkbox.isChecked) }
    }

    override fun initPresenter(): PersonalDataBottomSheetPresenter {
        return PersonalDataBottomSheetPresenter(initialOnNextFunction)
    }

    override fun setText(text: SpannableString) {
        agreement.text = text
    }

    /**
     * Emits before dismissing so the subscriber still gets the link when the sheet closes.
     */
    override fun onLinkClicked(link: PersonalDataLink) {
        linkProcessor.onNext(link)
        dismiss()
    }

    /**
     * The callback given at creation travels back through the presenter and is emitted here for
     * the subscriber to run with an AuthActivity.
     */
    override fun onNextClicked(onNextFunction: (AuthActivity) -> Unit) {
        agreeProcessor.onNext(onNextFunction)
        dismiss()
    }

    override fun onCancelClicked() {
        dismiss()
    }

    override fun setEnabledNextButton(enabled: Boolean) {
        continue_button.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun showPersonalData(fragmentManager: FragmentManager, tag: String, onNextFunction: (AuthActivity) -> Unit): PersonalDataBottomSheet {
            val bs = PersonalDataBottomSheet()
            bs.initialOnNextFunction = onNextFunction
            bs.show(fragmentManager, tag)
            return bs
        }
    }
}
