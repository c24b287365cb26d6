/*
 * Declares four named Feature constants, each with a version number; two of them share version 1
 * but carry different names.
 */
package auth.account;

import com.google.android.gms.common.Feature;

public abstract class AuthFeatures {

    public static final Feature accountCapabilityApi = new Feature("account_capability_api", 1L);

    public static final Feature googleAuthServiceAccounts = new Feature("google_auth_service_accounts", 2L);

    public static final Feature googleAuthServiceToken = new Feature("google_auth_service_token", 3L);

    public static final Feature workAccountWhitelisted = new Feature("work_account_client_is_whitelisted", 1L);
}
