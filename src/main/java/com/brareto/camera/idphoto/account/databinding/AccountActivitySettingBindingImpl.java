/*
 * Connects the settings layout to its views and to the binding of the included title bar. It
 * declares no variables and observes nothing. Its remaining work is to keep the nested title bar
 * binding in step: invalidation, pending-work checks, the lifecycle owner and execution are each
 * forwarded to it.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountActivitySettingBindingImpl extends AccountActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes common_layout_titlebar, whose binding lands in slot
        // 1; 7 is the total slot count, 0 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        // The remaining views, in slots 2 to 6, are located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.vStatusBarSpace, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.clUser, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.clPp, 4);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.clFilings, 5);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.clDelete, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding titlebarBinding;
    private long mDirtyFlags = -1L;

    public AccountActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.titlebarBinding = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[1];
        // Makes this binding the title bar's container, so rebind requests from the title bar are
        // routed through this binding.
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child too, so a full refresh also refreshes the title bar.
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work may be pending in the title bar even when this binding's own bits are clear.
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar binding uses the same lifecycle as this one.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no local view state to refresh, so clearing the bits is enough before
            // running the title bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBinding);
    }
}
