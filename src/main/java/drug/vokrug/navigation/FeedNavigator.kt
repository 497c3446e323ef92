/*
 * Opens the feed's screens and dialogs through the common navigator and turns their raw results
 * into feed values: a post-menu option id, comment text or a report reason. Each dialog has a show
 * method and a matching get-result method. They are linked only by a shared tag constant, so both
 * methods of a pair must use the same one. Nullable results from the navigator pass through as
 * null via safe calls.
 */
package drug.vokrug.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ChoiceOption
import drug.vokrug.ICommonNavigator
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.feed.FeedPostActivity
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedNavigator
import drug.vokrug.reporting.ReportReason
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import javax.inject.Inject

class FeedNavigator @Inject constructor(
    private val commonNavigator: ICommonNavigator,
    private val userUseCases: IUserUseCases,
    private val symbolFilterUseCases: ISymbolFilterUseCases
) : IFeedNavigator {

    /**
     * Each tag names one dialog and is shared by exactly one show method and its get-result
     * counterpart.
     */
    companion object {
        private const val TAG_COMMENT_POST_DIALOG = "drug.vokrug.navigation.TAG_COMMENT_POST_DIALOG"
        private const val TAG_REPORT_COMMENT_DIALOG = "drug.vokrug.navigation.TAG_REPORT_COMMENT_DIALOG"
        private const val TAG_REPORT_POST_DIALOG = "drug.vokrug.navigation.TAG_REPORT_POST_DIALOG"
        private const val TAG_SHOW_POST_MENU_DIALOG = "drug.vokrug.navigation.TAG_SHOW_POST_MENU_DIALOG"
    }

    override fun showComments(ctx: Context, feedType: FeedType, postId: Long) =
            FeedPostActivity.start(ctx, feedType, postId)

    /**
     * Emits the chosen option id, to be compared with IFeedNavigator.PostMenuOption ids. For
     * SUBSCRIPTION, a post by the current user (e.g. current id 7, userId 7) offers only REMOVE,
     * and anyone else's (userId 8) only REPORT. Any other feed type leaves the list empty, and the
     * dialog is still shown.
     */
    override fun showPostMenu(activity: FragmentActivity, feedType: FeedType, userId: Long): Maybe<Long> {
        val options = mutableListOf<ChoiceOption>()
        when(feedType) {
            FeedType.SUBSCRIPTION -> {
                if (userUseCases.getCurrentUserId() == userId) {
                    options.add(ChoiceOption(IFeedNavigator.PostMenuOption.REMOVE.id, "!Удалить", null))
                } else {
                    options.add(ChoiceOption(IFeedNavigator.PostMenuOption.REPORT.id, "!Пожаловаться", null))
                }
            }
            else -> {}
        }
        return commonNavigator.showSelectOptionUi(activity, TAG_SHOW_POST_MENU_DIALOG, "", options.toTypedArray())
    }

    override fun getPostMenuResult(activity: FragmentActivity): Maybe<Long> {
        return commonNavigator.getSelectOptionUiResult(activity, TAG_SHOW_POST_MENU_DIALOG)
    }

    /**
     * Input is limited to 1–140 characters and filtered by the MESSAGE symbol whitelist. The UI
     * stream emits pairs, of which only the text is kept. lastElement reduces the stream to a
     * Maybe of the last text, which completes empty if nothing was emitted.
     */
    override fun showCreateCommentDialog(activity: FragmentActivity): Maybe<String> {
        return commonNavigator.showEditTextUi(activity, TAG_COMMENT_POST_DIALOG,
                "!Комментарий", null, "!Неплохо!", 1, 140,
                InputParams.MULTILINE_TEXT, symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE),
                4, false, true
        ).map { it.first }.lastElement()
    }

    /**
     * Returns null when the navigator has no result stream for this tag.
     */
    override fun getCreateCommentDialogResult(activity: FragmentActivity): Maybe<String>? {
        return commonNavigator.getEditTextUiResult(activity, TAG_COMMENT_POST_DIALOG)?.map { it.first }?.lastElement()
    }

    /**
     * Offers ADS and OBSCENE_CONTENT only. The chosen id is mapped back by matching ReportReason
     * ids, and any id with no match becomes OTHER.
     */
    override fun showReportCommentDialog(activity: FragmentActivity): Maybe<ReportReason>? {
        return commonNavigator.showSelectOptionUi(
                activity, TAG_REPORT_COMMENT_DIALOG, "!Выберите причину жалобы",
                arrayOf(ChoiceOption(ReportReason.ADS.id, L10n.localizeReportReason(ReportReason.ADS.id), null),
                        ChoiceOption(ReportReason.OBSCENE_CONTENT.id, L10n.localizeReportReason(ReportReason.OBSCENE_CONTENT.id), null)))
                ?.map { option -> ReportReason.values().firstOrNull { it.id == option } ?: ReportReason.OTHER }
    }

    /**
     * Uses the same id-to-reason mapping as showReportCommentDialog, so the two must change
     * together.
     */
    override fun getReportCommentDialogResult(activity: FragmentActivity): Maybe<ReportReason>? {
        return commonNavigator.getSelectOptionUiResult(activity, TAG_REPORT_COMMENT_DIALOG)
                ?.map { option -> ReportReason.values().firstOrNull { it.id == option } ?: ReportReason.OTHER }
    }

    /**
     * Offers the same options as the comment report dialog but under its own tag, so results of
     * the two report dialogs are not mixed.
     */
    override fun showReportPostDialog(activity: FragmentActivity): Maybe<ReportReason>? {
        return commonNavigator.showSelectOptionUi(
                activity, TAG_REPORT_POST_DIALOG, "!Выберите причину жалобы",
                arrayOf(ChoiceOption(ReportReason.ADS.id, L10n.localizeReportReason(ReportReason.ADS.id), null),
                        ChoiceOption(ReportReason.OBSCENE_CONTENT.id, L10n.localizeReportReason(ReportReason.OBSCENE_CONTENT.id), null)))
                ?.map { option -> ReportReason.values().firstOrNull { it.id == option } ?: ReportReason.OTHER }
    }

    /**
     * Maps ids to reasons exactly as showReportPostDialog does, with OTHER for unknown ids.
     */
    override fun getReportPostDialogResult(activity: FragmentActivity): Maybe<ReportReason>? {
        return commonNavigator.getSelectOptionUiResult(activity, TAG_REPORT_POST_DIALOG)
                ?.map { option -> ReportReason.values().firstOrNull { it.id == option } ?: ReportReason.OTHER }
    }

}
