package app.ui.callback.api;

import java.util.Optional;

import retrofit2.s;

/**
 * Saving results and wrapping a call result in an Optional.
 */
public interface ResultService {
    void saveResult(String filePath, String title);
    <T> Optional<Object> getCallResult(s<T> call, Class<T> resultType, String operation);
}
