/*
 * Shows a web page or a fetched card's content in a video-capable WebView, with a toolbar, a
 * progress bar, a share button and a read-mode switch. Setup runs once, from onStart: fetcher,
 * views, toolbar, then listeners. initViews picks the source from the intent. A notification
 * payload or a CardDetailActivity redirect asks CardDetailFetcher for card detail, and the result
 * comes back through onRequestSuccess into handleCardDetails. Every other route loads the "url"
 * extra directly. The fields url, htmlText and headline are shared state, read later by the
 * read-mode switch and the open-in-browser menu item.
 */
package com.torrilor.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.helper.webview.VideoEnabledWebView;
import com.torrilor.model.FcmDataModel;
import com.torrilor.model.SingleCardResponse;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.network.CardDetailFetcher;

/**
 * Implements RequestListener so that the CardDetailFetcher created in initPresenter can report
 * card-detail results and errors back to this activity.
 */
public class WebViewActivity extends AppCompatActivity implements RequestListener {
    private VideoEnabledWebView webView;
    private RelativeLayout nonVideoLayout;
    private RelativeLayout videoLayout;
    private ProgressBar progressBar;
    private com.torrilor.helper.webview.VideoEnabledWebChromeClient chromeClient;
    private Toolbar toolbar;
    private TextView titleView;
    private SwitchCompat readModeToggle;
    private ImageButton shareButton;
    /**
     * Address of the page currently shown; the browser menu item and switching read mode off both
     * reload from it.
     */
    private String url;
    private String title;
    private String htmlText;
    /**
     * Besides fetching, a non-null value marks that onStart has already done the one-time setup.
     */
    private CardDetailFetcher presenter;
    private boolean showHtml;
    private String headline;

