package drug.vokrug.activity.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.profile.ProfileSteps.fragments
import drug.vokrug.activity.profile.ProfileSteps.openOwnProfile
import drug.vokrug.activity.profile.ProfileSteps.select
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.mask.MaskChooseActivity
import drug.vokrug.activity.profile.photos.UploadingPhoto
import drug.vokrug.dagger.Components
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.views.PhotoFragment
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.co.senab.photoview.PhotoViewAttacher

/** The own profile's photos: adding one from the profile menu through the gallery, deleting one, making one the avatar, viewing one. */
@RunWith(RobolectricTestRunner::class)
class MyPhotosTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun addsAPhotoFromTheGallery() {
        val profile = openOwnProfile(server)
        val id = addPhoto(profile)
        assertEquals(listOf(id), shownPhotos(profile))
        assertEquals(listOf(id), serverPhotos())
        assertTrue(server.backend.getPhotoFile(id)!!.isNotEmpty())
    }

    @Test
    fun deletesAPhoto() {
        val profile = openOwnProfile(server)
        val id = addPhoto(profile)
        choose(profile, id, "photos_self_options_delete")
        idleUntil { serverPhotos().isEmpty() && shownPhotos(profile).isEmpty() }
        assertEquals(emptyList<Long>(), serverPhotos())
        assertEquals(emptyList<Long>(), shownPhotos(profile))
        assertEquals(null, server.backend.getPhotoFile(id))
    }

    /** The second photo, made the avatar from its page, goes first on the profile and on the server. */
    @Test
    fun makesAPhotoTheAvatar() {
        val profile = openOwnProfile(server)
        val first = addPhoto(profile)
        val second = addPhoto(profile)
        assertEquals(listOf(first, second), shownPhotos(profile))
        pager(profile).currentItem = 1
        choose(profile, second, "photos_self_options_set_default")
        idleUntil { serverPhotos() == listOf(second, first) && shownPhotos(profile) == listOf(second, first) }
        assertEquals(listOf(second, first), serverPhotos())
        assertEquals(listOf(second, first), shownPhotos(profile))
        assertEquals(0, pager(profile).currentItem)
    }

    /** A photo of the gallery pinched in and back out to its size is dragged away again, as before the pinch. */
    @Test
    fun dragsAPhotoPinchedBackToItsSize() {
        val profile = openOwnProfile(server)
        val id = addPhoto(profile)
        choose(profile, id, "photos_self_options_view")
        val gallery = profile.supportFragmentManager.findFragmentByTag("photo_gallery") as MediaGalleryDialog
        val page = { gallery.childFragmentManager.fragments.filterIsInstance<PhotoFragment>().firstOrNull { it.view != null } }
        idleUntil { page() != null }
        val attacher = shadowOf(page()!!.requireView().findViewById<View>(R.id.photo)).onTouchListener as PhotoViewAttacher
        floatArrayOf(1.3f, 1.3f, 1 / 1.3f, 1 / 1.3f).forEach { attacher.onScale(it, 0f, 0f) }
        val time = SystemClock.uptimeMillis()
        gallery.viewPager!!.onInterceptTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        assertTrue(gallery.viewPager!!.onInterceptTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100f, 300f, 0)))
    }

    /** An image shared into the app opens the own profile, goes through the mask screen and up to the album. */
    @Test
    fun uploadsASharedImageThroughTheMaskScreen() {
        server.backend.addMask(1L, 501L, 10L, 10L, 20L, 10L, 15L, 20L)
        val own = openOwnProfile(server)
        val image = File(own.cacheDir, "shared.png").apply { writeBytes(IMAGE) }
        Components.getUserNavigator()!!.showAndUploadPhotoToAlbum(own, Uri.fromFile(image))
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, shadowOf(own).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        putMask(profile)
        idleUntil { serverPhotos().size == 1 && shownPhotos(profile) == serverPhotos() }
        ScreenPrinter.print("own profile with the masked photo", profile)
        assertEquals(1L, server.backend.getMaskUses(501L))
    }

    /** The mask screen that the profile started: its chooser lists the server's mask, which is put on and saved. */
    private fun putMask(profile: MyProfileActivity) {
        shadowOf(profile.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val started = shadowOf(profile).nextStartedActivityForResult.intent
        val mask = Robolectric.buildActivity(MaskActivity::class.java, started).setup().get()
        // the chooser's first opening asks the server for the masks, and the next one lists them
        mask.findViewById<View>(R.id.add).performClick()
        Robolectric.buildActivity(MaskChooseActivity::class.java, shadowOf(mask).nextStartedActivity).setup().get().finish()
        idleUntil { !Components.getMaskComponent().isEmpty }
        mask.findViewById<View>(R.id.add).performClick()
        val chooser = Robolectric.buildActivity(MaskChooseActivity::class.java, shadowOf(mask).nextStartedActivity).setup().get()
        val item = { chooser.findViewById<RecyclerView>(R.id.content_list)?.findViewHolderForAdapterPosition(0) }
        idleUntil { item() != null }
        item()!!.itemView.performClick()
        mask.onActivityResult(MaskActivity.MASK_REQUEST_CODE, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        mask.findViewById<View>(R.id.floating_button).performClick()
        idleUntil { mask.isFinishing }
        shadowOf(profile).receiveResult(started, shadowOf(mask).resultCode, shadowOf(mask).resultIntent)
    }

    /** A tap on the photo's page opens its action sheet; the action is chosen there. */
    private fun choose(profile: MyProfileActivity, photo: Long, action: String) {
        val page = fragments(profile).filterIsInstance<CurrentUserPhotoFragment>().first { it.photo?.photoId == photo }
        page.requireView().performClick()
        val sheet = ShadowDialog.getLatestDialog()
        findText(sheet.window!!.decorView, action)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun findText(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }

    private fun pager(profile: MyProfileActivity) = fragments(profile).filterIsInstance<MyProfileDataFragment>().single().pager

    /** The profile menu's photo item, the chooser sheet's gallery button, and the gallery's answer: the test's own image. */
    private fun addPhoto(profile: MyProfileActivity): Long {
        val before = serverPhotos()
        shadowOf(profile.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // the menu takes one photo request in 600 ms
        Thread.sleep(600)
        select(profile, R.id.menu_photo)
        val sheet = { profile.supportFragmentManager.fragments.filterIsInstance<ChooseImagesBottomSheetDialogFragment>().firstOrNull()?.dialog }
        idleUntil { sheet()?.isShowing == true }
        sheet()!!.findViewById<View>(R.id.btn_choose_from_gallery).performClick()
        val gallery = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val image = File(profile.cacheDir, "own.png").apply { writeBytes(IMAGE) }
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil { serverPhotos().size > before.size && shownPhotos(profile) == serverPhotos() }
        ScreenPrinter.print("own profile with the photo", profile)
        return (serverPhotos() - before.toSet()).single()
    }

    /** The photo ids of the profile's photo pages in their order, the uploaded ones. */
    private fun shownPhotos(profile: MyProfileActivity): List<Long> =
        fragments(profile).filterIsInstance<CurrentUserPhotoFragment>().filter { it.isAdded }.sortedBy { it.requireArguments().getInt("position") }
            .mapNotNull { it.photo }.filter { it !is UploadingPhoto || !it.isUploading }.map { it.photoId }

    /** The photos of the user's profile as the server answers it to others. */
    private fun serverPhotos(): List<Long> {
        val id = Components.getIUserUseCases().getCurrentUserId()
        val answer = Components.getNetworkComponent().getIServerDataSource()
            .request(31, arrayOf<Any>(id, true), true).timeout(10, TimeUnit.SECONDS).blockingGet()
        return ((answer[4] as Array<*>).last() as Array<*>).map { it as Long }
    }

    private companion object {
        /** The test's own small image: a 1x1 PNG. */
        val IMAGE = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0)
    }
}
