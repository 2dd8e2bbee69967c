// Stand-in for Matisse's entry point com.zhihu.matisse.Matisse (com.zhihu.android:matisse is not served anywhere
// reachable): from(activity).choose(types) starts a selection setup, obtainResult reads the Uris that the picker
// activity (ui.MatisseActivityOrigin) returned.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Set;

public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        // The activity is ignored here; Matisse keeps a weak reference to it for starting the
        // picker.
        return new Matisse();
    }

    /** Starts a new selection setup (the picker's settings are replaced) listing only these types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }
}
