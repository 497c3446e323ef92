/*
 * Robolectric tests that start the Launcher activity, create each service with its own numeric
 * handle and drive it through Robolectric shadows of permissions, content providers, location,
 * clipboard, started activities, broadcasts and the sound pool. Services report back through the
 * answers list, a static list shared by all tests. The list is cleared before each test and also
 * midway when an earlier answer would otherwise satisfy the wait. awaitAnswer idles the looper
 * until a matching answer appears, and allow completes the single pending permission request as a
 * user would. Table is a content provider whose rows, type and file each test fills for itself.
 */
package core.services

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.location.Location
import android.location.LocationManager
import android.media.SoundPool
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import core.Platform
import core.ShadowAndroidNativeObject
import core.activity.CorePlayerActivity
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.Launcher
import java.io.File
import java.util.Collections
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The Unity host's part: with the shell (Launcher) running, the host makes each service of
 * core.services with the handle of its own object and calls it; the answers come back through
 * AndroidNativeObject.CallRaw, which ShadowAndroidNativeObject keeps for the test to read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAndroidNativeObject::class])
class UnityHostServicesTest {
    /**
     * Launcher's activity is used as a CorePlayerActivity, so the tests rely on it being one.
     */
    private lateinit var activity: CorePlayerActivity

    @Before
    fun startShell() {
        // The list outlives each test, so it is cleared here to keep answers from earlier tests
        // from satisfying awaitAnswer.
        ShadowAndroidNativeObject.answers.clear()
        activity = Robolectric.buildActivity(Launcher::class.java).setup().get()
    }

    private fun answers(handle: Int) =
        synchronized(ShadowAndroidNativeObject.answers) { ShadowAndroidNativeObject.answers.filter { it.handle == handle } }

    private fun awaitAnswer(handle: Int, method: String): ShadowAndroidNativeObject.Answer {
        // Waits until any answer with that method exists, then returns the newest one, so a
        // repeated request yields its latest result.
        idleUntil { answers(handle).any { it.method == method } }
        return answers(handle).last { it.method == method }
    }

