package preview;

/**
 * Marks the screen told the colour under the camera pointer; PreviewOverlay hands the colour of
 * each preview frame to it.
 */
public interface ColorListener {
}
