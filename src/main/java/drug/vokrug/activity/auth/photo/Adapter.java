/*
 * Fills a RecyclerView with one fixed header row, followed by one row for each recent image path,
 * and passes taps on image rows to a FileListener. Row 0 always has view type 0 and a Header
 * holder. Every later row has type 1 and an ItemViewHolder, so list indexes are shifted by one.
 */
package drug.vokrug.activity.auth.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import drug.vokrug.R;
import drug.vokrug.activity.auth.FileListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<String> recentImages = new ArrayList<>();
    private final FileListener listener;
    private Picasso picasso;

    public Adapter(Context context, FileListener listener) {
        this.listener = listener;
        // One Picasso instance is built for each adapter and shared by all the image holders it
        // creates.
        picasso = new Picasso.Builder(context).build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
           return new Header(inflater.inflate(R.layout.auth_photo_header, parent, false));
        } else {
            return new ItemViewHolder(
                    inflater.inflate(R.layout.auth_photo_item, parent, false)
                    , picasso, listener);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions are shifted by the header. With three paths, position 2 binds
        // recentImages.get(1), and the header is bound with null.
        if (position == 0) {
            holder.bind(null);
        } else {
            holder.bind(recentImages.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return recentImages.size() + 1;
    }

    /**
     * Replaces the list rather than adding to it, then redraws every row. An empty list leaves
     * only the header.
     */
    public void addAll(List<String> items) {
        recentImages.clear();
        recentImages.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
