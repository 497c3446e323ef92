/*
 * Implements geo search on top of a repository, preferences and remote config. On construction it
 * subscribes to the geo search JSON config, stores each value in config and pushes whether the
 * current user's region is enabled into a behavior processor; destroy disposes that subscription.
 * Search params are resolved from the repository, then saved preferences, then SearchManager
 * defaults. List requests are dropped until the enabled flag is true, then clamped to the config
 * age bounds before reaching the repository. Refreshing requests write their params to
 * preferences, which the fallback later reads.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import android.content.Context
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.annotations.UserScope
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import io.reactivex.Flowable

@UserScope
class GeoSearchUseCasesImpl(userUserUseCases: UserUseCases,
                            private val preferencesRepository: IPrefsUseCases,
                            private val geoSearchRepository: IGeoSearchRepository,
                            configRepository: IConfigUseCases,
                            context: Context): IGeoSearchUseCases, IDestroyable {

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Replays the last enabled value to new subscribers; it has no value until the first config
     * arrives.
     */
    private val enabledProcessor = io.reactivex.processors.BehaviorProcessor.create<Boolean>()

    /**
     * Replaced on every config emission; until then the defaults apply, giving ages 18 to 99.
     */
    var config = GeoSearchConfig()

    private val searchHelper: SearchManager

    init {
        val currentUser = userUserUseCases.currentUser
        searchHelper = SearchManager(context, currentUser.isMale, currentUser.regionId)
        // config is assigned before the enabled flag is emitted, so code reacting to that flag
        // already sees the new age bounds.
        configRepository
                .getJsonFlow(Config.GEO_SEARCH, GeoSearchConfig::class.java)
                .doOnNext { config = it }
                .map { isConfigEnabled(currentUser, it) }
                .subscribe(this::consume, this::mapToBoolean)
                .storeToComposite(compositeDisposable)
    }

    private fun isConfigEnabled(info: CurrentUserInfo, config: GeoSearchConfig): Boolean {
        return config.isEnabled(info)
    }

    private fun consume(it: Boolean) {
        enabledProcessor.onNext(it)
    }

    /**
     * Error callback of the config stream; once it runs the stream is finished and the enabled
     * value stays as last emitted.
     */
    private fun  mapToBoolean(error: Throwable) {
        handleThrowable(error)
    }

    private fun generateDefaultParams(): GeoSearchParams {
        val defaultSearchParameter = searchHelper.getDefaultSearchParameter()
        // A null marital status becomes -1.
        return GeoSearchParams(defaultSearchParameter.sex,
                defaultSearchParameter.maritalStatus?.toInt() ?: -1,
                defaultSearchParameter.ageSince.toInt(),
                defaultSearchParameter.ageTo.toInt(),
                config.bottomAge,
                config.topAge)
    }

    /**
     * Order: repository params, then saved preferences, then SearchManager defaults with the
     * config age bounds.
     */
    override fun getCurrentSearchParams(): GeoSearchParams {
        return geoSearchRepository.getCurrentSearchParams() ?: generateParamsFromPrefs() ?:
                generateDefaultParams()
    }

    private fun generateParamsFromPrefs(): GeoSearchParams? {
        // The age-since key alone decides whether preferences are used; other missing keys fall
        // back to 0, -1 or the config bounds.
        if (preferencesRepository.contains(AGE_SINCE_PREF_KEY)) {
            var ageSince = preferencesRepository.get(SEX_PREF_KEY, 0)
            // The stored sex ordinal is matched to a SearchSex; an unknown ordinal gives ANY.
            return GeoSearchParams(
                    SearchSex.values().find { it.ordinal ==  ageSince} ?: SearchSex.ANY,
                    preferencesRepository.get(MARITAL_PREF_KEY, -1),
                    preferencesRepository.get(AGE_SINCE_PREF_KEY, config.bottomAge),
                    preferencesRepository.get(AGE_TO_PREF_KEY, config.topAge),
                    config.bottomAge,
                    config.topAge)
        }
        return null
    }

    private fun saveToPrefs(params: GeoSearchParams) {
        preferencesRepository.put(AGE_SINCE_PREF_KEY, params.ageSince)
        preferencesRepository.put(AGE_TO_PREF_KEY, params.ageTo)
        preferencesRepository.put(SEX_PREF_KEY, params.sex.ordinal)
        preferencesRepository.put(MARITAL_PREF_KEY, params.maritalStatus)
    }

    override fun isEnabledFlow(): Flowable<Boolean> = enabledProcessor

    override fun destroy() = compositeDisposable.dispose()

    /**
     * True until setNeedShowNotification stores a value.
     */
    override fun isNeedShowNotification() = preferencesRepository.get(FIRST_APPEARANCE_PREF_KEY, true)

    override fun requestList(refresh: Boolean) {
        requestList(getCurrentSearchParams(), refresh)
    }

    override fun requestList(params: GeoSearchParams, refresh: Boolean) {
        // Also drops the call while no config has arrived, since the value is then null.
        if (enabledProcessor.value != true) {
            return
        }
        // Example with bounds 18..99: ageSince 16 becomes 18; ageTo 120 becomes 99, ageTo 10
        // becomes 18, and ageTo -1 becomes 99.
        geoSearchRepository.requestList(params.copy(
                ageSince = Math.max(params.ageSince, config.bottomAge),
                ageTo = Math.min(params.ageTo, config.topAge).let { to -> if (to == -1) config.topAge else Math.max(to, config.bottomAge) }
        ), refresh)
        // The unclamped params are saved.
        if (refresh) {
            saveToPrefs(params)
        }
    }


    override fun setNeedShowNotification(needShow: Boolean) {
        preferencesRepository.put(FIRST_APPEARANCE_PREF_KEY, needShow)
    }

    override fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>> {
        return geoSearchRepository.getSearchList()
    }

    companion object {
        private const val FIRST_APPEARANCE_PREF_KEY = "geoSearchFirstAppearancePrefKey"
        private const val SEX_PREF_KEY              = "geoSearchSexFirstAppearancePrefKey"
        private const val MARITAL_PREF_KEY          = "geoSearchMaritalFirstAppearancePrefKey"
        private const val AGE_SINCE_PREF_KEY        = "geoSearchAgeSinceFirstAppearancePrefKey"
        private const val AGE_TO_PREF_KEY           = "geoSearchAgeToFirstAppearancePrefKey"
    }
}
