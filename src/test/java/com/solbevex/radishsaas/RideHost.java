/*
 * Test helpers that take a simulated phone through a ride. phone() prepares the shared server,
 * permissions, Bluetooth and real service bindings. newMember, unlock and endTrip then create a
 * member, open a lock and close the trip through the app's own API controllers. The Bluetooth
 * helpers drive Robolectric shadows: lockConnects answers the app's LE scan and marks the GATT it
 * opens as connected with lockService's characteristics, and frame pushes a notification into that
 * GATT's callback. runScanJobs and beaconHeard do the JobScheduler's and the LE scanner's part for
 * the beacon library, so its scan jobs start and then receive an advertisement.
 */
package com.solbevex.radishsaas;

import android.app.*;
import android.app.job.*;
import android.bluetooth.*;
import android.bluetooth.le.*;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.elebike.blue.ZuzuGattAttributes;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

import org.altbeacon.beacon.service.ScanJob;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.*;

import vc.thinker.colours.client.model.SimpleResponse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the unlock-and-ride tests: a phone with Bluetooth, a member, a trip. */
public final class RideHost {

    /** A fixed-point bike (type 2, 33 V, rule 21) standing inside park 2. */
    public static final String BIKE = "NC1004";
    public static final long BIKE_RULE = 21;
    /**
     * endTrip always sends this pair as the end point, so every trip closed through it ends at the
     * same spot whatever location the phone reports.
     */
    public static final double BIKE_X = 115.8520, BIKE_Y = 28.6778;

    /**
     * Static and never reset, so numbers stay unique across all tests in one JVM run.
     */
    private static long phones;

    private RideHost() {
    }

    /** The server, the permissions, Bluetooth on, the app's services bound for real. */
    public static Application phone() {
        // The steps run in this order on every call; callers that need Bluetooth or bound services
        // must call this first.
        Application app = RuntimeEnvironment.getApplication();
        AppHost.reset();
        AppHost.startServer();
        AppHost.grantPermissions(app);
        AppHost.bluetoothOn(app);
        AppHost.bindServicesForReal(app);
        return app;
    }

    /** Binds a new phone number: a member with no ride card, so a paid trip ends unpaid (40). */
    public static String newMember(Application app) {
        // Worked example: the first call in a run gives 13900000000 and the second gives
        // 13900000001, so each call yields a member who has never ridden.
        String phone = String.valueOf(13900000000L + phones++);
        AppHost.bindPhone(app, phone);
        return phone;
    }

    public static void unlock(String sysCode, long ruleId) {
        // Always sends AppHost's fixed position, wherever the bike stands; toBlocking().first()
        // waits for the first answer.
        SimpleResponse r = APIControllerFactory.getNewChangeController().openLock(sysCode, ruleId, AppHost.LAT, AppHost.LNG)
                .toBlocking().first();
        // On refusal the server's error description becomes the assertion message.
        assertTrue(r.getErrorDescription(), r.getSuccess());
    }

    /** Ends the member's trip where BIKE stands (inside park 2). */
    public static OnGoing_TripBO endTrip() {
        // Uses the "gprs" way of ending and blocks until the server answers with the trip bean.
        return APIControllerFactory.getAllStroke().endTrip("gprs", BIKE_X, BIKE_Y).toBlocking().first();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String texts(Activity activity) {
        // Collects text from the whole window, dialogs drawn into it included.
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** A lock whose notifying and writable characteristics the phone finds once connected. */
    public static BluetoothGattService lockService() {
        // The UUIDs come from ZuzuGattAttributes, so the app's own lookups by those constants find
        // this service and its characteristics.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(ZuzuGattAttributes.READ_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** The lock whose MAC is mac advertises; the app connects to it; the link comes up. Returns the app's GATT. */
    public static BluetoothGatt lockConnects(String mac) {
        // getRemoteDevice returns the device for that address; the shadow keeps the GATTs the app
        // opens on it.
        BluetoothDevice lock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // Assumes the app is running exactly one legacy LE scan; the scan record bytes are passed
        // through as given.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(lock, -60, new byte[]{0x02, 0x53, 0x35});
        // Counts the existing GATTs so that a reconnection, as after ring(), is detected as a new
        // GATT and not matched by the old one.
        int before = shadowOf(lock).getBluetoothGatts().size();
        AppHost.waitFor("connect", () -> shadowOf(lock).getBluetoothGatts().size() > before);
        List<BluetoothGatt> gatts = shadowOf(lock).getBluetoothGatts();
        // The newest GATT is the one the app just opened.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // The service is added before the link comes up so that the discovery the app starts on
        // connect finds it.
        shadowOf(gatt).addDiscoverableService(lockService());
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return gatt;
    }

    /** The lock notifies a frame: the service's own GATT callback turns it into the broadcast. */
    public static void frame(BluetoothGatt gatt, int... bytes) {
        // Throws if the app has not discovered the service yet; callers first wait for
        // getServices() to hold one entry.
        BluetoothGattCharacteristic read = gatt.getService(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE))
                .getCharacteristic(UUID.fromString(ZuzuGattAttributes.READ_UUID));
        // Ints are narrowed to bytes so callers can write 0xA5 without casts; values above 127
        // wrap, e.g. 0xA5 is stored as -91.
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        read.setValue(data);
        // Calls the app's callback directly on the test thread, as the stack would on a
        // notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
    }

    /** What the OS's JobScheduler does for the beacon library: starts the scan jobs scheduled since (not in started). */
    public static void runScanJobs(Application app, Set<JobInfo> started) throws Exception {
        // The JobParameters constructors are hidden and differ between API levels, so the one with
        // the most parameters is picked at run time.
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || c.getParameterCount() > widest.getParameterCount()) {
                widest = c;
            }
        }
        Class<?>[] types = widest.getParameterTypes();
        // Set.add returns false for jobs already in started, so repeated calls start only newly
        // scheduled jobs; an empty set starts all pending ones.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (!started.add(job)) {
                continue;
            }
            Object[] args = new Object[types.length];
            boolean idSet = false;
            // The first int parameter gets the job id and later ints 0, booleans false; every
            // other parameter stays null.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = idSet ? 0 : job.getId();
                    idSet = true;
                } else if (types[i] == boolean.class) {
                    args[i] = false;
                }
            }
            // A fresh ScanJob service is created for each job and given the built parameters.
            Robolectric.buildService(ScanJob.class).create().get().onStartJob((JobParameters) widest.newInstance(args));
        }
    }

    /** The phone's Bluetooth scanner hears an AltBeacon with the seed parks' UUID and this major and minor. */
    public static void beaconHeard(int major, int minor) {
        // The shifts write major and minor high byte first, e.g. major 10001 (0x2711) becomes 0x27
        // then 0x11.
        byte[] adv = {2, 1, 6, 0x1B, (byte) 0xFF, 0x18, 0x01, (byte) 0xBE, (byte) 0xAC, (byte) 0xFD, (byte) 0xA5, 0x06, (byte) 0x93,
                (byte) 0xA4, (byte) 0xE2, 0x4F, (byte) 0xB1, (byte) 0xAF, (byte) 0xCF, (byte) 0xC6, (byte) 0xEB, 0x07, 0x64, 0x78, 0x25,
                (byte) (major >> 8), (byte) major, (byte) (minor >> 8), (byte) minor, (byte) 0xC5, 0};
        // The sender address is fixed, so every heard beacon comes from the same device.
        ScanResult heard = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(adv), -60, System.nanoTime());
        // Walks a copy so that a callback which starts or stops a scan while handling the result
        // does not change the list being iterated.
        for (ScanCallback cb : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, heard);
        }
    }
}
