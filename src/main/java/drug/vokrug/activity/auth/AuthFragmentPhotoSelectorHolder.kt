/*
 * Base screen for the onboarding profile-photo step. It keeps the chosen photo Uri in photoUri
 * and, on start, falls back to the activity-scoped AuthViewModel's photoInput, then shows it
 * through the overridable setPhoto or setPlaceholder hooks. Taps reach showPhotoSelector and pass
 * through a throttled processor that opens the image chooser. The chooser's results come back
 * through the shared ChooseImagesViewModel action flow. Both streams are subscribed on the first
 * onStart and disposed on destroy. The action-bar button skips the step by marking it finished.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.lannetia.auth.presentation.AuthActionBarState
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.FragmentArgumentsParcelableItemDelegate
import drug.vokrug.dagger.Components
import drug.vokrug.disposeOnDestroy
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

open class AuthFragmentPhotoSelectorHolder : AuthFragment {

    constructor() : super()

    constructor(@LayoutRes resId: Int) : super(resId)

    /**
     * Read and written through a delegate keyed by URI_KEY; onStart treats null as "nothing chosen
     * yet".
     */
    var photoUri by FragmentArgumentsParcelableItemDelegate<Uri?>(URI_KEY)

    /**
     * Filled by the injection in onAttach, so it must not be touched before attach.
     */
    lateinit var chooseImagesNavigator: ChooseImagesNavigator

    val viewModel: AuthViewModel by activityViewModels()

    private val chooseImagesViewModel: ChooseImagesViewModel by activityViewModels()

    private val showPhotoProcessor = PublishProcessor.create<Unit>()

    /**
     * Never reset, so each fragment instance gets one pair of subscriptions however often it is
     * started.
     */
    private var selectionSubscribed = false

    private fun launchImageSelection() {
        val args = ChooseImagesArgs(
            headerText = L10n.localize("choose_profile_photo")
        )
        chooseImagesNavigator.launchImageSelection(args)
    }

    private fun processChooseImageAction(action: ChooseImagesActions) {
        when (action) {
            is ChooseImagesActions.ImagesSelected -> {
                // Only the first selected image is used; an empty selection returns without
                // changing anything.
                val uri = action.images.getOrNull(0) ?: return
                UnifyStatistics.clientTapOnbordingChoosePhoto("preview")
                setPhoto(uri)
                // Storing the uri makes the next onStart re-show this photo instead of the view
                // model's photoInput.
                photoUri = uri
            }
            else -> Unit // do nothing
        }
    }

    override val actionBarState: AuthActionBarState get() = super.actionBarState.copy(
        abButtonTitle = "auth_photo_action",
        backIcon = R.drawable.ic_auth_back,
        actionBarColorAttr = R.attr.themeElevation01dp,
        actionBarElevation = R.dimen.auth_flat_ab_elevation,
        progress = PROGRESS,
        contentColor = R.attr.themeOnSurfaceHigh
    )

    override fun abButtonClicked() {
        UnifyStatistics.clientTapOnbordingSkipChoosePhoto()
        // If the use cases are null, the call is skipped and the step stays unfinished.
        Components.getOnboardingUseCases()?.setOnboardingStepFinished(OnboardingStep.SETUP_PROFILE_PHOTO)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready for the base class
        // lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenOnbordingChoosePhoto()
    }

    override fun onStart() {
        super.onStart()
        if (photoUri == null) {
            photoUri = viewModel.photoInput
        }
        // let returns Unit for a non-null uri, so the placeholder is shown only when both photoUri
        // and photoInput are null.
        photoUri?.let(::setPhoto) ?: setPlaceholder()

        // The subscriptions below live until destroy, so they are made on the first start only.
        if (selectionSubscribed) return
        selectionSubscribed = true

        io.reactivex.Flowable.fromPublisher(chooseImagesViewModel.actionFlow)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::processChooseImageAction)
            .disposeOnDestroy(lifecycle)

        // Only the first tap in each 600 ms window opens the chooser: taps at 0 and 300 ms open it
        // once.
        showPhotoProcessor
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { launchImageSelection() }
            .disposeOnDestroy(lifecycle)
    }

    fun showPhotoSelector(source: View) {
        // The source view is not read; only the tap event matters.
        showPhotoProcessor.onNext(Unit)
    }

    fun showFail() {
        authActivity.showInfoDialog("auth_photo_failed", null)
    }

    /**
     * No-op hook; subclasses override it to display the chosen image.
     */
    open fun setPhoto(uri: Uri) {
        // do nothing
    }

    open fun setPlaceholder() {
        // do nothing
    }

    companion object {

        /**
         * Passed as the action bar progress value for this step.
         */
        const val PROGRESS = 55

        const val URI_KEY = "uri"
        const val USER_MALE_ARGS_KEY = "user_sex"
    }
}
