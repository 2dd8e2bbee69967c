/*
 * Binds failList to the visibility of five text lines and sets the title of the included title
 * bar. setFailList and invalidateAll raise dirty bits and request a rebind. executeBindings takes
 * and clears the bits under the lock and checks failList for each code from 1 to 5. It then passes
 * each result to ViewExtKt.setVisible, sets the title only on a full invalidate, and finally runs
 * the include's own pending bindings. Lifecycle owner, invalidation and pending checks are all
 * forwarded to the include.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.BR;
import com.brareto.camera.idphoto.camera.R;

/**
 * Dirty bits: 0x1 failList, 0x2 a full invalidate. The title bar include shows
 * camera_verify_title.
 */
public class CameraActivityVerifyFaceFailBindingImpl extends CameraActivityVerifyFaceFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten slots. The include common_layout_titlebar sits in slot 6, under the
        // root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"common_layout_titlebar"},
            new int[] {6},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        // These are slots 7 to 9; slots 1 to 5 hold the five text lines, which have no IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.ivImage, 7);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.banner, 8);
        sViewsWithIds.put(com.brareto.camera.idphoto.camera.R.id.btnReshoot, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding mboundView6;
    // variables
    private long mDirtyFlags = -1L;

    public CameraActivityVerifyFaceFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CameraActivityVerifyFaceFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: banner from slot 8, btnReshoot from
        // slot 9, ivImage from slot 7.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[6];
        // Registers the include so that lifecycle owner and rebinds reach it.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own bindings rerun in the same pass.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the include has work, even if this binding's flags are clear.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.failList == variableId) {
            // The generic cast is unchecked; a value that is not an ArrayList throws
            // ClassCastException here.
            setFailList((java.util.ArrayList<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFailList(@Nullable java.util.ArrayList<java.lang.Integer> FailList) {
        this.mFailList = FailList;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a set right after construction does not drop the
            // title update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.failList before the rebind is requested.
        notifyPropertyChanged(BR.failList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A setFailList during the pass sets bits
            // again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<java.lang.Integer> failList = mFailList;
        boolean failListContains1 = false;
        boolean failListContains2 = false;
        boolean failListContains3 = false;
        boolean failListContains4 = false;
        boolean failListContains5 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null list leaves all five booleans false, so every line is passed false.
                if (failList != null) {
                    // read failList.contains(1) ... failList.contains(5)
                    failListContains1 = failList.contains(1);
                    failListContains2 = failList.contains(2);
                    failListContains3 = failList.contains(3);
                    failListContains4 = failList.contains(4);
                    failListContains5 = failList.contains(5);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: failList [2, 5] passes true for mboundView2 and mboundView5 and false for
            // the other three; code n always drives mboundViewn.
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView1, failListContains1);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView2, failListContains2);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView3, failListContains3);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView4, failListContains4);
            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView5, failListContains5);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 sets the title, so a failList change alone leaves the title as it is.
            // The string is read from camera_verify_title each time.
            this.mboundView6.setTitle(getRoot().getResources().getString(R.string.camera_verify_title));
        }
        // Runs after the title is set, so the include applies the new title in this same pass.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): failList
        flag 1 (0x2L): null
    flag mapping end*/
}
