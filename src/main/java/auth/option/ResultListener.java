package auth.option;

import com.google.android.gms.common.api.g_2;

import response.ResultData;

/**
 * Callback with a result path and a failure path that carries no data.
 */
public interface ResultListener extends g_2 {
    void onResult(ResultData result);
    void onFailure();
}
