package drug.vokrug.activity.mask;

import android.os.Bundle;

import mvp.PresenterFactory;
import mvp.list.IListView;

/**
 * Makes the mask grid's presenter over the mask component's ids; nothing is saved, the list is
 * built again from the component.
 */
class MaskPresenterFactory implements PresenterFactory<MaskPresenter, IListView> {

    private final MaskComponent component;

    MaskPresenterFactory(MaskComponent component) {
        this.component = component;
    }

    @Override
    public MaskPresenter create(Bundle savedState) {
        // savedState is not read: every presenter starts from a new config over the component.
        return new MaskPresenter(new MaskListConfig(component));
    }

    @Override
    public void save(MaskPresenter presenter, Bundle state) {
    }
}
