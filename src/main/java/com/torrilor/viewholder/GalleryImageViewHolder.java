/*
 * View holder for one gallery image cell that reports taps to an ErrorListener. A tap at adapter
 * position 0 calls onCancel. A tap at any other position passes the string at that index of images
 * to onImagePicked.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ErrorListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

import java.util.List;

public class GalleryImageViewHolder extends RecyclerView.ViewHolder {

    private final ErrorListener listener;

    @BindView(R.id.galleryIV)
    ImageView galleryImageView;

    public GalleryImageViewHolder(View itemView, final ErrorListener listener, final List<String> images) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);

        // The click listener is set after ButterKnife.bind because galleryImageView is null until
        // bind runs.
        galleryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GalleryImageViewHolder.this.listener != null) {
                    int position = getAdapterPosition();
                    // Taps while the item has no adapter position, during removal or an adapter
                    // update, are dropped. images is indexed by adapter position, so it must line
                    // up with the adapter's items, index 0 included.
                    if (position != RecyclerView.NO_POSITION) {
                        if (position == 0) {
                            GalleryImageViewHolder.this.listener.onCancel();
                        } else {
                            GalleryImageViewHolder.this.listener.onImagePicked(images.get(position));
                        }

                    }
                }
            }
        });
    }

    public ImageView getGalleryImageView() {
        return galleryImageView;
    }
}
