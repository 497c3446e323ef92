/*
 * Covers post creation from the feed tab against a StubServer under Robolectric. setUp registers
 * Gallery under MediaStore's authority and gives its single photo URI a 3000-byte stream, so the
 * choose-media sheet has exactly one image to list and read. openSheet returns a lookup instead of
 * a view, because the sheet's dialog and grid appear later and the tests poll them with idleUntil;
 * photo takes that dialog and finds the grid. One test posts a photo and reads it back through the
 * server as OLGA. The other checks the permission request before access is granted.
 */
package drug.vokrug.feed

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.content.ContentPost
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post made from the feed tab: a photo of the gallery goes up to the server, and a subscriber's feed holds it. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    /**
     * Shared by setUp, the tests and tearDown; reading it before setUp runs throws, because it is
     * lateinit.
     */
    private lateinit var server: StubServer

    /** The device's media store: one photo. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort and always returns the same row: id 1,
         * date 1, image type, duration 0. Id 1 matches the URI that setUp gives a stream.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DURATION)).apply {
                addRow(arrayOf<Any>(1L, 1L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0L))
            }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes change nothing: insert gives no URI, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        server = StandInStart.start()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Appending id 1 to the external files URI gives the same URI the app builds for Gallery's
        // single row.
        val photo = ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), 1)
        // The bytes are 0 to 2999, each cast to a byte, so they wrap after 127; each open gets a
        // new stream.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(ByteArray(3000) { it.toByte() }) }
    }

    private fun grantGallery() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*GALLERY)

    @After
    fun tearDown() {
        server.stop()
    }

    /** The photo chosen in the sheet becomes a post: the feed tab shows it, and a user who subscribes to the author gets it with its photo. */
    @Test
    fun postsAPhotoFromTheFeedTab() {
        // Granted before log-in so the sheet opens on the grid, not on the request button that the
        // second test checks.
        grantGallery()
        val (activity, _) = logIn(server)
        // OLGA is registered after log-in so she can read the feed at the end.
        StandInStart.register(server, OLGA)
        val sheet = openSheet(activity)
        // The lookup runs again on each call, because the dialog and the grid can be missing at
        // first.
        val photo = { photo(sheet()) }
        idleUntil { photo() != null }
        photo()!!.findViewById<View>(R.id.ripple).performClick()
        // The confirm button only shows once a photo is selected, so the test waits for it before
        // clicking.
        idleUntil { sheet()!!.findViewById<View>(R.id.btn_confirm).isShown }
        sheet()!!.findViewById<View>(R.id.btn_confirm).performClick()

        // This matches a whole TextView text exactly; a row whose text is split differently would
        // not match.
        val shown = { texts(activity.window.decorView).contains("nick text") }
        idleUntil(shown)
        ScreenPrinter.print("feed tab", activity)
        assertTrue(shown())
        // Sent as OLGA with the poster's user id and true, before OLGA's feed is read.
        server.requestAs(OLGA, 214, arrayOf<Any?>(server.backend.getUserId(StandInStart.PHONE), true))
        val feed = server.requestAs(OLGA, 298, arrayOf<Any?>(false, null, null, 10L))
        // Element 1 of the answer holds the contents; single() fails if the feed holds no post or
        // more than one.
        val post = Components.getNetworkComponent().getIServerDataParser().parseContents(feed[1] as Array<*>).single() as ContentPost
        assertEquals("text", post.text)
        // Exactly one data entry, the chosen photo.
        assertEquals(1, post.data.size)
    }

    /** Without access to the photos the sheet shows its request instead; granted, the gallery shows. */
    @Test
    fun asksForTheGalleryFirst() {
        val (activity, _) = logIn(server)
        val sheet = openSheet(activity)
        val request = { sheet()?.findViewById<View>(R.id.btn_request_permissions) }
        idleUntil { request()?.isShown == true }
        // No permission was granted in this test, so while the request shows, the grid has no
        // photo.
        assertEquals(null, photo(sheet()))
        request()!!.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(100, asked.requestCode)
        grantGallery()
        // An all-zero IntArray means every requested permission was granted, because
        // PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(100, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idleUntil { photo(sheet()) != null }
        // Passes whether the button is hidden or removed.
        assertTrue(request()?.isShown != true)
    }

    /** The feed tab's create button opens the choose-media sheet. */
    private fun openSheet(activity: SingleActivity): () -> android.app.Dialog? {
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(FEED_TAB).performClick()
        idleUntil { activity.findViewById<View>(R.id.btn_create_post) != null }
        activity.findViewById<View>(R.id.btn_create_post).performClick()
        // Null until the sheet fragment has been added and its dialog exists.
        return { activity.supportFragmentManager.fragments.filterIsInstance<ChooseMediaBottomSheet>().firstOrNull()?.dialog }
    }

    /** The gallery's grid: the camera, then the photo. */
    private fun photo(sheet: android.app.Dialog?) =
        sheet?.window?.decorView?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 1 }?.getChildAt(1)

    private companion object {
        // Holds the newer image permission, the older storage permissions and the camera, so the
        // grant covers whichever of them the app checks.
        val GALLERY = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // MainTabsPresenter's tabs: menu, chats, feed, wall, search.
        const val FEED_TAB = 2
    }
}
