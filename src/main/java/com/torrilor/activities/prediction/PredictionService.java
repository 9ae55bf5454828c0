/*
 * Declares the HTTP endpoints that Retrofit turns into calls; each takes the authorization header
 * as a parameter instead of adding it globally. Relative paths resolve against the client's base
 * URL. Paths starting with a slash keep only the base URL's host and replace its path. A full URL
 * ignores the base entirely.
 */
package com.torrilor.activities.prediction;

import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.profilescreen.UserPostResponseData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PredictionService {
    /**
     * The int id replaces {param}, so 7 gives pl/enable/7/ under the base URL.
     */
    @POST("pl/enable/{param}/")
    Call<Void> enablePredictionLeague(@Path("param") int id, @Header("Authorization") String auth);

    @POST("pl/disable/{param}/")
    Call<Void> disablePredictionLeague(@Path("param") int id, @Header("Authorization") String auth);

    @GET("pl-enabled-games/list/")
    Call<ESportsResponseData> getEnabledGames(@Header("Authorization") String auth);

    /**
     * An absolute URL, so this call goes there whatever base URL the client was built with.
     */
    @GET("https://apis.esportsapp.example/v1/m/side-menu/")
    Call<ListGamesResponse> getSideMenu(@Header("Authorization") String auth);

    /**
     * The leading slash keeps only the host of the base URL and drops its path prefix.
     */
    @POST("/v1/ga/game/{param}/favorite/")
    Call<Void> favoriteGame(@Header("Authorization") String auth,
                            @Path("param") Integer id);


    @POST("/v1/ga/game/{param}/unfavorite/")
    Call<Void> unfavoriteGame(@Header("Authorization") String auth,
                              @Path("param") Integer id);

    @POST("/v1/device/game/{param}/favorite/")
    Call<Void> favoriteDeviceGame(@Header("Authorization") String auth,
                                  @Path("param") Integer id);

    @POST("/v1/device/game/{param}/unfavorite/")
    Call<Void> unfavoriteDeviceGame(@Header("Authorization") String auth,
                                    @Path("param") Integer id);

    /**
     * Multipart body: one image part plus any extra named parts from the map.
     */
    @Multipart
    @POST("/v1/feed/newsfeed/upload/images/")
    Call<UserPostResponseData> uploadNewsfeedImages(@Header("Authorization") String auth,
                                                    @Part MultipartBody.Part image,
                                                    @PartMap Map<String, RequestBody> partMap);

    /**
     * session and limit are added as query parameters; a null session is left out of the query.
     */
    @GET("/v1/comments/list/series/{param}/")
    Call<CommentsResponse> getSeriesComments(@Header("Authorization") String auth,
                                             @Path("param") long id, @Query("session") String session,
                                             @Query("limit") int limit);

}
