/*
 * Hosts a Compose screen for setting up a content post and turns the view model's actions into
 * Android work: opening the image picker, decoding a photo, uploading and closing. Data moves in a
 * loop: intents go into viewModel.handle, and actions come back on viewModel.actions, which
 * handleAction dispatches on the UI thread. Picked images arrive through ChooseImagesViewModel and
 * are decoded before being sent back as a SetPhoto intent. onCreate needs a user UI component to
 * inject the fields; without one the activity returns to the launcher and sets none of them.
 */
package drug.vokrug.contentpost.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.lannetia.contentpost.presentation.ContentPostAction
import com.lannetia.contentpost.presentation.ContentPostIntent
import com.lannetia.contentpost.presentation.ContentPostViewModelImpl
import com.lannetia.contentpost.presentation.IContentPostViewModel
import com.lannetia.contentpost.presentation.IPostPhotoNavigator
import com.lannetia.contentpost.presentation.PostPhotoLoader
import com.lannetia.contentpost.presentation.compose.ContentPostScreen

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.disposers

class ContentPostSetupActivity: UpdateableActivity() {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<ContentPostViewModelImpl>
    private lateinit var viewModel: IContentPostViewModel

    lateinit var chooseImagesNavigator: ChooseImagesNavigator
    /**
     * Created lazily by the activity-scoped default factory; its actionFlow carries the picker
     * results that onCreate subscribes to.
     */
    private val chooseImagesViewModel: ChooseImagesViewModel by viewModels()

    @Inject
    lateinit var postPhotoNavigator: IPostPhotoNavigator

    @Inject
    lateinit var prefsUSeCases: IPrefsUseCases

    /**
     * Starts as an already-disposed handle, so onDestroy can dispose it even when onCreate took
     * the launcher branch and never subscribed.
     */
    var actionsHandler: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component != null) {
            component.inject(this)
            super.onCreate(savedInstanceState)

            chooseImagesNavigator = ChooseImagesNavigator(this, prefsUSeCases)
            viewModel = ViewModelProvider(this, viewModelFactory).get(ContentPostViewModelImpl::class.java)
            setContent {
                ContentPostScreen(viewModel.getState().value, viewModel::handle)
            }

            // Subscribed on the IO scheduler but observed on the UI thread, so handleAction can
            // call finish and show toasts; the handle is kept and disposed in onDestroy.
            IOScheduler.subscribeOnIO(viewModel.actions)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::handleAction)
                .also { actionsHandler = it }

            // Only ImagesSelected actions pass the filter; this subscription is tied to the
            // lifecycle and disposed at onDestroy.
            IOScheduler.subscribeOnIO(
                io.reactivex.Flowable.fromPublisher(chooseImagesViewModel.actionFlow)
                    .ofType(ChooseImagesActions.ImagesSelected::class.java)
            )
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::onPhotoSelected)
                .disposeBy(lifecycle.disposers.onDestroy)

            // Without the extra, Uri.EMPTY is sent, so Init always receives a non-null uri.
            val contentUri = intent.getParcelableExtra<Uri>(CONTENT_EXTRA) ?: Uri.EMPTY
            viewModel.handle(ContentPostIntent.Init(contentUri))

            window.applyStatusBarIconsTint(true)
        } else {
            // No user session available: leave for the launcher screen
            try {
                // super.onCreate must still be called before navigating away; saved state is
                // ignored, and any failure here is logged instead of crashing.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }
    }

    private fun finishOnPosted() {
        // RESULT_OK separates a finished post from Abort, which finishes with the default
        // cancelled result.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        actionsHandler.dispose()
    }

    /**
     * Abort and Finish both close the activity, but only Finish sets RESULT_OK first.
     */
    fun handleAction(action: ContentPostAction) {
        when(action) {
            ContentPostAction.Abort -> finish()
            ContentPostAction.OpenPhotoSelection -> launchPhotoSelection()
            is ContentPostAction.UploadPhoto -> uploadPhotoPost(action)
            is ContentPostAction.LoadPhotoBitmap -> loadPhoto(action.photoUri)
            ContentPostAction.Finish -> finishOnPosted()
            is ContentPostAction.ShowToast -> DialogBuilder.showToastLong(action.toastText)
        }
    }

    private fun launchPhotoSelection() {
        val chooseImagesArgs = ChooseImagesArgs(
            headerText = L10n.localize("choose_photo"),
            subHeaderText = L10n.localize("user_post_photo_add_title"),
            allowMultiChoice = true,
        )
        chooseImagesNavigator.launchImageSelection(chooseImagesArgs)
    }

    private fun loadPhoto(uri: Uri) {
        // Requests a size of 720 with a minimum of 360; a null result from the loader sends
        // nothing to the view model.
        val loader = PostPhotoLoader(REQ_SIZE, REQ_SIZE_MIN)
        val image = loader.loadPhoto(uri, this) ?: return
        val action = ContentPostIntent.SetPhoto(image, uri)
        viewModel.handle(action)
    }

    private fun onPhotoSelected(data: ChooseImagesActions.ImagesSelected) {
        // The picker allows several images, but only the first is used; an empty list does
        // nothing.
        data.images.firstOrNull()?.let {
            loadPhoto(it)
        }
    }

    private fun uploadPhotoContentPost(action: ContentPostAction.UploadPhoto): Completable =
        postPhotoNavigator.uploadPhotoContentPost(
            contentId = action.contentId,
            uri = action.uri,
            message = action.message,
            privacy = action.privacy,
            commentsPrivacy = action.commentsPrivacy,
            statPhotoSource = statPhotoSource
        )

    private fun uploadPhotoPost(action: ContentPostAction.UploadPhoto) {
        // On completion the activity closes through finish() without setting RESULT_OK. The
        // subscription is disposed at onStop, so a completion arriving after that does not close
        // the activity.
        IOScheduler.subscribeOnIO(uploadPhotoContentPost(action))
            .observeOn(UIScheduler.uiThread())
            .doOnComplete { finish() }
            .subscribeWithLogError()
            .disposeBy(lifecycle.disposers.onStop)
    }

    private val statPhotoSource: String
        get() = intent.getStringExtra(STAT_PHOTO_SOURCE).orEmpty()

    override fun onBackPressed() {
        // Back does not close the activity by itself; it closes only when the view model answers
        // with an action that finishes it.
        viewModel.handle(ContentPostIntent.Back)
    }

    companion object {
        private const val CONTENT_EXTRA: String = "content"
        private const val REQ_SIZE = 720
        private const val REQ_SIZE_MIN = 360
        private const val STAT_PHOTO_SOURCE = "statPhotoSource"

        /**
         * Omitting content leaves out the extra, so the screen initialises with Uri.EMPTY. It is
         * launched with startActivity, so the RESULT_OK set in finishOnPosted is not read on this
         * path.
         */
        fun start(context: Context, photoSource: String, content: Uri? = null) {
            Intent(context, ContentPostSetupActivity::class.java).apply {
                if (content != null) {
                    putExtra(CONTENT_EXTRA, content)
                }
                putExtra(STAT_PHOTO_SOURCE, photoSource)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
