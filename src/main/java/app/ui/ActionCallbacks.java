/*
 * Pair of notifications for when something is shown and when it is hidden.
 */
package app.ui;

public interface ActionCallbacks {
    void onShow();
    void onHide();
}
