/*
 * Builds the promo banner state for a stream list from a config JSON and per-banner prefs. The
 * collapsed and closed prefs are observed as flows and combined, and each emission rebuilds the
 * state. Computing visibility can itself write prefs: either the first login count or a per list
 * type show time. The setters write the same keys the flow observes, so they trigger new
 * emissions.
 */
package drug.vokrug.video.domain.promobanner

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.StreamListType
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class StreamListPromoBannerUseCase(
    private val configUseCases: IConfigUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val userUseCases: IUserUseCases
) {
    /**
     * Read once on first use; every pref key includes its bannerId, so a new bannerId starts with
     * fresh prefs.
     */
    private val bannerConfig: StreamListPromoBannerConfig by lazy {
        configUseCases.getSafeJson(Config.STREAM_LIST_PROMO_BANNER, StreamListPromoBannerConfig::class.java)
    }
    private val noValueInPrefs = -1L

    // Combines the collapsed and closed prefs into the banner state
    fun getFeaturePromoBannerStateFlow(streamListType: StreamListType): Flowable<StreamListPromoBannerState> =
        Flowable.combineLatest(
            prefsUseCases.getFlow(key = getIsBannerCollapsedPrefKey(), defaultValue = false),
            prefsUseCases.getFlow(key = getIsBannerClosedPrefKey(), defaultValue = false)
        ) { isCollapsed, isClosed ->
            mapToStreamListPromoBannerState(streamListType, isCollapsed, isClosed)
        }

    fun setStreamListPromoBannerClosed(isClosed: Boolean) {
        prefsUseCases.put(key = getIsBannerClosedPrefKey(), value = isClosed)
    }

    fun setStreamListPromoBannerCollapsed(isCollapsed: Boolean, streamListType: StreamListType) {
        // Removing the show time makes the next interval check for this list type count as a first
        // check, which shows the banner.
        prefsUseCases.delete(getLastShowTimePrefKey(streamListType))
        prefsUseCases.put(key = getIsBannerCollapsedPrefKey(), value = isCollapsed)
    }

    //pref key for prefs
    private fun getFirstShowLoginCountPrefKey() = "${bannerConfig.bannerId}.streamListPromoBannerFirstShowLoginCount"
    private fun getLastShowTimePrefKey(streamListType: StreamListType) = "${bannerConfig.bannerId}.${streamListType.name}.streamListPromoBannerLastShowTime"
    private fun getIsBannerClosedPrefKey() = "${bannerConfig.bannerId}.isStreamListPromoBannerClosed"
    private fun getIsBannerCollapsedPrefKey() = "${bannerConfig.bannerId}.isStreamListPromoBannerCollapsed"

    /**
     * A positive showIntervalHours selects the time rule, otherwise the login count rule applies.
     * Short-circuiting runs those pref-writing checks only when the banner is enabled, not closed
     * and listed for this type.
     */
    private fun isBannerEnabled(isClosedPref: Boolean, streamListType: StreamListType): Boolean =
        bannerConfig.enabled
                && !isClosedPref
                && bannerConfig.streamListTypesWithBanner.contains(streamListType)
                && if (bannerConfig.showIntervalHours > 0) needShowBannerNow(streamListType) else needShowBannerForCurrentLogin()

    /**
     * Either the config flag or the pref collapses the banner and picks the collapsed title.
     * Visibility is recomputed only when a pref emits, not as time passes.
     */
    private fun mapToStreamListPromoBannerState(
        streamListType: StreamListType,
        isCollapsedPref: Boolean,
        isClosedPref: Boolean
    ) =  StreamListPromoBannerState(
        bannerId = bannerConfig.bannerId,
        isVisible = isBannerEnabled(isClosedPref, streamListType),
        listPosition = bannerConfig.listPosition,
        imageSelectionRule = bannerConfig.parsedImageSelectionRule,
        defaultImageUrl = bannerConfig.defaultImageUrl,
        deeplink = bannerConfig.deeplink,
        isCollapsed = bannerConfig.isCollapsed || isCollapsedPref,
        closeButtonVisible = bannerConfig.hasCloseButton,
        titleL10nKey = if (bannerConfig.isCollapsed || isCollapsedPref) bannerConfig.collapsedTitleL10nKey else bannerConfig.titleL10nKey,
        subtitleL10nKey = bannerConfig.subtitleL10nKey,
        buttonL10nKey = bannerConfig.buttonL10nKey
    )

    /**
     * Возвращает признак возможности показать промо-баннер при текущем значении количества логинов
     */
    private fun needShowBannerForCurrentLogin(): Boolean {
        val showCountInLogin = bannerConfig.loginCount
        // A non-positive loginCount hides the banner under this rule.
        if (showCountInLogin <= 0) return false

        val firstShowLoginCountPrefKey = getFirstShowLoginCountPrefKey()
        val firstShowLoginCount = prefsUseCases.get(key = firstShowLoginCountPrefKey, noValueInPrefs.toInt()).toLong()
        val currentLoginCount = userUseCases.currentUserLoginCount

        // First check: store the current login count as the first show and show the banner.
        if (firstShowLoginCount == noValueInPrefs) {
            prefsUseCases.put(key = firstShowLoginCountPrefKey, value = currentLoginCount.toInt())
            return true
        }
        // The first show login counts as one. Example: loginCount 3, first shown at login 10:
        // logins 10 to 12 give 1 to 3 and show; login 13 gives 4 and hides.
        val result = (currentLoginCount + 1L - firstShowLoginCount) <= showCountInLogin
        return result
    }

    /**
     * Возвращает признак возможности показать промо-баннер в момент вызова метода
     * или false, если showIntervalHours <= 0
     */
    private fun needShowBannerNow(streamListType: StreamListType): Boolean {
        val showInterval = bannerConfig.showIntervalHours
        if (showInterval <= 0) return false

        val promoBannerLastShowTimePrefKey = getLastShowTimePrefKey(streamListType)
        val lastShowTimeInMs = prefsUseCases.get(key = promoBannerLastShowTimePrefKey, noValueInPrefs)
        // Wall-clock milliseconds, comparable across device reboots.
        val currentTime = System.currentTimeMillis()

        // 1. Баннер первый раз проверяется на показ, записываем время в prefs
        if (lastShowTimeInMs == noValueInPrefs) {
            prefsUseCases.put(key = promoBannerLastShowTimePrefKey, value = currentTime)
            return true
        }

        // 2. Проверяем не прошло ли showInterval часов
        val timeFromLastShowInHours = TimeUnit.MILLISECONDS.toHours(currentTime - lastShowTimeInMs)
        // toHours truncates: with a 24 hour interval, 23.9 hours gives 23 and hides; a clock set
        // back gives a negative value and hides.
        val canShowBanner = timeFromLastShowInHours >= showInterval

        // если можем показать, то записываем текущее время в prefs
        if (canShowBanner) {
            // Each positive check restarts the interval from now.
            prefsUseCases.put(key = promoBannerLastShowTimePrefKey, value = currentTime)
        }
        return canShowBanner
    }
}
