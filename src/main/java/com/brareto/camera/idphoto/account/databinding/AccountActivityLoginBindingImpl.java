/*
 * Wires the login screen layout to view references only, with no data variables or observed
 * fields. The public constructor has the framework walk the inflated tree into an eleven-slot
 * array, guided by sViewsWithIds. The private constructor then hands those slots to the base class
 * fields. After that, the dirty flag only records that a rebind was asked for, and executeBindings
 * clears it.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.camera.idphoto.account.R;

@SuppressWarnings("unchecked")
public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding {


    /**
     * Null because the layout has no include tags, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its fixed slot in the bindings array. Slot 0 is the root, so ids
        // start at 1, and the count of 11 passed to mapBindings must exceed the highest index, 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.rl_login_wechat, 3);
        sViewsWithIds.put(R.id.ivWx, 4);
        sViewsWithIds.put(R.id.rl_login_qq, 5);
        sViewsWithIds.put(R.id.ivQq, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.ll_attention, 8);
        sViewsWithIds.put(R.id.cb_already_reading, 9);
        sViewsWithIds.put(R.id.tv_attention, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountActivityLoginBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The slots are cast in the base
        // constructor's parameter order, so slot 9, the checkbox, comes first.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the value is ignored and every id is reported as
        // handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
