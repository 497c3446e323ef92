package drug.vokrug.activity.blacklist;

/**
 * Taps of a black-list row go to the adapter it was made by, which opens the chat or the profile.
 */
class AdapterRefHolder implements ClickTargetHandler {

    /**
     * Final: each holder stays tied to the adapter that created it.
     */
    final BlackListAdapter adapter;

    AdapterRefHolder(BlackListAdapter adapter) {
        this.adapter = adapter;
    }
}
