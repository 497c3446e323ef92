/*
 * Bottom sheet shown after joining the photo line that displays the user's avatar in a circle.
 * Dagger injects the user use cases in onAttach, and initPresenter hands them to the presenter,
 * which calls showUser to fill the avatar image. The companion gives a tag and a factory for
 * callers that show this sheet.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.viewBinding
import drug.vokrug.search.R
import drug.vokrug.search.databinding.FragmentAddToPhotolineSuccessBinding
import drug.vokrug.search.presentation.presenter.AddToPhotoLineSuccessPresenter
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import javax.inject.Inject

class AddToPhotoLineSuccessFragment :
    WrapContentBottomSheet<IAddToPhotoLineSuccessView, AddToPhotoLineSuccessPresenter>(),
    IAddToPhotoLineSuccessView {

    companion object {
        /**
         * The simple class name, for use as the fragment transaction tag when showing or finding
         * this sheet.
         */
        var TAG: String = AddToPhotoLineSuccessFragment::class.java.simpleName

        /**
         * Takes no arguments, so the sheet carries no bundle and gets all its data through the
         * presenter.
         */
        fun create(): AddToPhotoLineSuccessFragment {
            return AddToPhotoLineSuccessFragment()
        }
    }

    @Inject
    lateinit var userUseCases: IUserUseCases

    private val binding: FragmentAddToPhotolineSuccessBinding by viewBinding(FragmentAddToPhotolineSuccessBinding::bind)

    override fun onAttach(context: Context) {
        // injects the dependencies of this fragment
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_add_to_photoline_success, container, false)

    /**
     * The presenter depends only on the injected user use cases.
     */
    override fun initPresenter(): AddToPhotoLineSuccessPresenter =
            AddToPhotoLineSuccessPresenter(userUseCases)

    /**
     * Relies on the binding, so the presenter must call this only after the view is created.
     */
    override fun showUser(user: User) {
        binding.imgUserAvatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Middle)
    }
}
