package drug.vokrug.activity.blacklist;

/**
 * What a black-list row hands its taps to (BlackListAdapter gives each row an AdapterRefHolder).
 */
interface ClickTargetHandler {
}
