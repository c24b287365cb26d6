package com.google.android.gms.common.api;

/**
 * Stand-in for play-services-base's Api (not served here): only the options marker that the
 * app's auth options (auth.option.EmptyOptions) implement.
 */
public final class Api {

    private Api() {
    }

    public interface ApiOptions {
    }
}
