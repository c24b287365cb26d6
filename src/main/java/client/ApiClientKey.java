package client;

/**
 * Key of an API client, told apart by the index it is built from.
 */
public final class ApiClientKey {
    /**
     * equals and hashCode are Object's, so two keys with the same index still differ.
     */
    public final int index;

    public ApiClientKey(int index) {
        this.index = index;
    }
}
