/*
 * Connects the delete-account layout's views to the binding and runs the included title bar's
 * bindings as part of its own. The constructor maps the inflated tree into slots and adopts the
 * title bar binding; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on the title bar.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Delete-account screen binding with no variables of its own. Its only bound content is the
 * included title bar.
 */
public class AccountActivityDeleteAccountBindingImpl extends AccountActivityDeleteAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, 1 is the common_layout_titlebar included inside the root, and 2
        // to 4 are the ID'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.vStatusBarSpace, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.tv_destroy, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.tv_cancel, 4);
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

    public AccountActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-element array by the slots registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so zero local slots; each cast index must equal the slot its view
        // id was given above, e.g. tv_cancel at 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.titlebarBinding = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[1];
        // Makes the title bar's rebind requests go through this binding, which executes it inside
        // executeBindings.
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the root carried; setRootTag then stores this binding on the root,
        // where later lookups of the view's binding find it.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBinding);
    }
}
