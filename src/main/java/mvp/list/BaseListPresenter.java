package mvp.list;

/**
 * The list presenter as the list screens use it: a ListPresenter over a ListConfig, showing the
 * config's data on any IListView.
 */
public class BaseListPresenter<T> extends ListPresenter<IListView<T>, T> {

    /**
     * The config is the data provider that ListPresenter works over.
     */
    public BaseListPresenter(ListConfig<T> config) {
        super(config);
    }
}
