/*
 * Retrofit GET calls for the matches list: sorted and filtered by query, or fetched from a full
 * URL.
 */
package app.ui.callback.api;

import com.torrilor.model.MatchesSortByEventsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MatchesService {

    @GET("m/series/v2")
    Call<MatchesSortByEventsResponse> getSortedMatches(
            @Query("games[]") String games,
            @Query("sort") String sortBy,
            @Query("filter") String filterBy,
            @Query("tz") String timeZone
    );

    @GET
    Call<MatchesSortByEventsResponse> getMatchesByUrl(@Url String url);
}
