/*
 * Retrofit GET calls for the home tab: live series, series, news and social feed, each filtered by
 * a games[] string and a tz value, plus a social-feed fetch by full URL.
 */
package app.ui.callback.api;

import com.torrilor.model.HomeMatchesResponse;
import com.torrilor.model.HomeTabV2.Live.LiveBaseResponse;
import com.torrilor.model.HomeTabV2.StoryAndSocialBaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeService {

    /**
     * games[] is sent as one parameter holding the whole string; a null query value is left out of
     * the URL.
     */
    @GET("m/home/series/live/v2")
    Call<LiveBaseResponse> getLiveSeries(@Query("games[]") String gameIds, @Query("tz") String timezoneOffset);

    @GET("m/home/series/v2")
    Call<HomeMatchesResponse> getMatchesSeries(@Query("games[]") String gameIds, @Query("tz") String timezoneOffset);

    @GET("m/home/news")
    Call<StoryAndSocialBaseResponse> getNews(@Query("games[]") String gameIds, @Query("tz") String timezoneOffset);

    @GET("m/home/socialfeed")
    Call<StoryAndSocialBaseResponse> getSocialFeed(@Query("games[]") String gameIds, @Query("tz") String timezoneOffset);

    @GET
    Call<StoryAndSocialBaseResponse> getSocialByUrl(@Url String url);
}
