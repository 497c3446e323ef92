/*
 * Turns drawer menu actions into drawer results: actionProcessor merges the caller's actions with
 * actions built from remote menu config, preferences, notification counts, fan donations and the
 * casino chip balance. It then routes each action by type to a transformer that maps it one-to-one
 * into a Success result. The first init block reads transformer fields that the second init block
 * assigns. This works because the lambda, and every flow getter it touches, runs only when the
 * transformer is applied, after construction. Each getter builds a fresh Flowable on every access,
 * so each application subscribes anew to every source.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.domain

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions
import drug.vokrug.StringUtils
import drug.vokrug.activity.material.main.drawer.DrawerMenuConfig
import drug.vokrug.activity.material.main.drawer.DrawerMenuItemConfig
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyAction
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyResult
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.system.NotificationStorage
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Single

/**
 * Holds no mutable state of its own. Its only fields are the injected use cases, a casino flag
 * fixed at construction and two notification sources fetched once.
 */
class DrawerBodyInteractor(private val configUseCases: IConfigUseCases,
                           private val prefsUseCases: IPrefsUseCases,
                           private val gamesUseCases: IGamesUseCases,
                           private val fansUseCases: IStreamFansUseCases,
                           private val userUseCases: IUserUseCases,
                           private val balanceRepository: IBalanceRepository) {

    /**
     * Evaluated once at construction, so an A/B test change after that does not alter the casino
     * promo text until a new interactor is built.
     */
    private val casinoEnabled = userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)

    /**
     * May be null. The notification paths then fall back to an empty count stream and a guest
     * count of 0.
     */
    private val guestsComponent = Components.getGuestsComponent()
    private val notificationStorage = NotificationStorage.getInstance()

    /**
     * Public entry point, applied with compose to the stream of UI actions.
     */
    val actionProcessor: FlowableTransformer<DrawerBodyAction, DrawerBodyResult>
    private val changeVisibilityFlow: FlowableTransformer<DrawerBodyAction.ChangeVisibility, DrawerBodyResult.ChangeVisibilityResult>
    private val updateNotificationsFlow: FlowableTransformer<DrawerBodyAction.UpdateNotifications, DrawerBodyResult.UpdateNotificationsResult>
    private val bigMenuFlow: FlowableTransformer<DrawerBodyAction.BigMenuAction, DrawerBodyResult.BigMenuResult>
    private val highlightMenuFlow: FlowableTransformer<DrawerBodyAction.HighlightMenuAction, DrawerBodyResult.HighlightMenuResult>
    private val promoTextFlow: FlowableTransformer<DrawerBodyAction.SetPromoTextAction, DrawerBodyResult.SetPromotextResult>

    init {
        // Incoming actions are merged with the internal action sources and routed by type to their transformers.
        actionProcessor = FlowableTransformer { actions ->
            Flowable.merge<DrawerBodyAction>(
                    listOf(
                            actions,
                            notificationsActionsFlow,
                            visibilityActionsFlow,
                            highlightActionsFlow,
                            promoTextActionsFlow))
                .publish<DrawerBodyResult> { selector ->
                    Flowable.merge<DrawerBodyResult>(
                            listOf(
                                    selector.ofType(DrawerBodyAction.ChangeVisibility::class.java).compose(changeVisibilityFlow),
                                    selector.ofType(DrawerBodyAction.UpdateNotifications::class.java).compose(updateNotificationsFlow),
                                    selector.ofType(DrawerBodyAction.BigMenuAction::class.java).compose(bigMenuFlow),
                                    selector.ofType(DrawerBodyAction.HighlightMenuAction::class.java).compose(highlightMenuFlow),
                                    selector.ofType(DrawerBodyAction.SetPromoTextAction::class.java).compose(promoTextFlow)))
                }
        }
    }

    // Hides every menu item that the config does not list.
    private val visibilityFromConfig: Flowable<DrawerBodyAction.ChangeVisibility>
        get() = IOScheduler.subscribeOnIO(
                RxListExtensions.mapList(
                        configUseCases.getJsonFlow(Config.DRAWER_MENU_V550, DrawerMenuConfig::class.java)
                                .map { it.items }) { it.name }
                        .map { tags ->
                            (DrawerTag.values().toList() - tags)
                                    .filter { it != DrawerTag.DIVIDER }
                                    .map { DrawerBodyAction.ChangeVisibility(it, false) }
                        }
                        .flatMap { Flowable.fromIterable(it) })

    /**
     * GAMES visibility is sampled once per subscription through gamesAvailable, and DEBUG_MONITOR
     * is always emitted as hidden. Moderation, fans and config-driven visibility keep emitting as
     * their sources change.
     */
    private val visibilityActionsFlow: Flowable<DrawerBodyAction.ChangeVisibility>
        get() = Flowable
            .fromIterable(listOf(
                    DrawerBodyAction.ChangeVisibility(DrawerTag.GAMES, gamesAvailable()),
                    DrawerBodyAction.ChangeVisibility(DrawerTag.DEBUG_MONITOR, false)))
            .mergeWith(moderationVisibilityFlow)
            .mergeWith(fansVisibilityFlow)
            .mergeWith(visibilityFromConfig)

    /**
     * GAMES is filtered out of the config-driven texts so that its promo text comes only from the
     * casino chip balance.
     */
    private val promoTextActionsFlow: Flowable<DrawerBodyAction.SetPromoTextAction>
        get() = configFlow
            .filter { it.name != DrawerTag.GAMES }
            .map { DrawerBodyAction.SetPromoTextAction(it.name, L10n.localize(it.promoText)) }
            .mergeWith(casinoChipsFlow()
                .map { chipsBalance ->
                    DrawerBodyAction.SetPromoTextAction(
                            DrawerTag.GAMES,
                            getDrawerCasinoPromoText(chipsBalance))
                })

    /**
     * Each emission from either count source becomes a bare UpdateNotifications marker. The actual
     * counts are read later in updateNotificationsFlow. LATEST keeps only the newest friends count
     * when downstream lags.
     */
    private val notificationsActionsFlow: Flowable<DrawerBodyAction.UpdateNotifications>
        get() = Flowable.merge(
                notificationStorage.getRxFriendsNotificationCount().toFlowable(BackpressureStrategy.LATEST),
                guestsComponent?.guestNotificationCount() ?: Flowable.empty())
            .map { DrawerBodyAction.UpdateNotifications }

    private val highlightActionsFlow: Flowable<DrawerBodyAction.HighlightMenuAction>
        get() = configFlow
            .map {
                // For GAMES the config's highlight flag is ignored and the games use cases decide.
                val highlight = when(it.name) {
                    DrawerTag.GAMES -> gamesUseCases.isGamesHighlighted()
                    else -> it.highlight
                }
                DrawerBodyAction.HighlightMenuAction(it.name, highlight)
            }

    /**
     * Flattens each config emission into its individual items on the IO scheduler.
     * promoTextActionsFlow and highlightActionsFlow each subscribe to the config separately
     * through this getter.
     */
    private val configFlow: Flowable<DrawerMenuItemConfig>
        get() = IOScheduler.subscribeOnIO(
                configUseCases.getJsonFlow(Config.DRAWER_MENU_V550, DrawerMenuConfig::class.java)
                    .map { it.items }
                    .flatMap { Flowable.fromIterable(it) })

    /**
     * FANS is shown only when the config lists it and the current user has donations. The donation
     * lookup repeats for every config emission that lists FANS.
     */
    private val fansVisibilityFlow: Flowable<DrawerBodyAction.ChangeVisibility>
        get() = configUseCases.getJsonFlow(Config.DRAWER_MENU_V550, DrawerMenuConfig::class.java)
            .map { it.items }
            .flatMapSingle { items -> if (items.any { it.name == DrawerTag.FANS }) fansAvailableFlow else Single.just(false) }
            .map { DrawerBodyAction.ChangeVisibility(DrawerTag.FANS, it) }

    /**
     * toSingle(false) turns an empty donation result into false, so a missing answer hides the
     * item instead of erroring.
     */
    private val fansAvailableFlow: Single<Boolean>
        get() = fansUseCases.getHasDonations(userUseCases.getCurrentUserId()).toSingle(false)

    /**
     * An unset moderationEnabled preference counts as true, so the MODERATION item is visible by
     * default.
     */
    private val moderationVisibilityFlow: Flowable<DrawerBodyAction.ChangeVisibility>
        get() = prefsUseCases.getFlow("moderationEnabled", true)
            .map { DrawerBodyAction.ChangeVisibility(DrawerTag.MODERATION, it) }

    /**
     * Re-emits the casino chip count on each balance update.
     */
    private fun casinoChipsFlow(): Flowable<Long> =
            balanceRepository.balanceFlow.map { it.casinoChips }

    /**
     * With casinoEnabled set, a balance of 0 gives the localized drawer_casino_promo text and a
     * balance of 1500 gives the formatted balance string. With casinoEnabled unset, any balance
     * gives an empty string.
     */
    private fun getDrawerCasinoPromoText(chipsBalance: Long): String {
        return when {
            casinoEnabled && chipsBalance == 0L -> L10n.localize("drawer_casino_promo")
            casinoEnabled -> StringUtils.getFormattedBalanceString(chipsBalance)
            else -> ""
        }
    }

    private fun gamesAvailable() = gamesUseCases.isGamesAvailable()

    /**
     * Assigns the transformers that actionProcessor routes to. Each one maps an action straight to
     * a Success result with no failure branch.
     */
    init {
        changeVisibilityFlow = FlowableTransformer { actions ->
                actions.map { visibilityAction -> DrawerBodyResult.ChangeVisibilityResult.Success(visibilityAction.menuItem, visibilityAction.visibility) }
            }

        updateNotificationsFlow = FlowableTransformer { actions ->
                actions.map {
                    // Reads the current friends count and guest total at mapping time, so each
                    // result reports both counts together, whichever source fired.
                    val friendsCount = notificationStorage.getFriendsNotificationCountValue()
                    DrawerBodyResult.UpdateNotificationsResult.Success(friendsCount, guestsComponent?.getTotalNewGuestCount() ?: 0)
                }
            }

        bigMenuFlow = FlowableTransformer { actions ->
                actions.map { action -> DrawerBodyResult.BigMenuResult.Success(action.menuTag, action.isBig) }
            }

        highlightMenuFlow = FlowableTransformer { actions ->
                actions.map { action -> DrawerBodyResult.HighlightMenuResult.Success(action.menuTag, action.highlight) }
            }

        promoTextFlow = FlowableTransformer { actions ->
                actions.map { action -> DrawerBodyResult.SetPromotextResult.Success(action.menuTag, action.promoText) }
            }
    }
}
