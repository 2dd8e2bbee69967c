/*
 * Concrete binding for camera_activity that only collects the views. mapBindings places the root
 * and nine ID'd views in a ten-slot array, the private constructor hands them to the superclass,
 * and invalidateAll schedules a first pass. There are no bound expressions, so executeBindings
 * only clears the dirty flags, and hasPendingBindings turns false after that pass.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.BR;

public class CameraActivityBindingImpl extends CameraActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is the root, so these run from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.previewView, 1);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.ivBack, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.ivFlashBtn, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.ivSwitchCamera, 4);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.vFlashAnim, 5);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.vFocusView, 6);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.vFocusSuccessView, 7);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.vFocusFailView, 8);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.ivPhotoSaveAnim, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public CameraActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CameraActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange returns
        // false. Slots go in the superclass's parameter order, not slot order; for example,
        // ivPhotoSaveAnim in slot 9 is the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (13) is accepted and other ids return false. A value of the wrong type throws
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.camera.vm.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No expression reads vm, so setting it marks nothing dirty.
     */
    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.camera.vm.CameraViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
