/*
 * Shows either a remote page or an inline HTML string in a WebView under a title bar. Static
 * helpers pack a title plus a url or text into extras, initData reads them, and initViews then
 * sets up the WebView, wires the bar buttons and loads the content, in that order. The
 * WebViewClient hands payment schemes, intent URIs, download and phone links to other apps, and
 * records other in-page navigations in loadHistoryUrls. That list is shared with onBackPressed and
 * decides whether back steps through WebView history or closes the screen, and whether the menu
 * icon shows. Page script reaches the inner bridge object under the name "android".
 */
package com.tormeria.da.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.ShareUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityWebBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.ChangeFragmentPositionEvent;
import com.tormeria.da.view.health.healthWarning.HealthWarningServiceOpenActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity<BaseViewModel, ActivityWebBinding> {
    private static final String TAG = "WebActivity";
    protected String url;
    private String title, text;
    /**
     * Holds only URLs loaded through the fallback branch of shouldOverrideUrlLoading, not the
     * first load from loadData; its size drives the menu icon and onBackPressed.
     */
    private final ArrayList<String> loadHistoryUrls = new ArrayList<>();


    /**
     * The extra keys "title", "text" and "url" used by these launchers must match the ones
     * initData reads.
     */
    public static void openByText(Activity activity, String title, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        Navigator.INSTANCE.start(activity, WebActivity.class, bundle);
    }

    public static void openByUrl(Activity activity, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Navigator.INSTANCE.start(activity, WebActivity.class, bundle);
    }

    /**
     * Unlike the Activity overloads, this one builds and starts the Intent directly, so it can be
     * used with any Context rather than going through Navigator.
     */
    public static void openByUrl(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Only the presence of "url" decides the mode, so when it is present any "text" extra is
        // ignored, and loadData then falls back to text only if url is empty.
        if (intent.hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            LogUtils.i(TAG, "url:" + url);
        } else {
            text = getIntent().getStringExtra("text");
        }
        /**是 健康体检界面进入的 且 自定义工具栏*/
        if (!TextUtils.isEmpty(title) && "health_report".equals(title)) {
            mBinding.topBar.setVisibility(View.GONE);
            //隐藏工具栏后保留顶部占位区域
            mBinding.viewTopSeize.setVisibility(View.INVISIBLE);
        }

        // Goes through getTopBarTitle so a subclass can show a different title than the raw extra.
        mBinding.topBar.setTitle(getTopBarTitle());
    }

    protected String getTopBarTitle() {
        return title;
    }

    @Override
    public void initViews() {
        initWebView();
        initListener();
        loadData();
    }

    /**
     * WebView settings
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {

        WebSettings webSettings = mBinding.webView.getSettings();

        // Script in the page can call JsInterface methods through a global object named "android".
        mBinding.webView.addJavascriptInterface(new JsInterface(), "android");
        /**
         * 是否允许WebView使用window.open()打开窗口，默认false
         */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 是否使用WebView推荐的窗口
         */
        webSettings.setUseWideViewPort(true);
        // Single-column layout and hidden on-screen zoom buttons keep pages readable while pinch
        // zoom stays enabled below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        //支持js，让js起作用
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //让WebView支持显示可以屏幕缩放的网页
        webSettings.setLoadWithOverviewMode(true);
        // Compatibility mode lets a secure page load some insecure sub-resources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //支持DomStorage
        webSettings.setDomStorageEnabled(true);
        //其他细节操作
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);         //关闭webview中缓存
        // 修改缩放比例

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        webSettings.setDomStorageEnabled(true);
        // Only exact density constants are matched, so a device at 480 dpi matches none of them
        // and gets MEDIUM from the final branch.
        int densityDpi = metrics.densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) { // 240dpi QHD, 480x800 (FWVGA), 480x854 (FWVGA)
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {     // 160dpi HVGA 320x480
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) { // 120dpi QVGA, 240x320,
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {  // 320dpi WVGA, 640x960, 640x960/1024
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {     // 213dpi
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }


        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //html端调用java端，html端跳转url这里做拦截处理
                String urlx = request.getUrl().toString();
                LogUtils.d(TAG, "setWebViewClient: " + urlx);

                // Returning false leaves this bridge signal URL to the WebView itself.
                if (urlx.equals("wvjbscheme://__BRIDGE_LOADED__")) {
                    //当未有webViewJavascriptBridge时，回调标志
                    return false;
                } else if (urlx.startsWith("alipays://platformapi/startApp?")
                        || urlx.startsWith("weixin://wap/pay?")) {

                    // These two payment scheme prefixes are opened with ACTION_VIEW; if no app
                    // handles them the exception is only printed, and true is still returned so
                    // the WebView never tries to load the scheme.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urlx));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (urlx.contains("platformapi/startapp")) {
                    try {
                        // Parses an intent: URI; clearing component and selector makes Android
                        // resolve the intent through intent filters rather than a target named
                        // inside the URI, and BROWSABLE limits it to activities that accept links.
                        Intent intent = Intent.parseUri(urlx, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && urlx.contains("platformapi") && urlx.contains("startapp")) {

                    try {
                        Intent intent = Intent.parseUri(urlx, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (urlx.contains("download") || urlx.contains("tel:")) {
                    Uri uri = Uri.parse(urlx);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Ordinary links are loaded here and recorded; once a third URL is recorded the
                // size is 3 and the menu icon switches to the close image.
                view.loadUrl(urlx);
                loadHistoryUrls.add(urlx);
                //超过2条记录，改变关闭按钮图标
                if (loadHistoryUrls.size() > 2) {
                    mBinding.topBar.setIvMenu(R.drawable.ic_close3);
                }

                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When no title extra was given, the bar shows the loaded page's own title after
                // each page finishes.
                if (TextUtils.isEmpty(title)) {
                    mBinding.topBar.setTitle(view.getTitle());
                }
            }

        });

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible with the current percentage until the load reaches 100.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }

            }
        });


    }


    @Override
    public void loadData() {

        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        } else {
            // Inline HTML is loaded with a null base URL, so the text is rendered as UTF-8 HTML
            // without a page origin.
            mBinding.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
    }

    private void initListener() {
        // Back follows in-page history through onBackPressed, while the menu button always closes
        // the screen at once.
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The WebView steps back only if it has history and the newest recorded URL does not
        // contain "index.html"; otherwise the activity finishes even when the WebView could still
        // go back.
        if (mBinding.webView.canGoBack() && (loadHistoryUrls.size() <= 0
                || !loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("index.html"))) {
            mBinding.webView.goBack();
            if (loadHistoryUrls.size() > 0) {
                // Keeps the list in step with the WebView; for example [a, b, c] becomes [a, b],
                // size 2, so the menu icon is hidden again.
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                if (loadHistoryUrls.size() == 2) { //当跳转到第一级目录后隐藏ivClose，否则跳转到二级目录后点击项可以返回到一级目录
                    mBinding.topBar.getIvMenu().setVisibility(View.GONE);
                }
                return;
            }
            return;
        }
        finish();
    }


    public class JsInterface {
        /**
         * 返回
         */
        @JavascriptInterface
        public void healthReport_back() {
            LogUtils.i(TAG, "返回返回返回");
            // Posted to the UI thread because onBackPressed works with the WebView and the title
            // bar.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        /**
         * 去完成健身计划
         */
        @JavascriptInterface
        public void healthReport_toFinishFitness() {
            LogUtils.i(TAG, "去完成健身计划");
            // Posts the position value 2 for whoever subscribes to this event, then closes this
            // screen.
            EventBus.getDefault().post(new ChangeFragmentPositionEvent(2));
            finish();
        }

        /**
         * 佩戴手表，数据及时预警
         */
        @JavascriptInterface
        public void healthReport_jumpHealthWarning() {
            LogUtils.i(TAG, "佩戴手表，数据及时预警");
            Intent intent = new Intent();
            // The extra tells the opened screen that the request came from the health report page.
            intent.putExtra("health_report", "HealthReport");
            intent.setClass(context, HealthWarningServiceOpenActivity.class);
            startActivity(intent);
        }

        /**
         * 点击分享按钮
         * @param data 分享数据
         */
        @JavascriptInterface
        public void healthReport_share(String data) {
            LogUtils.i(TAG, "点击分享按钮 :" + data);
            shareToThirdApp(data);
        }

        /**
         * 点击实施佩戴手表监测数据
         */
        @JavascriptInterface
        public void healthReport_BLERealTimeData() {
            LogUtils.i(TAG, "点击 实施佩戴手表监测数据");
            // Posts position 3 when no device is connected and 1 when one is, then closes the
            // screen in both cases.
            if (!DeviceManager.getInstance().isConnected()) {
                EventBus.getDefault().post(new ChangeFragmentPositionEvent(3));
            } else {
                EventBus.getDefault().post(new ChangeFragmentPositionEvent(1));
            }
            finish();
        }
    }

    private void shareToThirdApp(String data) {
        String shareText = getString(R.string.healthportrait_share);
        // Builds the shared link from the current url by appending query parameters, so url is
        // expected to already contain a '?'; for example url "page?a=1" and data "42" give
        // "page?a=1&type=share&id=42".
        String finalUrl = url +
                "&type=share" +
                "&id=" + data;
        // The localized share text comes first and the link follows directly after it.
        shareText = shareText + finalUrl;
        ShareUtils.shareTextUrl(this, "", shareText);
    }


}
