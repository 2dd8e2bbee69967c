/*
 * Keeps the share screen's middle image in step with a TextViewModel's text LiveData. setVm stores
 * the model and sets bit 0x2, while a change of that LiveData arrives through onFieldChange and
 * sets 0x1; each then schedules a rebind. executeBindings takes and clears the flags, re-reads
 * vm.text and moves the observer onto that LiveData. It then loads the current value into the
 * id-less image. LiveData changes reach onFieldChange only while a lifecycle owner is set on the
 * binding.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.BR;

/**
 * Dirty bits: 0x1 is the vm text LiveData, 0x2 the vm, 0x4 a full invalidate.
 */
public class MainActivitySaveBindingImpl extends MainActivitySaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.ivHeadBack, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.header_button_right_img, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.llQq, 4);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.llTt, 5);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.llWechat, 6);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.llWechatMoment, 7);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.llMore, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public MainActivitySaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the id-less image at 1 (found by its binding tag), and the
        // seven ids at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivitySaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves local field 0 for vm.text. The casts follow the table, not field
        // order: header_button_right_img is slot 3 but the first argument, and llMore is slot 8
        // but the third.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.main.vm.TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.main.vm.TextViewModel Vm) {
        this.mVm = Vm;
        // Or-ing keeps any pending text bit. With 0x1 already set, setVm leaves 0x3, and one pass
        // handles both.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is where executeBindings registers vm.text. Any other id returns false, so no
            // rebind follows.
            case 0 :
                return onChangeVmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmText(androidx.lifecycle.MutableLiveData<java.lang.String> VmText, int fieldId) {
        // Returning true tells the base class to schedule a rebind; other field ids are ignored.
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
            // Reading and clearing the flags in one locked step means a bit set after this point
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.camera.idphoto.main.vm.TextViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
        java.lang.String vmTextGetValue = null;

        // The mask 0x7 covers all three bits, so a text change, a new vm or invalidateAll all take
        // this path; with only 0x1 set, 0x1 & 0x7 = 1, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
                // Passing null drops the observer held on the previous vm's LiveData.
                updateLiveDataRegistration(0, vmText);

                // With no vm, or a vm whose text is null, the value stays null and loadImageUrl is
                // called with null.
                if (vmText != null) {
                    // read vm.text.getValue()
                    vmTextGetValue = vmText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is the saved image's path or URL.
            com.brareto.camera.idphoto.providers.imageloader.ExtKt.loadImageUrl(this.mboundView1, vmTextGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
