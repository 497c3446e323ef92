/*
 * Drives the add-phone screen's next button. On start it pushes three configurable texts to the
 * view, enables the button from the edit presenter's validity stream, and routes both button
 * clicks and the keyboard's done action to nextButtonClicked. The edit presenter is held weakly
 * and must be set before onStart, or neither stream is subscribed. When needConfirm is set, the
 * configured callback runs only after the user accepts a confirmation dialog showing the current
 * prefix and number.
 */
package drug.vokrug.phone.presentation

import com.lannetia.auth.presentation.CellConfirmDialog
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.phone.domain.PhoneNumberInfo
import drug.vokrug.subscribeDefault
import java.lang.ref.WeakReference

open class AddPhoneNumberPresenter : BaseCleanPresenter<IAddPhoneNumberView>() {

    private var editPhonePresenterReference: WeakReference<IEditPhoneNumberPresenter>? = null
    /**
     * Null when no edit presenter was set or it has been collected, which makes a click with
     * needConfirm set do nothing.
     */
    val phoneNumberInfo: PhoneNumberInfo? get() = editPhonePresenterReference?.get()?.phoneNumberInfo

    var needConfirm = false
    /**
     * Receives the possibly null view as its receiver, and both the direct and the confirmed paths
     * call it.
     */
    var onNextButtonClicked: IAddPhoneNumberView?.() -> Unit = { }
    /**
     * These texts are read only in onStart, so a change takes effect at the next start.
     */
    var actionBarText = L10n.localize("phone")
    var nextButtonText = L10n.localize("save")
    var descriptionText = L10n.localize("add_phone_number_description")


    fun nextButtonClicked() {
        if (!needConfirm) {
            onNextButtonClicked(view)
        } else {
            val cell = phoneNumberInfo?.phoneNumber
            val code = phoneNumberInfo?.phoneNumberPrefix
            if (cell.isNullOrEmpty() || code.isNullOrEmpty()) {
                return
            } else {
                CellConfirmDialog()
                    .setCell(cell)
                    .setCode(code)
                    .setCaption(L10n.localize("confirm_cell_dialog_caption"))
                    .setText(L10n.localize("confirm_cell_dialog_info"))
                    .setPositiveText(L10n.localize("confirm_cell_dialog_yes"))
                    .setNegativeText(L10n.localize("confirm_cell_dialog_no"))
                    .setPositiveAction { onNextButtonClicked(view) }
                    .show(view?.activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        view?.setActionBarText(actionBarText)
        view?.setNextButtonText(nextButtonText)
        view?.setDescriptionText(descriptionText)

        editPhonePresenterReference?.get()?.let { editPhonePresenter ->
            IOScheduler.subscribeOnIO(editPhonePresenter.isPhoneNumberValid)
                .observeOn(UIScheduler)
                .subscribeDefault { enableNextButton -> view?.enableNextButton(enableNextButton) }
                .let { onStartViewSubscription.add(it) }

            IOScheduler.subscribeOnIO(editPhonePresenter.onEditorActionDone())
                .observeOn(UIScheduler)
                .subscribeDefault { nextButtonClicked() }
                .let { onStartViewSubscription.add(it) }
        }
    }

    fun setEditPhonePresenter(editPhoneNumberPresenter: IEditPhoneNumberPresenter?) {
        editPhonePresenterReference = editPhoneNumberPresenter?.let { WeakReference(it) }
    }
}
