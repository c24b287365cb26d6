package components;

import promo.IntentLauncher;

/**
 * The one set of shared helpers.
 */
public final class AppComponents {
    /**
     * The one instance, created when the class is first loaded.
     */
    public static final AppComponents INSTANCE = new AppComponents();

    public final IntentLauncher launcher = new IntentLauncher();
}
