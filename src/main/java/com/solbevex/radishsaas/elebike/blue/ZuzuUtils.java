/*
 * Drives a Bluetooth LE device from static state: initBluetooth caches the adapter, setmOnlySign
 * stores the target address with its parts reversed, and scanLeDevice looks for that one device by
 * address and an advertising-byte marker. Once the activity binds ZuzuBleService through
 * mServiceConnection, the command methods use the stored service to look up the LOCK_SERVICE GATT
 * service and write frames to its WRITE_UUID characteristic. getBluetoothToken turns on
 * notifications for READ_UUID. Frames are either a bare two-byte checksum from addSum or a 16-byte
 * block carrying the four BLE_TOKEN bytes, which is then AES-encrypted. The state is shared, so
 * calls need this order: initialise, bind, scan, then send commands.
 */
package com.solbevex.radishsaas.elebike.blue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.solbevex.radishsaas.bluetooth.AES;
import com.solbevex.radishsaas.bluetooth.BLEUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import vc.thinker.tools.utils.LogUtils;

/**
 * Every member except setOnResultChangeListener is static, so the whole process shares one
 * adapter, one bound service and one target address.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ZuzuUtils {
    /**
     * Cleared each time a scan starts. The scan callback does not add to it.
     */
    public static List<String> deviceList = new ArrayList<>();
    /**
     * Gets entries only when an address equals mOnlySign, and the contains check blocks repeats,
     * so a scan adds at most one matching device.
     */
    public static List<BluetoothDevice> deviceBleList = new ArrayList<>();
    /**
     * Set when the bind completes and cleared on disconnect. Most write commands use it without a
     * null check, so they must run only while the service is bound.
     */
    public static ZuzuBleService mZuzuBleService;
    private static boolean mScanning;
    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * In milliseconds, so the timer in scanLeDevice stops a scan after 10 seconds.
     */
    private static final long SCAN_PERIOD = 10000;
    public static String mDeviceAddress;
    /**
     * The target address in the form compared against BluetoothDevice.getAddress. While it is
     * null, no scanned device can match.
     */
    private static String mOnlySign;
    /**
     * The request code passed to startActivityForResult in tipsUser and checked again in
     * onActivityResultFun.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    private static OnResultChangeListener onResultChangeListener;
    /**
     * Needs initBluetooth to have set mBluetoothAdapter first. It must run on a thread with a
     * Looper, because the no-argument Handler binds to the calling thread's Looper. Starting a
     * scan posts a stop for 10 s later, and that stop runs even if a match has already ended the
     * scan. Stopping by hand does not cancel the pending stop.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void scanLeDevice(final boolean enable) {
        LogUtils.d(enable+"");
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }, SCAN_PERIOD);

            // Emptied before the scan starts, so the contains check cannot hide a new result
            // behind a match from an earlier scan.
            deviceBleList.clear();
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            deviceList.clear();
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Runs for each advertisement seen. It accepts a device only when the record holds the
     * adjacent bytes 0x53, 0x35 somewhere and the device address equals mOnlySign, and it then
     * ends the scan.
     */
    private static BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    for (int i = 0; i < scanRecord.length; i++) {
                        // The i + 1 bound keeps scanRecord[i+1] inside the array. Every position
                        // is tested, so a record holding the pair twice reaches the inner test
                        // twice, and the contains check stops a duplicate.
                        if(i + 1 < scanRecord.length && scanRecord[i] == 0x53 && scanRecord[i+1] == 0x35) {
                            LogUtils.d("scanRecord="+BLEUtils.showData(scanRecord)+"mOnlySign="+getmOnlySign());
                            if (!deviceBleList.contains(device)) {
                                if(device.getAddress().equals(mOnlySign)) {
                                    deviceBleList.add(device);
                                    LogUtils.d("==================device====================="+device.getAddress());
                                    // Ending the scan at the first match is what limits
                                    // deviceBleList to one device per scan.
                                    scanLeDevice(false);
                                }
                            }
                        }
                    }
                }
            };

