package app.callback;

import android.widget.ImageView;

/**
 * Image load and selection events, both reporting the total item count.
 */
public interface SelectionImageListener {
    void onImageLoaded(int value, ImageView imageView, int totalItems);

    void onSelectionChanged(int totalItems, int selectedItems, boolean hasImage);
}
