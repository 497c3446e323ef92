/*
 * Pairs a list item with a checked flag. Equality compares only the wrapped items, so two entries
 * for the same item match whatever their flags.
 */
package mvp.list;

public class CheckItem<T> {
    public static final String ITEM_FIELD = "item";
    public static final String CHECKED_FIELD = "checked";
    public final T item;
    public boolean checked;

    public CheckItem(T item, boolean checked) {
        this.item = item;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CheckItem) {
            if (item==null) {
                return ((CheckItem) obj).item == null;
            }

            //noinspection unchecked
            T item2 = (T) ((CheckItem) obj).item;
            return item.equals(item2);
        }

        // Objects that are not CheckItem fall back to identity comparison.
        return super.equals(obj);
    }
}
