package mvp.list;

/**
 * The list view as the list fragments name it: the IListView of this package, for a screen that
 * shows one list with its loaders and empty view.
 */
public interface ListView<T> extends IListView<T> {
}
