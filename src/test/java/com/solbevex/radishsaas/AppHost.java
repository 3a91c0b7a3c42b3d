/*
 * Static helpers hold shared state in the server field and in the app's own static fields.
 * startServer has to run before bindPhone or the sms step, because both read the server field.
 * waitFor and passTime are the only ways the main looper moves forward: waitFor polls in real time
 * so background threads can answer, while passTime only moves the looper's clock. PhoneGeocoder
 * takes effect only where a test class lists it as a Robolectric shadow, as AppRun does.
 */
package com.solbevex.radishsaas;

import android.Manifest;
import android.app.*;
import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.location.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.elebike.blue.*;
import com.solbevex.radishsaas.main.bean.BindPhoneBean;
import com.solbevex.radishsaas.main.toplayout.FragmentParkLocation;
import com.solbevex.radishsaas.utils.*;

import com.google.gson.*;

import org.altbeacon.beacon.BeaconManager;
import org.robolectric.Robolectric;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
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

    /**
     * Null until the first startServer call, then replaced by each later call. bindPhone and
     * AppRun's sms step read SMS codes from it.
     */
    public static StubServer server;

    private AppHost() {
    }

    /** Starts a fresh server stand-in (seed state) on a free port and points the app at it. */
    public static StubServer startServer() {
        // Stops the previous instance first, so each call starts from the seed state and no old
        // server keeps its port.
        if (server != null) {
            server.stop();
        }
        // Port 0 lets the system pick a free port, so the real base URL is read back from the
        // started server.
        server = StubServer.start(0);
        // Config.BASE_URL is a static field, so every request the app makes in this sandbox goes
        // to this server until the next startServer call.
        Config.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** Robolectric keeps one sandbox for many test classes: clears the app's static state that trips later tests. */
    public static void reset() {
        FragmentParkLocation.isFrount = false;
        // The private static field is cleared through reflection.
        ReflectionHelpers.setStaticField(ZuzuUtils.class, "mOnlySign", null);
        // the screens' lock search threads stop at a found device; with no service they connect none
        ZuzuUtils.mZuzuBleService = null;
        // Hands any lock search thread still running a device, so the search can end.
        ZuzuUtils.deviceBleList.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:00:00:00:00:00"));
        // Waits up to 30 seconds, idling the main looper, until no thread with a class name ending
        // in $MyNewThread is left.
        waitFor("lock searches ended", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("$MyNewThread")));
        // Cleared only after the wait, so the added device neither cuts short the wait nor shows
        // up in the next test's list.
        ZuzuUtils.deviceBleList.clear();
        // Nulling the singleton makes the next request for a BeaconManager build a new one instead
        // of reusing the earlier test's instance.
        ReflectionHelpers.setStaticField(BeaconManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(DialogUtils.class, "waitDialog", null);
        AppUtils.INSTANCE.getActivityList().clear();
    }

    /** What a phone whose owner said yes to every permission dialog has. */
    public static void grantPermissions(Application app) {
        // Grants the location, camera, storage and phone-state permissions. The Bluetooth
        // permissions are granted separately in bluetoothOn.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Bluetooth LE there, switched on, allowed. */
    public static void bluetoothOn(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The feature flag, the runtime permissions and the enabled adapter are each set, because
        // the app can check any one of them before scanning.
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
        // The fix carries the current time and a 10 m accuracy, and it replaces any fix set
        // earlier for the GPS provider.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Robolectric binds no service by itself: create the app's services and hand their binders out. */
    public static void bindServicesForReal(Application app) {
        bindForReal(app, BatteryService.class);
        bindForReal(app, ZuzuBleService.class);
    }

    /**
     * create() runs the service's onCreate. The binder from onBind is then registered for this
     * intent, so bindService hands it to the app's connection. The service is never destroyed
     * here.
     */
    private static void bindForReal(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** The phone's geocoding service (a map service that is not here): the places of the server's seed whose name contains the asked one. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Reads seed.json again on every call, so a search always sees the seed data and not
            // any later changes on the server.
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            List<Address> found = new ArrayList<>();
            for (JsonElement bike : seed.getAsJsonArray("bikes")) {
                // Bike records keep latitude in "y" and longitude in "x". Park records use "lat"
                // and "lon".
                place(found, name, bike.getAsJsonObject().get("location").getAsString(), bike.getAsJsonObject(), "y", "x");
            }
            for (JsonElement park : seed.getAsJsonArray("parks")) {
                place(found, name, park.getAsJsonObject().get("name").getAsString(), park.getAsJsonObject(), "lat", "lon");
                // A park is checked against both its name and its locationDesc, so it can appear
                // twice when both contain the search term.
                place(found, name, park.getAsJsonObject().get("locationDesc").getAsString(), park.getAsJsonObject(), "lat", "lon");
            }
            // Bike matches come first, then park matches. With 3 matches and maxResults 5, all 3
            // are returned; maxResults 0 returns an empty list.
            return found.subList(0, Math.min(maxResults, found.size()));
        }

        private static void place(List<Address> found, String asked, String name, JsonObject at, String lat, String lng) {
            // The match is a case-sensitive substring check, so an empty search term matches every
            // entry.
            if (name.contains(asked)) {
                Address address = new Address(Locale.CHINA);
                address.setAddressLine(0, name);
                address.setLatitude(at.get(lat).getAsDouble());
                address.setLongitude(at.get(lng).getAsDouble());
                found.add(address);
            }
        }
    }

    /** Binds a phone through the app's own controllers, as the bind screen does, and keeps the token and member. */
    public static void bindPhone(Context context, String phone) {
        // getAuth runs first so the server has an SMS code for this phone. toBlocking().first()
        // waits for the first answer and throws if the call fails.
        APIControllerFactory.getNewChangeController().getAuth(phone).toBlocking().first();
        // Uses the most recent code the server generated for this number.
        BindPhoneBean bean = APIControllerFactory.getMemberApi().bindPhone(phone, server.lastSmsCode(phone)).toBlocking().first();
        // Stores the token in preferences under the same key the app reads.
        PreferencesUtils.putString(context, "RADISHSAAS_IS_BIND", bean.getToken());
        MyUtils.savePersonData(bean.getMember());
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 30 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, because the answers come from
        // real threads.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The looper is idled before each check, so a condition that already holds returns
            // after one idle. Each later round waits 20 ms of real time for background threads.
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
        // Moves the looper's clock forward and runs every task due within that span. No real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts shown in a view tree, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, whether INVISIBLE or GONE. Walking
        // the tree depth first puts a parent's text before its children's.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with no text are skipped, so the list holds no empty entries.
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

    /** The texts shown in a view tree, in layout order, joined by "|". */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        visibleTexts(view, out);
        // For example, the texts "Scan" and "Help" give "Scan|Help", and a tree with no text gives
        // an empty string.
        return String.join("|", out);
    }

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so a window that has not been laid out still
        // yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the folder if needed, so the write does not fail on a missing directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
