package drug.vokrug.video.generated.callback;

/**
 * Click listener of the video module's data bindings: it hands each click to the binding that made
 * it, together with the source id the binding gave it, so one binding can tell its click
 * expressions apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * One instance per click expression; sourceId is fixed for its life.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The binding switches on the source id to run the right click expression.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
