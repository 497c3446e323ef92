/*
 * Lets an implementer be told its selected state, and whether to animate the change.
 */
package drug.vokrug.activity.share;

public interface ISelectableHolder {
    void updateSelectedState(boolean isSelected, boolean animate);
}
