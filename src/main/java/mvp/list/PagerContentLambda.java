package mvp.list;

/**
 * The list view under the name the photo-line and event-comment lists give it; it adds nothing
 * to ListView.
 */
public interface PagerContentLambda<T> extends ListView<T> {
}
