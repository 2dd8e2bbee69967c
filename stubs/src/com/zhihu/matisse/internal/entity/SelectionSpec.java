// Stand-in for Matisse's com.zhihu.matisse.internal.entity.SelectionSpec (com.zhihu.android:matisse is not served
// anywhere reachable): the settings of the current selection, read by ui.MatisseActivityOrigin.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = EnumSet.of(MimeType.JPEG, MimeType.PNG);
    public float thumbnailScale = 0.5f;
    public GlideEngine imageEngine = new GlideEngine();

    private SelectionSpec() {
    }

    public static synchronized SelectionSpec getInstance() {
        return instance;
    }

    public static synchronized SelectionSpec getCleanInstance() {
        // Replaces the object; Matisse resets the fields of its one shared instance instead.
        instance = new SelectionSpec();
        return instance;
    }
}
