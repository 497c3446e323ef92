/*
 * Drives the feed main screen: it forwards each representation from a supplied flow to the view's
 * navigation bar, and turns media picked in a select-media dialog into a new post. createPost
 * opens the dialog, onStart subscribes to its results under the same tag, and both pass the chosen
 * Uris to showCreatePostUi. Errors go to handleThrowable, and the media chains then complete
 * quietly. Every subscription is stored in onCreateViewSubscription.
 */
package drug.vokrug.feed.presentation

import android.net.Uri
import android.os.Bundle
import drug.vokrug.ICommonNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import javax.inject.Inject

class FeedMainPresenter @Inject constructor(
        arguments: Bundle,
        private val feedUseCases: IFeedUseCases,
        private val commonNavigator: ICommonNavigator
) : BaseCleanPresenter<IFeedMainView>(), IFeedMainPresenter {

    /**
     * A null flow does nothing; an error reaches handleThrowable and ends that subscription.
     */
    override fun handleRepresentationFlow(representationFlow: Flowable<ContentListRepresentation>?) {
        representationFlow?.subscribe({
            view?.setupNavigationBarRepresentation(it)
        }, {
            handleThrowable(it)
        })?.storeToComposite(onCreateViewSubscription)
    }

    override fun createPost() {
        withActivity {
            commonNavigator.showSelectMediaUi(it, TAG_SELECT_MEDIA_DIALOG, "", "", 1, 5)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe(::showCreatePostUi)
                    ?.storeToComposite(onCreateViewSubscription)
        }
    }

    override fun onStart() {
        super.onStart()

        withActivity {
            // Uses the same tag as createPost, so results from a dialog opened there are read
            // here.
            commonNavigator.getSelectMediaUiResult(it, TAG_SELECT_MEDIA_DIALOG)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe(::showCreatePostUi)
                    ?.storeToComposite(onCreateViewSubscription)
        }
    }

    private fun showCreatePostUi(attachedFiles: List<Uri>) {
        feedUseCases.createPost(attachedFiles, "text", false, false)
    }

    companion object {
        private const val TAG_SELECT_MEDIA_DIALOG = "selectMediaDialog"
    }

}
