/*
 * Supplies the gallery pager with one fragment per media item from the presenter. Photo and video
 * fragments already held by the fragment manager are reused before new ones are created. Each
 * video fragment's confirmation stream is subscribed, and every emission is passed to the
 * presenter with that page's position. The map keeps one subscription per position. Subscriptions
 * are made at construction for fragments that already exist and again whenever a page is built,
 * and are disposed when the page is destroyed.
 */
package drug.vokrug.mediagallery.presentation

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.subscribeWithLogError
import drug.vokrug.utils.dialog.videodialog.VideoFragment
import drug.vokrug.views.PhotoFragment
import io.reactivex.rxjava3.disposables.Disposable

class MediaGalleryDialogAdapter(
        val presenter: MediaGalleryPresenter,
        var confirmation: Boolean,
        private val fm: FragmentManager)
    : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val disposablesMap = HashMap<Int, Disposable>()

    /**
     * Fragments already in the manager are not built through getItem, so their confirmation
     * streams are wired here instead.
     */
    init {
        (0 until presenter.media.size).forEach { position ->
            getItemIfExist(position)?.let {
                subscribeOnFragment(it, position)
            }
        }
    }

    override fun getCount(): Int = presenter.mediaSize

    override fun getItem(position: Int): Fragment {
        val fragment = findOrCreateFragment(presenter.getMedia(position))
        subscribeOnFragment(fragment, position)
        return fragment
    }

    fun getItemIfExist(position: Int): Fragment? {
        return if (position >= presenter.mediaSize) {
            null
        } else {
            tryFindInFm(presenter.getMedia(position))
        }
    }

    // POSITION_NONE: элементы пересоздаются при каждом обновлении адаптера
    override fun getItemPosition(item: Any): Int {
        return -2
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        disposablesMap[position]?.dispose()
    }

    private fun findOrCreateFragment(media: Media): Fragment {
        return tryFindInFm(media) ?: when (media.type) {
            Media.Type.PHOTO -> PhotoFragment.create(media.ref?.id ?: 0, media.ref?.type ?: "")
            // The last flag is true only when the manager holds no fragments yet.
            Media.Type.VIDEO -> VideoFragment.create(media, confirmation, presenter.actionsVisible, fm.fragments.isEmpty())
            else -> Fragment()
        }
    }

    private fun subscribeOnFragment(fragment: Fragment, position: Int) {
        if (fragment !is VideoFragment) {
            return
        }
        // Disposing the earlier subscription first leaves a single live confirmation listener per
        // position.
        disposablesMap[position]?.dispose()
        disposablesMap[position] = fragment.confirmResult
                .subscribeWithLogError {
                    presenter.confirmClicked(position)
                }
    }

    private fun tryFindInFm(media: Media): Fragment? {
        fm.fragments.forEach {
            // Photos are matched by ref id and videos by media equality; the first matching
            // fragment wins.
            if (it is PhotoFragment && it.photoId == media.ref?.id) {
                return it
            }
            if (it is VideoFragment && it.media == media) {
                return it
            }
        }
        return null
    }
}
