package com.solbevex.radishsaas;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.elebike.blue.ZuzuBleService;
import com.solbevex.radishsaas.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (its name keeps it out of the test run): the host's part only. Starts the
 * server stand-in, gives the phone its permissions and a location, binds the app's services for
 * real (listed as running while started, destroyed when stopped, as Android does),
 * launches MainActivity as Android does and follows the activities the app starts, handing results
 * back to their starters. After each step: target/screens/NN-Screen.png and the screen's texts.
 * mvn -B -o test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Drun.steps="..."]
 * Steps (comma-separated): click:viewId, text:viewId=value, button:visible text, scan:text,
 * marker:title, sms:viewId (the last code sent to the phone typed in a text step), back, wait:ms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity starter;
        Intent intent;
        int requestCode;
        boolean resumed = true;
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
    private Activity last;
    private int shots, toasts;
    private String phone;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.startServer();
        AppHost.grantPermissions(app);
        AppHost.setLocation(app, AppHost.LAT, AppHost.LNG);
        for (Class<? extends Service> type : Arrays.asList(BatteryService.class, ZuzuBleService.class)) {
            Intent intent = new Intent(app, type);
            services.put(type.getName(), Robolectric.buildService(type, intent).create());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    services.get(type.getName()).get().onBind(intent));
        }
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class), null, -1);
        settle(1000);
        report("start");
        for (String step : System.getProperty("run.steps", "button:同意,back,wait:3000").split(",")) {
            if (stack.isEmpty()) {
                System.out.println("== the app has closed");
                return;
            }
            step(step.trim());
            settle(1500);
            report(step.trim());
        }
    }

    private void step(String step) {
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length()).replaceFirst("^:", "");
        switch (kind) {
            case "click":
                clickable(find(arg)).performClick();
                break;
            case "text":
                String value = arg.substring(arg.indexOf('=') + 1);
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(value);
                phone = value.matches("1\\d{10}") ? value : phone;
                break;
            case "button":
                View view = withText(roots(), arg);
                if (view == null) {
                    throw new AssertionError("nothing shows " + arg);
                }
                clickable(view).performClick();
                break;
            case "scan":
                ((CaptureFragment) ((FragmentActivity) top()).getSupportFragmentManager()
                        .findFragmentById(R.id.fl_zxing_container)).onScanned(arg.isEmpty() ? null : arg);
                break;
            case "marker":
                tapMarker(arg);
                break;
            case "sms":
                ((TextView) find(arg)).setText(AppHost.server.lastSmsCode(phone));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Lets main-looper time pass (and real time for the server's answers), following activities. */
    private void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppHost.passTime(100);
            follow();
        }
    }

    /** As Android does: a started service is listed as running; a stopped one is destroyed. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = i.getComponent();
            running.add(info);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            final ComponentName stopped = i.getComponent();
            running.removeIf(r -> r.service.equals(stopped));
            services.get(stopped.getClassName()).destroy();
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(new ArrayList<>(running));
        ShadowActivity.IntentForResult next;
        while (last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null) {
            open(next.intent, top(), next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (!a.isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (s.requestCode >= 0 && s.starter != null && !s.starter.isFinishing()) {
                shadowOf(s.starter).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (s.resumed) {
                s.controller.pause().stop();
            }
            s.controller.destroy();
            Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && !top.resumed) {
                top.controller.restart().resume();
                top.resumed = true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity starter, int requestCode) {
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (!name.startsWith("com.solbevex.")) {
            System.out.println("[started outside the app] " + intent);
            return;
        }
        if (!stack.isEmpty() && stack.get(stack.size() - 1).resumed) {
            stack.get(stack.size() - 1).controller.pause().stop();
            stack.get(stack.size() - 1).resumed = false;
        }
        Screen s = new Screen();
        s.starter = starter;
        s.intent = intent;
        s.requestCode = requestCode;
        stack.add(s);
        try {
            s.controller = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        last = s.controller.get();
        s.controller.setup();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The showing dialog's window first, then the screen's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        for (View root : roots()) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        throw new AssertionError("no view " + idName);
    }

    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(List<View> roots, String text) {
        for (View root : roots) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View v : all) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
                    return v;
                }
            }
            for (View v : all) {
                if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void tapMarker(String title) {
        List<View> all = new ArrayList<>();
        collect(top().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof MapView) {
                BaiduMap map = ((MapView) v).getMap();
                for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(map, "overlays")) {
                    if (o instanceof Marker && title.equals(((Marker) o).getTitle())) {
                        Point p = map.getProjection().toScreenLocation(((Marker) o).getPosition());
                        long t = SystemClock.uptimeMillis();
                        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
                        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no marker " + title);
    }

    private void report(String step) throws Exception {
        Activity a = top();
        Dialog d = dialog();
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(a.getWindow().getDecorView(), texts);
        if (d != null) {
            texts.add("[dialog]");
            AppHost.visibleTexts(d.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (d != null) {
            View window = d.getWindow().getDecorView();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + step + " -> " + file + "\n   " + String.join(" | ", texts));
    }
}
