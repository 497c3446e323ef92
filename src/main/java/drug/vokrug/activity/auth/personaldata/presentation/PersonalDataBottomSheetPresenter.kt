/*
 * Drives the bottom sheet. On start it fills in the agreement text and forwards link clicks to the
 * view, and it holds the checkbox state that turns the continue button on or off. onStop clears
 * the link subscriptions, so spans built earlier stop forwarding until the next onStart builds new
 * ones.
 */
package drug.vokrug.activity.auth.personaldata.presentation

import drug.vokrug.storeToComposite
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter

class PersonalDataBottomSheetPresenter(private val onNextFunction: (AuthActivity) -> Unit) :
    BaseCleanPresenter<IPersonalDataBottomSheet>() {
    private val linkPresenter = PersonalDataLinksPresenter()
    var agreementChecked = true
        private set

    override fun onStart() {
        super.onStart()

        getView()?.setText(linkPresenter.getTextWithLinks())

        linkPresenter.linkFlow
            .subscribe {
                getView()?.onLinkClicked(it)
            }.storeToComposite(onStartViewSubscription)
    }

    override fun onStop() {
        super.onStop()
        linkPresenter.clear()
    }

    fun onNextClicked() {
        getView()?.onNextClicked(onNextFunction)
    }

    fun onCancelClicked() {
        getView()?.onCancelClicked()
    }

    /**
     * The parameter is the checkbox's new checked state, not a click count.
     */
    fun onCheckboxClicked(clicked: Boolean) {
        agreementChecked = clicked
        getView()?.apply { setEnabledNextButton(agreementChecked) }
    }
}
