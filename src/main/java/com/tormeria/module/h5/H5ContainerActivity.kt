/*
 * Shows a WebView page described by an H5Config passed in the launching intent. initData reads the
 * config. initViews sets up the title bar (title, share menu, back) and then calls initWebView.
 * initWebView applies the settings, zoom and clients, loads the url or HTML content, and registers
 * the config's JavaScript interfaces. Back presses step through web history before leaving, and
 * onDestroy clears and destroys the WebView.
 */
package com.tormeria.module.h5

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.log.LogUtils
import com.tormeria.common.utils.ShareUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commponent.module.h5.H5Config
import com.tormeria.module.h5.databinding.ActivityH5ContainerBinding

class H5ContainerActivity : BaseActivity<BaseViewModel, ActivityH5ContainerBinding>() {

	lateinit var mConfig: H5Config

	override fun initData() {
		// The "config" extra key must match the one written by H5ServiceImpl.open; if it is
		// missing, the activity calls finish.
		intent.getParcelableExtra<H5Config>("config")?.let {
			mConfig = it
		} ?: run {
			finish()
			LogUtils.e(TAG, "initData config is null")
		}
	}

	override fun initViews() {
		if (!TextUtils.isEmpty(mConfig.title)) {
			mBinding.titleBar.setTitle(mConfig.title)
		}
		// The share icon appears only when shareText is non-empty, the same test onClickMenu
		// repeats before sharing.
		if (!TextUtils.isEmpty(mConfig.shareText)) {
			mBinding.titleBar.setIvMenu(R.drawable.ic_share_gray)
		}
		mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
			override fun onClickBack() {
				onBackPressed()
			}

			override fun onClickMenu() {
				if (!TextUtils.isEmpty(mConfig.shareText)) {
					// Shares shareText joined directly to the url, with no separator added.
					ShareUtils.shareTextUrl(context, "", mConfig.shareText + mConfig.url)
				}
			}
		})
		initWebView()
	}

	@SuppressLint("NewApi")
	private fun initWebView() {

		mBinding.webView.settings.apply {
			// 支持js打开新窗口
			javaScriptCanOpenWindowsAutomatically = true
			// 支持自适应
			layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
			// 以兼容模式加载混合内容(http/https)
			mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
			// 隐藏webview缩放按钮
			displayZoomControls = false
			// 支持js脚步
			javaScriptEnabled = true
			// 支持本地存储
			domStorageEnabled = true
			//此方法设置WebView是否加载图片资源，默认为true
			loadsImagesAutomatically = true
			//缩放至屏幕大小
			loadWithOverviewMode = true
			//是否使用 wide viewport
			useWideViewPort = true
			//设置文本缩放百分比
			textZoom = 200
			defaultTextEncodingName = "utf-8"
			//使用默认缓存模式
			cacheMode = WebSettings.LOAD_DEFAULT
			setSupportMultipleWindows(false)
		}

		if (mConfig.isSupportZoom) {
			setZoom(mBinding.webView.settings)

		} else {
			mBinding.webView.settings.setBuiltInZoomControls(false)
			mBinding.webView.settings.setSupportZoom(false)
		}

		//设置 WebChromeClient  
		mBinding.webView.webChromeClient = createWebChromeClient()
		//设置 WebViewClient  
		mBinding.webView.webViewClient = createWebViewClient()
		// 加载url
		if (!TextUtils.isEmpty(mConfig.url)) {
			mBinding.webView.loadUrl(mConfig.url)
		} else if (!TextUtils.isEmpty(mConfig.content)) {
			mBinding.webView.loadData(mConfig.content, "text/html", "utf-8")
		}

		mConfig.apiList?.forEach {
			// Each interface object is exposed to page JavaScript under its own name property.
			mBinding.webView.addJavascriptInterface(it, it.name)
		}
	}

	private fun setZoom(webSettings: WebSettings) {
		//设置WebView可触摸放大缩小 
		webSettings.setSupportZoom(true)
		//启用内置缩放控件
		webSettings.setBuiltInZoomControls(true)
		//初始缩放比例
		val dm = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(dm)
		// Maps screen density to a default zoom: low gets CLOSE, medium gets MEDIUM, tv, high and
		// xhigh get FAR, and any other density, such as xxhigh, gets MEDIUM.
		when(dm.densityDpi) {
			DisplayMetrics.DENSITY_LOW -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
			DisplayMetrics.DENSITY_MEDIUM -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
			DisplayMetrics.DENSITY_TV -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
			DisplayMetrics.DENSITY_HIGH -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
			DisplayMetrics.DENSITY_XHIGH -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
			else -> webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
		}
	}

	private fun createWebChromeClient(): WebChromeClient {
		return object : WebChromeClient() {

			override fun onReceivedTitle(view: WebView, title: String) {
				super.onReceivedTitle(view, title)
				// The page title replaces the bar title only when the config title is null. A
				// non-null config title, even an empty one, keeps the page title from showing.
				if (mConfig.title == null && !TextUtils.isEmpty(title)) {
					mBinding.titleBar.setTitle(title)
				}
			}

		}
	}

	private fun createWebViewClient(): WebViewClient {
		return WebViewClient()
	}

	override fun onBackPressed() {
		// Back walks the WebView history before closing the activity.
		if (mBinding.webView.canGoBack()) {
			mBinding.webView.goBack()
		} else {
			super.onBackPressed()
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		// Runs after the activity's own teardown: it clears the cache and history, removes child
		// views and then destroys the WebView.
		if (mBinding.webView != null) {
			mBinding.webView.clearCache(true)
			mBinding.webView.clearHistory()
			mBinding.webView.removeAllViews()
			mBinding.webView.destroy()
		}
	}
}