    /**
     * Only inflates the layout here; the findViewById calls in initViews depend on this having run
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        CommonUtils.setTransparentNavigationBar(this);
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);
        nonVideoLayout = findViewById(R.id.non_video_layout);
        videoLayout = findViewById(R.id.video_layout);
        progressBar = findViewById(R.id.progress);
        titleView = findViewById(R.id.title);
        readModeToggle = findViewById(R.id.read_mode_toggle);
        shareButton = findViewById(R.id.share_news_btn);
        shareButton.setImageResource(R.drawable.ic_share_svg);
        String redirectFrom = "";
        if (getIntent() != null) {
            // Stays null when the extra is absent, which is why both comparisons below test for
            // null before calling equals.
            redirectFrom = getIntent().getStringExtra("redirectFrom");
        }
        readModeToggle.setChecked(false);
        // Opened from a push notification: fetch the card named in the payload
        if (getIntent().getExtras().getString("n_payload") != null) {

            String payload = getIntent().getExtras().getString("n_payload");
            Gson gson = new Gson();
            // The payload extra is JSON parsed into FcmDataModel; its "n_title" data entry is used
            // as the card slug, not as display text.
            FcmDataModel pbModel = gson.fromJson(payload, FcmDataModel.class);
            Object cardSlug = pbModel.getData().get("n_title");
            title = (String) cardSlug;
            // Asynchronous; nothing is loaded into the WebView until the response reaches
            // onRequestSuccess.
            presenter.fetchCardDetail((String) cardSlug);
        } else {

            if (redirectFrom != null && redirectFrom.equals("CardDetailActivity")) {
                shareButton.setVisibility(View.VISIBLE);
                readModeToggle.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                // Card detail route: the page address is not in the intent, so it comes from the
                // fetched card instead.
                loadGameDetails();
            } else if (redirectFrom != null && redirectFrom.equals("PostDetailsActivity")) {
                shareButton.setVisibility(View.VISIBLE);
                readModeToggle.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                // Must run before loadWebPage because it is what fills the url field passed on the
                // next line.
                loadUrlFromIntent();
                loadWebPage(url);
            } else {
                readModeToggle.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                loadUrlFromIntent();
                loadWebPage(url);

            }
        }
    }

    /**
     * Builds the reader-mode page: the escaped headline as a heading, then the stored htmlText
     * under CSS that sets the bundled Asap font and caps iframes, videos, images and figures at
     * the view width. String.valueOf turns a null headline into the text "null". htmlText is
     * inserted as is, so it must already be either server HTML or escaped text, as
     * handleCardDetails prepares it.
     */
    private void loadHtmlContent() {
        String summary = "<html><body style = padding:20px;line-height:1.4;text-align:justify;><h2>" + TextUtils.htmlEncode(String.valueOf(headline)) + "</h2>" + "<p><style type=\"text/css\">\n" +
                "     @font-face {\n" +
                "          font-family: MyFont;\n" +
                "          src: url(\"file:///android_asset/font/Asap-Regular.ttf\");\n" +
                "          }\n" +
                "          body {\n" +
                "          \tfont-family: MyFont;\n" +
                "          \ttext-align: justify;\n" +
                "          }\n\n" +
                "p{line-height:1.5;}\n" +
                "iframe{\n" +
                "   width: auto     !important;\n" +
                "   max-width: 100% !important;\n" +
                "   height: auto    !important;\n" +
                "}\n" +
                "video{\n" +
                "   width: auto     !important;\n" +
                "   max-width: 100% !important;\n" +
                "   height: auto    !important;\n" +
                "}\n" +
                "img{\n" +
                "   width: auto     !important;\n" +
                "   max-width: 100% !important;\n" +
                "   height: auto    !important;\n" +
                "}" +
                "figure{\n" +
                "   width: auto     !important;\n" +
                "   max-width: 100% !important;\n" +
                "   height: auto    !important;\n" +
                "}" +
                "          a:link {\n" +
                "    \t \ttext-decoration: none;\n" +
                " color: #35a8de; \t\t }\n" +
                "</style>" + htmlText + "</p></body></html>";
        webView.loadData(summary, "text/html; charset=UTF-8", "utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // SINGLE_COLUMN makes the WebView lay content out to fit the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void openInBrowser(String url) {
        // A null or empty url does nothing, so the menu item is silent before any page address is
        // known.
        if (url != null && !url.isEmpty()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    /**
     * The raw response goes through CommonUtils.convertIso88591ToUtf8 before Gson parses it.
     * Example: a card of type "youtube_video" takes the video branch even when an RSS block is
     * present; a card with RSS and any other type opens the news source's external address and
     * shows the source name as the title.
     */
    private void handleCardDetails(String cardDetail) {
        Gson gson = new Gson();
        SingleCardResponse model = gson.fromJson(CommonUtils.convertIso88591ToUtf8(cardDetail), SingleCardResponse.class);
        if (model.getData().getData().getRss() != null && !model.getData().getCardType().equals("youtube_video")) {
            url = model.getData().getData().getRss().getNewsExternalUrl();
            readModeToggle.setVisibility(View.GONE);
            titleView.setText(model.getData().getData().getRss().getNewsSourceName());
            loadWebPage(url);
        } else {
            url = model.getData().getData().getYoutube().getVideoUrl();
            readModeToggle.setVisibility(View.GONE);
            loadWebPage(url);
        }

        // The page load has already started; these fields only feed loadHtmlContent when read mode
        // is switched on. Plain full text is HTML-escaped so it displays as text inside the reader
        // page.
        showHtml = model.getData().getDescription().isShow_html();
        if (showHtml) {
            htmlText = model.getData().getDescription().getHtml();
        } else {
            htmlText = TextUtils.htmlEncode(String.valueOf(model.getData().getDescription().getFullText()));
        }
        headline = model.getData().getNews().getHeadline();
    }

    /**
     * Each call replaces the chrome client and the WebViewClient. The plain WebViewClient keeps
     * followed links inside this WebView instead of handing them to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {

        View loadingView =
                getLayoutInflater().inflate(R.layout.view_loading_video, null);
        chromeClient = new com.torrilor.helper.webview.VideoEnabledWebChromeClient(
                nonVideoLayout,
                videoLayout,
                loadingView,
                webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is made visible on every progress update and hidden again once loading
                // reaches 100.
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };

        chromeClient.setFullscreenCallback(
                new com.torrilor.helper.webview.VideoEnabledWebChromeClient.FullscreenCallback() {
                    @Override
                    public void onFullscreenChanged(boolean fullscreen) {
                        // Entering fullscreen video hides the toolbar and ORs in the fullscreen
                        // and keep-screen-on window flags. Leaving it clears the same two flags
                        // with AND-NOT, so other window flags are left as they were.
                        if (fullscreen) {
                            toolbar.setVisibility(View.GONE);
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();

                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

                        } else {
                            toolbar.setVisibility(View.VISIBLE);
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();

                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                    }
                });

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient());

        //Enabling JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        //Loading Web Page
        webView.loadUrl(url);

    }

    private void setListeners() {

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the "shareUrl" extra, not the url field, so a page reached through card
                // detail shares whatever the intent carried.
                String shareUrl = getIntent().getStringExtra("shareUrl");
                // Replaces htmlText with the "html_text" extra, or null if absent, so read mode
                // afterwards shows that text instead of the fetched description.
                htmlText = getIntent().getStringExtra("html_text");
                new CommonUtils();
                CommonUtils.shareText(WebViewActivity.this, shareUrl);
            }
        });
        readModeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, isChecked already reflects the new state:
                // checked shows the reader page, unchecked reloads url.
                if (readModeToggle.isChecked()) {
                    loadHtmlContent();
                    readModeToggle.setChecked(true);
                } else {
                    loadWebPage(url);
                    readModeToggle.setChecked(false);
                }
            }
        });
    }

    private void loadGameDetails() {

        // The "Game_Slug" extra is kept in title and sent as the card to fetch.
        title = getIntent().getExtras().getString("Game_Slug");
        presenter.fetchCardDetail(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the open-in-browser item is handled here; every selection, handled or not, still
        // goes on to the superclass.
        if (item.getItemId() == R.id.menu_open_browser) {
            openInBrowser(url);
        } else {
            Log.d("ITEM ID", "Error");
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The system calls this after onStart, so initViews has already assigned webView and
        // loaded the first page, which the saved history then replaces.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    private void loadUrlFromIntent() {
        // Becomes null if the extra is missing; the address is also shown as the toolbar title.
        url = getIntent().getStringExtra("url");
        titleView.setText(url);
        titleView.setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // With "showDefaultBack" set the action bar shows the standard up arrow; otherwise the
        // toolbar shows a close icon.
        if (getIntent().getBooleanExtra("showDefaultBack", false)) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches call onBackPressed, so the navigation icon always leaves through
                // the activity's back handling and does not step back through WebView history.
                if (webView.canGoBack() && getIntent().getBooleanExtra("showDefaultBack", false)) {
                    onBackPressed();
                } else {

                    onBackPressed();
                }
            }
        });
    }

    private void initPresenter() {
        // Passing this registers the activity as the listener for the fetcher's results.
        presenter = new CardDetailFetcher(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the first start sets up the views and loads the page; a later start (coming back to
        // the screen) keeps the page the reader is on.
        if (presenter != null) {
            return;
        }
        // The order matters: initViews may call presenter.fetchCardDetail, so the fetcher must
        // exist first, and setupToolbar and setListeners use views found in initViews.
        initPresenter();
        initViews();
        setupToolbar();
        setListeners();
    }

    @Override
    public void onRequestSuccess(String response, String requestTag, int id) {

        // Only the "card_details" tag is handled; responses with any other tag are logged and
        // dropped.
        switch (requestTag) {
            case "card_details":
                handleCardDetails(response);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int id) {
        // Every request failure just shows a short toast; nothing is retried and the screen keeps
        // whatever it had loaded.
        Toast.makeText(getApplicationContext(), "Connection error", Toast.LENGTH_SHORT).show();
    }

}
