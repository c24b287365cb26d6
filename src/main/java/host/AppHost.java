package host;

import sharing.ShareLauncher;

/**
 * The app's shared helpers: the share launcher.
 */
public final class AppHost {

	public static final AppHost instance = new AppHost();

	public final ShareLauncher shareLauncher = new ShareLauncher();
}
