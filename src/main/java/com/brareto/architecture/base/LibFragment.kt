/*
 * Inflation and the init hooks run every time the view is created again, for example on return
 * from the back stack. The loaded flag belongs to the fragment instance, so lazyLoad does not
 * repeat.
 */
package com.brareto.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base fragment: inflates B like LibActivity, with the view lifecycle as its owner, then runs
 * initView, initData and initListener; lazyLoad runs on the first resume only.
 */
abstract class LibFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    /**
     * This flag is not saved in the instance state, so a fragment recreated after process death
     * runs lazyLoad again.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(getLayoutId(), inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, as GuidePagerAdapter uses, this waits until
        // the page is first shown.
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    /**
     * 0 means the layout comes from B.
     */
    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun lazyLoad() {}

    /**
     * No loading UI here; BaseFragment hands it to its activity.
     */
    open fun showLoading(show: Boolean, message: String = "") {}

    /**
     * Shows or hides the loading UI on the view model's loading LiveData while the view exists.
     */
    fun bindViewModel(vm: LibComponent) {
        // The observer goes away with the view, so calling this again after the view is recreated
        // does not leave duplicates.
        vm.loadingEvent.observe(viewLifecycleOwner) { showLoading(it.data == true) }
    }
}
