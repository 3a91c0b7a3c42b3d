/*
 * run parses each step from run.steps, performs it on the topmost Screen or dialog, then settles
 * and reports. The stack list mirrors Android's back stack. open pushes a Screen and stops the one
 * below it, and follow pops finishing screens, sends results to their starters and resumes what is
 * exposed. follow also feeds the app's view of the system on every settle tick: the running
 * services, the stopped ones, the scheduled jobs and the heard beacon. The fields carry state
 * between steps, so step order matters: lock comes before frame, and a text step with a phone
 * number comes before sms.
 */
package com.solbevex.radishsaas;

import android.app.*;
import android.app.job.JobInfo;
import android.bluetooth.BluetoothGatt;
import android.content.*;
import android.graphics.*;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.*;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.elebike.blue.ZuzuBleService;
import com.solbevex.radishsaas.elebike.blue.ZuzuUtils;
import com.solbevex.radishsaas.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test by name), the host's part only: the server stand-in, the phone's Bluetooth, location
 * and geocoder, the app's services bound and its scheduled jobs run as Android would; launches MainActivity, follows the
 * activities the app starts (results go back to the starter); after each step target/screens/NN-Screen.png and the texts.
 * mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Drun.steps="..."]
 * Steps: click:viewId, text:viewId=value, button:shown text, scan:text, marker:title, sms:viewId, back, wait:ms, allow,
 * launch, drag:dx/dy, gps:lat/lng, beacon:major/minor, lock, frame:hex bytes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.PhoneGeocoder.class)
public class AppRun {

    /**
     * One activity on the simulated back stack. It keeps the starter and the request code so a
     * result can be sent back when it finishes, and resumed records whether it is currently paused
     * and stopped.
     */
    private static final class Screen {
        ActivityController<Activity> controller;
        Activity starter;
        Intent intent;
        int requestCode;
        boolean resumed = true;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Service controllers keyed by class name. They are kept so follow can destroy a service when
     * the app stops it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The running-services list the app sees through ActivityManager. It grows with each started
     * service, shrinks with each stopped one, and is pushed to the shadow on every follow.
     */
    private final List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
    /**
     * Identity set kept across follow calls and handed to RideHost.runScanJobs each time.
     */
    private final Set<JobInfo> jobs = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Permission requests already answered. Identity comparison stops allow from answering the
     * same request object twice, while an equal request made later still counts as new.
     */
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * The most recently opened activity. Activities it starts are followed, and open moves this
     * field to each new one, so chains of starts are followed too.
     */
    private Activity last;
    private int[] beacon;
    private BluetoothGatt lock;
    private int shots, toasts;
    /**
     * The last typed value that looked like a phone number. The sms step asks the server for that
     * number's code.
     */
    private String phone;

