/*
 * Shows a paged grid of present views, three per row, inside an activity whose action bar has a
 * home-up button and a title from the subclass. Subclasses supply the title, the items for a page,
 * an optional status message and whether previous and next pages exist. onCreate builds the table
 * once, before setContentView. reload clears the table and the presents list on the UI thread and
 * rebuilds it for the current page. changePage shifts the page index, then reloads and calls the
 * onPageChanged hook.
 */
package drug.vokrug.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.system.PresentViewInfo;
import drug.vokrug.views.PresentView;

import java.util.ArrayList;
import java.util.List;

public abstract class PresentTableActivity extends UpdateableActivity {

    /**
     * Holds every PresentView created for the shown page, in creation order; reload empties it
     * before the table is rebuilt, so it never mixes pages.
     */
    final List<PresentView> presents = new ArrayList<PresentView>();
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and filled before setContentView, so the table is complete when
        // the view is first attached.
        View rootView = LayoutInflater.from(this).inflate(R.layout.imagetable, null);
        TableLayout almostRootLayout = (TableLayout) rootView.findViewById(R.id.imagetable);

        ActionBar actionBar = getSupportActionBar();
        // Tapping the home-up button this enables reaches onOptionsItemSelected as
        // android.R.id.home and finishes the activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.no_photo_palette);

        actionBar.setTitle(getTableTitle());

        populateTable(almostRootLayout);

        setContentView(rootView);
    }

    protected abstract CharSequence getTableTitle();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Relies on findViewById, so it only works once onCreate has called setContentView. When
     * called from a click handler it is already on the UI thread, so the runnable runs at once
     * rather than being queued.
     */
    protected void reload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TableLayout tableLayout = (TableLayout) findViewById(R.id.imagetable);
                tableLayout.removeAllViews();

                synchronized (presents) {
                    presents.clear();
                }

                populateTable(tableLayout);
            }
        });
    }

    /**
     * Adds rows in this order: the previous button, the present rows, the status row, then the
     * next button. Each present is created and its load started as it is added.
     */
    private void populateTable(TableLayout tableLayout) {
        List<PresentViewInfo> presentsToAdd = getPresents(page);

        if (hasPreviousPage(page)) {
            Button previousPageButton = new Button(this);
            previousPageButton.setText(L10n.localize("previous"));
            previousPageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePage(-1);
                }
            });
            tableLayout.addView(previousPageButton);
        }

        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 splits each row evenly among its cells. This one params object is
        // shared by every cell and by the status text view.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;
        LinearLayout.LayoutParams presentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, 15 above and 15 below each present.
        presentLayoutParams.setMargins(0, 15, 0, 15);
        for (PresentViewInfo presentViewInfo : presentsToAdd) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setGravity(Gravity.CENTER);

            PresentView presentView = presentViewInfo.createView(this);
            presents.add(presentView);
            presentView.load();
            presentView.setLayoutParams(presentLayoutParams);
            presentView.setBackgroundResource(android.R.color.transparent);

            linearLayout.addView(presentView);
            tableRow.addView(linearLayout);

            // three presents per row
            if (tableRow.getChildCount() == 3) {
                tableLayout.addView(tableRow);
                tableRow = new TableRow(this);
                tableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Adds the last, partly filled row. For example, 7 presents give rows of 3, 3 and 1. With
        // no presents, no row is added at all.
        if (tableRow.getChildCount() > 0) {
            tableLayout.addView(tableRow);
        }

        // A null message means no status row is shown.
        String statusMessage = getStatusMessage(page);
        if (statusMessage != null) {
            TableRow statusTableRow = new TableRow(this);
            statusTableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            TextView statusTextView = new TextView(this);
            statusTextView.setText(statusMessage);
            statusTextView.setGravity(Gravity.CENTER);
            statusTextView.setLayoutParams(layoutParams);
            statusTableRow.addView(statusTextView);
            tableLayout.addView(statusTableRow);
        }

        if (hasNextPage(page)) {
            Button nextPageButton = new Button(this);
            nextPageButton.setText(L10n.localize("next"));
            nextPageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePage(1);
                }
            });
            tableLayout.addView(nextPageButton);
        }
    }


    /**
     * A shift of 0 does nothing. The index is not bounded here; it only moves through the buttons,
     * which appear only when hasPreviousPage or hasNextPage allows. The table is rebuilt before
     * onPageChanged sees the new page.
     */
    final void changePage(int shift) {
        if (shift != 0) {
            page += shift;

            reload();
            onPageChanged(page);
        }
    }

    /**
     * Empty hook, so subclasses can react after the table has been rebuilt for the new page.
     */
    protected void onPageChanged(int page) {

    }

    /**
     * Each of these is called with the current page index for every build of the table.
     */
    protected abstract List<PresentViewInfo> getPresents(int currentPage);

    protected abstract String getStatusMessage(int currentPage);

    protected abstract boolean hasNextPage(int currentPage);

    protected abstract boolean hasPreviousPage(int currentPage);
}
