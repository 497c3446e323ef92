/*
 * Declares a two-button choice dialog whose primary and secondary results are the GoToSettings and
 * NotNow singletons. All other dialog behaviour comes from SimpleChoiceDialogFragment.
 */
package drug.vokrug.widget.chooseimages.ui

import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class ChooseImagesGoToSettingsDialogFragment :
    SimpleChoiceDialogFragment<ChooseImagesGoToSettingsDialogFragment.GoToSettings, ChooseImagesGoToSettingsDialogFragment.NotNow>() {
    override val primaryActionData: GoToSettings
        get() = GoToSettings

    override val secondaryActionData: NotNow
        get() = NotNow

    /**
     * Because these are objects, each result is a single shared instance.
     */
    object GoToSettings : PrimaryActionData()
    object NotNow : SecondaryActionData()
}
