package app.ui.listeners;

/**
 * Declares no methods; used only to tag implementing types.
 */
public interface ItemMarker {
    // Marker interface
}
