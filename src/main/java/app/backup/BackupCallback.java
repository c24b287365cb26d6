package app.backup;

/**
 * The screen a cloud backup check reports to (app.ui.LibraryFragment, which prompts for a new
 * backup when the last one is old).
 */
public interface BackupCallback {
}
