/*
 * Builds the presenters for the phone-number screens. getAddPhonePresenter produces an
 * activity-backed add-phone presenter. It fills the presenter's texts and confirmation flag from
 * optional Bundle keys, then wires the next button to return the entered number to the calling
 * activity as a RESULT_OK Intent. getPhoneNumberEditPresenter pairs an initial phone-info Flowable
 * from PhoneUseCases with a new EditPhoneNumberNavigator.
 */
package drug.vokrug.phone.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import drug.vokrug.phone.domain.PhoneUseCases

/**
 * Фабрика получения презентеров
 */
class PresentersFactory {

    companion object {
        @JvmStatic
        fun getAddPhonePresenter(bundle: Bundle?): AddPhoneNumberPresenter {
            // Every branch, including a null Bundle, calls addPhoneWithActivityPresenter, so the
            // presenter-type value does not change the presenter that is returned.
            return if (bundle != null) {
                val type: Int = bundle.getInt(FactoriesConstants.ARGUMENT_PRESENTER_TYPE)
                if (type == FactoriesConstants.ADD_PHONE_WITH_ACTIVITY) {
                    addPhoneWithActivityPresenter(bundle)
                } else {
                    addPhoneWithActivityPresenter(bundle)
                }
            } else {
                addPhoneWithActivityPresenter(bundle)
            }
        }

        @JvmStatic
        private fun addPhoneWithActivityPresenter(bundle: Bundle?): AddPhoneNumberPresenter {
            val presenter =
                AddPhoneNumberPresenter()

            // Each setting is applied only when its key is present, so missing keys leave the
            // presenter's own defaults. A present key with a null string value gives the empty
            // string. A needConfirm entry that holds a non-Boolean value gives true.
            bundle?.let {
                if (it.containsKey(FactoriesConstants.ARGUMENT_TITLE)) {
                    presenter.actionBarText = it.getString(FactoriesConstants.ARGUMENT_TITLE, "")
                }
                if (it.containsKey(FactoriesConstants.ARGUMENT_ACTION)) {
                    presenter.nextButtonText = it.getString(FactoriesConstants.ARGUMENT_ACTION, "")
                }
                if (it.containsKey(FactoriesConstants.ARGUMENT_DESCRIPTION)) {
                    presenter.descriptionText = it.getString(FactoriesConstants.ARGUMENT_DESCRIPTION, "")
                }
                if (it.containsKey(FactoriesConstants.ARGUMENT_NEED_CONFIRM)) {
                    presenter.needConfirm =
                        it.getBoolean(
                            FactoriesConstants.ARGUMENT_NEED_CONFIRM,
                            true
                        )
                }
            }

            // Runs when the next button is pressed. The prefix, region and number extras are added
            // only if phoneNumberInfo is non-null; otherwise an empty Intent is returned with
            // RESULT_OK. A null view skips everything, and a null activity skips the result and
            // finish.
            presenter.onNextButtonClicked = { view: IAddPhoneNumberView? ->
                view?.apply {
                    val intent = Intent()

                    presenter.phoneNumberInfo?.let {
                        intent.putExtra(
                            FactoriesConstants.ARGUMENT_PHONE_PREFIX,
                            it.phoneNumberPrefix
                        )
                        intent.putExtra(FactoriesConstants.ARGUMENT_REGION, it.regionCode)
                        intent.putExtra(FactoriesConstants.ARGUMENT_PHONE_NUMBER, it.phoneNumber)
                    }

                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
                Unit
            }

            return presenter
        }

        @JvmStatic
        fun getPhoneNumberEditPresenter(regionCode: String?, phoneNumber: String?): EditPhoneNumberPresenter {
            // Both arguments may be null; they are passed unchanged to PhoneUseCases to derive the
            // initial number info.
            val phoneNumberInfoFlowable =
                PhoneUseCases.getInitialPhoneNumberInfo(regionCode, phoneNumber)
            return EditPhoneNumberPresenter(
                phoneNumberInfoFlowable,
                EditPhoneNumberNavigator()
            )
        }
    }
}
