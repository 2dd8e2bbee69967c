// The Android host's part for the start command (README, "Start"): starts the replacement server
// (stubs/server) on this machine, points the app at it and runs the app from the manifest's launcher
// activity under Robolectric, doing only the user's and the device's part (taps, typing, back, time
// passing, screenshots, starting and finishing activities) and printing what the screen shows.
package host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.*;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Start {

    public static void main(String[] args) throws Exception {
        backend.Server server = new backend.Server(0);
        server.start();
        System.setProperty("idphoto.baseUrl", server.baseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) System.out.println("FAILED: " + failure.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The device: one run of the app, driven by the steps on standard input. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        private static final long SLICE_MS = 50, REAL_MS = 20;

        private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {}

        private final List<Entry> stack = new ArrayList<>(); // last = top
        private Application app;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // The crash reporter the app starts reports to this machine, not to its own servers.
            com.tencent.bugly.crashreport.CrashReport.setServerUrl(System.getProperty("idphoto.baseUrl") + "bugly");
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            follow();
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                step(line.split(" ", 3));
                follow();
                show();
            }
        }

        private void step(String[] w) throws Exception {
            switch (w[0]) {
                case "tap": {
                    View v = find(w[1]), target = v; // a touch lands on the nearest clickable view
                    while (target != null && !target.isClickable()) {
                        ViewParent p = target.getParent();
                        target = p instanceof View ? (View) p : null;
                    }
                    (target != null ? target : v).performClick();
                    break;
                }
                case "type":
                    ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                    break;
                case "back": {
                    List<View> windows = windows();
                    View focused = windows.get(windows.size() - 1);
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
                case "wait":
                    for (long left = Long.parseLong(w[1]); left > 0; left -= SLICE_MS) {
                        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(SLICE_MS, left)));
                        Thread.sleep(REAL_MS); // lets background threads (server calls) get on
                        follow();
                    }
                    break;
                case "png": {
                    View decor = top().getWindow().getDecorView();
                    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    for (View root : windows()) {
                        int[] at = new int[2];
                        root.getLocationOnScreen(at);
                        canvas.save();
                        canvas.translate(at[0], at[1]);
                        root.draw(canvas);
                        canvas.restore();
                    }
                    try (OutputStream out = new FileOutputStream(new File(w[1]))) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("wrote " + w[1]);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
            }
        }

        // ---- the device's part: activities started and finished ----

        private void follow() throws ClassNotFoundException {
            for (int round = 0; round < 100; round++) {
                shadowOf(getMainLooper()).idle();
                ShadowApplication shadowApp = shadowOf(app);
                List<IntentForResult> started = new ArrayList<>();
                for (IntentForResult s; (s = shadowApp.getNextStartedActivityForResult()) != null; ) started.add(s);
                shadowApp.clearNextStartedActivities();
                Collections.reverse(started); // the shadow hands them out newest first
                for (IntentForResult s : started) start(s.intent, s.requestCode);
                Entry finished = null;
                for (Entry e : stack) if (e.controller.get().isFinishing()) { finished = e; break; }
                if (finished != null) finish(finished);
                else if (started.isEmpty()) return;
            }
        }

        private void start(Intent intent, int requestCode) throws ClassNotFoundException {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("(started outside the app: " + intent + ")");
                return;
            }
            Class<? extends Activity> type = Class.forName(info.activityInfo.name, true, app.getClassLoader()).asSubclass(Activity.class);
            Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) below.controller.pause();
            stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
            if (below != null) below.controller.stop();
        }

        private void finish(Entry entry) {
            int index = stack.indexOf(entry);
            boolean wasTop = index == stack.size() - 1;
            Entry caller = index > 0 ? stack.get(index - 1) : null;
            stack.remove(index);
            if (wasTop) entry.controller.pause();
            if (wasTop && caller != null) caller.controller.restart();
            if (caller != null && entry.requestCode >= 0) {
                Activity done = entry.controller.get();
                shadowOf(caller.controller.get()).receiveResult(entry.intent,
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (wasTop && caller != null) caller.controller.resume();
            if (wasTop) entry.controller.stop();
            entry.controller.destroy();
        }

        // ---- what the screen shows ----

        private Activity top() {
            if (stack.isEmpty()) throw new IllegalStateException("no activity on screen: the app has closed");
            return stack.get(stack.size() - 1).controller.get();
        }

        /** The top activity's visible windows (its own, then dialogs and popups over it), bottom first. */
        private List<View> windows() {
            Activity activity = top();
            List<View> views = new ArrayList<>();
            for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(activity.getWindow().getAttributes().token)) {
                if (root.getView() != null && root.getView().getVisibility() == View.VISIBLE) views.add(root.getView());
            }
            if (views.isEmpty()) views.add(activity.getWindow().getDecorView());
            return views;
        }

        /** The first visible view with that id name, searched from the top window down. */
        private View find(String idName) {
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                Deque<View> todo = new ArrayDeque<>(List.of(windows.get(i)));
                for (View v; (v = todo.poll()) != null; ) {
                    if (!visible(v)) continue;
                    if (idName.equals(idName(v)) || ("android:" + idName).equals(idName(v))) return v;
                    if (v instanceof ViewGroup g) for (int c = 0; c < g.getChildCount(); c++) todo.add(g.getChildAt(c));
                }
            }
            throw new IllegalArgumentException("no visible view with id " + idName);
        }

        private static boolean visible(View v) {
            return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect());
        }

        /** The view's id name; ids outside the app's package as package:name (android:button1). */
        private String idName(View v) {
            if (v.getId() == View.NO_ID) return null;
            try {
                String pkg = v.getResources().getResourcePackageName(v.getId());
                String name = v.getResources().getResourceEntryName(v.getId());
                return pkg.equals(app.getPackageName()) ? name : pkg + ":" + name;
            } catch (RuntimeException notFound) {
                return null;
            }
        }

        private void show() {
            if (stack.isEmpty()) {
                System.out.println("== no activity: the app has closed");
                return;
            }
            StringBuilder names = new StringBuilder();
            for (Entry e : stack) names.append(names.length() == 0 ? "" : " > ").append(e.controller.get().getClass().getSimpleName());
            System.out.println("== " + top().getClass().getName() + "   [" + names + "]");
            for (View root : windows()) {
                int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
                System.out.println("-- window: " + (root == top().getWindow().getDecorView() ? "activity"
                        : type >= 1000 && type <= 1999 ? "popup" : "dialog"));
                dump(root, "  ");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                String owner = dialog.getClass().getName();
                if (top() instanceof FragmentActivity a) {
                    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                        if (f instanceof DialogFragment d && d.getDialog() == dialog) owner = f.getClass().getName() + " (dialog fragment)";
                    }
                }
                System.out.println("dialog: " + owner);
            }
            if (ShadowToast.getLatestToast() != null) System.out.println("latest toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }

        private void dump(View v, String indent) {
            if (!visible(v)) return;
            String id = idName(v);
            String text = null;
            if (v instanceof TextView t) {
                text = t.getText().length() > 0 ? "\"" + t.getText() + "\""
                        : t.getHint() != null && t.getHint().length() > 0 ? "hint \"" + t.getHint() + "\"" : null;
                if (v instanceof CompoundButton b) text = (b.isChecked() ? "[x]" : "[ ]") + (text == null ? "" : " " + text);
            }
            if (id != null && id.startsWith("android:") && text == null) id = null; // the window frame's own views
            boolean shown = id != null || text != null;
            if (shown) System.out.println(indent + (id != null ? "#" + id : "") + (id != null && text != null ? " " : "") + (text != null ? text : ""));
            if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? indent + "  " : indent);
        }
    }
}
