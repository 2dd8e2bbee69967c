/*
 * Setup is spread across the lifecycle. The style is set in onCreate, before the dialog is built.
 * Binding and the init hooks run with the view. Sizing waits for onStart, when the dialog's window
 * exists. Subclasses fill the size array instead of touching the window themselves.
 */
package com.brareto.architecture.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.brareto.architecture.extens.dp

/**
 * Base dialog: styled by getThemeStyle (getDialogStyle unless overridden), inflates B like
 * LibFragment, then runs initView, bindData, initData and initListener. On start the window is
 * sized by the size hook: [width, height, gravity], wrap_content and centred unless a subclass
 * changes them.
 */
abstract class LibDialogFragment<B : ViewDataBinding> : DialogFragment() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the title area, and a theme of 0 lets DialogFragment choose its
        // default theme.
        setStyle(STYLE_NO_TITLE, getThemeStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated against container without attaching, so the root's layout params
        // resolve while the dialog adds the view itself.
        binding = inflateBinding(getLayoutId(), inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
        initData()
        initListener()
    }

    /**
     * This runs on every start, so the size is applied again each time the dialog comes back.
     */
    override fun onStart() {
        super.onStart()
        // size[0] holds the width, size[1] the height and size[2] the gravity.
        val size = IntArray(3)
        setDialogSize(size)
        // dialog is null when the fragment is not shown as a dialog, and then nothing is sized.
        dialog?.window?.run {
            setLayout(size[0], size[1])
            setGravity(size[2])
        }
    }

    /**
     * 0 means the layout comes from B.
     */
    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun bindData() {}

    open fun initData() {}

    open fun initListener() {}

    /**
     * 0 keeps the default dialog theme.
     */
    open fun getDialogStyle(): Int = 0

    open fun getThemeStyle(): Int = getDialogStyle()

    /**
     * The size hook. Subclasses override it under any of its names (setDialogSize, getWindowSize,
     * configureWindowSize, applyWindowParams, computeSize); each default hands on to the next.
     */
    open fun setDialogSize(size: IntArray) {
        // The defaults are written before the chain runs, so an override further down only changes
        // the entries it needs. Overriding setDialogSize without calling super skips both the
        // defaults and the chain.
        size[0] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.CENTER
        getWindowSize(size)
    }

    open fun getWindowSize(size: IntArray) = configureWindowSize(size)

    open fun configureWindowSize(size: IntArray) = applyWindowParams(size)

    open fun applyWindowParams(size: IntArray) = computeSize(size)

    open fun computeSize(size: IntArray) {}

    /**
     * Lets size hooks write sizes in dp, for example size[0] = dp(300).
     */
    fun dp(value: Int): Int = value.dp
}
