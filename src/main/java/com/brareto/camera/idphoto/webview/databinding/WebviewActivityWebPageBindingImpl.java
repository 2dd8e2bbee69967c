/*
 * Concrete binding for the web page layout. The public constructor has mapBindings collect the
 * tagged root, the included title bar and the two views with ids into an array; the private
 * constructor stores them and calls invalidateAll. Since no binding expression uses a variable,
 * executeBindings only clears mDirtyFlags and runs the title bar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to that include.
 * mDirtyFlags is read and written under this object's lock.
 */
package com.brareto.camera.idphoto.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.webview.BR;

public class WebviewActivityWebPageBindingImpl extends WebviewActivityWebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching the 4 given to mapBindings: the root, the title bar include,
        // vStatusBarSpace and webview.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declared on the root (slot 0); the include's root goes into slot 1, and its binding is
        // the common title bar's.
        sIncludes.setIncludes(0,
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.webview.R.id.vStatusBarSpace, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.webview.R.id.webview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public WebviewActivityWebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebviewActivityWebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the mapper checked, since the views have already been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[1];
        // Registers the include so that lifecycle owner and rebinds reach it.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets 0.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is taken; returning false for any other id tells the caller nothing was
        // set.
        if (BR.model == variableId) {
            setModel((webmodel.WebPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No expression reads model, so setting it marks nothing dirty.
     */
    @Override
    public void setModel(@Nullable webmodel.WebPageModel Model) {
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the super constructor, nothing is observed, so no change
        // ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so an invalidation that happens during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
}
