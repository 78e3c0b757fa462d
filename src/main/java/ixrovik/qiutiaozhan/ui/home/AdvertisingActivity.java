/*
 * Shows the page at the url extra in a WebView, under the title "详情" and with a back icon that
 * closes the activity. init loads url, so getBundle must have stored it first, or loadUrl receives
 * null. The WebView runs JavaScript, supports zoom with built-in controls and starts in overview
 * mode.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

public class AdvertisingActivity extends BaseActivity {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webView)
    WebView webView;

    private String url;


    /**
     * The lint suppression covers turning on JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("详情");

        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);//启用javascript
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // getString gives null when the extras have no "url" key.
        url = extras.getString("url");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
