/*
 * Callback for ResultData results that also adds a separate failure notification with no
 * arguments.
 */
package auth.option;

import com.google.android.gms.common.api.ResultCallback;

import response.ResultData;

public interface ResultListener extends ResultCallback<ResultData> {
    void onResult(ResultData result);
    void onFailure();
}
