package auth.account;

import feature.ApiFeature;

/**
 * Feature names paired with a number; two distinct names both use 1, so the number is not unique
 * across entries.
 */
public abstract class AuthFeatures {

    public static final ApiFeature accountCapabilityApi = new ApiFeature("account_capability_api", 1L);

    public static final ApiFeature googleAuthServiceAccounts = new ApiFeature("google_auth_service_accounts", 2L);

    public static final ApiFeature googleAuthServiceToken = new ApiFeature("google_auth_service_token", 3L);

    public static final ApiFeature workAccountWhitelisted = new ApiFeature("work_account_client_is_whitelisted", 1L);
}
