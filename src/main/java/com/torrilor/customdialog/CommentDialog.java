/*
 * Shows a full-screen dialog for writing, replying to or editing a comment, then passes the typed
 * text to a CommentClickListener and closes. The constructor only stores the arguments; onCreate
 * inflates the layout, binds the views, shapes the screen from the type string in CommentArgs, and
 * then wires the buttons. The same type string is read twice: once to choose which title and
 * header rows to show, and again on the post tap to choose the submit method. Each submit method
 * calls a different listener method and then dismisses the dialog.
 */
package com.torrilor.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrilor.R;
import com.torrilor.adapter.comments.CommentClickListener;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.utils.Fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDialog extends Dialog {
    private TextView titleText;
    private ImageView backButton;
    private TextView postButton;
    private EditText commentEdit;
    private TextView commentTitle;
    private TextView userName;
    private TextView commentText;
    private ImageView gifView;
    private CommentClickListener submitter;
    private CommentArgs args;
    private LinearLayout titleCreateLayout;
    private RelativeLayout titleReplyLayout;
    private Context context;

    /**
     * Theme_Black_NoTitleBar makes the dialog fill the screen with no title bar; the context is
     * kept because the "create" branch of setupForType reads resources through it.
     */
    public CommentDialog(Context context, CommentArgs args, CommentClickListener submitter) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.args = args;
        this.submitter = submitter;
        this.context = context;
    }

    /**
     * Passes the typed text and the id of the comment being answered to onImageClicked, with null
     * as the third argument.
     */
    private void submitReply() {
        submitter.onImageClicked(commentEdit.getText().toString(),
                args.getReply().getId(),
                null);
        this.dismiss();
    }

    /**
     * The type string is first turned into an index from 0 to 3. Any other string leaves pos at
     * -1, so no branch runs and the layout keeps its defaults.
     */
    private void setupForType() {
        int pos = -1;
        switch (args.getType()) {
            case "create":
                pos = 0;
                break;
            case "reply":
                pos = 1;
                break;
            case "edit":
                pos = 2;
                break;
            case "createPostComment":
                pos = 3;
                break;
        }
        switch (pos) {
            case 0:
                // A "create" with a reply attached gets the reply title, but the header still
                // shows the session title.
                if (args.getReply() == null) {
                    titleText.setText(context.getResources().getString(R.string.post_comment_1));
                } else {
                    titleText.setText(context.getResources().getString(R.string.post_reply));
                }
                commentTitle.setText(args.getSessionTitle());
                titleCreateLayout.setVisibility(View.VISIBLE);
                titleReplyLayout.setVisibility(View.GONE);
                break;
            case 1:
                titleText.setText(getContext().getResources().getString(R.string.post_reply));
                titleCreateLayout.setVisibility(View.GONE);
                titleReplyLayout.setVisibility(View.VISIBLE);
                // Prefills a mention such as "@anna " and puts the cursor at its end, so the user
                // types after the name.
                commentEdit.setText("@" + args.getReply().getUserName() + " ");
                commentEdit.setSelection(commentEdit.getText().length());
                if (args.getReply() != null) {
                    userName.setText(args.getReply().getUserName());
                    if (args.getReply().getComment().contains(".gif")) {
                        gifView.setVisibility(View.VISIBLE);
                        String link = args.getReply().getComment();
                        List<String> urls = extractLinks(link);
                        // Only the first link is shown as the gif; the remaining text is shown below it
                        for (String url : urls) {
                            Glide.with(context).load(url).into(gifView);
                            // replace removes every occurrence of the URL, not only the first.
                            if (!link.replace(url, "").isEmpty()) {
                                commentText.setText(link.replace(url, "").trim());
                            } else {
                                commentText.setVisibility(View.GONE);
                            }
                            break;
                        }

                    } else {
                        gifView.setVisibility(View.GONE);
                        commentText.setText(args.getReply().getComment().trim());
                    }
                }
                break;
            case 2:
                // A parent id of 0 marks a top-level comment, so the title says comment rather
                // than reply.
                if (args.getReply().getParentId() == 0)
                    titleText.setText(getContext().getResources().getString(R.string.edit_comment));
                else
                    titleText.setText(getContext().getResources().getString(R.string.edit_reply));
                postButton.setText(getContext().getResources().getString(R.string.done));
                titleCreateLayout.setVisibility(View.GONE);
                titleReplyLayout.setVisibility(View.GONE);
                // Edit mode hides both header rows and prefills the field with the trimmed
                // existing text.
                commentEdit.setText(args.getReply().getComment().trim());
                if (args.getReply() != null) {
                    userName.setText(args.getReply().getUserName());
                    commentText.setText(args.getReply().getComment());
                }
                break;
            case 3:
                if (args.getReply() == null) {
                    titleText.setText(getContext().getResources().getString(R.string.post_comment_1));
                } else {
                    titleText.setText(getContext().getResources().getString(R.string.post_reply));
                }
                // This branch shows the first team name in the header instead of a session title.
                commentTitle.setText(args.getTeamOne());
                titleCreateLayout.setVisibility(View.VISIBLE);
                titleReplyLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.DialogAnimation);
        setContentView(R.layout.dialog_post_comment);
        // Resizes the window when the keyboard opens, so the input and post button stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Views must be bound after setContentView and before setupForType and setListeners,
        // because both dereference these fields.
        bindViews();
        setupForType();
        setListeners();
    }

    // Collects every URL found in the given text, in order of appearance
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        // Matches a scheme (http, https, ftp, gopher, telnet or file) followed by one or more "//"
        // or "\\" groups, then a run of URL characters. The pattern is case-insensitive. Text with
        // no match gives an empty list.
        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        while (m.find()) {
            int start = m.start(0);
            int end = m.end(0);
            String url = text.substring(start, end);
            links.add(url);
        }
        return links;
    }

    private void setListeners() {
        // Back only dismisses the dialog, without calling the listener.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialog.this.dismiss();
            }
        });
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same four type strings as setupForType. An unrecognised type makes the
                // post tap do nothing and leaves the dialog open.
                switch (args.getType()) {
                    case "create":
                        submitPost();
                        break;
                    case "reply":
                        submitReply();
                        break;
                    case "edit":
                        submitEdit();
                        break;
                    case "createPostComment":
                        submitPostComment();
                        break;
                }
            }
        });
    }

    private void bindViews() {
        postButton = (TextView) findViewById(R.id.btn_post);
        titleText = (TextView) findViewById(R.id.txt_title);
        commentEdit = (EditText) findViewById(R.id.edit_comment);
        commentTitle = (TextView) findViewById(R.id.txt_comment_title);
        userName = (TextView) findViewById(R.id.txt_user_name);
        commentText = (TextView) findViewById(R.id.txt_comment);
        backButton = (ImageView) findViewById(R.id.img_back);
        gifView = (ImageView) findViewById(R.id.gif_files);
        titleCreateLayout = (LinearLayout) findViewById(R.id.layout_title_create);
        titleReplyLayout = (RelativeLayout) findViewById(R.id.layout_title_reply);
        titleText.setTypeface(Fonts.asapRegular());
        postButton.setTypeface(Fonts.asapRegular());
        // News comments hide the reply header here, but a "reply" type later sets it visible again
        // in setupForType.
        if (args.isFromNews()) {
            titleReplyLayout.setVisibility(View.GONE);
        }
    }

    private void submitPost() {
        // The object type sent with the text depends on the source: "news" for news, otherwise
        // "series".
        String type = args.isFromNews() ?
                "news" : "series";
        submitter.onShareRequested(commentEdit.getText().toString(), args.getSessionId(), type, null, null);
        this.dismiss();
    }

    private void submitPostComment() {
        // Unlike submitPost, this always sends "news", whatever isFromNews returns.
        submitter.onShareRequested(commentEdit.getText().toString(), args.getSessionId(), "news", null, null);
        this.dismiss();
    }

    private void submitEdit() {
        // Builds the edit payload. object_type is added only for news. If a put throws, the trace
        // is printed and the partly filled object is still passed on.
        JSONObject object = new JSONObject();
        try {
            object.put("comment_text", commentEdit.getText().toString());
            object.put("comment_id", args.getReply().getId());
            if (args.isFromNews())
                object.put("object_type", "news");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes the payload, the list position from the args and the raw text, so the caller can
        // update its row.
        submitter.onDataReceived(object, args.getPosition(), commentEdit.getText().toString());
        this.dismiss();
    }
}
