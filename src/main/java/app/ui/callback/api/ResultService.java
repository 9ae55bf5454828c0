package app.ui.callback.api;

import java.util.Optional;

import retrofit2.Response;

/**
 * Saving results and wrapping a call result in an Optional.
 */
public interface ResultService {
    void saveResult(String filePath, String title);
    <T> Optional<Object> getCallResult(Response<T> call, Class<T> resultType, String operation);
}
