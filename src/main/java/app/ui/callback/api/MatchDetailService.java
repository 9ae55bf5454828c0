/*
 * Retrofit GET calls for a series' detail, by plain path, with a device path segment, or with ref
 * and ref_id queries, and for a single series-match detail parsed as Overwatch or Dota data.
 */
package app.ui.callback.api;

import com.torrilor.model.OverwatchPbpResponse;
import com.torrilor.model.dotapbpdata.DotaPbpResponse;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MatchDetailService {

    @GET("esports/series/{id}/detail")
    Call<MatchDetailResponse> getMatchDetail(
            @Path("id") Long matchId,
            @Query("tz") String timezone
    );

    @GET("esports/{device}/series/{id}/detail")
    Call<MatchDetailResponse> getDeviceMatchDetail(
            @Path("device") String platform,
            @Path("id") Long matchId,
            @Query("tz") String timezone
    );

    @GET("esports/series/{id}/detail")
    Call<MatchDetailResponse> getMatchDetailWithRef(
            @Path("id") Long matchId,
            @Query("tz") String timezone,
            @Query("ref") String ref,
            @Query("ref_id") String refId
    );

    /**
     * Both series-match calls hit the same path; only the response type, and so the parsing,
     * differs.
     */
    @GET("esports/series-match/{id}/detail")
    Call<OverwatchPbpResponse> getOverwatchDetail(@Path("id") int matchId);

    @GET("esports/series-match/{id}/detail")
    Call<DotaPbpResponse> getDotaDetail(@Path("id") int matchId);
}
