/*
 * Turns a stream of drawer UI intents into a stream of drawer view states exposed as LiveData.
 * Intents fed through processIntents enter one PublishProcessor and are mapped one-to-one to
 * actions. The actions go to the interactor's actionProcessor, and the reducer folds the results
 * it emits into successive DrawerBodyViewState values, starting from the idle menu. Each
 * successful result kind rewrites one field of the menu items it matches, while failures keep the
 * items unchanged. The upstream chain is subscribed once and shared by every subscriber.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.lifecycle.LiveData
import drug.vokrug.LiveDataReactiveStreamsCustom
import androidx.lifecycle.ViewModel

import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyAction
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyIntent
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyResult

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

/**
 * The interactor is used only in init to build the chain and is not kept as a field.
 */
class DrawerBodyViewModel(
    interactor: DrawerBodyInteractor
) : ViewModel(), IDrawerBodyViewModel {

    /**
     * Every stream passed to processIntents feeds this processor. A PublishProcessor drops items
     * while it has no subscriber, so intents sent before the chain below is connected are lost.
     */
    private val intentsSubject = PublishProcessor.create<DrawerBodyIntent>()

    // Successful results replace the matching items in place in the previous state's list
    private val reducer = BiFunction<DrawerBodyViewState, DrawerBodyResult, DrawerBodyViewState> { prev, change ->
        when (change) {
            is DrawerBodyResult.ChangeVisibilityResult -> {
                when (change) {
                    is DrawerBodyResult.ChangeVisibilityResult.Success -> {
                        // menuItems is the same ArrayList that prev holds, so each iterator.set
                        // changes prev's own list rather than a copy.
                        val menuItems = prev.menuItemsState
                        val iterator = menuItems.listIterator()
                        // The loop walks the whole list, so every entry whose tag matches is
                        // replaced, not only the first. Dividers are matched by tag as well, so a
                        // divider's visibility can change too.
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is Divider -> if (item.menuTag == change.menuItem) iterator.set(
                                    Divider(item.menuTag, change.visible)
                                )
                                is DrawerMenuItemViewState -> {
                                    // All fields are copied from the old item except visibility,
                                    // which comes from the result. Example: a Success for GAMES
                                    // with visible false swaps the GAMES entry for one that
                                    // differs only in its visibility.
                                    if (item.menuTag == change.menuItem) iterator.set(
                                        DrawerMenuItemViewState(
                                            item.menuTag,
                                            item.menuIcon,
                                            item.menuTitle,
                                            item.notificationCount,
                                            item.promoText,
                                            change.visible,
                                            item.isBigMenu,
                                            item.highlight,
                                            item.isSystemMenu
                                        )
                                    )
                                }
                            }
                        }
                        // copy gives a new state object, but its menuItemsState is the same list
                        // instance that was just modified.
                        prev.copy(menuItemsState = menuItems)
                    }

                    is DrawerBodyResult.ChangeVisibilityResult.Failure -> {
                        // A failure keeps the items as they were but still yields a state, so scan
                        // emits once for every result, failed ones included.
                        prev.copy(menuItemsState = prev.menuItemsState)
                    }
                }
            }

            is DrawerBodyResult.UpdateNotificationsResult -> {
                when (change) {
                    is DrawerBodyResult.UpdateNotificationsResult.Success -> {
                        val menuItems = prev.menuItemsState
                        val iterator = menuItems.listIterator()
                        // Only FRIENDS and GUESTS entries change: FRIENDS takes
                        // friendsNotifications and GUESTS takes guestsNotifications as its
                        // notificationCount. Dividers and all other tags fall into the empty else.
                        // Example: counts 3 and 5 put 3 on the friends item and 5 on the guests
                        // item.
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is DrawerMenuItemViewState -> if (item.menuTag == DrawerTag.FRIENDS) iterator.set(
                                    DrawerMenuItemViewState(
                                        item.menuTag,
                                        item.menuIcon,
                                        item.menuTitle,
                                        change.friendsNotifications,
                                        item.promoText,
                                        item.visibility,
                                        item.isBigMenu,
                                        item.highlight,
                                        item.isSystemMenu
                                    )
                                )
                                else if (item.menuTag == DrawerTag.GUESTS) iterator.set(
                                    DrawerMenuItemViewState(
                                        item.menuTag,
                                        item.menuIcon,
                                        item.menuTitle,
                                        change.guestsNotifications,
                                        item.promoText,
                                        item.visibility,
                                        item.isBigMenu,
                                        item.highlight,
                                        item.isSystemMenu
                                    )
                                )
                                else -> {}
                            }
                        }
                        prev.copy(menuItemsState = menuItems)
                    }

                    is DrawerBodyResult.UpdateNotificationsResult.Failure -> {
                        prev.copy(menuItemsState = prev.menuItemsState)
                    }
                }
            }

            is DrawerBodyResult.BigMenuResult -> {
                when (change) {
                    is DrawerBodyResult.BigMenuResult.Success -> {
                        val menuItems = prev.menuItemsState
                        val iterator = menuItems.listIterator()
                        // Only DrawerMenuItemViewState entries are checked here, and Dividers fall
                        // into else untouched. The entry whose tag equals change.menuTag gets
                        // isBigMenu from change.isBig, with every other field copied over.
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is DrawerMenuItemViewState -> if (item.menuTag == change.menuTag) iterator.set(
                                    DrawerMenuItemViewState(
                                        item.menuTag,
                                        item.menuIcon,
                                        item.menuTitle,
                                        item.notificationCount,
                                        item.promoText,
                                        item.visibility,
                                        change.isBig,
                                        item.highlight,
                                        item.isSystemMenu
                                    )
                                )
                                else -> {}
                            }
                        }
                        prev.copy(menuItemsState = menuItems)
                    }

                    is DrawerBodyResult.BigMenuResult.Failure -> {
                        prev.copy(menuItemsState = prev.menuItemsState)
                    }
                }
            }

            is DrawerBodyResult.HighlightMenuResult -> {
                when (change) {
                    is DrawerBodyResult.HighlightMenuResult.Success -> {
                        val menuItems = prev.menuItemsState
                        val iterator = menuItems.listIterator()
                        // This works like the big-menu branch, but only the highlight flag is
                        // taken from the result, so an entry such as GEO_SEARCH, which starts
                        // highlighted, can be switched off.
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is DrawerMenuItemViewState -> if (item.menuTag == change.menuTag) iterator.set(
                                    DrawerMenuItemViewState(
                                        item.menuTag,
                                        item.menuIcon,
                                        item.menuTitle,
                                        item.notificationCount,
                                        item.promoText,
                                        item.visibility,
                                        item.isBigMenu,
                                        change.highlight,
                                        item.isSystemMenu
                                    )
                                )
                                else -> {}
                            }
                        }
                        prev.copy(menuItemsState = menuItems)
                    }

                    is DrawerBodyResult.HighlightMenuResult.Failure -> {
                        prev.copy(menuItemsState = prev.menuItemsState)
                    }
                }
            }

            is DrawerBodyResult.SetPromotextResult -> {
                when (change) {
                    is DrawerBodyResult.SetPromotextResult.Success -> {
                        val menuItems = prev.menuItemsState
                        val iterator = menuItems.listIterator()
                        // The matching entry's promoText is replaced by change.promoText. For
                        // RATING, this overwrites the promo text that idle set.
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is DrawerMenuItemViewState -> if (item.menuTag == change.menuTag) iterator.set(
                                    DrawerMenuItemViewState(
                                        item.menuTag,
                                        item.menuIcon,
                                        item.menuTitle,
                                        item.notificationCount,
                                        change.promoText,
                                        item.visibility,
                                        item.isBigMenu,
                                        item.highlight,
                                        item.isSystemMenu
                                    )
                                )
                                else -> {}
                            }
                        }
                        prev.copy(menuItemsState = menuItems)
                    }

                    is DrawerBodyResult.SetPromotextResult.Failure -> {
                        prev.copy(menuItemsState = prev.menuItemsState)
                    }
                }
            }
        }
    }
    /**
     * This is assigned once in init. Its values are the reduced states, the first being the idle
     * state used as the seed of scan.
     */
    override val statesLiveData: LiveData<DrawerBodyViewState>

    init {
        // scan emits its seed first, so the first subscriber gets the idle menu before any intent.
        // doOnError only prints the trace, and the error still reaches scan and ends the stream.
        // publish().autoConnect() subscribes upstream on the first subscriber and shares that one
        // subscription, and later subscribers get no earlier states replayed.
        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(
            intentsSubject
                .map { actionFromIntent(it) }
                .compose(interactor.actionProcessor)
                .doOnError { it.printStackTrace() }
                .scan(DrawerBodyViewState.idle(), reducer)
                .publish()
                .autoConnect()
        )
    }

    /**
     * Each intent type maps to the action carrying the same parameters. UpdateNotificationsIntent
     * carries nothing and becomes the parameterless UpdateNotifications action.
     */
    fun actionFromIntent(intent: DrawerBodyIntent): DrawerBodyAction = when (intent) {
        is DrawerBodyIntent.ChangeVisibilityIntent -> DrawerBodyAction.ChangeVisibility(
            intent.menuItem,
            intent.visibility
        )

        is DrawerBodyIntent.UpdateNotificationsIntent -> DrawerBodyAction.UpdateNotifications
        is DrawerBodyIntent.BigMenuIntent -> DrawerBodyAction.BigMenuAction(
            intent.menuTag,
            intent.isBig
        )

        is DrawerBodyIntent.HighlightMenuIntent -> DrawerBodyAction.HighlightMenuAction(
            intent.menuTag,
            intent.highlight
        )

        is DrawerBodyIntent.SetPromoTextIntent -> DrawerBodyAction.SetPromoTextAction(
            intent.menuTag,
            intent.promoText
        )
    }

    /**
     * Each call subscribes another source to intentsSubject, so several streams can feed the same
     * pipeline. A source that completes or errors passes that terminal event to the processor,
     * which ends the state stream for all of them.
     */
    override fun processIntents(intents: Flowable<out DrawerBodyIntent>) {
        intents.subscribe(intentsSubject)
    }
}
