/*
 * Sends every network call of the comment screens through one of two channels. Lists, replies,
 * votes, edits and reports are Volley requests built by the private get and post helpers. These
 * add the shared headers, re-decode the body with CommonUtils.convertIso88591ToUtf8 and answer the
 * RequestListener with the caller's tag and an id. New comments, replies and GIF categories are
 * Retrofit calls on ApiClient's CommentService, answered through enqueue. Every request goes out
 * with the same retry policy. Many public methods are aliases over the same helpers, and the three
 * listeners are fixed at construction.
 */
package app.network;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.app.Application;
import com.torrilor.model.GifReactionsModelClass;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.comments.CreateCommentResponse;
import com.torrilor.model.comments.ReplyResponse;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseModel;
import app.callback.CommentsListener;
import app.callback.RequestListener;
import app.ui.callback.api.CommentService;
import app.ui.callback.api.ResultService;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Requests of the comment screens.
 *
 * Volley requests (lists, replies, votes, edits, reports, GIF lists) answer the RequestListener
 * under the caller's tag; writes that concern one row pass the row position as the id. A full
 * comment list from fetchComments is parsed and handed to the CommentsListener. New comments and
 * replies (with or without an image) and the GIF categories go through Retrofit and answer the
 * ResultService: onCallSuccess on success, onCallError with the error text otherwise.
 */
public class CommentsHelper extends BaseModel {

    /**
     * Used only when logging Retrofit failures; Volley errors are logged under the caller's tag
     * instead.
     */
    private static final String TAG = "CommentsHelper";

    /**
     * May be null; Volley results are then only logged and reach no screen.
     */
    private final RequestListener listener;
    /**
     * Only fetchComments reports here, with the parsed list; a null value drops that result.
     */
    private final CommentsListener commentsListener;
    /**
     * Receives every Retrofit result; when null, enqueue ignores success and error alike.
     */
    private final ResultService resultService;

    public CommentsHelper(RequestListener listener, CommentsListener commentsListener, ResultService resultService) {
        this.listener = listener;
        this.commentsListener = commentsListener;
        this.resultService = resultService;
    }

    /**
     * For screens that only post comments: the same screen answers the Retrofit results when it
     * is a ResultService.
     */
    public CommentsHelper(RequestListener listener) {
        // A listener that implements neither interface leaves both fields null, so fetchComments
        // answers and all Retrofit answers are lost.
        this(listener,
                listener instanceof CommentsListener ? (CommentsListener) listener : null,
                listener instanceof ResultService ? (ResultService) listener : null);
    }

    // ---- comment lists and pages

