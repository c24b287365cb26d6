/*
 * Defines a shared client key, and on class load builds profile and email Scope objects that are
 * not kept.
 */
package auth.option;

import client.ApiClientKey;

import com.google.android.gms.common.api.Scope;

public abstract class AuthConstants {

    public static final ApiClientKey clientKey = new ApiClientKey(6);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
