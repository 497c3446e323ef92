package drug.vokrug.activity.blacklist;

import android.view.View;

import drug.vokrug.R;

/**
 * The updates BlackListAdapter posts to the UI thread. Kind 0 redraws the list; kind 1 shows the
 * empty stub of the black-list screen (R.id.empty with its text) while the list is empty and hides
 * it otherwise.
 */
class UpdateTask implements Runnable {

    private final BlackListAdapter adapter;
    private final int kind;

    UpdateTask(BlackListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 acts as kind 1.
        if (kind == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        int visibility = adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
        View empty = adapter.context.findViewById(R.id.empty);
        // Either view may be absent from the current layout. Each one is set only when it is
        // found.
        if (empty != null) {
            empty.setVisibility(visibility);
        }
        View emptyText = adapter.context.findViewById(R.id.empty_list_text);
        if (emptyText != null) {
            emptyText.setVisibility(visibility);
        }
    }
}
