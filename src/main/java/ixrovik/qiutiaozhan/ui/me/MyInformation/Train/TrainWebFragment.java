/*
 * Shows a course's details page in a WebView and sizes the view to the page's height. onAttach
 * reads the course id from the host activity, and init posts it as a form body. When loading
 * finishes, a script reports the body height back through the App bridge to resize. The host must
 * be a TrainDetailsActivity, or the cast in onAttach throws.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.tools.eventbus.EventCenter;

/**
 * Description:  课程详情的webview

 */
public class TrainWebFragment extends BaseFragment {
    @Bind(R.id.train_web)
    WebView trainWeb;

    private String suId;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        String url = "https://training.example/interface/app/appSuDetailsJsp";
        // The body is the single form field suId=<id>, encoded by getBytes with the platform
        // default charset.
        String postDate = "suId=" + suId;
        byte[] postBytes = postDate.getBytes();
        trainWeb.postUrl(url, postBytes);
        WebSettings webSettings = trainWeb.getSettings();
        //允许https页面加载http图片
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        trainWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Get height of rendered webpage
                trainWeb.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });

        /* Set up JavaScript Interface for getting HTML height */
        trainWeb.addJavascriptInterface(this, "App");
    }

    @JavascriptInterface
    public void resize(final float height) {
        /* Resize WebView */
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // CSS pixels are scaled by screen density, so 600 at density 3.0 gives 1800 px;
                // the width is the full screen width. These are LinearLayout parameters, so the
                // parent must be a LinearLayout.
                trainWeb.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density)));
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        suId = ((TrainDetailsActivity) activity).reTurnSuId();
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web;
    }
}
