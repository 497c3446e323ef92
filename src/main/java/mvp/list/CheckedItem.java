package mvp.list;

/**
 * A list item together with its selection mark, as the contact lists use it. It is the CheckItem
 * of the list package under the name those callers use: the item is read as {@code value}, and
 * state saved as JSON keeps the "item" and "checked" fields of CheckItem.
 */
public class CheckedItem<T> extends CheckItem<T> {

    public CheckedItem(T item, boolean checked) {
        super(item, checked);
    }

    /**
     * Reads CheckItem's item field, so the value and item are always the same object.
     */
    public T getValue() {
        return item;
    }
}
