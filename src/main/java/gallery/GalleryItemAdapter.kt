/*
 * Binds GalleryItem objects to rows of main_item_gallery_item through BaseQuickAdapter, which
 * inflates the layout and gives each row a data-binding holder.
 */
package gallery

import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.bean.GalleryItem
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The templates of one gallery row, each shown by the main_item_gallery_item layout bound to its
 * GalleryItem. The caller fills data and sets the click listener.
 */
class GalleryItemAdapter : BaseQuickAdapter<GalleryItem, BaseDataBindingHolder<MainItemGalleryItemBinding>>(
    R.layout.main_item_gallery_item
) {

    override fun convert(holder: BaseDataBindingHolder<MainItemGalleryItemBinding>, item: GalleryItem) {
        // dataBinding is null when the row view has no binding; the row is then left as inflated.
        holder.dataBinding?.apply {
            setItem(item)
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show its previous item.
            executePendingBindings()
        }
    }
}
