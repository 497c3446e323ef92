package drug.vokrug.widget;

/**
 * The base of the older screens' fragments that refresh their contents themselves.
 */
public class UpdatableFragment extends BaseFragment {

    public UpdatableFragment() {
        super();
    }

    /**
     * Hands contentLayoutId to BaseFragment unchanged.
     */
    public UpdatableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
