/*
 * Shows an ad page in a WebView created in code and added to the binding's container, loading the
 * AdModel extra's URL or else a fixed fallback. Page scripts can call shareReport through the
 * "android" bridge. That call schedules a capture of the WebView into a bitmap whose height is
 * scaled by the latest zoom level reported by the WebViewClient. The capture is saved as a JPEG in
 * app storage and inserted into the gallery. Back navigation walks the web history before closing,
 * and the activity lifecycle is forwarded to the WebView, which is torn down on destroy.
 */
package com.tormeria.da.h5;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.just.agentweb.WebChromeClient;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.AdModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.databinding.ActivityHomeTopAdBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeTopAdActivity extends BaseActivity<BaseViewModel, ActivityHomeTopAdBinding> {
    private WebView mWebView;
    /**
     * Holds the last new scale reported by onScaleChanged, starting at 1.0, and multiplies the
     * WebView height when obtainBitmap sizes the capture.
     */
    float scale = 1.0f;

    @Override
    protected void initViews() {
        setStatusBarColor(false);
        mBinding.mTopBar.setTitle("");
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                webViewBack();
            }

            @Override
            public void onClickMenu() {
            }
        });
        AdModel adModel = (AdModel) getIntent().getSerializableExtra("adModel");
        String url = "https://ar.example/09.html";
        if (adModel != null) {
            url = adModel.getUrl();
        }
        // On API 21 this must run before any WebView is created, which is why it comes before
        // initWebView; it lets draw() render the whole document rather than only the visible part.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        initWebView(url);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onBackPressed() {
        // Mirrors webViewBack: go back in web history while possible, otherwise fall back to the
        // default back handling.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Loading blank content stops the current page before the cache and history are
            // cleared and the view is destroyed; detaching relies on the view having been added to
            // the container in initWebView.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
    }

    private void webViewBack() {
        // Does nothing when no WebView exists, so the activity then stays open.
        if (null != mWebView) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    private void initWebView(String url) {
        mWebView = new WebView(this);
        // Settings and clients are applied before loadUrl so that they already govern the first
        // page load.
        initWebViewSetting();
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebChromeClient(createWebChromeClient());
        mWebView.setWebViewClient(createWebViewClient());
        // The bridge is registered before loadUrl so that the first loaded page can call
        // shareReport through "android".
        mWebView.addJavascriptInterface(new AndroidToJs(), "android");
        mWebView.loadUrl(url);

        mBinding.container.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public class AndroidToJs {
        @JavascriptInterface
        public void shareReport() {
            System.out.println("JS调用了Android的hello方法");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    obtainBitmap();
                }
            }, 100);
        }
    }

    /**
     * 截屏
     */
    public void obtainBitmap() {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), (int) (mWebView.getHeight() * (scale)), Bitmap.Config.RGB_565);
        // The bitmap size is width × (height × scale); for example, a 1080×1920 view with scale
        // 1.5 gives 1080×2880. RGB_565 stores 2 bytes per pixel with no alpha, and a zero width or
        // height makes createBitmap throw.
        Canvas canvas = new Canvas(bitmap);

        mWebView.draw(canvas);
        saveImageToGallery(this,bitmap, "report");
    }

    //保存bitmap至本地
    //filePrefix 前缀
    public void saveImageToGallery(Context context, Bitmap bitmap, String filePrefix) {
        // The name is the prefix plus a 14-digit yyyyMMddHHmmss timestamp and ".JPEG", so two
        // saves in the same second write to the same file.
        String fileName = filePrefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
        // The file goes into the app-specific external Pictures directory, which needs no storage
        // permission.
        File fileDir = new ContextWrapper(getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(fileDir, fileName);
        boolean success = false;
        // 保存图片至本地
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // The JPEG is written at quality 80. Even when compress returns false, the stream is
            // still flushed and closed and the gallery insert and broadcast still run; only the
            // toast reflects success.
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            //修改相册方案
            try {
                // insertImage copies the saved file into MediaStore; catching its
                // FileNotFoundException here lets the scan broadcast and the toast still run.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("发送广播通知系统图库刷新数据");
            //通知相册更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (success) {
                Toast.makeText(context, "图片已保存至本地相册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // An IOException while opening or writing the file skips the gallery steps and always
            // shows the failure toast.
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void initWebViewSetting() {
        // Returns early if initWebView has not yet created the view.
        if (mWebView == null) return;
        WebSettings settings = mWebView.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the page to reach the "android" bridge; wide viewport with
        // overview mode fits the page to the screen width, and zoom support is on while the
        // built-in zoom controls are off.
        settings.setJavaScriptEnabled(true);
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the top bar keeps its previous text until a page
                // reports a real title.
                if (!TextUtils.isEmpty(title)) {
                    mBinding.mTopBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onScaleChanged(WebView view, float scale1, float scale2) {
                super.onScaleChanged(view, scale1, scale2);
                // scale2 is the new scale; storing it lets obtainBitmap size the capture to the
                // zoomed content height.
                scale = scale2;
            }
        };
    }

}
