package com.ortiz.touchview;

/**
 * Stand-in for com.ortiz.touchview.ImageActionState of TouchImageView (not served here): what the
 * image is doing under the user's fingers.
 */
public enum ImageActionState {
	NONE,
	DRAG,
	ZOOM,
	FLING
}
