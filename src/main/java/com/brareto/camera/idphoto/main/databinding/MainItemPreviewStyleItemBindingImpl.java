/*
 * Implements the preview style item binding. It draws the template's cover, VIP badge and title,
 * and shows a frame when the template equals the view model's selected item. Four dirty bits
 * record what changed: setBean, setVm, invalidateAll and the LiveData change callback raise them,
 * and executeBindings recomputes only the views that depend on the raised bits. The selected item
 * LiveData is tracked in local slot 0 and is registered again whenever the vm changes, so the
 * frame follows the selection.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.BR;

/**
 * Dirty bits: 0x1 the vm selectedItem LiveData, 0x2 bean, 0x4 vm, 0x8 a full invalidate.
 */
public class MainItemPreviewStyleItemBindingImpl extends MainItemPreviewStyleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    public MainItemPreviewStyleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemPreviewStyleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for vm.selectedItem. LiveData in that slot is observed only
        // once a lifecycle owner is set on the binding.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. Every mask in executeBindings includes 0x8,
                // so all views are rewritten.
                mDirtyFlags = 0x8L;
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
        if (BR.bean == variableId) {
            setBean((com.brareto.camera.idphoto.main.bean.GalleryItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.main.vm.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.brareto.camera.idphoto.main.bean.GalleryItem Bean) {
        // The field is written before bit 0x2 is raised, so the scheduled pass reads the new
        // template. notifyPropertyChanged informs any listeners watching BR.bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.main.vm.PreviewViewModel Vm) {
        // Bit 0x4 makes executeBindings read vm.selectedItem again and move the LiveData
        // registration to the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and it holds the selected item LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedItem((androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.main.bean.GalleryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedItem(androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.main.bean.GalleryItem> VmSelectedItem, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes the base class schedule a
        // rebind with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under one lock, so bits raised afterwards stay for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.camera.idphoto.main.bean.GalleryItem bean = mBean;
        com.brareto.camera.idphoto.main.vm.PreviewViewModel vm = mVm;
        java.lang.String beanCoverImg = null;
        java.lang.String beanTitle = null;
        java.lang.Boolean beanIsVip = null;
        boolean beanIsVipTrue = false;
        androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.main.bean.GalleryItem> vmSelectedItem = null;
        com.brareto.camera.idphoto.main.bean.GalleryItem vmSelectedItemGetValue = null;
        boolean beanSelected = false;

        // 0xf is every bit. The frame depends on the bean, the vm and the LiveData value, so any
        // change must reach it.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is the bean bit plus the full-invalidate bit. After setVm alone the mask is 0x4,
            // and 0x4 & 0xa = 0, so the cover is not reloaded.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (bean != null) {
                        // read bean.coverImg
                        beanCoverImg = bean.getCoverImg();
                        // read bean.title
                        beanTitle = bean.getTitle();
                        // read bean.isVip
                        beanIsVip = bean.isVip();
                    }
                    beanIsVipTrue = java.lang.Boolean.TRUE.equals(beanIsVip);
            }
                // The vm is read on every pass, so the comparison below always uses the current
                // selection.
                if (vm != null) {
                    // read vm.selectedItem
                    vmSelectedItem = vm.getSelectedItem();
                }
            // 0xd covers the LiveData, the vm and a full invalidate. After a bean change alone,
            // 0x2 & 0xd = 0, so the existing registration is kept.
            if ((dirtyFlags & 0xdL) != 0) {
                    // Passing null drops the observer held on the previous vm's LiveData.
                    updateLiveDataRegistration(0, vmSelectedItem);
            }
                // A LiveData with no value yet gives null, and equals(null) is false, so no frame
                // shows.
                if (vmSelectedItem != null) {
                    // read vm.selectedItem.getValue()
                    vmSelectedItemGetValue = vmSelectedItem.getValue();
                }
                // read bean == vm.selectedItem.getValue(); GalleryItem is a data class, so equal
                // contents count as the same template.
                beanSelected = bean != null && bean.equals(vmSelectedItemGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // This runs only for the bean or full-invalidate bits, matching the reads above. A
            // selection change alone leaves the cover, badge and title untouched.
            com.brareto.camera.idphoto.providers.imageloader.ExtKt.loadImageUrl(this.mboundView1, beanCoverImg);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView2, beanIsVipTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The frame marks the selected template.
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView3, beanSelected);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.selectedItem
        flag 1 (0x2L): bean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
