/*
 * A Runnable that keeps the dialog's experiment values and the activity until the positive button
 * is pressed, then forwards both to AnnouncementBuilder.handleAnalyzeContactsClick.
 */
package drug.vokrug.activity.delete;

import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.system.config.L10nExperiment;

/**
 * Positive button of the analyse-contacts announcement: hands the click to
 * AnnouncementBuilder.handleAnalyzeContactsClick with the experiment values the dialog showed.
 * id is the number the builder passes for this action.
 */
public class AnalyzeContactsAction implements Runnable {
    private final int id;
    private final L10nExperiment.TestValue[] testValues;
    private final BaseFragmentActivity activity;

    public AnalyzeContactsAction(int id, L10nExperiment.TestValue[] testValues, BaseFragmentActivity activity) {
        this.id = id;
        this.testValues = testValues;
        this.activity = activity;
    }

    @Override
    public void run() {
        // No state or checks are added here, so every call to run forwards the same values again,
        // on whichever thread calls it.
        AnnouncementBuilder.handleAnalyzeContactsClick(testValues, activity);
    }
}
