/*
 * Builds the notification center's three sections from paged content that the repository holds:
 * shop, game, and a common section of guest, post-like and comment-like notifications.
 * requestNotifyCenterContent resets every type and starts a request chain for each one. Each
 * answer stores its page and sets that type's hasMore flag in the repository. The repository's
 * hasMore flow then drives the rest: true requests the next page, while false marks the type
 * finished. Once every type of a section is finished, the section is rebuilt into view models and
 * pushed to its BehaviorProcessor, which screens read through the get...Flow methods.
 */
package drug.vokrug.notification.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentNativeInner
import drug.vokrug.content.ContentNativePartner
import drug.vokrug.content.ContentNotification
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType
import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationCommentLikeViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationGameViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationGuestViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationPostLikeViewModel
import drug.vokrug.contentlist.domain.entity.notifications.NotificationShopViewModel
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.notification.data.INotificationCenterRepository
import drug.vokrug.notification.data.entity.NotificationButtonViewModel
import drug.vokrug.notification.data.entity.NotificationGroupViewModel
import drug.vokrug.storeToComposite
import drug.vokrug.system.ISystemInfoUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import java.util.LinkedList

import javax.inject.Inject

class NotificationCenterUseCases @Inject constructor(
        private val notificationRepository: INotificationCenterRepository,
        private val userUseCases: IUserUseCases,
        private val systemInfoUseCases: ISystemInfoUseCases,
        private val deepLinkNavigator: IDeepLinkNavigator,
        private val userNavigator: IUserNavigator
) : INotificationCenterUseCases {

    /**
     * Holds the one subscription to the repository's hasMore flow made in init, and only destroy
     * clears it; while it lives, every flag change can republish a section.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the request chains for each type, and is cleared at the start of every refresh so that
     * answers from an earlier round cannot add pages to content that was just reset.
     */
    private val requestsDisposable = CompositeDisposable()

    //Текущая структура объекта
    // 1. Обработчик списка сегментов
    // 1.1 Магазин (NotificationType.SHOP)
    // 1.2 Игры (NotificationType.GAME)
    // 1.3 Уведомления (NotificationType.GUEST, NotificationType.POST_LIKE, NotificationType.COMMENT_LIKE)

    private val shopSectionTypes: List<NotificationType> = listOf(NotificationType.SHOP)
    private val gameSectionTypes: List<NotificationType> = listOf(NotificationType.GAME)
    /**
     * The common section is built as one group per type, in this order, rather than as a flat list
     * like the shop and game sections.
     */
    private val commonSectionTypes: List<NotificationType> =
            listOf(
                    NotificationType.GUEST,
                    NotificationType.POST_LIKE,
                    NotificationType.COMMENT_LIKE
            )

    //Обработчики полноты отображения контента
    private val contentListHasMore = HashMap<NotificationType, Boolean>()

    //Процессоры для надежного хранения и распространения отображения списка контента
    //для сегментов
    private val shopSectionBehaviorProcessor: BehaviorProcessor<List<IContentViewModel>> =
            BehaviorProcessor.create()
    /**
     * Each processor keeps only the last published list and replays it to new subscribers, so
     * nothing reaches a screen for a section until all its types have finished at least once.
     */
    private val gameSectionBehaviourProcessor: BehaviorProcessor<List<IContentViewModel>> =
            BehaviorProcessor.create()
    private val commonSectionBehaviourProcessor: BehaviorProcessor<List<IContentViewModel>> =
            BehaviorProcessor.create()

    init {

        // Each emission is a (type, hasMore) pair and forms a paging loop; for example, GUEST page
        // 1 with hasMore true requests page 2, and page 2 with hasMore false records GUEST as
        // finished and may publish the common section.
        val disposable = notificationRepository.getHasMoreContentFlow()
                .subscribe(
                        { pair ->
                            val currentType = pair.first
                            val currentHasMore = pair.second

                            // While more pages remain, the type is not recorded in the map, so its
                            // section still counts as loading and stays unpublished.
                            if (currentHasMore) {
                                requestContentListForNotificationType(currentType)
                            } else {
                                // Only false is ever stored here; a type with no entry is treated
                                // as still loading by isSectionContentFull.
                                contentListHasMore[currentType] = currentHasMore

                                //Если обновился контент какого-нибудь сегмента, пересобираем вьюхи его
                                //секции и заливаем в соответствующий процессор для хранения и выдачи.
                                //Попутно проверяем секцию на полноту контента, и если в секции
                                //весь контент прогрузился, то заталкиваем контент на экран
                                if (isTypeInSection(currentType, shopSectionTypes)) {
                                    // A section is rebuilt only when all of its types are
                                    // finished; for example, if GUEST is finished but POST_LIKE
                                    // has no entry, the common section is not rebuilt yet, and the
                                    // last type to finish triggers the rebuild.
                                    if (isSectionContentFull(shopSectionTypes)) {
                                        shopSectionBehaviorProcessor.onNext(
                                                createListWithSimpleViewModels(NotificationType.SHOP, shopSectionTypes)
                                        )
                                    }
                                }

                                if (isTypeInSection(currentType, gameSectionTypes)) {
                                    if (isSectionContentFull(gameSectionTypes)) {
                                        gameSectionBehaviourProcessor.onNext(
                                                createListWithSimpleViewModels(NotificationType.GAME, gameSectionTypes)
                                        )
                                    }
                                }

                                // The common section uses the grouped builder with a COMMON
                                // button, while shop and game use the flat builder with their own
                                // type.
                                if (isTypeInSection(currentType, commonSectionTypes)) {
                                    if (isSectionContentFull(commonSectionTypes)) {
                                        commonSectionBehaviourProcessor.onNext(
                                                createListWithGroupedViewModels(NotificationType.COMMON, commonSectionTypes)
                                        )
                                    }
                                }
                            }

                        },
                        { handleThrowable(it) }
                )

        disposable.storeToComposite(compositeDisposable)
    }

    /**
     * Linear membership test, giving the same result as sectionList.contains(currentType).
     */
    private fun isTypeInSection(currentType : NotificationType, sectionList : List<NotificationType>) : Boolean {
        sectionList.forEach { type ->
            if (type == currentType) return true
        }
        return false
    }

    /**
     * A missing entry counts as unfinished through ?: true, so after a clear each section waits
     * until every one of its types reports false again; an empty list would count as full.
     */
    private fun isSectionContentFull(sectionList : List<NotificationType>) : Boolean {
        sectionList.forEach { type ->
            if (contentListHasMore[type] ?: true) return false
        }

        return true
    }

    /**
     * Produces a flat list: a button view model first, then view models for every stored item of
     * each type in list order.
     */
    private fun createListWithSimpleViewModels(
            segmentNotificationType : NotificationType,
            sectionTypeList : List<NotificationType>
    ) : List<IContentViewModel> {
        val contentList = ArrayList<IContentViewModel>()

        var allItemsCounter = 0
        val notificationButtonViewModel = NotificationButtonViewModel(segmentNotificationType)
        contentList.add(notificationButtonViewModel)

        sectionTypeList.forEach { type ->
            val externalContentList = notificationRepository.getContentForNotificationType(type)
            externalContentList.forEach { externalContent ->
                createViewModel(externalContent)?.let {
                    // Only items that yield a view model are counted; for example, 3 stored items,
                    // one of them inner native content whose app is installed, give a counter of
                    // 2.
                    allItemsCounter++
                    contentList.add(it)
                }
            }
        }

        // The counter is set after the loop on the button object already placed at index 0, so the
        // list and the button stay in step.
        notificationButtonViewModel.notificationCounter = allItemsCounter

        return contentList
    }

    /**
     * Produces the button followed by one NotificationGroupViewModel per type, even for a type
     * with no content.
     */
    private fun createListWithGroupedViewModels(
        segmentNotificationType : NotificationType,
        sectionTypeList : List<NotificationType>
    ) : List<IContentViewModel> {
        val contentList = ArrayList<IContentViewModel>()

        var allItemsCounter = 0
        val notificationButtonViewModel = NotificationButtonViewModel(segmentNotificationType)
        contentList.add(notificationButtonViewModel)

        sectionTypeList.forEach { type ->
            val externalContentList = notificationRepository.getContentForNotificationType(type)
            // Counts raw stored items, including any the group later skips; for example, 4 guest
            // items and 2 post likes set the counter to 6 whatever the groups end up holding.
            allItemsCounter += externalContentList.size
            contentList.add(createNotificationGroupViewModel(type, externalContentList))
        }

        notificationButtonViewModel.notificationCounter = allItemsCounter

        return contentList
    }

    /**
     * Restarts all sections from the first page, cancelling any paging still running from the
     * previous round.
     */
    override fun requestNotifyCenterContent() {
        requestsDisposable.clear()
        // The flags are dropped before the new requests so that false values from the last round
        // cannot let a section publish before its fresh pages arrive.
        contentListHasMore.clear()

        //Каждый раз по новой делаем запросы к серверу для всех сегментов, пополняем
        //контент сегментов и обновляем все обработчики полноты контента
        requestSegmentTypes(shopSectionTypes)
        requestSegmentTypes(gameSectionTypes)
        requestSegmentTypes(commonSectionTypes)
    }

    private fun requestSegmentTypes(segmentTypeList : List<NotificationType>) {
        segmentTypeList.forEach { type ->
            notificationRepository.resetContentForNotificationType(type)
            requestContentListForNotificationType(type)
        }
    }

    private fun requestContentListForNotificationType(
            type : NotificationType
    ) {
        // Errors are handled, the type is marked finished with hasMore false, and the error is
        // then swallowed by onErrorComplete, so its section can still be published with whatever
        // content was gathered before the error.
        val disposable = notificationRepository.requestContentForNotificationType(type)
                .doOnError {
                    handleThrowable(it)
                    notificationRepository.setHasMoreContent(type, false)
                }
                .onErrorComplete()
                .subscribe({
                    // Any result other than SUCCESS or ERROR sets no flag, so this chain does
                    // nothing to move the type's section forward.
                    answer ->
                    when (answer.result) {
                        RequestResult.SUCCESS -> {
                            // The page is stored before the flag is set, so a section rebuilt in
                            // reaction to the hasMore change reads content that includes this
                            // page.
                            notificationRepository.addContentForNotificationType(type, answer.content)
                            notificationRepository.setHasMoreContent(type, answer.hasMore)
                        }
                        RequestResult.ERROR -> {
                            // An ERROR answer ends paging for the type the same way a thrown error
                            // does, letting its section publish what it already has.
                            notificationRepository.setHasMoreContent(type, false)
                        }
                        else -> {}
                    }
                })

        // Each chain is tied to the current refresh round through requestsDisposable.
        disposable.storeToComposite(requestsDisposable)
    }

    /**
     * Only ContentNotification items whose type maps to a view model enter the group; everything
     * else is left out, and the items keep their content order.
     */
    private fun createNotificationGroupViewModel(
        notificationType: NotificationType,
        contentList : List<IContent>
    ) : NotificationGroupViewModel {
        val viewModels = LinkedList<NotificationBaseViewModel>()

        contentList.forEach { content ->
            if (content is ContentNotification) {
                createNotificationViewModel(content)?.let {
                    viewModels.add(it)
                }
            }
        }

        return NotificationGroupViewModel(
                notificationType,
                viewModels
        )
    }

    /**
     * Content of any other kind yields null and is dropped by both list builders.
     */
    private fun createViewModel(content: IContent): IContentViewModel? {
        return when (content) {
            is ContentNotification -> createNotificationViewModel(content)
            is ContentNativeInner -> createNativeInnerContentViewModel(content)
            is ContentNativePartner -> createNativePartnerContentViewModel(content)
            else -> null
        }
    }

    /**
     * SHOP and GAME items carry only id, timestamp and message; guest and like items also carry
     * the aggregate counter, user list and post ids, and any other type yields null.
     */
    private fun createNotificationViewModel(content: ContentNotification): NotificationBaseViewModel? {
        return when (content.notificationType) {
            NotificationType.SHOP -> {
                NotificationShopViewModel(
                        content.id,
                        content.timestamp,
                        content.message
                )
            }
            NotificationType.GAME -> {
                NotificationGameViewModel(
                        content.id,
                        content.timestamp,
                        content.message
                )
            }
            NotificationType.GUEST -> {
                NotificationGuestViewModel(
                        content.id,
                        content.timestamp,
                        content.aggregateCounter,
                        content.userList,
                        content.postIdList,
                        content.message
                )
            }
            NotificationType.POST_LIKE -> {
                NotificationPostLikeViewModel(
                        content.id,
                        content.timestamp,
                        content.aggregateCounter,
                        content.userList,
                        content.postIdList,
                        content.message
                )
            }
            NotificationType.COMMENT_LIKE -> {
                NotificationCommentLikeViewModel(
                        content.id,
                        content.timestamp,
                        content.aggregateCounter,
                        content.userList,
                        content.postIdList,
                        content.message
                )
            }
            else -> null
        }
    }

    private fun createNativeInnerContentViewModel(content: ContentNativeInner): NativeInnerContentViewModel? {
        // Inner native content is offered only when systemInfoUseCases reports its retarget app as
        // not installed; otherwise null drops it, and a click passes the link to deepLinkNavigator
        // with a null first argument.
        return if (!systemInfoUseCases.isHasInstalledApplications(content.retarget)) {
            NativeInnerContentViewModel(
                    content.id,
                    content.presetHeight,
                    content.featured,
                    systemInfoUseCases.getCurrentLocale(),
                    content.contentViewModel
            ) { deepLinkNavigator.handleDeepLink(null, it) }
        } else null
    }

    private fun createNativePartnerContentViewModel(content: ContentNativePartner): NativePartnerContentViewModel {
        return NativePartnerContentViewModel(
                content.partnerType,
                getContentPlaceZone(),
                content.id,
                content.presetHeight,
                content.featured
        )
    }

    /**
     * Partner content created here is always placed in the NOTIFICATION_CENTER zone.
     */
    private fun getContentPlaceZone(): ContentPlacementZone {
        return ContentPlacementZone.NOTIFICATION_CENTER
    }

    /**
     * The current user id is read once per call, and the returned flow keeps following that id.
     */
    override fun getCurrentUserFlow(): Flowable<User> {
        return userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId())
    }

    override fun openProfileWindow() {
        //to do: Окно текущего юзера
    }

    override fun openBookmarksWindow() {
        //to do: Окно закладок
    }

    override fun openQRCodeWindow() {
        //to do: Позвать окно скана qr кода
    }

    override fun openSettingsWindow() {
        //to do: Позвать окно настроек
    }

    override fun openHelpWindow() {
        //to do: Позвать окно помощи
    }

    override fun openShareWindow() {
        //to do: Позвать шаринг приложения
    }

    /**
     * The processor is returned as a Flowable, so subscribers receive the latest shop list at once
     * and every later rebuild.
     */
    override fun getContentListSegmentShopFlow(): Flowable<List<IContentViewModel>> {
        return shopSectionBehaviorProcessor
    }

    override fun getContentListSegmentGameFlow(): Flowable<List<IContentViewModel>> {
        return gameSectionBehaviourProcessor
    }

    override fun getContentListSegmentCommonFlow(): Flowable<List<IContentViewModel>> {
        return commonSectionBehaviourProcessor
    }

    /**
     * Only the finished flags are forgotten; processors keep their last lists and request chains
     * keep running, so a chain still in progress can still record flags and publish.
     */
    override fun clear() {
        contentListHasMore.clear()
    }

    override fun destroy() {
        clear()
        // CompositeDisposable.clear disposes its contents but leaves the composite usable; init
        // does not run again, though, so the hasMore flow stays unobserved after destroy.
        compositeDisposable.clear()
        requestsDisposable.clear()
    }
}
