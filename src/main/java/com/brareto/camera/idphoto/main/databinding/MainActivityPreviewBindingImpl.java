/*
 * Keeps the preview screen's loading overlay and its two images in step with a PreviewViewModel.
 * setVm and the LiveData change callbacks set bits in a dirty mask and request a rebind.
 * executeBindings clears the mask under the lock, re-reads only the LiveData whose bits are set,
 * re-registers observers on them and passes the values to the loading and image helpers. Most
 * views are located by id only and carry no expressions. The included title bar binding shares the
 * lifecycle owner and binds in the same pass.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.common.R;
import com.brareto.camera.idphoto.main.BR;

public class MainActivityPreviewBindingImpl extends MainActivityPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 to 3 are the views with expressions, 4 is the included
        // title bar and 5 to 15 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {4},
            new int[] {R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array. These views get fields but no
        // expressions, so they have no binding tags to clear.
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.vStatusBarSpace, 5);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.cvShow, 6);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.wv, 7);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.tvReDo, 8);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.clSwap, 9);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.tvSwap, 10);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.clOption, 11);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.xtbStyle, 12);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.vpContent, 13);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.iv_gif, 14);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.tv_content, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding mboundView01;
    // variables
    private long mDirtyFlags = -1L;
    public MainActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 isLoading, 1 showImg and 2 oriPath.
        // The bindings indexes must line up with sViewsWithIds; for example, xtbStyle is slot 12
        // in both.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.noober.background.view.BLImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.brareto.camera.idphoto.main.ui.widget.WaterView) bindings[7]
            , (com.androidkun.xtablayout.XTabLayout) bindings[12]
            );
        // Only the three views that carry expressions had binding tags to clear.
        this.clLoading.setTag(null);
        this.ivOri.setTag(null);
        this.ivShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Each mask in executeBindings (0x19, 0x1a, 0x1c)
                // includes it, so the first pass reads all three LiveData.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.main.vm.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.camera.idphoto.main.vm.PreviewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks that vm changed and is part of all three masks, so a new model refreshes
            // the overlay and both images.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots given to updateLiveDataRegistration; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOriPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only BR._all marks the field dirty. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowImg(androidx.lifecycle.MutableLiveData<java.lang.String> VmShowImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOriPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmOriPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes made during binding set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.camera.idphoto.main.vm.PreviewViewModel vm = mVm;
        java.lang.Boolean vmIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShowImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOriPath = null;
        java.lang.String vmOriPathGetValue = null;
        java.lang.String vmShowImgGetValue = null;

        // Example: an original-path change sets 0x4. 0x4 & 0x1c is nonzero while 0x4 & 0x19 and
        // 0x4 & 0x1a are zero, so only ivOri is reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.getLoading();
                    }
                    // A null vm or LiveData still updates slot 0, which removes the observer from
                    // any previous LiveData.
                    updateLiveDataRegistration(0, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingGetValue = vmIsLoading.getValue();
                    }
            }
            // The shown image comes from getResultImageUrl, while the original image in slot 2
            // comes from getImage.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.showImg
                        vmShowImg = vm.getResultImageUrl();
                    }
                    updateLiveDataRegistration(1, vmShowImg);


                    if (vmShowImg != null) {
                        // read vm.showImg.getValue()
                        vmShowImgGetValue = vmShowImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.oriPath
                        vmOriPath = vm.getImage();
                    }
                    updateLiveDataRegistration(2, vmOriPath);


                    if (vmOriPath != null) {
                        // read vm.oriPath.getValue()
                        vmOriPathGetValue = vmOriPath.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The Boolean is passed without unboxing, so setLoadingVisible receives null when vm
            // or its LiveData is missing.
            com.brareto.architecture.extens.ViewExtKt.setLoadingVisible(this.clLoading, vmIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // loadImageUrl likewise receives null when no vm or no path is set.
            com.brareto.camera.idphoto.providers.imageloader.ExtKt.loadImageUrl(this.ivOri, vmOriPathGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.brareto.camera.idphoto.providers.imageloader.ExtKt.loadImageUrl(this.ivShow, vmShowImgGetValue);
        }
        // The included title bar binds last, in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.showImg
        flag 2 (0x4L): vm.oriPath
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
