/*
 * Connects the email login layout's six ID'd views to the binding and runs the included title
 * bar's bindings as part of its own. The constructor maps the inflated tree into slots and adopts
 * the title bar binding; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding first and then on the title bar.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Email login screen binding with no variables of its own. Its only bound content is the included
 * title bar.
 */
public class AccountActivityEmailLoginBindingImpl extends AccountActivityEmailLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 is the root, 1 is the common_layout_titlebar included inside the root, and 2
        // to 7 are the ID'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.et_email, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.et_password, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.tvLogin, 4);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.ll_attention, 5);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.cb_already_reading, 6);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.tv_attention, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding titlebarBinding;
    /**
     * Starts with every bit set, so the state before the constructor's invalidateAll already
     * counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityEmailLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-element array by the slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountActivityEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so zero local slots. The views go in the base constructor's
        // parameter order, not slot order: cb_already_reading, slot 6, comes first, and each index
        // must match the slot its id was given above.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.titlebarBinding = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[1];
        // Makes the title bar's rebind requests go through this binding, which executes it inside
        // executeBindings.
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the root carried; setRootTag then stores this binding on the root
        // so later lookups of the view's binding find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id while storing nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the title bar observe its own LiveData with the same
        // lifecycle.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the title bar means an invalidation arriving
            // during this pass schedules a new one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBinding);
    }
}
