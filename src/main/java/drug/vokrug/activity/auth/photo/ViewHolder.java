/*
 * Shared base for rows in the photo list, so Adapter can bind header and image rows through one
 * bind method.
 */
package drug.vokrug.activity.auth.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bind(String file);
}
