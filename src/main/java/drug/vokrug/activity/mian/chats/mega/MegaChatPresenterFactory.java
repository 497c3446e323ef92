/*
 * Builds a chat presenter on the MegaChatDataProvider that the provider manager returns for that
 * class, with MegaChatDataProviderFactory passed for creating it. Nothing is saved to or read from
 * the Bundle.
 */
package drug.vokrug.activity.mian.chats.mega;

import android.os.Bundle;

import drug.vokrug.dagger.Components;

import mvp.PresenterFactory;
import mvp.list.IListView;

class MegaChatPresenterFactory implements PresenterFactory<MegaChatPresenter,IListView<MegaChatMessage>> {

    @Override
    public MegaChatPresenter create(Bundle savedState) {
        MegaChatDataProvider dataProvider = Components.getDataProviderManager().getProvider(MegaChatDataProvider.class, new MegaChatDataProviderFactory(), null);
        return new MegaChatPresenter(dataProvider);
    }

    @Override
    public void save(MegaChatPresenter presenter, Bundle savedState) {
    }
}
