/*
 * Starts the broadcast screens (notice creation, region selection, settings, and a bottom sheet
 * for picking a regional broadcast) and turns their activity results into Flowables.
 * showCreateNoticeUi stores the broadcast's region, theme, reply id and price in fields, then
 * launches SelectMessageActivity. When an OK result with request code 600 arrives,
 * buildNoticeDraft combines those stored fields with the returned intent extras. Two processors
 * relay scroll and open-position requests to their subscribers. Both result methods cast the
 * activity to BaseFragmentActivity, so callers must pass one.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.ActivityResult
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.broadcast.BroadcastSettingsActivity
import drug.vokrug.activity.material.main.IMainActivity
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeDraft
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.broadcast.presentation.bottomsheet.SelectBroadcastBottomSheetFragment
import drug.vokrug.broadcast.presentation.bottomsheet.SelectBroadcastBottomSheetViewModel
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.RegionsComponent
import drug.vokrug.user.IUserUseCases
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class BroadcastNavigator(
        private val userUseCases: IUserUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val regionsComponent: RegionsComponent
) : IBroadcastNavigator {

    /**
     * These four fields hold one shared draft context. Each showCreateNoticeUi call overwrites
     * them, and every later matching result is built from the latest values.
     */
    private var createNoticeUiRegionCode: String = ""
    private var createNoticeUiThemeCode: String = ""
    private var createNoticeUiReplyNoticeId: Long = 0
    private var createNoticeUiCost: Long = 0

    /**
     * A PublishProcessor, so a reply-scroll request reaches only the subscribers present when it
     * is sent.
     */
    private val showNoticeReplyProcessor: PublishProcessor<Pair<String, Long>> = PublishProcessor.create()
    /**
     * A BehaviorProcessor hands the latest position to each new subscriber, or -1 if none has been
     * requested yet.
     */
    private val openSelfBroadcastProcessor: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(-1)

    /**
     * Emits only OK results for request code 600; cancelled or unrelated results are dropped.
     */
    override fun getCreateNoticeUiResult(activity: FragmentActivity): Flowable<NoticeDraft> = (activity as BaseFragmentActivity).rxActivityResult
            .filter(::isCreateNoticeResultMatch)
            .map { buildNoticeDraft(it) }

    override fun getNeedOpenBroadcastPositionFlow(): Flowable<Int> = openSelfBroadcastProcessor

    /**
     * Only results whose request code was derived from this placeCode pass, so selections for
     * different places stay apart.
     */
    override fun getSelectRegionUiResult(activity: FragmentActivity, placeCode: String): Flowable<String> = (activity as BaseFragmentActivity).rxActivityResult
            .filter { isSelectRegionResultMatch(placeCode, it) }
            .map(::extractSelectedRegion)

    override fun needOpenBroadcastPosition(position: Int) {
        openSelfBroadcastProcessor.onNext(position)
    }

    override fun scrollToNewNoticeReply(placeCode: String, noticeReplyId: Long) {
        showNoticeReplyProcessor.onNext(Pair(placeCode, noticeReplyId))
    }

    /**
     * The draft fields must be set before the activity starts, because buildNoticeDraft reads them
     * when the result comes back.
     */
    override fun showCreateNoticeUi(activity: FragmentActivity, broadcast: Broadcast, repliedNoticeId: Long, statSource: String): Flowable<NoticeDraft> {
        createNoticeUiRegionCode = broadcast.regionCode
        createNoticeUiThemeCode = broadcast.themeCode
        createNoticeUiReplyNoticeId = repliedNoticeId
        createNoticeUiCost = broadcast.price

        // The reply flag passed to statistics is true only for a positive repliedNoticeId.
        UnifyStatistics.clientScreenCreateNotice(
                broadcastUseCases.getBroadcastType(broadcast).stat,
                "fab",
                repliedNoticeId > 0,
                broadcast.regionCode,
                broadcast.themeCode,
                statSource)
        // Notice creation from here always uses PurchaseType.FOR_COINS.
        startActivity(activity, broadcast, PurchaseType.FOR_COINS, repliedNoticeId)
        return getCreateNoticeUiResult(activity)
    }

    override fun showNoticeReplyFlow(): Flowable<Pair<String, Long>> = showNoticeReplyProcessor

    override fun showSelectBroadcastBottomSheet(activity: FragmentActivity) {
        val optionalBroadcast = broadcastUseCases.getOptionalBroadcast()
        // If an optional broadcast already exists and is enabled, the selection is only marked as
        // shown and no sheet appears.
        if (optionalBroadcast != null && optionalBroadcast.enable) {
            broadcastUseCases.setBroadcastsSelectionShownPref()
            return
        }

        val user = userUseCases.getExtendedCurrentUser()
        val regionCode = user.regionCode

        // The children of the user's region are sorted by name, so the indexes below follow that
        // sorted order.
        val childRegions = regionsComponent.getChildrenRegions(regionCode)
        regionsComponent.sortRegionsByName(childRegions)

        // регион с опциональным каналом ставится первым
        // при прочих равных регионы сортируются по алфавиту
        var optionalBroadcastIndex = Pair(0, "")
        // Each item's first value is its position in childRegions; the result handler uses it for
        // childRegions[selectedBroadcastIndex]. If several regions have an optional broadcast, the
        // last one wins.
        val listItems = childRegions.mapIndexed { index, region ->
            val regionName = regionsComponent.getRegionName(region.code)
            if (broadcastUseCases.hasOptionalBroadcastForRegion(region.code))
                optionalBroadcastIndex = Pair(index, regionName)
            Pair(index, regionName)
        }.filterNot { pair ->
            pair.second == user.city
        }.toMutableList()

        // The optional region moves to the front only if it survived the city filter.
        if (listItems.contains(optionalBroadcastIndex)) {
            listItems.remove(optionalBroadcastIndex)
            listItems.add(0, optionalBroadcastIndex)
        }

        // The sheet opens only if at least one region remains and the use case still wants the
        // selection shown.
        if (listItems.isNotEmpty() && broadcastUseCases.needShowBroadcastSelection()) {
            val viewModelProvider = ViewModelProvider(activity)
            val viewModel = viewModelProvider.get(SelectBroadcastBottomSheetViewModel::class.java)

            // The callback captures this activity and this childRegions list, so the chosen index
            // is resolved against the same sorted list.
            viewModel.callback = {
                handleSelectBroadcastBottomSheetResult(activity, childRegions, it)
            }

            // Dismissing the sheet also records it as shown, just as choosing an item does.
            viewModel.onDismiss = {
                broadcastUseCases.setBroadcastsSelectionShownPref()
            }

            viewModel.listItems = listItems

            val fragment = SelectBroadcastBottomSheetFragment()
            val fragmentTag = "SelectBroadcastBottomSheetFragment"
            fragment.show(activity.supportFragmentManager, fragmentTag)
        }
    }

    override fun showSelectRegionUi(activity: FragmentActivity, placeCode: String): Flowable<String> {
        // The request code comes from placeCode, matching the filter in getSelectRegionUiResult.
        RegionActivity.startWallSelection(activity, selectTargetPlaceCodeRequestCode(placeCode), userUseCases.getExtendedCurrentUser().regionCode)
        return getSelectRegionUiResult(activity, placeCode)
    }

    override fun showSettingsUi(activity: FragmentActivity) {
        BroadcastSettingsActivity.start(activity)
    }

    private fun startActivity(activity: FragmentActivity, broadcast: Broadcast, purchaseType: PurchaseType, repliedNoticeId: Long) {
        val rewardedActionAvailable = broadcastUseCases.rewardedActionAvailable(broadcast.regionCode, broadcast.themeCode, broadcast.price)
        // hardcodedMessages is true when the broadcast's allowedContent lacks NoticeType.TEXT.
        activity.startActivityForResult(Intent(activity, SelectMessageActivity::class.java).apply {
            putExtra("broadcast", broadcast)
            putExtra("hardcodedMessages", !broadcast.allowedContent.contains(NoticeType.TEXT))
            putExtra("purchaseType", purchaseType)
            putExtra("isReply", isReply(repliedNoticeId))
            putExtra("repliedNoticeId", repliedNoticeId)
            putExtra("rewardedActionAvailable", rewardedActionAvailable)
        }, REQUEST_CODE_CREATE_NOTICE)
    }

    private fun handleSelectBroadcastBottomSheetResult(activity: FragmentActivity, childRegions: List<RegionInfo>, selectedBroadcastIndex: Int) {
        Statistics.trackAction("notifier", "newWalls.ok")
        broadcastUseCases.setBroadcastsSelectionShownPref()

        // Without an optional broadcast, the handler stops after the statistics call and the shown
        // flag.
        broadcastUseCases.getOptionalBroadcast() ?: return

        val selectedRegionCode = childRegions[selectedBroadcastIndex].code
        broadcastUseCases.subscribeToBroadcast(selectedRegionCode, false, true)
        broadcastUseCases.getBroadcastOpenSource().onNext("announcement.guest_broadcast_choice")

        (activity as? IMainActivity)?.let {
            // The selected broadcast is saved and the view switches to the wall only when the
            // activity is an IMainActivity.
            broadcastUseCases.setSelectedBroadcastPref(selectedRegionCode)
            it.toggleToWall()
        }
    }

    /**
     * Any positive id counts as a reply; 0 or a negative id means a new notice.
     */
    private fun isReply(replyNoticeId: Long) = replyNoticeId > 0

    companion object {
        private const val REQUEST_CODE_CREATE_NOTICE = 600

        private fun isSelectRegionResultMatch(targetPlaceCode: String, it: ActivityResult) =
                it.requestCode == selectTargetPlaceCodeRequestCode(targetPlaceCode) && it.resultCode == Activity.RESULT_OK

        /**
         * Derives a request code per place from the String hash. For example, "abc" hashes to
         * 96354, giving 101000.
         */
        private fun selectTargetPlaceCodeRequestCode(targetPlaceCode: String) = 4646 + targetPlaceCode.hashCode()

        private fun isCreateNoticeResultMatch(result: ActivityResult) = result.requestCode == REQUEST_CODE_CREATE_NOTICE && result.resultCode == Activity.RESULT_OK

        /**
         * Defined as an extension so the companion can read the instance's stored draft fields.
         * The template falls back to BroadcastTemplate.Empty, and purchaseType is read back from
         * the "purchaseType" extra.
         */
        private fun BroadcastNavigator.buildNoticeDraft(result: ActivityResult) = NoticeDraft(
                regionCode = createNoticeUiRegionCode,
                themeCode = createNoticeUiThemeCode,
                repliedNoticeId = createNoticeUiReplyNoticeId,
                cost = createNoticeUiCost,
                liveTemplate = (result.intent?.getParcelableExtra<BroadcastTemplate>("BroadcastMessageExtraCode") ?: BroadcastTemplate.Empty),
                purchaseType = (result.intent?.getSerializableExtra("purchaseType") as PurchaseType))

        /**
         * Returns an empty string when the intent, its extras or the "result_region" key is
         * missing.
         */
        private fun extractSelectedRegion(result: ActivityResult): String = result.intent
                ?.extras
                ?.getString("result_region") ?: ""
    }
}
