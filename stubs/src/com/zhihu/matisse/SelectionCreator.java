// Stand-in for Matisse's com.zhihu.matisse.SelectionCreator (com.zhihu.android:matisse is not served anywhere
// reachable): the settings the app gives before starting ui.MatisseActivityOrigin itself. The picker uses the types,
// the thumbnail scale and the image engine; it returns the one image tapped (the app only asks for one), so the
// count, single-type, countable and original settings are accepted and do nothing.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

public final class SelectionCreator {

    private final SelectionSpec spec;

    SelectionCreator(Set<MimeType> mimeTypes) {
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
    }

    /**
     * Ignored in this stub; Matisse stores it in the selection settings.
     */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** Thumbnail size as a fraction of a grid cell (0..1]. */
    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        spec.thumbnailScale = scale;
        return this;
    }

    /**
     * Ignored here, so no bound is checked; Matisse throws IllegalArgumentException below 1.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator minSelectable(int minSelectable) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }
}
