/*
 * Creates the paid rating presenter for one rating type. It starts from the provider's initial
 * state, or from list state restored out of the Bundle. Save writes the whole serialized item list
 * under a single key.
 */
package drug.vokrug.activity.rating;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class PaidRatingPresenterFactory implements PresenterFactory<PaidRatingPresenter, IPaidRatingView> {

    private static final String STATE = "state";
    /**
     * The rating type is handed to each new provider for its list commands.
     */
    private final Long type;

    public PaidRatingPresenterFactory(Long type) {
        this.type = type;
    }

    @Override
    public PaidRatingPresenter create(Bundle savedInstanceState) {
        // A Bundle without the key passes null to deserializeState, and whatever comes back goes
        // to the provider unchanged.
        ListState<PaidRatingItem> initialState = savedInstanceState == null ?
                ListDataProvider.initialState() :
                ListPresenterStateSerialization.deserializeState(savedInstanceState.getString(STATE));
        PaidRatingDataProvider dataProvider = new PaidRatingDataProvider(initialState, type);
        return new PaidRatingPresenter(dataProvider);
    }

    @Override
    public void save(PaidRatingPresenter presenter, Bundle outState) {
        String state = ListPresenterStateSerialization.serializeState(presenter.getState());
        outState.putString(STATE, state);
    }
}
