/*
 * Shows a full-screen dialog about one gift: the sender's avatar and nick, the gift image, a
 * message, a date and a resend button. Each showUserGift overload puts either a UserGift or an
 * ExtendedUserGift, plus a statistics source string, into the arguments bundle under its own key,
 * then shows the fragment under a fixed tag. The presenter, supplied through the base class, fills
 * the view through the IGiftInfoView setters. The fragment itself only passes button clicks to the
 * presenter and closes when asked or when touchOutside is tapped.
 */
package drug.vokrug.gifts.presentation

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.R
import drug.vokrug.gifts.databinding.GiftInfoDialogFragmentLayoutBinding
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class GiftInfoDialogFragment : DaggerBaseCleanDialogFragment<IContract.IGiftInfoView, GiftInfoPresenter>(), IContract.IGiftInfoView {

    companion object {
        private const val TAG = "GiftInfoDialogFragment"
        /**
         * Only one of the two gift keys is filled for any instance, depending on which overload
         * built it, so readers must check both.
         */
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val BUNDLE_EXTENDED_USER_GIFT = "drug.vokrug.gifts.presentation.BUNDLE_EXTENDED_USER_GIFT"
        const val BUNDLE_USER_GIFT = "drug.vokrug.gifts.presentation.BUNDLE_USER_GIFT"

        @JvmStatic
        fun showUserGift(fragmentManager: FragmentManager, gift: UserGift, statSource: String) {
            val fragment = GiftInfoDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_USER_GIFT, gift)
                putString(BUNDLE_STAT_SOURCE, statSource)
            }
            fragment.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun showUserGift(fragmentManager: FragmentManager, gift: ExtendedUserGift, statSource: String) {
            val fragment = GiftInfoDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_EXTENDED_USER_GIFT, gift)
                putString(BUNDLE_STAT_SOURCE, statSource)
            }
            fragment.show(fragmentManager, TAG)
        }
    }

    override fun dismissInfoDialog() {
        dismiss()
    }

    /**
     * bind works on the view returned by onCreateView, so binding must not be used before
     * onViewCreated.
     */
    private val binding by viewBinding(GiftInfoDialogFragmentLayoutBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // With a transparent window background the layout does all the drawing; the content
            // frame gets 24 dp of bottom padding.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val view = decorView.findViewById<FrameLayout>(android.R.id.content)
            view?.setPadding(0, 0, 0, requireContext().px(24))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gift_info_dialog_fragment_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart(), which shows the dialog, so the default dialog sizing does not
        // undo the full-screen size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        positive.text = L10n.localize("resend_present_to_friend")
        // presenter is nullable, so a click that arrives while it is absent is dropped.
        positive.setOnClickListener { _ -> presenter?.onButtonClicked() }
        // Closes the dialog directly, without going through the presenter.
        touchOutside.setOnClickListener { dismiss() }
    }

    override fun setAvatar(user: User) {
        binding.userAva.setAvatar(user, false, false, false)
    }

    override fun setNick(nickText: SpannableString, nickColorRes: Int, userAge: Long, isUsual: Boolean) {
        with(binding) {
            nick.setUser(nickText, userAge, nameColor = requireContext().getAttrColor(nickColorRes), isUsual = isUsual)
            // An empty nick hides both the nick and the avatar, so a gift with no sender name
            // shows neither.
            nick.setVisibility(nickText.isNotEmpty())
            userAva.setVisibility(nickText.isNotEmpty())
        }
    }

    override fun showGift(giftId: Long) = with(binding) {
        // The loader bitmap is decoded again on every call and handed to showServerImage along
        // with the big image reference for giftId.
        val buttonIcon = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        presentInfoImage.showServerImage(ImageType.GIFT.getBigRef(giftId), ShapeProvider.ORIGINAL, BitmapDrawable(resources, buttonIcon))
    }

    override fun setMessageText(text: SpannableString) {
        binding.presentInfoText.text = text
        // Empty text hides the view, and so does an empty date in setDate, so no blank gap is
        // left.
        binding.presentInfoText.setVisibility(text.isNotEmpty())
    }

    override fun setDate(date: String) {
        binding.presentInfoDate.text = date
        binding.presentInfoDate.setVisibility(date.isNotEmpty())
    }

    override fun setButtonVisible(visible: Boolean) {
        binding.positive.setVisibility(visible)
    }
}
