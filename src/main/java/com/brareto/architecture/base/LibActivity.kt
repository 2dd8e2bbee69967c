/*
 * Besides the setup sequence, this class owns two Activity Result launchers, each paired with a
 * single-use callback field. The ComponentsExt helpers set a callback and then launch. The
 * registered handler clears the field before it invokes the callback. bindViewModel(vm) ties a
 * LibComponent's loading and close signals to this activity's lifecycle.
 */
package com.brareto.architecture.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * Base activity: inflates B (from getLayoutId(), or from B itself when that is 0), makes it the
 * content with this activity as its lifecycle owner, then runs initStatusBar, initView, initData
 * and bindViewModel in that order.
 */
abstract class LibActivity<B : ViewDataBinding> : AppCompatActivity() {

    /**
     * This is assigned in onCreate before any init hook runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Only one pending callback of each kind is held, so a new one set before the earlier result
     * arrives replaces it.
     */
    private var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    private lateinit var permissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var activityResultRequest: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every create, before STARTED, as the Activity Result API requires. Each
        // callback is taken before it runs, so it serves the one launch it was set for.
        permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val callback = permissionCallback
            permissionCallback = null
            callback?.invoke(it)
        }
        activityResultRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val callback = activityResultCallback
            activityResultCallback = null
            callback?.invoke(it)
        }
        // Inflation comes after the launchers are registered and before the hooks, so initView and
        // the later hooks can use binding. With a lifecycle owner set, LiveData used in layout
        // expressions updates while the activity is active.
        binding = inflateBinding(getLayoutId(), layoutInflater, null)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initStatusBar()
        initView()
        initData()
        bindViewModel()
    }

    /**
     * 0 means the layout comes from B.
     */
    open fun getLayoutId(): Int = 0

    open fun initStatusBar() {}

    open fun initView() {}

    open fun initData() {}

    open fun bindViewModel() {}

    /**
     * Shows or hides the loading UI on the view model's loading LiveData and closes this screen
     * on its event LiveData (every event but of(false)).
     */
    fun bindViewModel(vm: LibComponent) {
        // Both observers end when the activity is destroyed. Any data other than true hides the
        // loading UI.
        vm.loadingEvent.observe(this) { showLoading(it.data == true) }
        vm.event.observe(this) { if (it.data == true) finish() }
    }

    /**
     * No loading UI here; BaseActivity shows a dialog.
     */
    open fun showLoading(show: Boolean, message: String = "") {}

    fun setPermissionCallback(callback: ((Map<String, Boolean>) -> Unit)?) {
        permissionCallback = callback
    }

    fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = permissionRequest

    fun setActivityResultCallback(callback: ((ActivityResult) -> Unit)?) {
        activityResultCallback = callback
    }

    fun getActivityResultLauncher(): ActivityResultLauncher<Intent> = activityResultRequest
}
