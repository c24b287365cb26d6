package callback;

/**
 * The callback an api.request.ApiRequestOptions call hands its result to.
 */
public interface RequestCallback {
}
