/*
 * Implements the gallery_item binding. Changes are tracked in a bitmask, and a scheduled pass
 * writes the item's cover URL, VIP flag and title into the two image views and the text view.
 * setItem raises bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings snapshots the mask under the lock, reads the item once, and updates all three
 * views together. Nothing inside the item is observed, so edits to a set item appear only after
 * another setItem or invalidateAll.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.BR;

/**
 * Dirty bits: 0x1 the item, 0x2 a full invalidate.
 */
public class MainItemGalleryItemBindingImpl extends MainItemGalleryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are neither included layouts nor id-only views; every bound view is located
        // through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public MainItemGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the LinearLayout root, 1 is the cover, 2 is the badge and 3 is
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 is overwritten here, which changes nothing, because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.brareto.camera.idphoto.main.bean.GalleryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.camera.idphoto.main.bean.GalleryItem Item) {
        // The item is stored before the bit is set, so the pass that requestRebind schedules sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step. Bits set after that point survive
            // for the following pass rather than being discarded.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.camera.idphoto.main.bean.GalleryItem item = mItem;
        java.lang.String itemCoverImg = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean itemIsVip = null;
        boolean itemIsVipTrue = false;

        // Both bits lead to the same refresh. After invalidateAll the mask is 0x2, and 0x2 & 0x3 =
        // 0x2, which is non-zero, so every view is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the item is null, the cover URL and title remain null and the VIP badge is
                // hidden.
                if (item != null) {
                    // read item.coverImg
                    itemCoverImg = item.getCoverImg();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isVip
                    itemIsVip = item.isVip();
                }
                // A null flag counts as not VIP.
                itemIsVipTrue = java.lang.Boolean.TRUE.equals(itemIsVip);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.brareto.camera.idphoto.providers.imageloader.ExtKt.loadImageUrl(this.mboundView1, itemCoverImg);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView2, itemIsVipTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
