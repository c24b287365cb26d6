package registry;

/**
 * A transport backend as registered under its name.
 */
public interface BackendHolder {
}
