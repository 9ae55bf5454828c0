/*
 * Lists ongoing tournaments by games and mobile flag, loads tournament data from a full URL, and
 * posts a tournament and game id to a path chosen by pin.
 */
package app.ui.callback.api;

import com.torrilor.model.TournementTabV2.TournamentBaseResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service interface for tournament related APIs.
 */
public interface TournamentService {

    /**
     * is_mobile is boxed; a null value is left out of the query.
     */
    @GET("esports/tournament/list/ongoing/v3")
    Call<TournamentBaseResponse> getOngoingTournaments(
            @Query("games[]") String games,
            @Query("is_mobile") Boolean isMobile
    );

    @GET
    Call<TournamentBaseResponse> getTournamentByUrl(@Url String url);

    /**
     * The pin argument fills a path segment, so its value picks the endpoint called.
     */
    @FormUrlEncoded
    @POST("esports/tournament/{pin}/")
    Call<ResponseBody> updateTournament(
            @Field("tournament_id") int tournamentId,
            @Field("game_id") int gameId,
            @Path("pin") String pin
    );
}
