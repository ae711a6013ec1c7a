/*
 * Shows a web ad page for a 15-second countdown, then reveals the close control and reports a
 * reward. onCreate loads the url extra into a WebView with JavaScript, autoplay and zoom enabled,
 * reports the show, may post a reward at show time, and starts countdownTask. onPause and onResume
 * stop and restart that task, so the count only advances while the activity is in the foreground.
 * All ad state (listener, request and advert ids, reward info) comes from the AdContext in
 * AdContextHolder.adContext, which must be set before this activity starts. Downloads from the
 * page go to an external viewer and count as a click.
 */
package cj.mobile.ad.supply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cj.mobile.R;
import cj.mobile.ad.AdContextHolder;
import cj.mobile.loader.AdContext;
import cj.mobile.loader.RewardInfo;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Config;
import cj.mobile.net.Utils2;

public class WebActivity extends Activity {
    public ImageView closeButton;
    public TextView timeText;

    public WebView webView;

    /**
     * Seconds left; countdownTask lowers it by one per run.
     */
    public int countdown = 15;

    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cj_web_activity);
        webView = findViewById(R.id.web);
        closeButton = findViewById(R.id.iv_close);
        timeText = findViewById(R.id.tv_time);
        // Closing sends onClose to the shared listener before finishing; countdownTask makes the
        // button visible once the count reaches zero.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdContext) AdContextHolder.adContext).listener.onClose();
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP resources; the setting exists only from Lollipop on,
            // hence the version check.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setDownloadListener(new DownloadHandler());
        webView.loadUrl(url);
        // First tick comes after one second; onResume, which follows onCreate, removes this
        // posting and reposts it, so only one copy stays pending.
        handler.postDelayed(countdownTask, 1000);
        AdContext context = (AdContext) AdContextHolder.adContext;
        ApiClient.reportShow(context.activity, 5, "sup",
                context.requestId, context.advertId);
        // When RewardInfo says to reward on show and a reward id is set, the server reward is
        // posted now. The sign is an MD5 of requestId, advertId, the Unix time in seconds,
        // rewardId and device id, joined in that order, and ts is sent with it.
        if (RewardInfo.shouldRewardOnShow(context.rewardInfo)) {
            if (context.rewardInfo.rewardId != null &&
                    !context.rewardInfo.rewardId.equals("")) {
                long ts = System.currentTimeMillis() / 1000;
                String sign = Utils2.md5(context.requestId
                        + context.advertId
                        + ts
                        + context.rewardInfo.rewardId +
                        Config.deviceId);
                ApiClient apiClient = new ApiClient();
                apiClient.postReward(ts, context.requestId, context.rewardInfo.rewardId,
                        RewardInfo.getUserId(context.rewardInfo), context.advertId, sign);
            }
        }
        context.listener.onShow();
        ((AdContext) AdContextHolder.adContext).listener.onVideoStart();
    }

    /**
     * Counts down from 15: each run lowers the count and redraws it, so the first run after one
     * second shows 14 and the fifteenth run reaches 0. At 0 it posts the server reward unless
     * rewardInfo.rewarded is already true or no reward id is set. It then calls onReward with an
     * MD5 of advertId plus device id, calls onVideoEnd, swaps the timer text for the close button,
     * and does not post itself again.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                AdContext context = (AdContext) AdContextHolder.adContext;
                if (!context.rewardInfo.rewarded && context.rewardInfo.rewardId != null &&
                        !context.rewardInfo.rewardId.equals("")) {
                    long ts = System.currentTimeMillis() / 1000;
                    String sign = Utils2.md5(context.requestId
                            + context.advertId
                            + ts
                            + context.rewardInfo.rewardId +
                            Config.deviceId);
                    ApiClient apiClient = new ApiClient();
                    apiClient.postReward(ts, context.requestId, context.rewardInfo.rewardId,
                            context.rewardInfo.userId, context.advertId, sign);
                }
                context.listener.onReward(Utils2.md5(context.advertId + Config.deviceId));
                ((AdContext) AdContextHolder.adContext).listener.onVideoEnd();
                closeButton.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                // Drops any other pending copy so no further tick fires.
                handler.removeCallbacks(countdownTask);
            } else {
                timeText.setText(countdown + "");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's default onKeyDown handling is skipped
        // for every key.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the page is not in the foreground; that time is not counted.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a single pending tick even if one is already queued; nothing is
        // posted once the count has finished.
        handler.removeCallbacks(countdownTask);
        if (countdown > 0) {
            handler.postDelayed(countdownTask, 1000);
        }
    }

    /**
     * Forwards page downloads: it reports onClick and opens the download URL with an ACTION_VIEW
     * intent so another app handles it.
     */
    public class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            ((AdContext) AdContextHolder.adContext).listener.onClick();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
