/*
 * A full-screen dialog that shows one comment thread as a flat, indented list and handles voting,
 * replying and paging inside it. It opens in one of two ways: with a reply already in hand, shown
 * straight away, or with a comment id, fetched in detail mode before any adapter exists. Every
 * server response comes back to onRequestSuccess or onCallSuccess and is routed by its string tag.
 * Those handlers change the shared items list that the adapter renders, then notify the adapter of
 * the exact rows touched. Reply paging uses pendingCommentId and pendingInsertIndex, which
 * onLoadMoreReplies sets and appendReplies reads.
 */
package com.torrilor.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.adapter.comments.CommentClickListener;
import com.torrilor.adapter.comments.PostDetailAdapter;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.app.Application;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.model.comments.CommentsData;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.comments.ReplyResponse;
import com.torrilor.viewholder.CommentViewHolder;

import app.callback.AdapterListener;
import app.callback.CommentsListener;
import app.callback.DoneListener;
import app.callback.RequestListener;
import ui.notify.GridPositionListener;
import app.ui.callback.api.ResultService;
import app.network.CommentsHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CommentThreadDialog extends Dialog implements CommentActionListener, ResultService, AdapterListener,
		RequestListener, CommentClickListener, DoneListener, GridPositionListener, CommentsListener {

	private RecyclerView recyclerView;
	/**
	 * Flat list rendered by the adapter; nested replies appear here as extra rows right after
	 * their parent, with levels that drive indentation.
	 */
	private ArrayList<Replies> items;
	private PostDetailAdapter adapter;
	private Fragment fragment;
	private boolean isClosed;
	private Activity hostActivity;
	/**
	 * Parent id and row index saved by onLoadMoreReplies so the later paging response knows where
	 * its replies belong.
	 */
	private int pendingCommentId = 0;
	private int pendingInsertIndex = 0;
	/**
	 * Scratch list rebuilt for each detail or more-replies response, and cleared again after a
	 * reply is created.
	 */
	private ArrayList<Replies> fetchedReplies = new ArrayList<>();
	private ArrayList<Replies> pageReplies = new ArrayList<>();
	/**
	 * Next-page link of the top-level list; empty or null means onLoadMore falls back to the
	 * reply-list request.
	 */
	private String nextPageUrl = "";
	private int commentId = 0;
	private int replyToId = 0;
	private ProgressBar progressBar;
	/**
	 * True only for the id-based constructors; in that mode the adapter is built when the first
	 * response arrives, not in onCreate.
	 */
	private boolean isDetailView = false;
	private ImageView backButton;
	private CommentsHelper apiClient;
	private Replies rootReply;
	/**
	 * Row whose reply button started a more-replies request; the "get_more_replies" response turns
	 * its clicks back on.
	 */
	private ReplyViewHolder currentHolder;
	private CommentDialog replyDialog;
	/**
	 * Lets the fallback reply-list request in onLoadMore be sent at most once.
	 */
	private boolean shouldLoadReplies = true;
	private boolean hasMorePages = false;
	private boolean isFlatList;
	private String refId;
	private String threadType = "";
	private double seriesId = 0;
	/**
	 * Image picked for the next comment or reply; buildImagePart reads it, so it must be set
	 * before the request is built.
	 */
	private Bitmap attachedBitmap = null;


	/**
	 * Reply-based entry point: works on a copy of the reply, so changes made in the dialog do not
	 * touch the caller's object.
	 */
	public CommentThreadDialog(PostDetailsActivity context, PostDetailsActivity activity, Replies inputReply, boolean isClosed) {
		super(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar);

		Replies copy = new Replies(inputReply);
		rootReply = copy.getReplyCopy();

		// Levels above zero wrap at the app's maximum depth, e.g. level 5 with a maximum of 4
		// becomes 1; zero stays zero.
		if (rootReply.getLevel() == 0) {
			rootReply.setLevel(0);
		} else {
			rootReply.setLevel(rootReply.getLevel() % Application.getInstance().getMaxReplyLevel());
		}
		this.hostActivity = activity;
		this.isClosed = isClosed;
	}

	/**
	 * Detail entry point: the thread is loaded by comment id, optionally focused on one reply and
	 * tagged with a reference id.
	 */
	public CommentThreadDialog(Context context, Activity activity, int commentId, int replyToId,
							   boolean isFlatList, String refId, String threadType) {
		super(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar);
		this.commentId = commentId;
		this.replyToId = replyToId;
		this.hostActivity = activity;
		this.isDetailView = true;
		this.isFlatList = isFlatList;
		this.refId = refId;
		this.threadType = threadType;
	}

	/**
	 * Series detail entry point; refId stays null here, so loadCommentDetail picks a request
	 * without a reference, and a nonzero seriesId changes how closeThread leaves.
	 */
	public CommentThreadDialog(Context context, Activity activity, int commentId, int replyToId,
							   String threadType, double seriesId) {
		super(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar);
		this.commentId = commentId;
		this.replyToId = replyToId;
		this.hostActivity = activity;
		this.isDetailView = true;
		this.threadType = threadType;
		this.seriesId = seriesId;
	}

	public CommentThreadDialog(Context context, Fragment fragment, Replies inputReply, boolean isClosed) {
		super(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar);

		Replies copy = new Replies(inputReply);
		rootReply = copy.getReplyCopy();

		// The wrap is computed from the caller's level; the copy's level is then set to the
		// result.
		if (inputReply.getLevel() == 0) {
			rootReply.setLevel(0);
		} else {
			rootReply.setLevel(inputReply.getLevel() % Application.getInstance().getMaxReplyLevel());
		}
		this.fragment = fragment;
		this.isClosed = isClosed;
	}

	/**
	 * Saves the bitmap as a JPEG at quality 50 under a random name in app-private storage. With no
	 * bitmap, or if writing fails (the error is only logged), the returned File may not exist on
	 * disk.
	 */
	private File bitmapToFile() {
		File root = getContext().getFilesDir();
		File imageFile = new File(root, Math.random() * 10 + ".jpg");
		try {
			if (attachedBitmap != null) {
				OutputStream outputStream = new FileOutputStream(imageFile);
				attachedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
				outputStream.flush();
				outputStream.close();
			}
		} catch (Exception e) {
			Log.e(CommentThreadDialog.class.getSimpleName(), "Error writing bitmap", e);
		}
		return imageFile;
	}

	private void initAdapter() {
		// The adapter is handed the same items list the dialog mutates, so every later change must
		// be paired with a notify call.
		adapter = new PostDetailAdapter(items, isClosed, fragment, hostActivity, this, this, "", hasMorePages, this, null);
		recyclerView.setAdapter(adapter);
	}

	// Wraps the attached bitmap, written to a file, as the "image" form part.
	private MultipartBody.Part buildImagePart() {
		// Each call to bitmapToFile writes its own file under a new random name.
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bitmapToFile());
		return MultipartBody.Part.createFormData("image", bitmapToFile().getName(), requestBody);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(R.style.DialogAnimation);
		setContentView(R.layout.dialog_isolated_comment_thread);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// initViews must come first, because it creates apiClient and recyclerView, which both
		// branches below use.
		initViews();

		if (!isDetailView) {
			initAdapter();
		} else {
			loadCommentDetail();
		}
	}

	/**
	 * Picks one of four detail requests, depending on whether a reference id and a focused reply
	 * id are present; every one is tagged "push comments", so each response builds the list the
	 * same way.
	 */
	private void loadCommentDetail() {
		if (refId != null && replyToId != 0) {
			apiClient.fetchCommentWithReplyAndRef("https://apis.comments.example/v1/comments/detail/%1s/?replies[]=[%2s]&ref=pn&ref_id=%3s", commentId, replyToId, "push comments", refId);
		} else if (refId != null) {
			apiClient.fetchCommentWithRef("https://apis.comments.example/v1/comments/detail/%1s?ref=pn&ref_id=%2s", commentId, "push comments", refId);
		} else if (replyToId != 0) {
			apiClient.fetchCommentWithReply("https://apis.comments.example/v1/comments/detail/%1s/?replies[]=[%2s]", commentId, replyToId, "push comments");
		} else {
			apiClient.fetchComment("https://apis.comments.example/v1/comments/detail/%1s/", commentId, "push comments");
		}
	}

	@Override
	public void onLoadMore() {
		// A server next link takes priority; without one, detail mode asks once for the comment's
		// other replies, excluding replyToId, ten at a time.
		if (nextPageUrl != null && !nextPageUrl.equals("")) {
			apiClient.fetchPage(nextPageUrl, "comments_pagination");
		} else if (shouldLoadReplies && isDetailView) {
			apiClient.fetchReplyList("https://apis.comments.example/v1/comments/reply/list/%1s/?exclude_replies[]=[%2s]&limit=%3s", commentId, replyToId, 10, "comments_pagination");
			// Cleared straight after sending so that later scrolls do not repeat the fallback
			// request.
			shouldLoadReplies = false;
		}
	}

	/**
	 * For series threads, opens the series screen first and dismisses half a second later;
	 * otherwise just dismisses.
	 */
	private void closeThread() {
		if (seriesId != 0) {
			Intent intent = new Intent(hostActivity, SeriesDetailActivity.class);
			// The double id is truncated to a long, e.g. 1234.0 becomes 1234.
			intent.putExtra("matchId", new Double(seriesId).longValue());
			hostActivity.startActivity(intent);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, 500);
		} else {
			dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// Back on a news thread closes the dialog only when the host is PostDetailsActivity; for
		// any other host the press does nothing.
		if (threadType.equals("series")) {
			closeThread();
		} else if (threadType.equals("news")) {
			if (hostActivity instanceof PostDetailsActivity) {
				((PostDetailsActivity) hostActivity).finishToMain();
				dismiss();
			}
		} else {
			dismiss();
		}
	}

	private void initViews() {
		items = new ArrayList<>();
		if (!isDetailView) {
			// In reply mode the copied root reply is always the first row.
			items.add(rootReply);
		}
		recyclerView = (RecyclerView) this.findViewById(R.id.comments_rv);
		backButton = (ImageView) this.findViewById(R.id.img_back);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);
		// The spinner's drawable is tinted red by multiplying its colours.
		progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (threadType.equals("series")) {
					closeThread();
				} else if (threadType.equals("news")) {
					// The on-screen back button on news threads calls plain finish(), whereas the
					// system back press calls finishToMain().
					if (hostActivity instanceof PostDetailsActivity) {
						hostActivity.finish();
						dismiss();
					}
				} else {
					dismiss();
				}
			}
		});
		// This dialog is passed as all three listeners, so every network callback comes back to
		// the methods of this class.
		apiClient = new CommentsHelper(this, this, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public void onRemoveUpvote(Replies inputReply, int position) {
		// The same pattern is used by all four vote handlers: send the request, update the row at
		// once without waiting for the response, then redraw only that row.
		JSONObject params = new JSONObject();
		try {
			params.put("comment_id", inputReply.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		apiClient.sendUnvote("https://apis.comments.example/v1/comments/unvote/", "unvote", params);
		inputReply.getFlags().getUpvote().setActive(false);
		// Removing an upvote takes one off the score, e.g. 10 becomes 9.
		inputReply.getFlags().getVotes().setCount(inputReply.getFlags().getVotes().getCount() - 1);
		items.set(position, inputReply);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onRemoveDownvote(Replies inputReply, int position) {
		JSONObject params = new JSONObject();
		try {
			params.put("comment_id", inputReply.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		apiClient.sendUnvote("https://apis.comments.example/v1/comments/unvote/", "unvote", params);
		inputReply.getFlags().getDownvote().setActive(false);
		// Removing a downvote gives the point back, so the score rises by one.
		inputReply.getFlags().getVotes().setCount(inputReply.getFlags().getVotes().getCount() + 1);
		items.set(position, inputReply);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onDownvote(Replies inputReply, int position) {
		JSONObject params = new JSONObject();
		try {
			params.put("comment_id", inputReply.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		apiClient.sendDownvote("https://apis.comments.example/v1/comments/downvote/", "downvote", params);
		inputReply.getFlags().getDownvote().setActive(true);
		// A downvote lowers the shown score by one, e.g. 10 becomes 9.
		inputReply.getFlags().getVotes().setCount(inputReply.getFlags().getVotes().getCount() - 1);
		items.set(position, inputReply);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onUpvote(Replies inputReply, int position) {
		JSONObject params = new JSONObject();
		try {
			params.put("comment_id", inputReply.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		apiClient.sendUpvote("https://apis.comments.example/v1/comments/upvote/", "upvote", params);
		inputReply.getFlags().getUpvote().setActive(true);
		// An upvote raises the shown score by one, e.g. 10 becomes 11.
		inputReply.getFlags().getVotes().setCount(inputReply.getFlags().getVotes().getCount() + 1);
		items.set(position, inputReply);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onNotLoggedIn() {

	}

	@Override
	public void onCallError(String error, String tag) {

	}

	private void copyReplies(ArrayList<Replies> source, ArrayList<Replies> destination) {
		destination.addAll(source);
	}

	@Override
	public void onRequestSuccess(String response, String tag, int callbackId) {
		Gson gson = new Gson();
		// The spinner is hidden for every successful response, whatever its tag.
		progressBar.setVisibility(View.GONE);
		CommentsResponse result;
		switch (tag) {
			case "createReply":
				ReplyResponse replyResponse = gson.fromJson(response, ReplyResponse.class);
				onReplyCreated(replyResponse);
				break;
			case "push comments":
				CommentsResponse commentsResponse = gson.fromJson(response, CommentsResponse.class);
				CommentsData data = commentsResponse.getData();
				// Expanded mode shows the comment together with its first reply; flat mode shows
				// the comment alone.
				if (!isFlatList) {
					addExpandedReplies(data.getResults(), fetchedReplies);
				} else {
					addCollapsedReplies(data.getResults(), fetchedReplies);
				}
				// Detail mode creates its adapter here, once the list holds the fetched rows.
				adapter = new PostDetailAdapter(items, false, getContext(), this, this, this, false);
				recyclerView.setAdapter(adapter);
				break;
			case "get_more_replies":
				fetchedReplies.clear();
				result = gson.fromJson(response, CommentsResponse.class);
				CommentsData moreRepliesData = result.getData();
				copyReplies(moreRepliesData.getResults(), fetchedReplies);
				attachRepliesData(fetchedReplies, moreRepliesData);
				// Clicks on the row were turned off in onFetchReplies and come back only after a
				// successful response.
				currentHolder.getRepliesLayout().setClickable(true);
				currentHolder.getRepliesText().setClickable(true);
				break;
			case "replies_pagination_response":
				result = gson.fromJson(response, CommentsResponse.class);
				CommentsData paginationData = result.getData();
				ArrayList<Replies> paginatedResults = paginationData.getResults();
				// When more pages remain, only the last result in the batch shows the load-more
				// button.
				if (paginationData.getNext() != null && !paginationData.getNext().equals("")) {
					for (int i = 0; i < paginatedResults.size(); i++) {
						if (i + 1 == paginatedResults.size()) {
							paginatedResults.get(i).setLoadMoreButtonVisible(true);
						}
					}
				}
				// Where these go depends on the parent id and index that onLoadMoreReplies saved.
				appendReplies(paginatedResults, paginationData.getNext());
				break;
			case "comments_pagination":
				pageReplies.clear();
				result = gson.fromJson(response, CommentsResponse.class);
				// A null or empty next link leaves hasMorePages unchanged, and onLoadMore then falls
				// back to the one-time reply list request.
				nextPageUrl = result.getData().getNext();
				if (nextPageUrl != null && !nextPageUrl.isEmpty()) {
					hasMorePages = true;
				}
				copyReplies(result.getData().getResults(), pageReplies);
				items.addAll(pageReplies);
				// Announces only the new tail, e.g. 5 rows plus 3 new ones means an insert at 5 of
				// 3 rows.
				adapter.notifyItemRangeInserted(items.size() - pageReplies.size(), pageReplies.size());
				break;
			default:
				Log.d("RESPONSE TAG", "error");
				break;
		}
	}

	@Override
	public void onRequestError(VolleyError volleyError, String tag, int callbackId) {
		// Any failed request just hides the spinner.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFetchReplies(final int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
		currentHolder = holder;
		// Both reply controls are made unclickable so the same request cannot be sent twice while
		// one is in flight.
		holder.getRepliesLayout().setClickable(false);
		currentHolder.getRepliesText().setClickable(false);
		apiClient.fetchMoreReplies("https://apis.comments.example/v1/comments/reply/list/%1s/", "get_more_replies", commentId, holder);
	}

	@Override
	public void onPostMatchSelected() {

	}

	@Override
	public void onPreMatchSelected() {

	}

	@Override
	public void onAllCommentsSelected() {

	}

	@Override
	public void onFirstCompetitorSelected(int competitor) {

	}

	@Override
	public void onSecondCompetitorSelected(int competitor) {

	}

	@Override
	public void onCommentOptionsClick(int itemSize) {

	}

	@Override
	public void onExpandComment(int commentId, int position, CommentViewHolder holder) {

	}

	@Override
	public void onShowAllReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
		// Every row whose id matches gets its nested replies inserted right after it, in order,
		// collapsed and one level deeper than the parent.
		for (int listIndex = 0; listIndex < items.size(); listIndex++) {
			if (items.get(listIndex).getId() == commentId) {
				int insertStart = listIndex + 1;
				if (items.get(listIndex).getReplies().getResults() != null) {
					for (int childIndex = 0; childIndex < items.get(listIndex).getReplies().getResults().size(); childIndex++) {
						items.get(listIndex).getReplies().getResults().get(childIndex).setExpanded(false);
						int level = items.get(listIndex).getLevel() + 1;
						items.get(listIndex).getReplies().getResults().get(childIndex).setLevel(level);
						// The child is added to the flat list and also stays in the parent's
						// nested results, so the same object appears in both.
						items.add(insertStart + childIndex, items.get(listIndex).getReplies().getResults().get(childIndex));
						adapter.notifyItemInserted(insertStart);
					}
				}
			}
		}
		if (holder != null) {
			holder.getProgressBar().setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadMoreReplies(int parentId, int position, ReplyViewHolder holder) {
		// The spinner stays visible until the paging response has been handled, when
		// onShowAllReplies or onShowReplies hides it.
		holder.getProgressBar().setVisibility(View.VISIBLE);
		for (int listIndex = 0; listIndex < items.size(); listIndex++) {
			if (items.get(listIndex).getId() == parentId) {
				pendingInsertIndex = position + 1;
				pendingCommentId = parentId;
				// Uses the parent's own reply next link, not the dialog-wide nextPageUrl field.
				String nextPageUrl = items.get(listIndex).getReplies().getNext();
				apiClient.fetchReplyPage(nextPageUrl, "replies_pagination_response", holder);
				break;
			}
		}
	}

	@Override
	public void onShowReplies(int pageItemId, int position, ReplyViewHolder holder) {
		for (int listIndex = 0; listIndex < items.size(); listIndex++) {
			if (items.get(listIndex).getId() == pageItemId) {
				int insertStart = listIndex + 1;
				if (items.get(listIndex).getReplies().getResults() != null) {
					for (int childIndex = 0; childIndex < items.get(listIndex).getReplies().getResults().size(); childIndex++) {
						// Only the last inserted child gets the load-more button, and only when
						// the parent has a next link.
						if (childIndex + 1 == items.get(listIndex).getReplies().getResults().size()) {
							if (items.get(listIndex).getReplies().getNext() != null) {
								items.get(listIndex).getReplies().getResults().get(childIndex).setLoadMoreButtonVisible(true);
							}
						}
						items.get(listIndex).getReplies().getResults().get(childIndex).setExpanded(false);
						int level = items.get(listIndex).getLevel() + 1;
						items.get(listIndex).getReplies().getResults().get(childIndex).setLevel(level);
						items.add(insertStart + childIndex, items.get(listIndex).getReplies().getResults().get(childIndex));
						adapter.notifyItemInserted(insertStart);
					}
				}
			}
		}
		if (holder != null) {
			holder.getProgressBar().setVisibility(View.GONE);
		}
	}

	/**
	 * Adds each top-level comment, marked expanded, followed by its first reply if it has one, but
	 * only the first two collected rows reach items. For example, [A with reply a1, B] gives A and
	 * a1; [A, B] gives A and B; a single comment alone adds nothing.
	 */
	private void addExpandedReplies(ArrayList<Replies> source, ArrayList<Replies> destination) {
		for (Replies reply : source) {
			reply.setExpanded(true);
			destination.add(reply);
			if (reply.getReplies().getResults().size() > 0) {
				destination.add(reply.getReplies().getResults().get(0));
			}
		}
		if (destination.size() >= 2) {
			items.add(destination.get(0));
			items.add(destination.get(1));
		}
	}

	/**
	 * Collects each comment and its first reply, but only the first collected row, the comment
	 * itself, goes into items.
	 */
	private void addCollapsedReplies(ArrayList<Replies> source, ArrayList<Replies> destination) {
		for (Replies reply : source) {
			destination.add(reply);
			reply.setExpanded(false);
			if (reply.getReplies().getResults() != null && reply.getReplies().getResults().size() != 0) {
				destination.add(reply.getReplies().getResults().get(0));
			}
		}
		if (destination.size() > 0) {
			items.add(destination.get(0));
		}
	}

	/**
	 * Finds the row whose id equals the parent id of the first fetched reply and gives it the
	 * whole response as its replies, then expands it. If no row matches, row 0 is expanded.
	 */
	private void attachRepliesData(ArrayList<Replies> fetched, CommentsData allResponse) {
		if (fetched.size() != 0) {
			int targetIndex = 0;
			for (int listIndex = 0; listIndex < items.size(); listIndex++) {
				if (items.get(listIndex).getId() == fetched.get(0).getParentId()) {
					items.get(listIndex).setReplies(allResponse);
					targetIndex = listIndex;
				}
			}
			onShowAllReplies(items.get(targetIndex).getId(), targetIndex, null, false);
		}
	}

	/**
	 * Walks the nested replies depth-first. For each expanded reply that has children, it sets the
	 * running value to that child count plus the recursive count for those children.
	 */
	private int countVisibleReplies(ArrayList<Replies> results, int accumulated) {
		for (int resultIndex = 0; resultIndex < results.size(); resultIndex++) {
			if (results.get(resultIndex).isExpanded() && results.get(resultIndex).getReplies().getResults() != null) {
				accumulated = results.get(resultIndex).getReplies().getResults().size() + countVisibleReplies(results.get(resultIndex).getReplies().getResults(), accumulated);
			}
		}
		return accumulated;
	}

	@Override
	public void onReplyClick(int itemId, int position) {
		if (isClosed) {
			Toast.makeText(getContext(), getContext().getResources().getString(R.string.reply_section_closed), Toast.LENGTH_SHORT).show();
		} else {
			CommentArgs commentArgs = new CommentArgs(itemId, "reply", position);
			commentArgs.setTeamOne("");
			commentArgs.setTeamTwo("");
			// The reply being answered is attached only when the row at the given position really
			// has that id.
			if (items.get(position).getId() == itemId) {
				commentArgs.setReply(items.get(position));
			}
			// This dialog listens to the reply dialog, whose submission arrives in onDataReceived;
			// onReplyCreated closes it.
			replyDialog = new CommentDialog(getContext(), commentArgs, this);
			replyDialog.show();
		}
	}

	@Override
	public void onCollapseReplies(int itemId, int position) {
		for (int listIndex = 0; listIndex < items.size(); listIndex++) {
			if (items.get(listIndex).getId() == itemId) {
				// Removes the direct replies plus the visible deeper ones, always at the slot just
				// after the parent, so the rows below move up after each removal.
				int removeStart = listIndex + 1;
				if (items.get(listIndex).getReplies().getResults() != null) {
					int totalRemovable = items.get(listIndex).getReplies().getResults().size()
							+ countVisibleReplies(items.get(listIndex).getReplies().getResults(), 0);
					for (int removeIndex = 0; removeIndex < totalRemovable; removeIndex++) {
						// Stops removing at the end of the list if the count is larger than the
						// rows that are left.
						if (removeStart < items.size()) {
							items.remove(removeStart);
							adapter.notifyItemRemoved(removeStart);
						}
					}
				}
			}
		}
	}

	@Override
	public void onOpenThread(int itemId, int position) {
		if (position < items.size() && items.get(position).getId() == itemId) {
			// Opens a further dialog rooted at this row, through the reply-based constructor.
			new CommentThreadDialog(getContext(), fragment, items.get(position), isClosed).show();
		}
	}

	@Override
	public void onShareRequested(String pageSlug, long matchId, String commentRef, String commentContent, Bitmap image) {
		// Stored first because buildImagePart reads the field, not the parameter.
		attachedBitmap = image;
		if (image == null) {
			apiClient.createComment("createImageComment", pageSlug, commentRef, commentContent, matchId, getContext());
		} else {
			apiClient.createCommentWithImage("createImageComment", pageSlug, commentRef, commentContent, matchId, buildImagePart(), getContext());
		}
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onImageClicked(String replyContent, int parentCommentId, Bitmap image) {
		if (image == null) {
			JSONObject params = new JSONObject();
			try {
				params.put("comment_text", replyContent);
				params.put("reply_to", parentCommentId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Both branches use the "createReply" tag, so the result reaches onReplyCreated
			// through the success callbacks.
			apiClient.createReply("createReply", replyContent, parentCommentId, getContext());
		} else {
			apiClient.createReplyWithImage("createReply", replyContent, parentCommentId, buildImagePart(), getContext());
		}
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCommentsLoaded(CommentsResponse commentsResponse, String tag) {

	}

	@Override
	public void onDataReceived(JSONObject params, int parentId, String status) {
		// Sends the reply in the JSON as given; the tag routes the result to onReplyCreated.
		apiClient.sendReply("https://apis.comments.example/v1/comments/reply/", "createReply", params, parentId);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
		if (tag.equals("createReply")) {
			onReplyCreated((ReplyResponse) response.body());
			// The image is cleared only once a reply succeeds, so it cannot be attached to the
			// next reply.
			attachedBitmap = null;
		}
		// Optional needs API 24 or higher; older devices get null instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Optional.empty();
		}
		return null;
	}

	/**
	 * Clears scratch state and closes the reply dialog before the new reply is placed in the list.
	 */
	private void onReplyCreated(ReplyResponse response) {
		fetchedReplies.clear();
		if (replyDialog != null) {
			replyDialog.dismiss();
		}
		insertReply(response.getData());
	}

	private void appendReplies(ArrayList<Replies> additions, String next) {
		for (int idx = 0; idx < items.size(); idx++) {
			if (items.get(idx).getId() == pendingCommentId) {
				// The batch is added both to the parent's nested results, with its next link
				// updated, and to the flat list at the saved index, e.g. a parent at position 3
				// receives rows from 4.
				items.get(idx).getReplies().getResults().addAll(additions);
				items.get(idx).getReplies().setNext(next);
				items.addAll(pendingInsertIndex, additions);
				adapter.notifyItemRangeInserted(pendingInsertIndex, additions.size());
				break;
			}
		}
	}

	// Reply levels wrap around at the app's maximum reply depth.
	private void insertReply(Replies newReply) {
		// Wraps the level first, e.g. level 6 with a maximum of 4 becomes 2.
		newReply.setLevel(newReply.getLevel() % Application.getInstance().getMaxReplyLevel());
		int effectiveMax = Application.getInstance().getMaxReplyLevel();
		// Scans every row; the reply goes after each row whose id matches its parent id, and the
		// row just added is visited next but does not match.
		for (int idx = 0; idx < items.size(); idx++) {
			if (newReply.getLevel() < effectiveMax) {
				if (items.get(idx).getId() == newReply.getParentId()) {

					if (items.get(idx).getReplies().getResults() != null) {
						items.get(idx).getReplies().getResults().add(newReply);
					} else {
						ArrayList<Replies> nestedList = new ArrayList<>();
						nestedList.add(newReply);
						items.get(idx).getReplies().setResults(nestedList);
					}

					// The parent's reply count goes up by one, and the parent is marked expanded
					// so the new child shows right after it.
					items.get(idx).setReplyCount(items.get(idx).getReplyCount() + 1);
					items.get(idx).setExpanded(true);
					adapter.notifyItemChanged(idx);

					items.add(idx + 1, newReply);
					adapter.notifyItemInserted(idx + 1);
				}
			} else {
				if (items.get(idx).getId() == newReply.getParentId()) {

					if (items.get(idx).getReplies().getResults() != null) {
						// In this branch the new reply's level is set to one below its parent, but
						// only when the parent already has nested results.
						newReply.setLevel(items.get(idx).getLevel() + 1);
						items.get(idx).getReplies().getResults().add(newReply);
					} else {
						ArrayList<Replies> singleItem = new ArrayList<>();
						singleItem.add(newReply);
						items.get(idx).getReplies().setResults(singleItem);
					}

					// Unlike the branch above, this path does not change the parent's reply count.
					items.get(idx).setExpanded(true);
					adapter.notifyItemChanged(idx);

					items.add(idx + 1, newReply);
					adapter.notifyItemInserted(idx + 1);
				}
			}
		}
	}

}