/**
 *传递一个context，创建一个bluetoothManager
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void initBluetooth(Context m) {
        // The toast only informs the user. The method still goes on to fetch the adapter.
        if (!m.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(m, "对不起，您的设备不支持BLE", Toast.LENGTH_SHORT).show();
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) m.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // A null adapter stays cached. bluetoothIsEnable then reports false, while scanLeDevice
        // would dereference it.
        if (mBluetoothAdapter == null) {
            Toast.makeText(m, "对不起，您的设备不支持BLE", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 验证蓝牙打开
     */
    public static void tipsUser(Activity mactivity){
        // The user's answer comes back in the activity's onActivityResult with REQUEST_ENABLE_BT
        // as the request code.
        if(!bluetoothIsEnable()){
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mactivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * 判断蓝牙开启
     */
    public static boolean bluetoothIsEnable(){
        // Checks for null first, so calling it before initBluetooth returns false.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * 判断是否已经配对完成
     */
    public static boolean isConnectBluetooth(){
        // Reports ready only once the bound service returns a GATT service for LOCK_SERVICE.
        if(mZuzuBleService == null) return false;
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        return mnotyGattService != null;
    }

    public static void onActivityResultFun(int requestCode, int resultCode){
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if(resultCode == Activity.RESULT_CANCELED)
                    return;
                break;
            default:
                break;
        }
    }
    /**
     * 获取 lock data token
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void getBluetoothToken(){
        // Unlike the write commands, returns quietly when no service is bound or when LOCK_SERVICE
        // is absent.
        if(mZuzuBleService == null) return;
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.READ_UUID));
        final int charaProp = gattCharacteristic.getProperties();
        // The UUID string is upper-cased before the contains test, so it matches only if READ_UUID
        // has no lower-case letters.
        if (gattCharacteristic.getUuid().toString().toUpperCase().contains(ZuzuGattAttributes.READ_UUID)) {
            if (( charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                Log.e("BleDebug", "gattCharacteristic的属性为:  可通知");
                // Asks the bound service to turn on notifications for the READ_UUID
                // characteristic.
                mZuzuBleService.setCharacteristicNotification(gattCharacteristic,true);
            }
        }
    }

    /**
     * 与锁进行连接吧
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void connectBluetoothData(){
        // Needs mZuzuBleService to be bound. A missing LOCK_SERVICE returns early, but the
        // WRITE_UUID characteristic is assumed to exist.
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        final int charaProp = gattCharacteristic.getProperties();
        LogUtils.d("charaProp = "+charaProp);
        if (gattCharacteristic.getUuid().toString().toUpperCase().contains(ZuzuGattAttributes.WRITE_UUID)) {
            if (( charaProp | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                Log.e("BleDebug", "gattCharacteristic的属性为:  可写");
                // With an empty payload, addSum yields only the two checksum bytes, so the frame
                // is two bytes long.
                byte[] result = addSum(new byte[]{});
                gattCharacteristic.setValue(result);
                // A no-response write gets no acknowledgement from the device at the GATT level.
                gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mZuzuBleService.writeCharacteristic(gattCharacteristic);
            }
        }
    }

    /**
     * Sends the same two-byte checksum frame as connectBluetoothData, without its property and
     * UUID checks.
     */
    public static void addLock(){
        LogUtils.d("");
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    /**
     * Same body as addLock. This method and the four after it each write the two-byte frame that
     * addSum builds from an empty array.
     */
    public static void startIt(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    public static void getEleV(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    public static void getEleStatus(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    public static void findIt(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    public static void openIt(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] result = addSum(new byte[]{});
        gattCharacteristic.setValue(result);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }

    /**
     * Copies data and appends the two bytes from BLEUtils.sumCheck in swapped order, sum[1] then
     * sum[0]. For example, a 3-byte input gives 5 bytes, with the checksum at indices 3 and 4.
     * sumCheck must return at least two bytes.
     */
    private static byte[] addSum(byte[] data){
        byte[] result = new byte[data.length+2];
        byte[] sum = BLEUtils.sumCheck(data);
        for(int i=0;i<data.length;i++){
            result[i] = data[i];
        }
        result[data.length] = sum[1];
        result[data.length+1] = sum[0];
        return result;
    }

    /**
     * A receiver registered with this filter gets only broadcasts whose action equals one of these
     * four strings exactly.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.colours.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.colours.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.colours.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.colours.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }
    /**
     * Builds a 16-byte block that is zero except for bytes 3..6, which hold the current time in
     * seconds since the epoch, and bytes 7..10, which hold BLE_TOKEN. It then AES-encrypts the
     * block and writes it.
     */
    public static void syncTime(){
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] snyctime = new byte[16];
        for(int i=0;i<4;i++){
            // Takes indices 0..3 of the output of longtobyte. Which four bytes of the long these
            // are depends on that method's byte order.
            snyctime[i+3] = BLEUtils.longtobyte(System.currentTimeMillis()/1000)[i];
        }
        for(int i=0;i<4;i++){
            snyctime[i+7] = ZuzuGattAttributes.BLE_TOKEN[i];
        }
        Log.d("BleDebug","同步时间加密之前");
        // The block is exactly 16 bytes, which is one AES block.
        snyctime = AES.encrypt(snyctime);
        Log.d("BleDebug","同步时间加密之后="+BLEUtils.byte2hex(snyctime));
        gattCharacteristic.setValue(snyctime);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }



    /**
     * password must hold at least six bytes, or building the frame throws
     * ArrayIndexOutOfBoundsException. getBlueByteArray can build it from a colon-separated hex
     * string.
     */
    public static void openBlueLock(byte[] password) {
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] openLock = new byte[]{0x05,0x01,0x06,password[0],password[1],password[2]
                ,password[3],password[4],password[5]};
        Log.d("BleDebug","addtoken之前");
        // The 9-byte frame becomes 16 bytes: header and password at 0..8, token at 9..12 and zeros
        // at 13..15.
        openLock = addToken(openLock);
        Log.d("BleDebug","开锁加密之前");
        openLock = AES.encrypt(openLock);
        Log.d("BleDebug","开锁加密之后="+BLEUtils.byte2hex(openLock));
        gattCharacteristic.setValue(openLock);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }

    /**
     * Uses the same encrypted 16-byte format as syncTime but carries only the token, at bytes
     * 4..7, with every other byte zero.
     */
    public static void getElect() {
        BluetoothGattService mnotyGattService = mZuzuBleService.getSupportedGattServices(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE));
        if (mnotyGattService == null) return;
        BluetoothGattCharacteristic gattCharacteristic = mnotyGattService.getCharacteristic(UUID.fromString(ZuzuGattAttributes.WRITE_UUID));
        byte[] frame = new byte[16];
        for(int i=0;i<4;i++){
            frame[i+4] = ZuzuGattAttributes.BLE_TOKEN[i];
        }
        Log.d("BleDebug","检测电量之前");
        frame = AES.encrypt(frame);
        Log.d("BleDebug","检测电量加密之后="+BLEUtils.byte2hex(frame));
        gattCharacteristic.setValue(frame);
        mZuzuBleService.writeCharacteristic(gattCharacteristic);
    }
    /**
     * Null input gives null, and input longer than 16 bytes comes back unchanged with no token.
     * Otherwise the bytes are copied into a zeroed 16-byte block with the four BLE_TOKEN bytes
     * placed right after them, which fits only when type has at most 12 bytes.
     */
    private static byte[] addToken(final byte[] type){
        byte[] result=new byte[16];
        if(type == null) return null;
        if(type.length>16) return type;
        for(int i=0;i<type.length;i++){
            result[i] =type[i];
        }
        for(int i=type.length;i<type.length+4;i++){
            result[i] = ZuzuGattAttributes.BLE_TOKEN[i-type.length];
        }
        return result;
    }



    /**
     * Parses each colon-separated part as hex into consecutive bytes and leaves the rest of the
     * len-byte array zero. For example, "0A:FF" with len 6 gives 0x0A, 0xFF and then four zeros,
     * since byteValue keeps the low eight bits of 255. More parts than len, or a part that is not
     * hex, throws an exception.
     */
    public static byte[] getBlueByteArray(String param,int len){
        byte[] result = new byte[len];
        String[] key = param.split(":");
        for(int i = 0; i < key.length; i++){
            result[i] = Integer.valueOf(key[i],16).byteValue();
        }
        return result;
    }


    /**
     * Needs a bound service, because it dereferences mZuzuBleService directly.
     */
    public static void disConnect(BluetoothDevice mdevice) {
        mZuzuBleService.disconnect(mdevice);
    }
    /**
     * Writes a static field, so the latest listener set through any instance replaces the previous
     * one for every caller.
     */
    public void setOnResultChangeListener(OnResultChangeListener listener) {
        onResultChangeListener = listener;
    }

    /**
     * Pass this to bindService. The cast to ZuzuBleService.LocalBinder holds only for a bind to
     * ZuzuBleService in the same process. initialize runs before any command can reach the
     * service.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mZuzuBleService = ((ZuzuBleService.LocalBinder) service).getService();
            mZuzuBleService.initialize();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("");
            // After this, isConnectBluetooth and getBluetoothToken return early, while the other
            // commands would dereference null.
            mZuzuBleService = null;
        }
    };

    public interface OnResultChangeListener {
        void onChange(byte[] result);
    }

    /**
     * Reverses the order of the first six colon-separated parts, so "a:b:c:d:e:f" becomes
     * "f:e:d:c:b:a". Empty input or fewer than six parts keeps the previous value, and any parts
     * beyond the sixth are dropped.
     */
    public static void setmOnlySign(String s) {
        if(TextUtils.isEmpty(s)) return;
        String[] parts = s.split(":");
        if(parts.length<6) return;
        mOnlySign = parts[5]+":"+parts[4]+":"+parts[3]+":"+parts[2]+":"+parts[1]+":"+parts[0];
    }

    /**
     * Returns null until setmOnlySign has accepted a value.
     */
    public static String getmOnlySign() {
        return mOnlySign;
    }


}
