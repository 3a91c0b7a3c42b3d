/*
 * Base class that runs the e-bike home under Robolectric on a fixed 360×640 dp screen. The phone
 * has every permission, sits at AppHost's centre and has its services bound for real. Subclasses
 * call startHome or open, then find bike markers through the map's overlays and tap them with
 * synthetic touches. closeHome tears the activity down after each test. The markers are read by
 * reflection because the map exposes no list of them.
 */
package com.solbevex.radishsaas.elebike;

import android.app.Application;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.*;

import com.baidu.mapapi.map.*;
import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.main.near_bicycle.NearReturnParkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The e-bike home as a phone with every permission, at the seed's centre, runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class HomeBase {

    /**
     * The seed member's number, which the tests treat as holding a ride card.
     */
    protected static final String PHONE = "13800138000";
    protected Application app;
    protected ActivityController<EleMainActivity> controller;
    protected EleMainActivity home;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        AppHost.reset();
        AppHost.startServer();
        AppHost.grantPermissions(app);
        AppHost.setLocation(app, AppHost.LAT, AppHost.LNG);
        AppHost.bindServicesForReal(app);
        // Clears the park list held in a static field of NearReturnParkActivity, so one test's
        // list does not carry into the next.
        ReflectionHelpers.setStaticField(NearReturnParkActivity.class, "mParkListBean", null);
    }

    /** The home's notice timer and bindings end with it, not in a later test. */
    @After
    public void closeHome() {
        // Null when a test never opened the home.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The home with its bikes; bound: then bound and resumed, as back from binding. */
    protected void startHome(boolean bound) {
        open(false);
        // The NC1001 marker shows that the first load of bikes has finished.
        AppHost.waitFor("bikes", () -> marker("NC1001") != null);
        if (bound) {
            Marker before = marker("NC1001");
            AppHost.bindPhone(app, PHONE);
            controller.pause().resume();
            // The reload after resume builds new markers, so a different object for NC1001 marks
            // the refresh with member status.
            AppHost.waitFor("status", () -> marker("NC1001") != null && marker("NC1001") != before);
        }
    }

    protected void open(boolean bound) {
        if (bound) {
            AppHost.bindPhone(app, PHONE);
        }
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(EleMainActivity.class).setup();
        home = controller.get();
    }

    /** Clicks a view of the home that must open that screen. */
    protected ShadowActivity.IntentForResult opens(int id, Class<?> screen) {
        // Cleared so the assertion sees only what this click started.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(id).performClick();
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    protected BaiduMap map() {
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

    protected static List<Marker> markers(MapView view) {
        List<Marker> out = new ArrayList<>();
        // Reads the map's private overlays list by reflection and keeps only the markers.
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(view.getMap(), "overlays")) {
            if (o instanceof Marker) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    protected Marker marker(String title) {
        for (Marker m : markers((MapView) home.findViewById(R.id.bmapView))) {
            // Returns the first marker with a matching title, or null when none has it.
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    protected void tap(String title) {
        // Throws if no marker has that title; it maps the marker's position to screen pixels and
        // taps there.
        Point p = map().getProjection().toScreenLocation(marker(title).getPosition());
        touch(p.x, p.y, p.x, p.y);
    }

    /** A finger down at (x0, y0), moved to (x1, y1), lifted. */
    protected void touch(float x0, float y0, float x1, float y1) {
        View map = home.findViewById(R.id.bmapView);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // No move event for a plain tap.
        if (x0 != x1 || y0 != y1) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        }
        // The events are stamped 0, 50 and 100 ms from the same start time.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    protected String top() {
        return AppHost.texts(home.findViewById(R.id.top_layout));
    }
}
