package com.ortiz.touchview;

/**
 * Stand-in for com.ortiz.touchview.OnTouchCoordinatesListener of TouchImageView (not served here).
 * It marks who is told where a touch falls on the image: the app's touch handling
 * (app.manufacturer.MultiTouchListener) does that listener's work itself.
 */
public interface OnTouchCoordinatesListener {
}
