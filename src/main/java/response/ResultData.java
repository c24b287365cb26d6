package response;

import com.google.android.gms.common.api.Result;

/**
 * The result a ResultListener receives: a play-services Result carrying its Status.
 */
public interface ResultData extends Result {
}
