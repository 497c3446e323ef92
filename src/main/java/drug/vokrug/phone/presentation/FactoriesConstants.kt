/*
 * Holds the Bundle and Intent keys and the integer codes shared by the phone-number screens.
 * PresentersFactory reads the ARGUMENT_ keys from a Bundle to set up the add-phone presenter, and
 * writes the prefix, region and number keys into the result Intent.
 */
package drug.vokrug.phone.presentation

class FactoriesConstants {
    companion object {
        /**
         * This is the only presenter-type value that getAddPhonePresenter compares against.
         */
        const val ADD_PHONE_WITH_ACTIVITY = 1

        const val ARGUMENT_TITLE = "drug.vokrug.phone.presentation.ARGUMENT_TITLE"
        const val ARGUMENT_ACTION = "drug.vokrug.phone.presentation.ARGUMENT_ACTION"
        const val ARGUMENT_DESCRIPTION = "drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION"
        const val ARGUMENT_NEED_CONFIRM = "drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM"
        const val ARGUMENT_PRESENTER_TYPE = "drug.vokrug.phone.presentation.ARGUMENT_PRESENTER_TYPE"

        const val ARGUMENT_PHONE_PREFIX = "drug.vokrug.phone.presentation.ARGUMENT_PHONE_PREFIX"
        const val ARGUMENT_REGION = "drug.vokrug.phone.presentation.ARGUMENT_REGION"
        const val ARGUMENT_PHONE_NUMBER = "drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER"

        const val ADD_PHONE_NUMBER_REQUEST_CODE = 3774
    }
}
