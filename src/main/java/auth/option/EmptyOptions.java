/*
 * Options type with no fields. A shared instance is offered, and equals and hashCode read nothing
 * from the object, so every instance behaves the same in sets and maps.
 */
package auth.option;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import util.ParcelWriter;

public final class EmptyOptions implements Api.ApiOptions {
    /**
     * There is no state to vary, so callers can reuse this one object instead of creating new
     * ones.
     */
    public static final EmptyOptions instance = new EmptyOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyOptions)) {
            return false;
        }
        // Every call compares the same constant nulls, so the result is the same for any two
        // EmptyOptions.
        return ParcelWriter.objectsEqual(null, null) && ParcelWriter.objectsEqual(null, null) && ParcelWriter.objectsEqual(null, null) && ParcelWriter.objectsEqual(null, null) && ParcelWriter.objectsEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Built only from fixed constants, so every instance gets the same hash; this agrees with
        // equals treating all instances alike.
        return Arrays.hashCode
                (
                 new Object[]{
                         Boolean.FALSE,
                         Boolean.FALSE,
                         null,
                         Boolean.FALSE,
                         Boolean.FALSE,
                         null,
                         null,
                         null,
                         null
                         }
                );
    }
}
