/*
 * Shows the moderation rules screen: localized HTML rule sections, a sticker picked by the current
 * user's gender, and an agree button. Pressing the button sets agreed and asks the host activity
 * to go back. Only if the fragment was created with the raise flag does it also post a
 * ModerationAgreementEvent on the event bus. Instances come from create, and the host must be a
 * ModerationActivity because the title calls cast to it.
 */
package drug.vokrug.activity.moderation.cmd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.moderation.ModerationAgreementEvent
import drug.vokrug.bus.EventBus
import drug.vokrug.bus.IEvent
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.BaseFragment

class ModerationRulesFragment : BaseFragment(), IEvent {
    /**
     * Only the agree button sets this to true, and nothing here resets it to false.
     */
    var agreed: Boolean = false

    private fun hideViews(view: View,vararg ids: Int) {
        ids.forEach { view.findViewById<View>(it).visibility = View.GONE }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity as ModerationActivity
        activity.setActionBarTitle(L10n.localize("moderation3_rules_title"))
        val v = inflater.inflate(R.layout.fragment_moderation_rules, container, false)

        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = this.activity as ModerationActivity
        activity.resetActionBarTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageSticker = view.findViewById<ImageView>(R.id.img_sticker)
        view.findViewById<TextView>(R.id.porn_part).text = L10n.localizeHtml("moderation3_porn_part")
        view.findViewById<TextView>(R.id.ads_part).text = L10n.localizeHtml("moderation3_ads_part")
        view.findViewById<TextView>(R.id.viol_part).text = L10n.localizeHtml("moderation3_viol_part")
        // This is null when the fragment has no arguments, and the click handler treats null as
        // false.
        val raiseModerationAgreement = arguments?.getBoolean(ARGS_RAISE_EVENT, false)

        // The male sticker is the default when there is no user storage component or no current
        // user.
        val male = Components.getUserStorageComponent()?.getCurrentUser()?.isMale() ?: true
        imageSticker.showServerImage(ImageType.STICKER.getMessageRef(if (male) MALE_STICKER_MESSAGE else FEMALE_STICKER_MESSAGE), ShapeProvider.ORIGINAL)
        val btn_agreed =  view.findViewById<View>(R.id.everything_clear) as MaterialButton
        btn_agreed.text = L10n.localize("moderation3_all_clear")
        btn_agreed.setOnClickListener {
            agreed = true
            // Back navigation is requested before the event is posted, so listeners get the event
            // only after onBackPressed has returned.
            activity?.onBackPressed()
            if (raiseModerationAgreement ?: false) {
                EventBus.instance.post(ModerationAgreementEvent())
            }
        }
    }

    companion object {

        private const val MALE_STICKER_MESSAGE = 173L
        private const val FEMALE_STICKER_MESSAGE = 402L

        private const val ARGS_RAISE_EVENT = "arg_rise_event"
        private const val ARGS_MODERATION_RULES = "arg_moderationRules"

        /**
         * Stores both flags in the fragment arguments, so they survive when the framework
         * re-creates the fragment. raiseModerationAgreementEvent decides whether the agree button
         * posts the event.
         */
        fun create(raiseModerationAgreementEvent: Boolean, moderationRules: Boolean): ModerationRulesFragment =
                ModerationRulesFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARGS_RAISE_EVENT, raiseModerationAgreementEvent)
                        putBoolean(ARGS_MODERATION_RULES, moderationRules)
                    }
                }
    }
}
