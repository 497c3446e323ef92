/*
 * Follows a Branch profile link from its making to the opened profile. The SDK is pointed at a
 * StubBranch through StandInBranchNetwork and given a key, no referrer wait and the INTERNET
 * permission, all before logIn, since the session opens as the app's screen starts. BranchUseCases
 * then makes olga's share link, and the session is reset. The clicked link goes to
 * BranchEntryPoint, whose start of Launcher carries the data that MaterialMainActivity turns into
 * a ProfileActivity start. Each test's server comes from setUp and is stopped in tearDown.
 */
package drug.vokrug.activity.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.ralvilin.stubserver.StubBranch
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.system.BranchUseCases.ShareCampaign
import drug.vokrug.system.BranchUseCases.ShareTypes
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.PrefHelper
import io.branch.referral.network.BranchRemoteInterface
import org.json.JSONObject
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

/** Branch's links (dgvg:) open BranchEntryPoint, which opens what the link names through Branch's SDK, started by the app. */
@RunWith(RobolectricTestRunner::class)
class BranchLinkTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Hands the SDK's requests to the stand-in link service (the SDK's own sends go over HttpsURLConnection). */
    class StandInBranchNetwork(private val service: StubBranch) : BranchRemoteInterface() {
        // GETs are never served: any GET the SDK makes fails with an invalid-request error.
        override fun doRestfulGet(url: String): BranchResponse = throw BranchRemoteException(BranchError.ERR_BRANCH_INVALID_REQUEST)
        // A post goes to the service under the URL's path without its leading slash, so a path of
        // /v1/url becomes v1/url. The reply is always wrapped with status 200, and a URL with no
        // path throws at the !!.
        override fun doRestfulPost(url: String, payload: JSONObject) =
            BranchResponse(service.post(Uri.parse(url).path!!.removePrefix("/"), payload).toString(), 200)
    }

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another user's profile link, made by the app's BranchUseCases, opens that profile. */
    @Test
    fun profileLinkOpensTheProfile() {
        // Made with the dgvg scheme, so the link it hands back for a click resolves to
        // BranchEntryPoint.
        val branch = StubBranch("dgvg")
        // Set on the SDK's singleton before any session opens, so every later SDK post reaches
        // branch.
        Branch.getInstance().setBranchRemoteInterface(StandInBranchNetwork(branch))
        // a key for the stand-in only: the app ships none
        PrefHelper.getInstance(app).setBranchKey("key_stand_in")
        // no store to ask for the install referrer here (and the JVM, unlike ART, can't load the SDK's other stores' referrer classes)
        Branch.setPlayStoreReferrerCheckTimeout(Branch.NO_PLAY_STORE_REFERRER_WAIT)
        // granted at install on a device, as the manifest asks
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        DVApplication.raiseL10n()
        // OLGA is registered inside the log-in's lambda, so her account exists for the link to
        // point at.
        StandInStart.logIn(server) { StandInStart.register(server, OLGA) }
        // Branch's session opens as the app's screen starts, and the SDK makes links only within it
        idleUntil { Branch.getInstance().latestReferringParams.has("+clicked_branch_link") }
        // Read from the app's user storage by her server id, so it is the object whose nick the
        // app fills in.
        val olga = Components.getUserStorageComponent().getUser(server.backend.getUserId(OLGA)!!)
        // the user shares olga's profile as it shows her: her nick, which keys the link's cache, has come
        idleUntil { olga.nick == "olga" }
        val me = Components.getCurrentUser()
        val links = Components.getBranchUseCases()
        // Only starts the request. The link arrives later, and the poll on the share text below
        // waits for it.
        links.requestLink(app, ShareTypes.OPEN_PROFILE, ShareCampaign.PROFILE, olga, me)
        val shared = { links.getShareText("", ShareTypes.OPEN_PROFILE, olga, me).trim() }
        idleUntil { shared().startsWith("https://") }
        // the user leaves the app for the messenger where the link went: Branch's session ends, as when the app's last screen stops
        Branch.getInstance().resetUserSession()
        // the link, opened there, comes to the app as the link page hands it on
        val opened = Intent(Intent.ACTION_VIEW, Uri.parse(branch.click(shared())))
        // Checks that the manifest routes the view intent to BranchEntryPoint before the activity
        // is built directly.
        assertEquals(BranchEntryPoint::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val entry = Robolectric.buildActivity(BranchEntryPoint::class.java, opened.setClass(app, BranchEntryPoint::class.java)).setup().get()
        var launch: Intent? = null
        // also keeps the intent while the poll tests it, because reading nextStartedActivity takes
        // it off the queue.
        idleUntil { shadowOf(entry).nextStartedActivity?.also { launch = it } != null }
        assertEquals(Launcher::class.java.name, launch?.component?.className)
        // the Unity shell hands the link on to the main screen
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, Intent(Intent.ACTION_VIEW, launch!!.data)).setup().get()
        // Drains the main screen's started intents, dropping the others, until a ProfileActivity
        // start turns up. It gives null if the queue runs out first.
        val opens = { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ProfileActivity::class.java.name } }
        var started: Intent? = null
        idleUntil { opens()?.also { started = it } != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        // Holds when any TextView in the profile's view tree contains "olga".
        val nick = { ChatSteps.views(profile.window.decorView).any { it is TextView && "olga" in it.text } }
        idleUntil(nick)
        assertTrue(nick())
        // BranchEntryPoint has finished once it handed the link on.
        assertTrue(entry.isFinishing)
    }
}
