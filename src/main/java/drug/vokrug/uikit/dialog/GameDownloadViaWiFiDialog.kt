/*
 * Shows a two-button choice dialog asking whether to download a game now, with a localized
 * subtitle built from the game size and a localized description. The companion's show prepares the
 * title, button texts and content, then hands them to ChoiceDialogFragment. The base class later
 * calls inflateContent, which puts the texts into a bound subtitle-and-description layout.
 * DownloadNow and NotNow are the action objects given to the base class for the primary and
 * secondary buttons.
 */
package drug.vokrug.uikit.dialog

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.ChoiceDialogSubtitleAndDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentWithSubtitleBinding

class GameDownloadViaWiFiDialog : ChoiceDialogFragment<ChoiceDialogSubtitleAndDescriptionData, GameDownloadViaWiFiDialog.DownloadNow, GameDownloadViaWiFiDialog.NotNow>() {

    private val contentBinding by BindFragment<DialogFragmentChoiceTextContentWithSubtitleBinding>(R.layout.dialog_fragment_choice_text_content_with_subtitle)

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            gameSize: Long
        ) {
            // gameSize is passed as an argument when localizing the subtitle string.
            val dialogData = ChoiceDialogSubtitleAndDescriptionData(
                L10n.localize("games_download_subtitle", gameSize),
                L10n.localize("games_download_description")
            )
            val dialogArgs = ChoiceDialogArgs(
                title = L10n.localize("games_download_title"),
                secondaryButtonText = L10n.localize("later"),
                primaryButtonText = L10n.localize("download_now")
            )
            GameDownloadViaWiFiDialog().show(fragmentManager, dialogArgs, dialogData)
        }
    }

    /**
     * These are singleton objects, so every instance of the dialog reports the same primary and
     * secondary action values.
     */
    object DownloadNow : PrimaryActionData()
    object NotNow : SecondaryActionData()

    override val primaryActionData = DownloadNow
    override val secondaryActionData = NotNow

    /**
     * When data is null, both texts are set to null. The bound layout root is then added to the
     * container supplied by the base class.
     */
    override fun inflateContent(root: ViewGroup, data: ChoiceDialogSubtitleAndDescriptionData?) {
        with(contentBinding) {
            subtitle.text = data?.subtitle
            description.text = data?.description

            root.addView(layoutRoot)
        }
    }
}
