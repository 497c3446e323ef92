/*
 * Selection by Long user id: check membership, count selections, and finish with the result.
 */
package drug.vokrug.activity.share;

public interface ISelector {
    boolean isSelected(Long uid);
    int getSelectionCount();
    void finishWithResult();
}
