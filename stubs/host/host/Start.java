// The Android host's part for the start command (README, "Start"): starts the replacement server
// (stubs/server) on this machine, points the app at it and runs the app from the manifest's launcher
// activity under Robolectric, doing only the user's and the device's part (taps, typing, back, time
// passing, screenshots, starting and finishing activities, answering permission requests, the picture gallery) and
// printing what the screen shows. The screen is a common phone's, 360 x 780 dp.
package host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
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
    @Config(qualifiers = "w360dp-h780dp")
    public static class Run {
        private static final long SLICE_MS = 50, REAL_MS = 20;

        private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {}

        /** A view to touch and the point in its window where the finger lands. */
        private record Target(View view, float x, float y) {}

        private final List<Entry> stack = new ArrayList<>(); // last = top
        private Application app;
        private Activity asking; // the activity whose permission request the system shows, answered by allow/deny
        private PermissionsRequest asked;
        private Bitmap screen; // the frames' pixels, kept while the screen keeps its size

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // The crash reporter the app starts reports to this machine, not to its own servers.
            com.tencent.bugly.crashreport.CrashReport.setServerUrl(System.getProperty("idphoto.baseUrl") + "bugly");
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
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

        private void step(String[] words) throws Exception {
            switch (words[0]) {
                case "tap": { // a finger's touch, down and up, through the window
                    Target target = find(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                    View root = target.view.getRootView();
                    long now = SystemClock.uptimeMillis();
                    // Down and up carry the same event time, so the touch lasts no time at all,
                    // unlike a real finger's.
                    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        MotionEvent event = MotionEvent.obtain(now, now, action, target.x, target.y, 0);
                        root.dispatchTouchEvent(event);
                        event.recycle();
                    }
                    break;
                }
                case "type":
                    ((EditText) find(words[1]).view).setText(words.length > 2 ? words[2] : "");
                    break;
                case "allow":
                case "deny": { // the system's permission dialog
                    if (asked == null) throw new IllegalStateException("no permission is being asked");
                    boolean allow = words[0].equals("allow");
                    String[] names = asked.requestedPermissions;
                    // Every permission in the request gets the one answer here, while Android's
                    // own dialogs ask for each permission group in turn and may leave some granted
                    // and some denied.
                    if (allow) shadowOf(app).grantPermissions(names);
                    else shadowOf(app).denyPermissions(names);
                    int[] results = new int[names.length];
                    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    Activity activity = asking;
                    int requestCode = asked.requestCode;
                    asking = null;
                    asked = null;
                    activity.onRequestPermissionsResult(requestCode, names, results);
                    break;
                }
                case "launch": // from the launcher again; a running app only comes to the front
                    if (stack.isEmpty()) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
                    break;
                case "back": {
                    List<View> windows = windows();
                    View focused = windows.get(windows.size() - 1);
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
                case "wait":
                    // A wait of 1000 runs 20 slices of 50 ms on the looper's clock but sleeps only
                    // 20 ms of real time per slice, about 400 ms in all, whereas on a device the
                    // app's threads get the full second.
                    for (long left = Long.parseLong(words[1]); left > 0; left -= SLICE_MS) {
                        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(SLICE_MS, left)));
                        Thread.sleep(REAL_MS); // lets background threads (server calls) get on
                        follow();
                        if (!stack.isEmpty()) draw(); // a frame: scrolls and animations move on as they draw
                    }
                    break;
                case "png": {
                    Bitmap bitmap = draw();
                    try (OutputStream out = new FileOutputStream(new File(words[1]))) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("wrote " + words[1]);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown step: " + String.join(" ", words));
            }
        }

        // ---- the device's part: activities started and finished ----

        private void follow() throws ClassNotFoundException {
            for (int round = 0; round < 100; round++) {
                shadowOf(getMainLooper()).idle();
                ShadowApplication shadowApp = shadowOf(app);
                List<IntentForResult> started = new ArrayList<>();
                for (IntentForResult s; (s = shadowApp.getNextStartedActivityForResult()) != null; ) {
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) {
                        asking = top(); // the system's dialog shows over the asking activity
                        asked = shadowOf(asking).getLastRequestedPermission();
                    } else started.add(s);
                }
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
            // An intent that resolves to another package, or to nothing, is only printed here;
            // Android would open the other app's activity, or throw ActivityNotFoundException from
            // startActivity when nothing resolves.
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("(started outside the app: " + intent + ")");
                return;
            }
            Class<? extends Activity> type = Class.forName(info.activityInfo.name, true, app.getClassLoader()).asSubclass(Activity.class);
            Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) below.controller.pause();
            // Each start puts a new instance on top, whatever the intent flags or the manifest's
            // launch mode say; Android would, for example, reuse the top instance for singleTop or
            // clear the activities above for FLAG_ACTIVITY_CLEAR_TOP.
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
            // The result goes to the activity just below the finished one in this stack; Android
            // delivers it to the activity that called startActivityForResult.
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

        /**
         * The top activity's visible windows in the order they show, bottom first: its own, then dialogs and popups
         * over it in the order they were added.
         */
        private List<View> windows() {
            Activity activity = top();
            View decor = activity.getWindow().getDecorView();
            List<View> views = new ArrayList<>();
            for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(activity.getWindow().getAttributes().token)) {
                if (root.getView() != null && root.getView().getVisibility() == View.VISIBLE) views.add(root.getView());
            }
            if (views.isEmpty()) views.add(decor);
            views.sort(Comparator.comparing(v -> v != decor)); // a dialog added during onCreate still shows above
            return views;
        }

        /** Draws the screen's windows, bottom first, as a frame does. */
        private Bitmap draw() {
            // Only the app's own windows are drawn, on a bitmap the size of the top activity's
            // decor view: there is no status or navigation bar, and no dim layer behind dialogs
            // such as Android's window manager adds for windows that ask for one.
            View decor = top().getWindow().getDecorView();
            int width = Math.max(1, decor.getWidth()), height = Math.max(1, decor.getHeight());
            if (screen == null || screen.getWidth() != width || screen.getHeight() != height) {
                screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else screen.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(screen);
            for (View root : windows()) { // each where the window manager puts it, by its gravity
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                Rect at = new Rect();
                Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, width, height),
                        params.x, params.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restore();
            }
            return screen;
        }

        /**
         * The first visible view with that id name, else with exactly that text, else showing those words, searched
         * from the top window down; the finger lands on the centre of its visible part, or on the words.
         */
        private Target find(String name) {
            List<View> windows = windows();
            for (int pass = 0; pass < 3; pass++) {
                for (int i = windows.size() - 1; i >= 0; i--) {
                    Deque<View> todo = new ArrayDeque<>(List.of(windows.get(i)));
                    for (View v; (v = todo.poll()) != null; ) {
                        if (!visible(v)) continue;
                        String text = v instanceof TextView t ? t.getText().toString() : null;
                        if (pass == 0 && (name.equals(idName(v)) || ("android:" + name).equals(idName(v)))
                                || pass == 1 && name.equals(text)) {
                            Rect shown = new Rect();
                            v.getGlobalVisibleRect(shown);
                            return new Target(v, shown.exactCenterX(), shown.exactCenterY());
                        }
                        if (pass == 2 && text != null && text.contains(name)) return at((TextView) v, text.indexOf(name), name.length());
                        if (v instanceof ViewGroup g) for (int c = 0; c < g.getChildCount(); c++) todo.add(g.getChildAt(c));
                    }
                }
            }
            throw new IllegalArgumentException("no visible view with id or text " + name);
        }

        /** The point in its window on the middle of the text's characters [start, start + length). */
        private static Target at(TextView v, int start, int length) {
            Layout layout = v.getLayout();
            int middle = start + length / 2, line = layout.getLineForOffset(middle);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getTotalPaddingLeft() - v.getScrollX() + layout.getPrimaryHorizontal(middle);
            float y = at[1] + v.getTotalPaddingTop() - v.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            return new Target(v, x, y);
        }

        private static boolean visible(View v) {
            return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect());
        }

        /** The view's id name; ids outside the app's package as package:name (android:button1). */
        private String idName(View v) {
            if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null; // no resource id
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
            if (asked != null) System.out.println("the system asks for permission: " + String.join(", ", asked.requestedPermissions) + " (allow / deny)");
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