    /** The user allows the one permission that the shell asked for. */
    private fun allow(permission: String) {
        val request = shadowOf(activity).lastRequestedPermission
        // Fails unless exactly this one permission was requested. The grant is then recorded in
        // the application and delivered to the activity as the system would deliver it.
        assertArrayEquals(arrayOf(permission), request.requestedPermissions)
        shadowOf(activity.application).grantPermissions(permission)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    @Test
    fun prefsAreSavedForTheNextService() {
        // Both instances name the same storage, so the second one reads what the first saved, even
        // though their handles differ.
        val prefs = AndroidPrefsService(1).apply { ChooseStorage("host") }
        prefs.Set("name", "nick")
        prefs.Set("level", 7)
        prefs.Save()
        val again = AndroidPrefsService(2).apply { ChooseStorage("host") }
        assertEquals("nick", again.Get("name", ""))
        assertEquals(7, again.Get("level", 0))
        assertTrue(again.Contains("name"))
        again.Remove("name")
        again.Save()
        // A removal saved through one instance is seen by the other.
        assertFalse(prefs.Contains("name"))
        again.ClearAll()
        assertFalse(prefs.Contains("level"))
    }

    @Test
    fun contactsAfterAccess() {
        // Contact 1 has a name and a phone with a normalized number, contact 2 only a phone, and
        // contact 3 only a name. The expected list below shows contact 1 with its normalized
        // number, contact 2 with empty names and order -1, and contact 3 left out.
        Robolectric.setupContentProvider(Table::class.java, ContactsContract.AUTHORITY).rows += listOf(
            contactRow("1", StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to "Ann Lee",
                StructuredName.GIVEN_NAME to "Ann", StructuredName.FAMILY_NAME to "Lee", StructuredName.FULL_NAME_STYLE to 1),
            contactRow("1", Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to "8 900 111-22-33", Phone.NORMALIZED_NUMBER to "+79001112233"),
            contactRow("2", Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to "112"),
            contactRow("3", StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to "No Phone"))
        val contacts = AndroidContactsService(3)
        // Before access is granted, the request is answered with a null list.
        contacts.RequestContacts()
        assertNull(awaitAnswer(3, "OnRequestContactsCompleted").arg2)

        contacts.RequestAccess()
        allow(Manifest.permission.READ_CONTACTS)
        assertEquals(1L, awaitAnswer(3, "OnRequestAccessCompleted").arg0)
        // Without clearing, the earlier null answer would end the wait before the new list
        // arrives.
        ShadowAndroidNativeObject.answers.clear()
        contacts.RequestContacts()
        val list = awaitAnswer(3, "OnRequestContactsCompleted").arg2 as List<*>
        assertEquals(listOf("Ann Lee/Ann/Lee +79001112233 1", "// 112 -1"), list.map {
            (it as AndroidContactsService.Contact).run { "$name/$givenName/$familyName $phoneNumber $nameOrderValue" }
        })
        assertEquals(2, contacts.GetContactSortOrder())
    }

    @Test
    fun locationAfterAccess() {
        val location = AndroidLocationService(4)
        location.RequestAccess()
        allow(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(1L, awaitAnswer(4, "OnRequestAccessCompleted").arg0)

        val manager = activity.getSystemService(LocationManager::class.java)
        // The fused provider is enabled before the request. The simulated fix carries the current
        // wall-clock and elapsed times.
        shadowOf(manager).setProviderEnabled(LocationManager.FUSED_PROVIDER, true)
        location.RequestLocation()
        shadowOf(manager).simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
            latitude = 55.75
            longitude = 37.62
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val found = awaitAnswer(4, "OnRequestLocationCompleted").arg2 as AndroidLocationService.LocationModel
        assertTrue(found.isSuccess)
        assertEquals(55.75, found.lat, 0.0)
        assertEquals(37.62, found.lon, 0.0)
    }

    @Test
    fun sharingCopiesAndSends() {
        val sharing = AndroidSharingService(5)
        assertTrue(sharing.ClipboardCopy("promo 123", "", ""))
        assertEquals("promo 123", activity.readStringFromClipboard())

        assertTrue(sharing.SendMessage(arrayOf("+79001112233", "+79004445566"), "Join me"))
        // The started activity carries the SMS intent in EXTRA_INTENT; its data joins both numbers
        // with ";" after "smsto: ".
        @Suppress("DEPRECATION")
        val sms = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto: +79001112233;+79004445566", sms.dataString)
        assertEquals("Join me", sms.getStringExtra("sms_body"))

        // The returned handle is used as the request code, and an OK result reports that same
        // handle as arg0.
        val handle = sharing.InfoShare("Join me", "")
        val share = shadowOf(activity).nextStartedActivityForResult
        assertEquals(handle, share.requestCode)
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null)
        assertEquals(handle.toLong(), awaitAnswer(5, "OnInfoSharedResult").arg0)
    }

    @Test
    fun photoFromThePicker() {
        val picked = File(activity.cacheDir, "picked.png").apply {
            // A real 8x8 PNG is written, so the copied file has a size above zero.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.setupContentProvider(Table::class.java, "gallery").apply { type = "image/png"; file = picked }
        AndroidPhotoService(6).RequestChoosePhotoOrVideo(90, 640, 30)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertArrayEquals(arrayOf("image/*", "video/*"), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // The 30 passed as the last argument arrives as 30_000 in the duration extra.
        assertEquals(30_000, pick.getIntExtra("android.intent.extra.DURATION_MILLIS", 0))

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1")))
        val result = awaitAnswer(6, "OnMediaRequestDone").arg2 as AndroidPhotoService.MediaRequestResult
        assertTrue(result.isSuccess)
        assertFalse(result.isForVideo)
        assertTrue(result.fileSize > 0)
        assertEquals(File(result.filePath).length(), result.fileSize)

        ShadowAndroidNativeObject.answers.clear()
        AndroidPhotoService(6).RequestTakePhotoOrVideo(90, 640, 30)
        // Taking a photo is answered with a failed result in this setup.
        assertFalse((awaitAnswer(6, "OnMediaRequestDone").arg2 as AndroidPhotoService.MediaRequestResult).isSuccess)
    }

    @Test
    fun smsMessageUntilCancelled() {
        val sms = AndroidSmsService(7)
        sms.RequestSmsMessage()
        val consent = Intent("consent")
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        // The retriever broadcast carries the consent intent. The service starts it for a result,
        // and the text in that result comes back as arg1.
        activity.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("consent", shadowOf(activity).nextStartedActivityForResult.intent.action)
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 1234"))
        assertEquals("Code 1234", awaitAnswer(7, "OnSmsMessageReceived").arg1)

        // After cancelling, the same broadcast starts nothing.
        sms.CancelRequestSmsMessage()
        activity.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun pushTokenWithoutPlayServices() {
        AndroidPushService(8).RequestToken()
        // Exactly one answer is produced, and it is the error.
        assertEquals(listOf("OnTokenRequestError"), answers(8).map { it.method })
    }

    @Test
    fun advertisingIdUnavailable() {
        val ads = AndroidAdsService(9)
        assertEquals(AndroidAdsService.AdIdAccessStatus.NOT_SUPPORTED, ads.GetAdvertisingIdStatus())
        ads.RequestAdvertisingId()
        val update = awaitAnswer(9, "OnAdvertisingIdUpdated")
        assertEquals(AndroidAdsService.AdIdAccessStatus.NOT_SUPPORTED.toLong(), update.arg0)
        assertEquals("", update.arg1)
    }

    @Test
    fun purchaseUnpaidWithoutTheStore() {
        val purchases = AndroidPurchaseService(10)
        purchases.Start()
        purchases.RequestProductsInfo(arrayOf("coins_100"))
        purchases.BuyProduct("coins_100")
        shadowOf(Looper.getMainLooper()).idle()
        // Neither the product query nor the purchase produces an answer, and the price stays
        // empty.
        assertEquals(emptyList<String>(), answers(10).map { it.method })
        assertEquals("", purchases.GetLocalizedPrice("coins_100"))
    }

    @Test
    fun biometricAndSounds() {
        val outcomes = mutableListOf<String>()
        val biometric = AndroidBiometricService(object : AndroidBiometricService.Delegate {
            override fun OnError() { outcomes += "error" }
            override fun OnSuccess() { outcomes += "success" }
            override fun OnCancel() { outcomes += "cancel" }
        })
        // A device without a sensor
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertFalse(biometric.IsAvailable())
        // With authentication unavailable, the error outcome is recorded before PerformAuth
        // returns.
        biometric.PerformAuth("Sign in", "Touch the sensor")
        assertEquals(listOf("error"), outcomes)

        val requests = Collections.synchronizedList(mutableListOf<List<Int>>())
        // The callback records the requested count, rate and channels and returns the count.
        val sounds = AndroidSoundsService { count, rate, channels, _ -> requests += listOf(count, rate, channels); count }
        // A 16-byte file is enough here, because the pool's loading of the path is simulated
        // below.
        val ding = File(activity.cacheDir, "ding.ogg").apply { writeBytes(ByteArray(16)) }.path
        sounds.PlaySound(ding)
        // soundPool is private, so it is read through reflection to reach its shadow.
        val pool = AndroidSoundsService::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(sounds) as SoundPool
        // Playback of the path is checked only after the shadow reports that path as loaded.
        shadowOf(pool).notifyPathLoaded(ding, true)
        assertTrue(shadowOf(pool).wasPathPlayed(ding))

        sounds.Start(48000, 2)
        // Start makes the service call the callback from another thread, which is why the list is
        // synchronized and the test waits for it.
        idleUntil { requests.isNotEmpty() }
        sounds.Stop()
        assertEquals(listOf(1920, 48000, 2), requests.first())
    }

    @Test
    fun biometricPromptOpens() {
        val outcomes = mutableListOf<String>()
        val biometric = AndroidBiometricService(object : AndroidBiometricService.Delegate {
            override fun OnError() { outcomes += "error" }
            override fun OnSuccess() { outcomes += "success" }
            override fun OnCancel() { outcomes += "cancel" }
        })
        // A device with a sensor: the prompt opens and waits for the user
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertTrue(biometric.IsAvailable())
        biometric.PerformAuth("Sign in", "Touch the sensor")
        shadowOf(Looper.getMainLooper()).idle()
        // No outcome is recorded while the prompt waits for the user.
        assertEquals(emptyList<String>(), outcomes)
    }

    @Test
    fun backWithoutTheHostLeavesTheShell() {
        activity.onBackPressedDispatcher.onBackPressed()
        // With nothing else handling back, the press finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPermissionAskedFromAnAnswerIsAnswered() {
        val outcomes = mutableListOf<String>()
        // Contacts is granted in advance, so the first request is answered without a dialog. The
        // camera request is made from inside that answer, and idling lets it reach the activity
        // before allow completes it; both outcomes arrive in order.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Platform.permissions().requestContacts { granted ->
            outcomes += "contacts $granted"
            Platform.permissions().requestCamera { outcomes += "camera $it" }
        }
        shadowOf(Looper.getMainLooper()).idle()
        allow(Manifest.permission.CAMERA)
        assertEquals(listOf("contacts true", "camera true"), outcomes)
    }

    private fun contactRow(id: String, type: String, vararg data: Pair<String, Any>) =
        mapOf(ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.MIMETYPE to type, *data)

    /** A provider over rows, a type and a file that the test sets: the contacts' data, a gallery. */
    class Table : ContentProvider() {
        val rows = mutableListOf<Map<String, Any>>()
        var type: String? = null
        var file: File? = null

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        override fun getType(uri: Uri) = type
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
