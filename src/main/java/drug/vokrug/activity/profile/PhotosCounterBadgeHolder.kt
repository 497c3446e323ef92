/*
 * Drives a photo counter and a badge over a photo pager, showing and hiding both only through
 * alpha as pages scroll and as photo fragments are blocked or unblocked. A hidden counter also
 * drops its click listener, and it gets one back only when shown with more than one photo. Once a
 * non-empty photo list arrives, photoListConsumer unblocks the adapter's fragments and reveals
 * both views.
 */
package drug.vokrug.activity.profile

import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import io.reactivex.functions.Consumer
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.widget.BadgeView

class PhotosCounterBadgeHolder(
    private val photosCounter: TextView,
    val badge: BadgeView,
    val adapter: ProfileDataFragment.PhotosFragmentPagerAdapter,
    val pager: ViewPager,
    val photos: List<Long>
) {
    /**
     * A new Consumer is built on every read; an empty list changes nothing.
     */
    val photoListConsumer: Consumer<List<*>>
        get() = Consumer { photoList ->
            if (photoList.isNotEmpty()) {
                adapter.unblockPhotoFragments()
                showCounter()
                showBadge()
            }
        }

    init {
        photosCounter.setOnClickListener(getPhotoCounterOnClickListener())
    }

    fun hideCounterAndBadge() {
        // Fades only views not already at 0; the end actions then set alpha 0 and take the
        // counter's listener away.
        if (badge.alpha != 0f) {
            badge.alpha = 1f
            badge.animate().alpha(0f).withEndAction { hideBadge() }
        }
        if (photosCounter.alpha != 0f) {
            photosCounter.alpha = 1f
            photosCounter.animate().alpha(0f).withEndAction { hideCounter() }
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, needBlockViewPhotos: Boolean) {
        // A position equal to photos.size is a page past the last photo.
        val lastPositionBlocked = position == photos.size || adapter.isFragmentBlocked(position)
        val penultimatePositionBlocked = needBlockViewPhotos && !adapter.isFragmentBlocked(position)
        when {
            photos.isEmpty() -> {
                hideCounter()
                showBadge()
            }
            lastPositionBlocked -> {
                hideCounter()
                hideBadge()
            }
            // Example: with 3 photos at position 2 and offset 0.25, alpha is 0.75, so both fade as
            // the next page slides in; offset 0 shows both fully.
            position == photos.size - 1 || penultimatePositionBlocked -> {
                val alpha = 1f - positionOffset
                when {
                    alpha == 1f -> {
                        showCounterAndBadge()
                    }
                    else -> {
                        // With a single photo the counter stays hidden, so only the badge fades.
                        if (photos.size > 1) {
                            photosCounter.alpha = alpha
                        }
                        badge.alpha = alpha
                    }
                }
            }
            else -> showCounterAndBadge()
        }
    }

    fun updateCounter(position: Int) {
        val size = photos.size

        when {
            size < 2 -> {
                hideCounter()
            }
            else -> {
                // On a blocked page the counter stays hidden, though its text is still updated.
                if (!adapter.isFragmentBlocked(position)) {
                    showCounter()
                }
                photosCounter.text = size.toString()
            }
        }
    }

    // Clicking the counter moves the pager to the next photo, wrapping around at the end
    private fun getPhotoCounterOnClickListener(): View.OnClickListener = View.OnClickListener {
        // Wraps by the adapter's page count, not by photos.size; with 4 pages and current item 3
        // the next item is 0.
        val nextPos = (pager.currentItem + 1) % pager.adapter!!.count
        pager.setCurrentItem(nextPos, true)
        Statistics.userAction("album.click.to.$nextPos")
    }

    private fun hideBadge() {
        badge.alpha = 0f
    }

    private fun hideCounter() {
        photosCounter.alpha = 0f
        photosCounter.setOnClickListener(null)
    }

    private fun showBadge() {
        badge.alpha = 1f
    }

    private fun showCounter() {
        if (photos.size > 1) {
            photosCounter.alpha = 1f
            photosCounter.setOnClickListener(getPhotoCounterOnClickListener())
        }
    }

    private fun showCounterAndBadge() {
        showBadge()
        showCounter()
    }
}