    /** A comment list of a series session: the URL takes the series id, the session and the limit. */
    public void fetchComments(String url, final String tag, long seriesId, String session, int limit) {
        // The URL is a format pattern filled in the order seriesId, session, limit, e.g.
        // "...?s=%d&p=%s&n=%d" with 42, "x", 20 gives "...?s=42&p=x&n=20"; a missing or mismatched
        // placeholder makes String.format throw before anything is queued.
        StringRequest request = new StringRequest(Request.Method.GET, String.format(url, seriesId, session, limit),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body triggers neither callback, so a waiting screen gets no
                        // answer at all.
                        if (response == null || response.isEmpty())
                            return;
                        // Parsed only after the encoding conversion, so the listener gets the
                        // model object rather than the raw text that get() hands over.
                        CommentsResponse comments = new Gson().fromJson(CommonUtils.convertIso88591ToUtf8(response), CommentsResponse.class);
                        if (commentsListener != null) {
                            commentsListener.onCommentsLoaded(comments, tag);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                if (listener != null) {
                    // Failures go to the RequestListener with id 0, not to the CommentsListener.
                    listener.onRequestError(error, tag, 0);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }
        };
        queue(request, tag);
    }

    /** Next page of a list (the URL is the "next" link of the previous page). */
    public void loadNextPage(String url, String tag) {
        get(url, tag, null);
    }

    /**
     * Same as loadNextPage: a plain GET with no row spinner, answered with id 0.
     */
    public void fetchPage(String url, String tag) {
        get(url, tag, null);
    }

    /**
     * Identical to fetchPage.
     */
    public void fetchProductCardDetail(String url, String tag) {
        get(url, tag, null);
    }

    /** GET of a list at a fixed address, such as the GIF list. */
    public void fetchProductCard(String url, String tag) {
        get(url, tag, null);
    }

    /** GIFs matching a search term or a reaction category. */
    public void searchGifs(String tag, String query) {
        // A null query is sent as an empty term; encoding turns "thumbs up" into "thumbs+up".
        String term;
        try {
            term = URLEncoder.encode(query == null ? "" : query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this fallback to an empty term is not reached
            // in practice.
            term = "";
        }
        get(String.format("https://api.gifs.example/v1/reactions/gifs/list/?q=%1$s", term), tag, null);
    }

    /** One comment: the URL takes the comment id. */
    public void fetchComment(String url, int commentId, String tag) {
        get(String.format(url, commentId), tag, null);
    }

    /** One comment opened from a push: the URL takes the comment id and the push id. */
    public void fetchCommentWithRef(String url, int commentId, String tag, String refId) {
        get(String.format(url, commentId, refId), tag, null);
    }

    /** One comment with one of its replies: the URL takes the comment id and the reply id. */
    public void fetchCommentWithReply(String url, int commentId, int replyId, String tag) {
        get(String.format(url, commentId, replyId), tag, null);
    }

    /**
     * Placeholders are filled in the order comment id, reply id, reference id.
     */
    public void fetchCommentWithReplyAndRef(String url, int commentId, int replyId, String tag, String refId) {
        get(String.format(url, commentId, replyId, refId), tag, null);
    }

    /** Replies of a comment without one reply: the URL takes the comment id, that reply id and the limit. */
    public void fetchReplyList(String url, int commentId, int excludedReplyId, int limit, String tag) {
        get(String.format(url, commentId, excludedReplyId, limit), tag, null);
    }

    // ---- replies of one row; the row's progress bar is hidden when the answer arrives

    /** First page of replies of a comment: the URL takes the comment id. */
    public void fetchReplies(String url, String tag, int commentId, ReplyViewHolder holder) {
        get(String.format(url, commentId), tag, holder);
    }

    /**
     * Same request as fetchReplies, including hiding the row's spinner.
     */
    public void fetchMoreReplies(String url, String tag, int commentId, ReplyViewHolder holder) {
        get(String.format(url, commentId), tag, holder);
    }

    /**
     * Same request as fetchReplies.
     */
    public void fetchAndHideView(String url, String tag, int commentId, ReplyViewHolder holder) {
        get(String.format(url, commentId), tag, holder);
    }

    /** Next page of replies (the URL is the "next" link of the replies). */
    public void loadMoreReplies(String url, String tag, ReplyViewHolder holder) {
        get(url, tag, holder);
    }

    /**
     * Same as loadMoreReplies: the URL is used as given and the holder's spinner is hidden on
     * answer.
     */
    public void fetchReplyPage(String url, String tag, ReplyViewHolder holder) {
        get(url, tag, holder);
    }

    /**
     * Same as loadMoreReplies.
     */
    public void fetchAndHideViews(String url, String tag, ReplyViewHolder holder) {
        get(url, tag, holder);
    }

    // ---- votes, edits, deletes, reports

    public void upvote(String url, String tag, JSONObject body) {
        // The JSONObject is serialized once here; id 0 means the answer is recognised only by its
        // tag.
        post(url, tag, body.toString(), 0);
    }

    /**
     * This and the vote and JSON methods below send identical POSTs, so only the tag the caller
     * chooses tells their answers apart.
     */
    public void downvote(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void unvote(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void sendUpvote(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void sendDownvote(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void sendUnvote(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void postJson(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void postJsonBody(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    public void postJsonAndRefresh(String url, String tag, JSONObject body) {
        post(url, tag, body.toString(), 0);
    }

    /** A write about one row (edit, reply): the answer carries the row position or parent id. */
    public void editComment(String url, String tag, JSONObject body, int position) {
        // The position is echoed as callbackId in onRequestSuccess or onRequestError, so the
        // screen knows which row to update.
        post(url, tag, body.toString(), position);
    }

    public void postJsonWithCallbackId(String url, String tag, JSONObject body, int position) {
        post(url, tag, body.toString(), position);
    }

    public void sendReply(String url, String tag, JSONObject body, int parentId) {
        // The parent id takes the place of a row position in the echoed callbackId.
        post(url, tag, body.toString(), parentId);
    }

    /** Deletes a comment; the answer carries the row position. */
    public void likeComment(String url, String tag, int commentId, int position) {
        // The body is {"comment_id": commentId}; the order of keys from a HashMap does not matter
        // in JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        post(url, tag, new JSONObject(params).toString(), position);
    }

    /** Reports a comment. */
    public void report(String url, String tag, int commentId) {
        // Body {"object_type": "comment", "object_id": commentId}, sent with id 0.
        Map<String, Object> params = new HashMap<>();
        params.put("object_type", "comment");
        params.put("object_id", commentId);
        post(url, tag, new JSONObject(params).toString(), 0);
    }

    public void postCommentObject(String url, String tag, int commentId) {
        // Sends exactly the report request.
        report(url, tag, commentId);
    }

    // ---- new comments and replies (Retrofit)

    /**
     * A comment on an object (a series or a news item); the session ("pre-series" or
     * "post-series") is sent only when there is one.
     */
    public void createComment(String tag, String text, String objectType, String session, long objectId, Context context) {
        // The service is looked up on each call, so any Context the ApiClient accepts will do.
        CommentService service = ApiClient.getInstance(context).getCommentService();
        // Only null selects the call without a session; an empty string still goes through the
        // with-session variant.
        Call<CreateCommentResponse> call = session == null
                ? service.postComment(text, objectId, objectType)
                : service.postCommentWithSession(text, objectId, objectType, session);
        // The model class travels with the answer so the ResultService can tell comment, reply and
        // GIF results apart alongside the tag.
        enqueue(call, CreateCommentResponse.class, tag);
    }

    public void createCommentDirect(String tag, String text, String objectType, String session, long objectId, Context context) {
        // Alias of the plain createComment.
        createComment(tag, text, objectType, session, objectId, context);
    }

    public void createCommentWithImage(String tag, String text, String objectType, String session, long objectId,
                                       MultipartBody.Part media, Context context) {
        CommentService service = ApiClient.getInstance(context).getCommentService();
        Call<CreateCommentResponse> call = session == null
                ? service.postCommentMultipart(text, objectId, objectType, media)
                : service.postCommentWithSessionMultipart(text, objectId, objectType, session, media);
        enqueue(call, CreateCommentResponse.class, tag);
    }

    /**
     * Overload chosen by the extra media argument; same as createCommentWithImage.
     */
    public void createComment(String tag, String text, String objectType, String session, long objectId,
                              MultipartBody.Part media, Context context) {
        createCommentWithImage(tag, text, objectType, session, objectId, media, context);
    }

    public void createReply(String tag, String text, int replyTo, Context context) {
        // A reply carries only the text and the id it answers, with no object type or session.
        Call<ReplyResponse> call = ApiClient.getInstance(context).getCommentService().postReply(text, replyTo);
        enqueue(call, ReplyResponse.class, tag);
    }

    /**
     * Alias of createReply.
     */
    public void createReplyDirect(String tag, String text, int replyTo, Context context) {
        createReply(tag, text, replyTo, context);
    }

    public void createReplyWithImage(String tag, String text, int replyTo, MultipartBody.Part media, Context context) {
        // Same as createReply but sent as multipart with the media part.
        Call<ReplyResponse> call = ApiClient.getInstance(context).getCommentService().postReplyMultipart(text, replyTo, media);
        enqueue(call, ReplyResponse.class, tag);
    }

    /**
     * Alias of createReplyWithImage.
     */
    public void replyToComment(String tag, String text, int replyTo, MultipartBody.Part media, Context context) {
        createReplyWithImage(tag, text, replyTo, media, context);
    }

    /** The GIF reaction categories. */
    public void loadGifReactions(String tag, Context context) {
        // Reported with the GifReactionsModelClass type so the result handler can single it out.
        Call<GifReactionsModelClass> call = ApiClient.getInstance(context).getCommentService().getGifCategories();
        enqueue(call, GifReactionsModelClass.class, tag);
    }

    // ---- plumbing

    private <T> void enqueue(Call<T> call, final Class<T> type, final String tag) {
        // Asynchronous; on Android, Retrofit delivers both callbacks on the main thread.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                // Without a ResultService even a success is silently ignored.
                if (resultService == null) {
                    return;
                }
                // isSuccessful means an HTTP status of 200 to 299; any other status, e.g. 400,
                // goes to onCallError with the server's error text.
                if (response.isSuccessful()) {
                    resultService.onCallSuccess(response, type, tag);
                } else {
                    resultService.onCallError(errorText(response), tag);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached on network failures and on bodies the converter can't parse, never on
                // HTTP error statuses.
                Log.e(TAG, tag + ": " + t.getMessage());
                if (resultService != null) {
                    // The message passed on may be null.
                    resultService.onCallError(t.getMessage(), tag);
                }
            }
        });
    }

    /**
     * Prefers the server's error body; a body that can't be read falls back to the status as text,
     * e.g. "500". The body can be read only once, so this consumes it.
     */
    private static String errorText(retrofit2.Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : String.valueOf(response.code());
        } catch (java.io.IOException e) {
            return String.valueOf(response.code());
        }
    }

    /**
     * Shared by every GET; a null holder means there is no row spinner to hide.
     */
    private void get(String url, final String tag, final ReplyViewHolder holder) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before the empty check, so even an empty answer clears the row's
                        // spinner.
                        hideProgress(holder);
                        if (response == null || response.isEmpty())
                            return;
                        if (listener != null) {
                            // GET answers always carry id 0, since no position is ever passed
                            // here.
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Also hidden on failure, so a row never keeps spinning after an error.
                hideProgress(holder);
                VolleyLog.e(tag, "Error: " + error.getMessage());
                if (listener != null) {
                    listener.onRequestError(error, tag, 0);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }
        };
        queue(request, tag);
    }

    /**
     * Shared by every POST; id is echoed back in both callbacks.
     */
    private void post(String url, final String tag, final String body, final int id) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Unlike get, an empty answer is still passed to onRequestSuccess.
                        if (listener != null) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, id);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                if (listener != null) {
                    listener.onRequestError(error, tag, id);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                // Overridden because StringRequest would otherwise declare a form-encoded body.
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Encoded with the platform default charset, which is UTF-8 on Android.
                return body.getBytes();
            }
        };
        queue(request, tag);
    }

    private static void hideProgress(ReplyViewHolder holder) {
        // Both checks are needed: non-row requests pass no holder, and a holder may have no
        // progress bar.
        if (holder != null && holder.getProgressBar() != null) {
            holder.getProgressBar().setVisibility(View.GONE);
        }
    }

    private static void queue(Request<?> request, String tag) {
        // A 15000 ms timeout with one retry and multiplier 1: Volley raises the retry's timeout to
        // 15000 + 15000 × 1 = 30000 ms, so a request can take about 45 s before the error
        // callback.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1f));
        // Every request joins the app-wide queue under the caller's tag.
        Application.getInstance().addToRequestQueue(request, tag);
    }
}
