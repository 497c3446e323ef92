/*
 * Lists presents as image items. Each item's small image is loaded by present id, and a click
 * passes the present at that position to the consumer given to the constructor.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.utils.image.Present;
import drug.vokrug.utils.image.PresentsProvider;

import io.reactivex.functions.Consumer;

public class GiftAdapter extends RecyclerViewAdapter<Present> {

    private final Consumer<Present> presentAction;

    public GiftAdapter(Context context, Consumer<Present> presentAction) {
        super(context);
        this.presentAction = presentAction;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = viewFactory.inflate(R.layout.item_present, null);
        return new PresentHolder(view);
    }

    private class PresentHolder extends ViewHolder<Present> {

        public PresentHolder(View itemView) {
            super(itemView);
            // The present is read from getData at click time using the current adapter position,
            // so it matches the list as it is now. Consumer.accept may throw any Exception; it is
            // caught and printed, so a failing action does not escape the click handler.
            itemView.setOnClickListener(view -> {
                try {
                    presentAction.accept(getData().get(getAdapterPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }


        @Override
        public void bind(Present data) {
            // The item root itself is the ImageView, so it is cast directly and passed to the
            // loader.
            PresentsProvider
                    .getInstance()
                    .loadSmallPresent(data.id, (ImageView) itemView);
        }

    }
}
