package drug.vokrug.widget;

import androidx.fragment.app.DialogFragment;

import drug.vokrug.events.bus.EventBus;

/**
 * The base of the older screens' dialog fragments that refresh their contents themselves: while
 * started, the fragment is registered on the app's {@link EventBus}, so its {@code @Subscribe}
 * handlers receive the posted events (a changed user, a changed chat, ...).
 */
public class UpdatableDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so the handlers never run while the fragment is
        // stopped and the bus holds no reference to it afterwards.
        EventBus.instance.register(this);
    }

    @Override
    public void onStop() {
        EventBus.instance.unregister(this);
        super.onStop();
    }
}
