package com.solbevex.radishsaas;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.elebike.blue.ZuzuBleService;
import com.solbevex.radishsaas.main.bean.BindPhoneBean;
import com.solbevex.radishsaas.utils.MyUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import vc.thinker.tools.utils.PreferencesUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the tests and the start command: the server
 * stand-in, what a person's phone has (permissions, a location fix), the app's services bound
 * for real, waiting for asynchronous answers, and what a screen shows.
 */
public final class AppHost {

    /** Where the phone is: the centre of the seed data. */
    public static final double LAT = 28.68;
    public static final double LNG = 115.85;

    public static StubServer server;

    private AppHost() {
    }

    /** Starts a fresh server stand-in (seed state) on a free port and points the app at it. */
    public static StubServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        Config.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** What a phone whose owner said yes to every permission dialog has. */
    public static void grantPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Bluetooth LE there, switched on, allowed. */
    public static void bluetoothOn(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The phone's last GPS fix. */
    public static void setLocation(Context context, double lat, double lng) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Robolectric binds no service by itself: create the app's services and hand their binders out. */
    public static void bindServicesForReal(Application app) {
        bindForReal(app, BatteryService.class);
        bindForReal(app, ZuzuBleService.class);
    }

    private static void bindForReal(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Binds a phone through the app's own controllers, as the bind screen does, and keeps the token and member. */
    public static void bindPhone(Context context, String phone) {
        APIControllerFactory.getNewChangeController().getAuth(phone).toBlocking().first();
        BindPhoneBean bean = APIControllerFactory.getMemberApi().bindPhone(phone, server.lastSmsCode(phone)).toBlocking().first();
        PreferencesUtils.putString(context, "RADISHSAAS_IS_BIND", bean.getToken());
        MyUtils.savePersonData(bean.getMember());
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. past a postDelayed. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts shown in a view tree, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
