/*
 * List presenter that hands its configuration to BaseListPresenter and adds nothing.
 */
package drug.vokrug.activity.mask;

import mvp.list.BaseListPresenter;
import mvp.list.ListConfig;

public class MaskPresenter extends BaseListPresenter {

    public MaskPresenter(ListConfig config) {
        super(config);
    }
}
