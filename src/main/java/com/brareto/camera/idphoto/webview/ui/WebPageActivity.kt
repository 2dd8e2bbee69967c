/*
 * Shows a web page in an activity that loads either a URL or an inline page string taken from the
 * launching intent. initData loads the content and copies both values into the view model.
 * initView hands PageWebViewClient the view model's URL as it stands when initView runs. Page file
 * uploads go through onShowFileChooser, which asks for storage permission and opens a system
 * content picker. The page's callback is held in filePathCallback until onActivityResult answers
 * it with one URI or null, and the back key walks the WebView history before leaving.
 */
package com.brareto.camera.idphoto.webview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.permission.PermissionData
import com.brareto.camera.idphoto.providers.permission.PermissionProvider
import com.brareto.camera.idphoto.providers.permission.PermissionResult
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.camera.idphoto.webview.R
import com.brareto.camera.idphoto.webview.databinding.WebviewActivityWebPageBinding
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.StatusBarUtil
import provider.ProviderLazy
import account.AccountFeatureFlags
import account.AccountManager
import webclient.PageWebViewClient
import webmodel.WebPageModel
import java.io.File

/**
 * H5页面化
 */
class WebPageActivity : BaseActivity<WebviewActivityWebPageBinding>() {
    private val viewModel: WebPageModel by viewModels()
    private val permissionLazy = ProviderLazy(PermissionProvider::class.java)
    /**
     * Set while a page file chooser is pending; every path that answers it sets it back to null so
     * the next chooser starts clean.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        @SuppressLint("NewApi", "CheckResult")
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser opened while another is pending first answers the old one with null, so
            // that page is not left waiting.
            if (this@WebPageActivity.filePathCallback != null) {
                this@WebPageActivity.filePathCallback?.onReceiveValue(null)
            }
            this@WebPageActivity.filePathCallback = filePathCallback
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            if (fileChooserParams.acceptTypes != null) {
                if (fileChooserParams.acceptTypes.isNotEmpty() && "" != fileChooserParams.acceptTypes[0]) {
                    contentIntent.type = fileChooserParams.acceptTypes[0] // set MIME type to filter
                } else {
                    contentIntent.type = "*/*" // set MIME type to filter
                }
            } else {
                contentIntent.type = "*/*" // set MIME type to filter
            }
            // The picker opens only after storage permission is granted; on refusal the page gets
            // null straight away.
            permissionLazy.value.requestPermission(
                PermissionData(
                    content = ResourceUtils.getString(R.string.webview_save_permission),
                    sure = ResourceUtils.getString(R.string.webview_allow_save_permission),
                    permissions = arrayListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            ) { result: PermissionResult ->
                if (result == PermissionResult.onSuccess()) {
                    // The picked file comes back through onActivityResult, matched by
                    // fileChooserRequestCode.
                    startActivityForResult(
                        Intent.createChooser(contentIntent, "File Chooser"),
                        fileChooserRequestCode
                    )
                } else {
                    //赋权失败
                    toast("未获得存储权限")
                    this@WebPageActivity.filePathCallback?.onReceiveValue(null)
                    this@WebPageActivity.filePathCallback = null
                }
            }
            // Returning true tells WebView the chooser is handled here, so the callback is
            // answered later by the permission or result path.
            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
        }
    }

    private val fileChooserRequestCode = 10000


    override fun getLayoutId(): Int {
        return R.layout.webview_activity_web_page
    }

    override fun initData() {
        var url = intent.getStringExtra("url")
        val data = intent.getStringExtra("data")
        // For this chat host the user's name and client ID are appended as extra query parameters.
        // The text starts with &, so the incoming URL is expected to carry a query already; with
        // name A and client ID 42 it adds &otherParams={"nickName":"A 42"}&clientId=42.
        if (url?.startsWith("https://webchat.7moor.com") == true) {
            url += "&otherParams={\"nickName\":\"${AccountManager.getUserInfo()?.user?.name} ${AccountFeatureFlags.getClientId()}\"}&clientId=${AccountFeatureFlags.getClientId()}"
        }
        if (url != null) binding.webview.loadUrl(url)
        // A null MIME type and encoding leave WebView's defaults, so the string is treated as
        // HTML. When both extras are present this load is issued after the URL load.
        if (data != null) binding.webview.loadData(data, null, null)
        // Both values are stored even when null, so the bound layout and PageWebViewClient see
        // what was actually requested.
        viewModel.dataLiveData().value = data
        viewModel.urlLiveData().value = url
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.matchStatusBarHeight()
        bindViewModel(viewModel)
        binding.model = viewModel
        binding.lifecycleOwner = this
        binding.webview.apply {
            // The client gets a plain String copy of the URL, so later changes to the live data do
            // not reach it.
            webViewClient = PageWebViewClient(this, context, viewModel.urlLiveData().value)
            webChromeClient = mWebChromeClient
        }
        val title = intent.getStringExtra("title")
        if (title != null) setTitle(title)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                val result: Uri? = data?.data
                if (result != null) {
                    filePathCallback?.onReceiveValue(arrayOf(result))
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        }
    }

    /**
     * Maps the picker's result to the pending callback. A cancelled result, missing data, or a URI
     * with no resolvable path each give null; otherwise the content URI is turned into a file URI
     * for the resolved path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // Nothing pending means the page was already answered, such as after a permission
            // refusal.
            if (filePathCallback == null) return
            //获取操作后的结果
            val uri: Uri? =
                if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            if (uri == null) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
                return
            }
            // FileUtils resolves the picked URI to a filesystem path; a null or empty path means
            // no file can be handed to the page.
            val filePath: String? = FileUtils.getFilePath(this, uri)
            if (TextUtils.isEmpty(filePath)) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
                return
            }
            val imageURI = Uri.fromFile(File(filePath!!))
            filePathCallback?.onReceiveValue(arrayOf(imageURI))
            filePathCallback = null
        }

    }

    /**
     * Back presses first step back through the page history; only when there is none does the
     * activity handle the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
