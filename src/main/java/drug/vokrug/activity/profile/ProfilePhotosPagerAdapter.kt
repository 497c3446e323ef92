package drug.vokrug.activity.profile

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager over the current user's photos in MyProfileDataFragment: one CurrentUserPhotoFragment a
 * photo of the fragment's list, in its order. An empty album still shows one page with no photo,
 * from which a photo is added. The pages alive are kept by photo id, so the photo storage's
 * events reach the page of their photo through getFragment.
 */
class ProfilePhotosPagerAdapter(
    private val dataFragment: MyProfileDataFragment,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val fragments = HashMap<Long, CurrentUserPhotoFragment>()

    override fun getItem(position: Int): Fragment {
        // An empty album asks for position 0, which gives null and a page with no photo.
        val photo = dataFragment.photos.getOrNull(position)
        val fragment = CurrentUserPhotoFragment()
        fragment.arguments = Bundle().apply {
            if (photo != null) putParcelable("photo", photo)
            putInt("maxPhotos", dataFragment.photosMaxCount)
            putInt("position", position)
        }
        // Only photo pages are registered. The empty page has no id, so getFragment never returns
        // it.
        if (photo != null) fragments[photo.photoId] = fragment
        return fragment
    }

    /**
     * Always at least one page, even with no photos.
     */
    override fun getCount(): Int = maxOf(1, dataFragment.photos.size)

    /** A new photo list rebuilds every page, so pages never show a photo that has moved. */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removed by value, because after a list change the position may no longer point to the
        // same photo id.
        fragments.values.remove(item)
        super.destroyItem(container, position, item)
    }

    fun getFragment(photoId: Long): CurrentUserPhotoFragment? = fragments[photoId]
}
