/*
 * Shows one gallery tag's style items in a list and handles taps on them. Each page is created
 * from a tag title. On resume it finds the matching tag in the activity-scoped PreviewViewModel
 * and pushes that tag's children into the shared GalleryViewModel, whose item list backs the
 * adapter. A tap does one of three things: it re-shows a finished result, sends a non-VIP user to
 * the VIP page for a VIP item, or submits a new task. The list is redrawn after each tap and
 * whenever PreviewViewModel reports a submitted task.
 */
package com.brareto.camera.idphoto.main.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.spacing.SpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.ui.BaseFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.bean.GalleryItem
import com.brareto.camera.idphoto.main.bean.GalleryTag
import com.brareto.camera.idphoto.main.databinding.MainFragmentPreviewItemBinding
import com.brareto.camera.idphoto.main.databinding.MainItemPreviewStyleItemBinding
import com.brareto.camera.idphoto.main.vm.GalleryViewModel
import com.brareto.camera.idphoto.main.vm.PreviewViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import provider.ProviderRegistry
import account.AccountManager

class PreviewItemFragment : BaseFragment<MainFragmentPreviewItemBinding>() {
    companion object {
        /**
         * Only the tag's title goes into the arguments. The children are looked up again by title
         * in onResume, so two tags with the same title would both show the last matching tag's
         * items.
         */
        fun newInstance(tag: GalleryTag): PreviewItemFragment {
            return PreviewItemFragment().apply {
                arguments = Bundle().apply {
                    putString("title", tag.title)
                }
            }
        }
    }

    private val title by stringArg()
    override fun lazyLoad() {
    }

    private val previewViewModel: PreviewViewModel by activityViewModels()
    /**
     * This model is activity-scoped, so every page in the same activity shares one item list, and
     * whichever page resumes last decides what that list holds.
     */
    private val styleViewModel: GalleryViewModel by activityViewModels()
    /**
     * This is assigned in initData, and refreshAdapter relies on initData having run first.
     */
    private lateinit var itemAdapter: BaseQuickAdapter<GalleryItem, BaseDataBindingHolder<MainItemPreviewStyleItemBinding>>
    override fun initData() {
        // The adapter is built over styleViewModel.items itself, the same list onResume fills
        // through GalleryViewModel.
        itemAdapter =
            object : BaseQuickAdapter<GalleryItem, BaseDataBindingHolder<MainItemPreviewStyleItemBinding>>(
                R.layout.main_item_preview_style_item,
                styleViewModel.items,
            ) {
                init {
                    bindList(styleViewModel.items)
                }

                override fun convert(
                    holder: BaseDataBindingHolder<MainItemPreviewStyleItemBinding>,
                    item: GalleryItem,
                ) {
                    holder.dataBinding?.apply {
                        bean = item
                        vm = previewViewModel

                        root.setDebouncedClick {
                            // results holds pairs of item id and result image value. A match means
                            // this style already finished, so its result is shown again instead of
                            // submitting a new task.
                            val complete = previewViewModel.results.find {
                                it.first == item.id
                            }
                            if (complete != null) {
                                previewViewModel.selectedItem.value = item
                                previewViewModel.featureId.value = item.id
                                previewViewModel.resultImageUrl.value = complete.second
                            } else {
                                when {
                                    // isVip is nullable, so only an explicit true counts as a VIP
                                    // item, and null is treated as free.
                                    item.isVip == true && !AccountManager.isVip() -> {
                                        val bundle = Bundle().apply {
                                            putString("from", "切换模板")
                                        }
                                        // Look up the cached provider, creating and initialising it on first use
                                        val accountProvider = synchronized(ProviderRegistry) {
                                            // The lookup and creation both happen under the
                                            // registry's lock, so concurrent callers of this block
                                            // create at most one instance.
                                            var cached = ProviderRegistry.providerInstances[AccountProvider::class.java] as? AccountProvider
                                            if (cached == null) {
                                                val implClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                                                if (implClass != null) {
                                                    var created: AccountProvider? = null
                                                    try {
                                                        val instance = implClass.newInstance() as AccountProvider
                                                        // Registered after init runs, so if init throws here
                                                        // later lookups create it again.
                                                        instance.init(application.applicationContext)
                                                        ProviderRegistry.providerInstances[AccountProvider::class.java] = instance
                                                        created = instance
                                                    } catch (e: InstantiationException) {
                                                        e.printStackTrace()
                                                    } catch (e: IllegalAccessException) {
                                                        e.printStackTrace()
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                    // If creation threw, created stays null and the
                                                    // block yields null, so the elvis below throws
                                                    // NullPointerException. The same happens when no
                                                    // implementation class is registered.
                                                    cached = created
                                                }
                                            }
                                            cached
                                        } ?: throw NullPointerException(
                                            "not found provider impl : " + AccountProvider::class.java.simpleName +
                                                " , please check @Provider"
                                        )
                                        accountProvider.toVipPage(bundle)
                                        // Returning here skips notifyDataSetChanged, so the list
                                        // is not redrawn for a VIP redirect.
                                        return@setDebouncedClick
                                    }
                                    else -> {
                                        // An item with a null id is submitted with id 0.
                                        previewViewModel.submitTask(id = item.id ?: 0, item)
                                    }
                                }
                            }
                            // Redraws every row, so each row's binding picks up the new selection
                            // or task state.
                            notifyDataSetChanged()
                        }
                    }
                }
            }.apply {
                binding.rvItem.adapter = this
                binding.rvItem.addItemDecoration(SpaceItemDecoration(16))
            }
        // This observer uses the fragment itself as lifecycle owner, and each emission redraws the
        // whole list.
        previewViewModel.taskSubmitted
            .observe(this) { refreshAdapter() }


    }

    override fun onResume() {
        super.onResume()
        // Every tag whose title matches calls setItems, so with duplicate titles the last one
        // wins. If tags is null, or no title matches, the shared list keeps whatever the
        // previously resumed page put there.
        previewViewModel.tags.value?.forEachIndexed { index, tag ->
            if (tag.title == title) {
                // A matching tag with null children clears the list instead of keeping the old
                // items.
                styleViewModel.setItems(previewViewModel.tags.value?.get(index)?.children ?: arrayListOf())
            }

        }
    }
    private fun refreshAdapter() {
        itemAdapter.notifyDataSetChanged()
    }
}
