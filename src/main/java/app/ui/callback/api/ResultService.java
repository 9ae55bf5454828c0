package app.ui.callback.api;

import java.util.Optional;

import retrofit2.Response;

/**
 * Results of Retrofit calls, under the tag the caller gave: onCallSuccess with a successful
 * response and its body type, onCallError with the HTTP status code, error body or exception text.
 * The callers ignore what onCallSuccess returns.
 */
public interface ResultService {
    void onCallError(String error, String tag);
    <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag);
}
