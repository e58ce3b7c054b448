/*
 * Shows a web page through AgentWeb inside the binding's container, with the title and URL passed
 * as Bundle extras by openByUrl. initData reads the extras, and initViews sets up the top bar.
 * loadData builds the AgentWeb instance, starts loading the URL and exposes an AndroidInterface
 * object to page scripts. Once a page loads, its title replaces the top bar title. Back presses,
 * key events and resume and destroy are forwarded to mAgentWeb, so those handlers expect loadData
 * to have created it.
 */
package com.tormeria.da.h5;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityAgentwebBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.AndroidInterface;

import org.greenrobot.eventbus.EventBus;

public class AgentWebActivity extends BaseActivity<BaseViewModel, ActivityAgentwebBinding> {

    private static final String TAG = "AgentWebActivity";
    protected AgentWeb mAgentWeb;
    private String title;
    private String url;

    public static void openByUrl(Activity activity, String title, String url) {
        openByUrl(activity, title, url, false);
    }

    /**
     * The "title" and "url" keys written here must match the keys read back in initData.
     */
    public static void openByUrl(Activity activity, String title, String url, boolean showBanner) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("showBanner", showBanner);
        Navigator.INSTANCE.start(activity, AgentWebActivity.class, bundle);
    }

    @Override
    protected void initData() {

        // This title is replaced when initViews sets the title from the extra, and again when
        // mWebChromeClient reports a page title.
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.setting_shezhi));

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        loadAd();
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(title);
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // back() returns false when the web history has no earlier page; only then does
                // the activity close.
                if (!mAgentWeb.back()) {
                    finish();
                }
            }

            @Override
            public void onClickMenu() {
            }
        });
    }

    @Override
    protected void loadData() {
        // The web view fills mBinding.container, shows the agentweb_error_page layout when the
        // main frame fails to load, and begins loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach the AndroidInterface object under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    private void loadAd() {
    }

    /**
     * Each page title reported by the web view overwrites the top bar title.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mBinding.mTopBar.setTitle(title);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, and only keys it does not consume fall through to the
        // default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume(); // 恢复
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

}