    @Test
    public void run() throws Exception {
        AppHost.startServer();
        AppHost.bluetoothOn(app);
        AppHost.setLocation(app, AppHost.LAT, AppHost.LNG);
        // The services are bound before the first launch, so MainActivity's bindService calls find
        // a binder right away.
        for (Class<? extends Service> type : Arrays.asList(BatteryService.class, ZuzuBleService.class)) {
            Intent intent = new Intent(app, type);
            services.put(type.getName(), Robolectric.buildService(type, intent).create());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    services.get(type.getName()).get().onBind(intent));
        }
        launch();
        settle(1000);
        report("start");
        // These default steps run when run.steps is not set. Steps are split on commas, so no
        // argument can contain a comma.
        for (String step : System.getProperty("run.steps", "button:同意,back,click:btnOpen,allow,wait:3000").split(",")) {
            // kind is the text before the first colon and arg is everything after it. For example,
            // "text:etPhone=13800000000" gives kind "text", arg "etPhone=13800000000" and value
            // "13800000000", and "gps:28.7/115.9" gives pair ["28.7", "115.9"]. Without '=', value
            // is the whole arg, and a bare "back" gives an empty arg.
            String kind = step.trim().replaceAll(":.*", ""), arg = step.trim().substring(kind.length()).replaceFirst("^:", "");
            String value = arg.substring(arg.indexOf('=') + 1);
            String[] pair = arg.split("/");
            // Once every screen has finished, the first non-launch step ends the run. A launch
            // step placed before it opens MainActivity again.
            if (stack.isEmpty() && !kind.equals("launch")) {
                return;
            }
            switch (kind) {
                case "click": clickable(find(arg)).performClick(); break;
                case "text": ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(value);
                    // Only an eleven-digit value starting with 1 replaces the remembered phone;
                    // any other text leaves it as it was.
                    phone = value.matches("1\\d{10}") ? value : phone; break;
                case "button": tap(withText(arg), arg); break;
                case "scan": ((CaptureFragment) ((FragmentActivity) top()).getSupportFragmentManager()
                        .findFragmentById(R.id.fl_zxing_container)).onScanned(arg.isEmpty() ? null : arg); break;
                case "marker": tapMarker(arg); break;
                case "sms": ((TextView) find(arg)).setText(AppHost.server.lastSmsCode(phone)); break;
                // A showing dialog gets the back press before the activity does.
                case "back": if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed(); break;
                case "wait": settle(Long.parseLong(arg)); break;
                case "allow": allow(); break;
                case "launch": launch(); break;
                case "drag": drag(Float.parseFloat(pair[0]), Float.parseFloat(pair[1])); break;
                case "gps": AppHost.setLocation(app, Double.parseDouble(pair[0]), Double.parseDouble(pair[1])); break;
                case "beacon": beacon = new int[]{Integer.parseInt(pair[0]), Integer.parseInt(pair[1])}; break;
                case "lock": lock = RideHost.lockConnects(ZuzuUtils.getmOnlySign()); break;
                // The split cuts arg into two-character chunks, each read as one hex byte:
                // "A1FF03" becomes [161, 255, 3]. The frame goes to the connection from the latest
                // lock step.
                case "frame": RideHost.frame(lock, Arrays.stream(arg.split("(?<=\\G..)")).mapToInt(b -> Integer.parseInt(b, 16)).toArray());
                    break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            // Every step gets 1.5 s of looper time, with follow running throughout, before its
            // screenshot.
            settle(1500);
            report(step.trim());
        }
    }

