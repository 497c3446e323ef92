/*
 * Binds an ad item's banner image and shared marker into a recycled image view, and forwards
 * clicks on it to the adapter's listener.
 */
package com.my.target;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.common.models.ImageData;

public class AdImageViewHolder extends RecyclerView.ViewHolder {

    private final AdImageAdapter.ClickListener listener;
    private final AdImageItemView adView;

    public AdImageViewHolder(AdImageItemView itemView, AdImageAdapter.ClickListener listener) {
        super(itemView);
        adView = itemView;
        this.listener = listener;
    }

    public void bind(final AdItem adItem) {
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        adView.setOnClickListener(v -> onAdClick(adItem, v));

        ImageData imageData = adItem.getBanner().getImage();
        if (imageData != null) {
            adView.getAdImageView().setImageBitmap(imageData.getData());
        }

        // GONE rather than INVISIBLE, so an unshared item reserves no space for the container.
        if (adItem.isShared()) {
            adView.getSharedContainer().setVisibility(View.VISIBLE);
        } else {
            adView.getSharedContainer().setVisibility(View.GONE);
        }
    }

    private void onAdClick(AdItem adItem, View view) {
        if (listener != null) {
            listener.onItemClick(adItem);
        }
    }

}
