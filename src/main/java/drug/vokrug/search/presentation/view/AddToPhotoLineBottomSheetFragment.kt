/*
 * Bottom sheet that offers a place in the photo line, either by asking the user to add an avatar
 * or by offering a paid promotion with a price. Dagger fills the use cases and navigators in
 * onAttach, and initPresenter passes them to the presenter. The presenter then drives the view
 * through the text setters, showUser and setViewState. Button clicks go back to the presenter, and
 * setViewState switches which of the two control groups is visible. When the view is created, an
 * embedded PhotoLineFragment is placed into a child container.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.viewBinding
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.search.R
import drug.vokrug.search.databinding.FragmentAddToPhotolineBottomSheetBinding
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.presentation.presenter.AddToPhotoLinePresenter
import drug.vokrug.search.presentation.view.IAddToPhotoLineView.ViewState
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.User
import javax.inject.Inject

class AddToPhotoLineBottomSheetFragment :
    WrapContentBottomSheet<IAddToPhotoLineView, AddToPhotoLinePresenter>(),
    IAddToPhotoLineView {

    @Inject
    lateinit var addToPhotoLineUseCases: IAddToPhotoLineUseCases
    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var userNavigator: IUserNavigator

    /**
     * Built with the generated bind function, so it only works on the layout inflated in
     * onCreateView, after the view exists.
     */
    private val binding: FragmentAddToPhotolineBottomSheetBinding by viewBinding(FragmentAddToPhotolineBottomSheetBinding::bind)

    /**
     * Remembers the last value given to setViewState so getViewState can report it back; it stays
     * UNSET until the presenter picks a state.
     */
    private var currentViewState: ViewState = ViewState.UNSET

    override fun onAttach(context: Context) {
        // injects the dependencies of this fragment
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_add_to_photoline_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is nullable here, so a click that arrives while no presenter exists is
        // silently ignored.
        binding.buttonAddAvatar.setOnClickListener { presenter?.uploadAvatarPhoto() }
        binding.buttonPromoteYourself.setOnClickListener { presenter?.purchasePhotoline() }
        initPhotoLine()
    }

    /**
     * Builds the presenter from the three injected dependencies, so it relies on injection having
     * run in onAttach first.
     */
    override fun initPresenter(): AddToPhotoLinePresenter =
            AddToPhotoLinePresenter(billingNavigator, userNavigator, addToPhotoLineUseCases)

    override fun getViewState(): ViewState = currentViewState

    override fun close() {
        dismiss()
    }

    override fun setHeaderText(text: String) {
        binding.textHeader.text = text
    }

    override fun setViewState(value: ViewState) {
        with(binding) {
            currentViewState = value
            // Only PROMOTE_YOURSELF shows the promote button and price; any other value, including
            // UNSET, shows the avatar prompt instead. For example, UNSET hides
            // buttonPromoteYourself and priceLayout and shows buttonAddAvatar and textNeedAvatar.
            when (value) {
                ViewState.PROMOTE_YOURSELF -> {
                    buttonPromoteYourself.visibility = View.VISIBLE
                    priceLayout.visibility = View.VISIBLE
                    buttonAddAvatar.visibility = View.GONE
                    textNeedAvatar.visibility = View.GONE
                }
                else -> {
                    buttonPromoteYourself.visibility = View.GONE
                    priceLayout.visibility = View.GONE
                    buttonAddAvatar.visibility = View.VISIBLE
                    textNeedAvatar.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setDescriptionText(text: String) {
        binding.textDescription.text = text
    }

    override fun setNeedAvatarText(text: String) {
        binding.textNeedAvatar.text = text
    }

    override fun setAddAvatarButtonText(text: String) {
        binding.buttonAddAvatar.text = text
    }

    override fun setPromoteButtonText(text: String) {
        binding.buttonPromoteYourself.text = text
    }

    override fun setPromotePriceText(text: String) {
        binding.textPrice.text = text
    }

    override fun showUser(user: User) {
        binding.imgAvatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Middle)
    }

    private fun initPhotoLine() {
        // replace, not add, swaps out any fragment already in the container, so running this again
        // does not stack photo lines. commitAllowingStateLoss lets the commit go through even
        // after state is saved, but the change may then be lost if the state is restored.
        childFragmentManager.beginTransaction().replace(
                R.id.photo_line_place_container,
                PhotoLineFragment.create(true),
                PhotoLineFragment.TAG
        ).commitAllowingStateLoss()
    }
}
