/*
 * Retrofit declarations that post new comments and replies and fetch GIF reaction categories. The
 * four create calls share the comments/create/ path: form-encoded ones send only text fields,
 * multipart ones add a media part, and the session variants add a session field. Replies post to
 * comments/reply/ with reply_to.
 */
package app.ui.callback.api;

import com.torrilor.model.GifReactionsModelClass;
import com.torrilor.model.comments.CreateCommentResponse;
import com.torrilor.model.comments.ReplyResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommentService {

    @FormUrlEncoded
    @POST("comments/create/")
    Call<CreateCommentResponse> postComment(
            @Field("comment_text") String commentText,
            @Field("object_id") long objectId,
            @Field("object_type") String objectType
    );

    @Multipart
    @POST("comments/create/")
    Call<CreateCommentResponse> postCommentMultipart(
            @Part("comment_text") String commentText,
            @Part("object_id") long objectId,
            @Part("object_type") String objectType,
            @Part MultipartBody.Part media
    );

    @FormUrlEncoded
    @POST("comments/create/")
    Call<CreateCommentResponse> postCommentWithSession(
            @Field("comment_text") String commentText,
            @Field("object_id") long objectId,
            @Field("object_type") String objectType,
            @Field("session") String session
    );

    @Multipart
    @POST("comments/create/")
    Call<CreateCommentResponse> postCommentWithSessionMultipart(
            @Part("comment_text") String commentText,
            @Part("object_id") long objectId,
            @Part("object_type") String objectType,
            @Part("session") String session,
            @Part MultipartBody.Part media
    );

    /**
     * reply_to takes the id of the comment being answered, and the result parses as a
     * ReplyResponse, not a CreateCommentResponse.
     */
    @FormUrlEncoded
    @POST("comments/reply/")
    Call<ReplyResponse> postReply(
            @Field("comment_text") String commentText,
            @Field("reply_to") int commentId
    );

    @Multipart
    @POST("comments/reply/")
    Call<ReplyResponse> postReplyMultipart(
            @Part("comment_text") String commentText,
            @Part("reply_to") int commentId,
            @Part MultipartBody.Part media
    );

    @GET("reactions/gifs/categories/ ")
    Call<GifReactionsModelClass> getGifCategories();
}
