package com.solbevex.radishsaas.elebike;

import android.app.Application;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The e-bike home as a phone with every permission, at the seed's centre, runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class HomeBase {

    protected static final String PHONE = "13800138000";
    protected Application app;
    protected ActivityController<EleMainActivity> controller;
    protected EleMainActivity home;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        AppHost.startServer();
        AppHost.grantPermissions(app);
        AppHost.setLocation(app, AppHost.LAT, AppHost.LNG);
        AppHost.bindServicesForReal(app);
    }

    /** The home once its first bikes are on the map; bound: with the seed member's phone bound. */
    protected EleMainActivity startHome(boolean bound) {
        open(bound);
        AppHost.waitFor("bikes", () -> marker("NC1001") != null);
        return home;
    }

    protected void open(boolean bound) {
        if (bound) {
            AppHost.bindPhone(app, PHONE);
        }
        controller = Robolectric.buildActivity(EleMainActivity.class).setup();
        home = controller.get();
    }

    /** The class of the next activity the home started. */
    protected String started() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    protected BaiduMap map() {
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

    protected List<Marker> markers() {
        return markers((MapView) home.findViewById(R.id.bmapView));
    }

    /** The markers on a map, in the order added. */
    protected static List<Marker> markers(MapView view) {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(view.getMap(), "overlays")) {
            if (o instanceof Marker) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    protected Marker marker(String title) {
        for (Marker m : markers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    /** A finger's tap on the map at the marker. */
    protected void tap(String title) {
        Point p = map().getProjection().toScreenLocation(marker(title).getPosition());
        touch(p.x, p.y, p.x, p.y);
    }

    /** A finger down at (x0, y0), moved to (x1, y1), lifted. */
    protected void touch(float x0, float y0, float x1, float y1) {
        View map = home.findViewById(R.id.bmapView);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        if (x0 != x1 || y0 != y1) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The texts the view shows, joined. */
    protected static String texts(View view) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(view, out);
        return String.join("|", out);
    }

    protected String top() {
        return texts(home.findViewById(R.id.top_layout));
    }
}
