/*
 * Bundles a request callback, filters and three settings into an ApiCall, handing the callback and
 * filters to the superclass together with the fixed value 13.
 */
package api.request;

import callback.RequestCallback;

import com.google.android.gms.common.api.ApiCall;

import filter.RequestFilter;

public final class ApiRequestOptions extends ApiCall {
    public final boolean enabled;
    public final int maxItems;
    public final int timeoutSeconds;

    public ApiRequestOptions(RequestCallback requestCallback, RequestFilter[] filter, boolean enabled, int maxItems, int timeoutSeconds) {
        super(requestCallback, filter, 13);
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.timeoutSeconds = timeoutSeconds;
    }
}
