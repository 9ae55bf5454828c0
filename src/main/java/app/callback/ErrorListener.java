package app.callback;

/**
 * Cancel, picked GIF and picked image callbacks for the GIF and gallery pickers.
 */
public interface ErrorListener {
    void onCancel();
    void onGifPicked(String gifUrl);

    void onImagePicked(String imagePath);
}
