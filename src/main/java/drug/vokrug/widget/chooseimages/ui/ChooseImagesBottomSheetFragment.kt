/*
 * Connects a screen to image selection. A caller's request goes through a throttled processor and
 * becomes ChooseImagesArgs for the navigator. The activity-scoped ChooseImagesViewModel later
 * emits an ImagesSelected action, and its first image opens ContentPostSetupActivity. Both
 * subscriptions exist only from onStart to onStop. Requests pushed while the fragment is stopped
 * have no subscriber, and the PublishProcessor drops them.
 */
package drug.vokrug.widget.chooseimages.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.contentpost.presentation.ContentPostSetupActivity
import drug.vokrug.disposeOnStop
import drug.vokrug.handleThrowable
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import drug.vokrug.widget.chooseimages.ImageSelectionSource
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseImagesBottomSheetFragment : Fragment() {

    @Inject lateinit var chooseImagesNavigator: ChooseImagesNavigator

    private var photoUri: Uri? = null

    /**
     * Scoped to the host activity, so this fragment shares one ViewModel instance with the
     * activity and with any other fragment that uses the same scope.
     */
    private val chooseImagesViewModel by activityViewModels<ChooseImagesViewModel>()

    private val showImageSelectionBSFlow = PublishProcessor.create<Boolean>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit navigator is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // If the bundle holds null under the key, the current value is kept.
            photoUri = savedInstanceState.getParcelable(SAVED_INSTANCE_KEY_PHOTO_URI) ?: photoUri
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(SAVED_INSTANCE_KEY_PHOTO_URI, photoUri)
    }

    override fun onStart() {
        super.onStart()
        // disposeOnStop ends the subscription at onStop, and onStart creates it again each time.
        // Results arrive on the UI thread.
        chooseImagesViewModel
                .actionFlow
                .ofType(ChooseImagesActions.ImagesSelected::class.java)
                .subscribeOnIO()
                .observeOnUI()
                .subscribe(::applyImagesSelectedAction, ::handleThrowable).disposeOnStop(lifecycle)
        // Ignore repeated requests arriving within a short interval
        showImageSelectionBSFlow
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnUI()
                .subscribe(::launchImageSelection, ::handleThrowable).disposeOnStop(lifecycle)
    }

    private fun applyImagesSelectedAction(action: ChooseImagesActions.ImagesSelected) {
        val uri = action.images.firstOrNull()
        // An empty image list stops here, and no screen opens.
        if (uri == null) {
            return
        }
        runCallBack(uri, action.source)
    }

    /**
     * The flag is passed through to ChooseImagesArgs.withCropImage.
     */
    fun showBottomSheet(withCropImage: Boolean) {
        showImageSelectionBSFlow.onNext(withCropImage)
    }

    /**
     * This method is public, so a direct call skips the throttle that showBottomSheet applies.
     */
    fun launchImageSelection(withCropImage: Boolean) {
        val args = ChooseImagesArgs(
                headerText = L10n.localize("choose_photo"),
                subHeaderText = L10n.localize("user_post_photo_add_title"),
                withCropImage = withCropImage
        )
        chooseImagesNavigator.launchImageSelection(args)
    }

    private fun runCallBack(
        uri: Uri?,
        source: ImageSelectionSource
    ) {
        // GALLERY and PREVIEW both report the same "library" event label.
        val selectionEvent = when (source) {
            ImageSelectionSource.CAMERA -> "camera"
            ImageSelectionSource.GALLERY -> "library"
            ImageSelectionSource.PREVIEW -> "library"
        }
        // A null uri returns before the activity starts. requireActivity throws if the fragment is
        // not attached.
        ContentPostSetupActivity.start(requireActivity(), selectionEvent, uri ?: return)
    }

    companion object {
        private const val SAVED_INSTANCE_KEY_PHOTO_URI = "PhotoUri"
    }
}
