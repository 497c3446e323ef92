/*
 * Shows web pages in an in-app WebView, or hands links to a custom tab or an external viewer. The
 * start method packs title, optional subtitle and URL into extras for this activity. startFaq and
 * startYooKassaPurchase open a custom tab when some activity handles its intent, and otherwise
 * fall back to a plain view intent. When success or fail URLs are given, reaching one sets the
 * result and finishes the activity. The volatile showProgress flag links the navigation callback
 * to the progress bar.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.utils.FaqLinkHelper;

public class WebViewActivity extends UpdateableActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_SUCCESS_URL = "success_url";
    public static final String EXTRA_FAIL_URL = "fail_url";

    /**
     * Result code reported when navigation reaches the fail URL; it differs from both RESULT_OK
     * and RESULT_CANCELED.
     */
    public static final int RESULT_ERROR = -100;

    private ProgressBar loader;
    private WebView webview;

    /**
     * The navigation callback writes this flag and a runnable posted to the UI thread reads it;
     * volatile makes the latest write visible there. It starts true so the loader shows for the
     * first page.
     */
    private volatile boolean showProgress = true;

    /**
     * The rules page uses the URL from Config.ASK_RULES_URL and no subtitle.
     */
    public static void startRules(Activity ctx) {
        start(ctx, L10n.localize("live_chat_blocked_rules"), null, Config.ASK_RULES_URL.getString());
    }

    public static void startFaq(Activity ctx, String faqLink) {
        startFaq(ctx, L10n.localize("menu_faq"), faqLink);
    }

    public static void startFaq(Activity activity, String title, String faqLink) {
        String url = FaqLinkHelper.generateFaqLink(faqLink);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        try {
            Uri uri = Uri.parse(url);
            // A custom tab is used only when at least one installed activity resolves the
            // custom-tab intent; otherwise a generic view intent is sent for the URL.
            if (activity.getPackageManager().queryIntentActivities(customTabsIntent.intent, 0).size() > 0) {
                customTabsIntent.launchUrl(activity, uri);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (ActivityNotFoundException e) {
            CrashCollector.logException(e);
        }
    }

    public static void start(Activity ctx, String title, String subTitle, String url) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);

        // The subtitle extra is added only when given, so onCreate reads null and leaves the
        // subtitle line empty.
        if (subTitle != null) {
            intent.putExtra(EXTRA_SUBTITLE, subTitle);
        }

        ctx.startActivity(intent);
    }

    public static void startYooKassaPurchase(Activity activity, String url, int requestCode) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        try {
            Uri uri = Uri.parse(url);
            if (activity.getPackageManager().queryIntentActivities(customTabsIntent.intent, 0).size() > 0) {
                // The custom-tab branch does not pass requestCode; only the fallback view intent
                // is started for a result.
                customTabsIntent.launchUrl(activity, uri);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), requestCode);
            }
        } catch (ActivityNotFoundException e) {
            CrashCollector.logException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // With no user UI component nothing can be injected. super.onCreate is still called,
        // without saved state, and the user is sent back to the launcher instead of loading a
        // page.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        userUiComponent.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        loader = (ProgressBar) findViewById(drug.vokrug.mvp.R.id.loader);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        final String subTitle = getIntent().getStringExtra(EXTRA_SUBTITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);

        // When a success or fail URL is set, the default result is CANCELED. Leaving by back or up
        // before reaching either URL therefore reports cancellation.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SUCCESS_URL))
                || !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_FAIL_URL))) {
            setResult(Activity.RESULT_CANCELED);
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Title and subtitle are parsed as HTML, so markup in the extras shows as formatting.
        actionBar.setTitle(Html.fromHtml(title));
        if (subTitle != null) {
            actionBar.setSubtitle(Html.fromHtml(subTitle));
        }

        webview = (WebView) findViewById(com.lannetia.auth.R.id.web_view);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The loader stays on only when the requested URL equals the page currently shown;
                // moving to a different URL hides it for that load.
                showProgress = url.equals(webview.getUrl());

                String successUrl = getIntent().getStringExtra(EXTRA_SUCCESS_URL);
                String failUrl = getIntent().getStringExtra(EXTRA_FAIL_URL);

                // Matching is by prefix, so a success URL of /done also matches /done?id=1.
                // Success is checked before fail, so if both prefixes match, RESULT_OK wins.
                if (successUrl != null && url.startsWith(successUrl)) {
                    WebViewActivity.this.setResult(Activity.RESULT_OK);
                    WebViewActivity.this.finish();
                } else if (failUrl != null && url.startsWith(failUrl)) {
                    WebViewActivity.this.setResult(RESULT_ERROR);
                    WebViewActivity.this.finish();
                } else if (url.contains("mailto")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Any other URL is loaded into this same WebView; after a success or fail
                    // match the activity is already finishing.
                    view.loadUrl(url);
                }

                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // Progress callbacks are moved to the UI thread before the loader view is changed.
                WebViewActivity.this.runOnUiThread(() -> {
                    if (showProgress) {
                        // 100 means the page has fully loaded, so the loader hides; any lower
                        // value shows it.
                        if (newProgress == 100) {
                            loader.setVisibility(View.GONE);
                        } else {
                            loader.setVisibility(View.VISIBLE);
                        }
                    } else {
                        loader.setVisibility(View.GONE);
                    }
                });
            }
        });

        WebSettings settings = webview.getSettings();

        // Enables JavaScript, DOM storage and windows opened by script. Overview mode with a wide
        // viewport fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the activity.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