    /** The launcher starts the app, as a tap on its icon. */
    private void launch() throws Exception {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class), null, -1);
    }

    /** The person taps "allow" on the system's prompt: what the app last asked for is granted, the result goes to the asker. */
    private void allow() {
        // Searches from the top screen down for an activity whose latest permission request is
        // still unanswered. Only that one request is granted and answered.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity asker = stack.get(i).controller.get();
            ShadowActivity.PermissionsRequest asked = shadowOf(asker).getLastRequestedPermission();
            if (asked != null && answered.add(asked)) {
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
                asker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                return;
            }
        }
        throw new IllegalStateException("the app asked for no permission");
    }

    /** Main-looper time passes, and real time for the server's answers. */
    private void settle(long millis) throws Exception {
        // Each round moves the looper 100 ms and sleeps 20 ms of real time. wait:1000 therefore
        // means 10 rounds, about 200 ms of real time, and 10 follow calls.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            AppHost.passTime(100);
            follow();
        }
    }

    private void follow() throws Exception {
        RideHost.runScanJobs(app, jobs);
        if (beacon != null) {
            RideHost.beaconHeard(beacon[0], beacon[1]);
        }
        // Started and stopped services are read from queues that empty as they are read, so each
        // start or stop is handled exactly once.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = i.getComponent();
            running.add(info);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            String stopped = i.getComponent().getClassName();
            running.removeIf(r -> r.service.getClassName().equals(stopped));
            // Runs onDestroy on the controller created in run. Only services built there have an
            // entry in the map.
            services.get(stopped).destroy();
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(new ArrayList<>(running));
        // Plain startActivity calls come through here with request code -1, so no result goes back
        // for them later. The new screen is stacked on the current top.
        for (ShadowActivity.IntentForResult next; last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null; ) {
            open(next.intent, top(), next.requestCode);
        }
        // Walks from the top down, so removing an entry does not shift the entries still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (a.isFinishing()) {
                stack.remove(i);
                // A result goes back only if the finished screen was started for one and its
                // starter is still alive. It is delivered before the screen is destroyed, while
                // its result code can still be read.
                if (s.requestCode >= 0 && s.starter != null && !s.starter.isFinishing()) {
                    shadowOf(s.starter).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                (s.resumed ? s.controller.pause().stop() : s.controller).destroy();
                Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                // Only a stopped screen that has become the top is restarted. A screen that was
                // already resumed stays as it is.
                if (top != null && !top.resumed) {
                    top.controller.restart().resume();
                    top.resumed = true;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity starter, int requestCode) throws Exception {
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        // Intents with no component, or aimed at another package, are only printed. A missing
        // component gives the empty name, which never matches the prefix.
        if (!name.startsWith("com.solbevex.")) {
            System.out.println("[outside the app] " + intent);
            return;
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1), s = new Screen();
        // The screen below is paused and stopped before the new one is built, the same order
        // Android uses.
        if (below != null && below.resumed) {
            below.controller.pause().stop();
            below.resumed = false;
        }
        s.starter = starter;
        s.intent = intent;
        s.requestCode = requestCode;
        s.controller = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent);
        stack.add(s);
        // last is set before setup, so activities started during the new screen's onCreate or
        // onResume are picked up by the next follow.
        last = s.controller.get();
        s.controller.setup();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private Dialog dialog() {
        // Only the latest dialog counts, and only while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private List<View> views() {
        List<View> all = new ArrayList<>();
        // The dialog's views come first, so withText finds a match in the dialog before one in the
        // screen behind it.
        collect(dialog() == null ? null : dialog().getWindow().getDecorView(), all);
        collect(top().getWindow().getDecorView(), all);
        return all;
    }

    private static void collect(View view, List<View> out) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            out.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private View find(String idName) {
        // getIdentifier returns 0 for an unknown name. The lookup then finds no view and fails
        // with "no view" and the name.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = dialog() == null ? null : dialog().findViewById(id);
        return v != null ? v : Objects.requireNonNull(top().findViewById(id), "no view " + idName);
    }

    /** The view showing exactly that text, else the first that contains it. */
    private View withText(String text) {
        View contains = null;
        for (View v : views()) {
            String shown = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            // An exact match wins even when it comes late. Otherwise the first view containing the
            // text is used: asking for "Pay" picks a later "Pay" over an earlier "Pay now".
            if (shown.equals(text)) {
                return v;
            }
            contains = contains == null && shown.contains(text) ? v : contains;
        }
        return Objects.requireNonNull(contains, "nothing shows " + text);
    }

    /** What a finger on that text does: the link that covers it, the item click of the list row showing it, else a click. */
    private static void tap(View view, String text) {
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : "";
        int at = shown.toString().indexOf(text);
        for (ClickableSpan link : shown instanceof Spanned && at >= 0
                ? ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class) : new ClickableSpan[0]) {
            // A link counts only if it covers the whole matched text, not just part of it.
            if (((Spanned) shown).getSpanStart(link) <= at && ((Spanned) shown).getSpanEnd(link) >= at + text.length()) {
                link.onClick(view);
                return;
            }
        }
        // Climbs from the view until it reaches a clickable ancestor. If a list is found on the
        // way, the row below the list gets an item click at its adapter position.
        for (View row = view; !row.isClickable() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        clickable(view).performClick();
    }

    private static View clickable(View view) {
        // Returns the first clickable view from this one upward, or the root if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger's tap on the map where the marker is. */
    private void tapMarker(String title) {
        MapView map = top().findViewById(R.id.bmapView);
        // The map's private overlay list is read through reflection, and the first Marker whose
        // title matches is used.
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(map.getMap(), "overlays")) {
            if (o instanceof Marker && title.equals(((Marker) o).getTitle())) {
                // The projection turns the marker's latitude and longitude into a pixel point, and
                // down and up land there 50 ms apart.
                Point p = map.getMap().getProjection().toScreenLocation(((Marker) o).getPosition());
                touch(map, 0, MotionEvent.ACTION_DOWN, p.x, p.y);
                touch(map, 50, MotionEvent.ACTION_UP, p.x, p.y);
                return;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /** A finger drags the map of the top screen from its middle by dx, dy pixels. */
    private void drag(float dx, float dy) {
        View map = top().findViewById(R.id.bmapView);
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        touch(map, 0, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves, 20 ms apart, each covering a tenth of the distance: with dx 100, x goes from
        // +10 to +100. The up event comes at 250 ms at the full offset.
        for (int i = 1; i <= 10; i++) {
            touch(map, i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        touch(map, 250, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void touch(View view, long after, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Every event shares the down time t, and its event time is t plus after, so the events
        // form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + after, action, x, y, 0));
    }

    private void report(String step) throws IOException {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        View root = top().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(root, texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            texts.add("[dialog]");
            AppHost.visibleTexts(window, texts);
            // The dialog's window is drawn centred over the screen image, and its texts follow the
            // "[dialog]" marker.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Only a toast newer than the last report is listed, so one toast is reported once.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // shots increases only when a picture is written, giving names such as
        // "03-MainActivity.png" in step order.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, top().getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + step + " -> " + file + "\n   " + String.join(" | ", texts));
    }
}
