package filter;

/**
 * A feature an api.request.ApiRequestOptions call asks for.
 */
public interface RequestFilter {
}
