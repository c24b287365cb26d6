package handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for the ads initialisation the splash screen starts; the app needs nothing from it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * The per-adapter status is ignored, and nothing waits for this call.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
