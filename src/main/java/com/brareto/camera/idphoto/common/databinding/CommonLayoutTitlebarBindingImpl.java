/*
 * Concrete binding for the title bar. It keeps the title and right-button text in sync with
 * tvHeadTitle and btnHeadRightBtn through a dirty-bit mask. Each setter stores its value, sets its
 * bit under the lock, notifies property observers and requests a rebind. executeBindings then
 * takes and clears the mask atomically and updates only the views whose bits, or the full-refresh
 * bit 0x8, are set. setVariable lets layout-level code set the same values by BR id.
 */
package com.brareto.camera.idphoto.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.architecture.extens.ViewExtKt;
import com.brareto.camera.idphoto.common.R;

import com.brareto.camera.idphoto.common.BR;

public class CommonLayoutTitlebarBindingImpl extends CommonLayoutTitlebarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here. Slots 0 to 2 (the root, the
        // title text and the right button) are found by their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeadBack, 3);
        sViewsWithIds.put(R.id.header_button_right_img, 4);
    }

    public CommonLayoutTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonLayoutTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnHeadRightBtn.setTag(null);
        this.clHeadRoot.setTag(null);
        this.tvHeadTitle.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks in executeBindings include it. The
                // value 0x1 means title, 0x4 means the right button's text, and 0x2 is never set.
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
        // A value of the wrong type throws ClassCastException. An unknown id leaves everything
        // unchanged and returns false.
        if (BR.title == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (BR.rightBtnTextColor == variableId) {
            setRightBtnTextColor((java.lang.Integer) variable);
        }
        else if (BR.rightBtnText == variableId) {
            setRightBtnText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightBtnText(@Nullable java.lang.CharSequence RightBtnText) {
        this.mRightBtnText = RightBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers registered on this binding before the view itself is refreshed.
        notifyPropertyChanged(BR.rightBtnText);
        super.requestRebind();
    }
    @Override
    public void setRightBtnTextColor(@Nullable java.lang.Integer rightBtnTextColor) {
        // This only stores the value: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mRightBtnTextColor = rightBtnTextColor;
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
            // The mask is copied and cleared in one locked step, so a setter running during the
            // rebind sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        boolean visRightBtnText = false;
        java.lang.CharSequence rightBtnText = mRightBtnText;
        if ((dirtyFlags & 0xcL) != 0) {
            // TextUtils.isEmpty is true for null or empty text. For example, rightBtnText "" gives
            // visRightBtnText false.
            visRightBtnText = !TextUtils.isEmpty(rightBtnText);
        }
        // 0xc is 0x4 or 0x8, so the button refreshes after setRightBtnText or invalidateAll. For
        // example, after only setTitle the mask is 0x1, 0x1 & 0xc is 0, and the button is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.btnHeadRightBtn, rightBtnText);
            // right button is shown only when it has text
            ViewExtKt.setVisible(this.btnHeadRightBtn, visRightBtnText);
        }
        // 0x9 is 0x1 or 0x8, so the title refreshes after setTitle or a full invalidation, but not
        // after setRightBtnText alone (0x4 & 0x9 is 0).
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeadTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
