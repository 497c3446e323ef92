/*
 * Works out which configured messenger apps are installed for the user's country, picks one of the
 * top entries to promote, and builds a helper for each known package. The constructor runs this
 * once through currentUserCreated, which can be called again later. The config, the installed
 * list, the promoted app and the helper map are all passed to InvitesUIFactory. Separately, it
 * keeps a Boolean visibility stream per helper type, and the conversation invite check pushes its
 * result into type 1.
 */
package drug.vokrug.system.component.invites

import android.content.Context

import drug.vokrug.utils.ApplicationUtils
import drug.vokrug.annotations.UserScope
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.getOrCreate
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.user.IFriendsUseCases

import kotlin.math.abs
import kotlin.math.min

import io.reactivex.Flowable

@UserScope
class InvitesComponent(private val ctx: Context,
                       private val userUseCases: UserUseCases,
                       private val friendsUseCases: IFriendsUseCases,
                       prefs: PreferencesComponent) : IDestroyable, IInvitesUseCases {
    /**
     * Set on every currentUserCreated call, even when there is no config.
     */
    private var currentUser: CurrentUserInfo? = null
    private var promoteApp: InviteApp? = null
    /**
     * When null, no apps are filtered and no promoted app is chosen. createUIHelper returns null,
     * and the conversation check uses its fallback values of 3 and 100.
     */
    private val cfg: InviteConfig? = Config.INVITES_CONFIG.objectFromJson(InviteConfig::class.java)
    /**
     * Read once at construction, so the promoted app for this instance stays fixed. The absolute
     * value keeps the remainder used as an index non-negative.
     */
    private val rotationCounter: Int
    private val packageNameToHelper = HashMap<String, InviteAppHelper>()
    private var installedApps: List<InviteApp> = emptyList()
    /**
     * One BehaviorProcessor per helper type, created on first request with false as its default. A
     * new subscriber gets the latest visibility at once.
     */
    private val helpersVisibilityProcessors = HashMap<Int, io.reactivex.processors.BehaviorProcessor<Boolean>>()

    /**
     * Helpers without an app are dropped. A second helper for the same package replaces the first.
     */
    private fun add(helper: InviteAppHelper) {
        val app = helper.app ?: return
        packageNameToHelper[app.packageName] = helper
    }

    /**
     * The property initializers above run before this block, so cfg and the collections exist when
     * currentUserCreated reads them.
     */
    init {
        rotationCounter = abs(prefs.increaseCounter("invitesRotation"))

        currentUserCreated(userUseCases.currentUser)
    }

    /**
     * Only the listed packages get a helper. Other installed apps stay in installedApps with no
     * helper entry.
     */
    private fun createHelpers() {
        for (app in installedApps) {
            val packageName = app.packageName ?: continue
            when (packageName) {
                "com.whatsapp" -> add(WhatsapHelper(ctx, cfg, app))
                "com.skype.raider" -> add(SkypeHelper(ctx, cfg, app))
                "com.sgiggle.production" -> add(TangoHelper(ctx, cfg, app))
                "com.viber.voip" -> add(ViberHelper(ctx, cfg, app))
                "org.telegram.messenger" -> add(TelegramHelper(ctx, cfg, app))
                "com.facebook.orca" -> add(FacebookMessenger(ctx, cfg, app))
                "com.snapchat.android" -> add(SnapchatHelper(ctx, cfg, app))
            }
        }
    }

    fun currentUserCreated(cui: CurrentUserInfo) {
        currentUser = cui

        if (cfg == null) return

        // keep the configured apps that are installed, then pick the promoted one
        installedApps = filterInstalled(cfg, cui.getCountry())
        // Example: topRotation 2, five installed apps and counter 7 give rotationsCount 2 and
        // index 7 % 2 = 1, so the second app is promoted. If the count is 0, promoteApp keeps its
        // earlier value.
        val rotationsCount = min(cfg.topRotation, installedApps.size)

        if (rotationsCount > 0 && installedApps.isNotEmpty()) {
            val rotationIdx = rotationCounter % rotationsCount
            promoteApp =  installedApps[rotationIdx]
        }
        // create helpers
        createHelpers()
    }

    /**
     * With no country list, the order of cfg.appList is used. With a country list, its order is
     * used and packages missing from appList are skipped. As a side effect, launcherIconName is
     * written on the config's app objects.
     */
    private fun filterInstalled(cfg: InviteConfig, country: String): List<InviteApp> {
        val result = ArrayList<InviteApp>(cfg.appList.size)
        val countryApps: MutableList<String>? = cfg.countryToPackageList[country]
        if (countryApps == null) {
            // no list for the country: check every configured app
            for (app in cfg.appList) {
                app.launcherIconName = ApplicationUtils.getAppNameIfPresent(ctx, app.packageName)
                if (app.launcherIconName != null) result.add(app)
            }
        } else {
            for (pkg in countryApps) {
                for (a in cfg.appList) {
                    if (a.packageName == pkg) {
                        a.launcherIconName = ApplicationUtils.getAppNameIfPresent(ctx, a.packageName)
                        if (a.launcherIconName != null) result.add(a)
                        // Stops at the first appList entry with that package.
                        break
                    }
                }
            }
        }
        return result
    }

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun getHelperVisibilityFlow(type: Int): Flowable<Boolean> = helpersVisibilityProcessors.getOrPut(type) { io.reactivex.processors.BehaviorProcessor.createDefault(false) }

    override fun setHelperVisibility(type: Int, visible: Boolean) = helpersVisibilityProcessors.getOrCreate(type).onNext(visible)

    /**
     * Example: loginCount 6 with frequency 3 gives remainder 0. With a promoted app and 40 friends
     * against the limit of 100, the invite is shown.
     */
    override fun setUpConversationInviteVisibility() {
        val cui = userUseCases.currentUser
        val friendsCount = friendsUseCases.friendsCount()
        val loginCount = cui.getLoginCount()

        val show = ((loginCount % (cfg?.messagesFreq ?: 3) == 0L) && // выполняется условие частоты показа
                (promoteApp != null || cfg?.showSms == true) && // для инвайтов найдено хотя бы одно подходящее приложение
                (friendsCount <= (cfg?.minFriendsCountToHideInvitesInConversation ?: 100))) // у пользователя не больше чем n друзей

        // 1 is the conversation invite helper
        setHelperVisibility(1, show)
    }

    override fun createUIHelper(context: Context, source: Int): InvitesUIFactory? {
        return cfg?.let { config -> InvitesUIFactory(context, config, currentUser, installedApps, packageNameToHelper, promoteApp, source) }
    }
}
