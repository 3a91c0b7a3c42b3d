/*
 * Runs the electric-bike unlock screen. onCreate reads the lock code, rule id and coordinates from
 * the launching intent and asks the presenter to unlock over the network. It also binds the BLE
 * service, registers the GATT receiver and scans for the lock. Presenter replies land in
 * openSuccess or openFailed. Success starts and binds the battery service, whose observable closes
 * the screen on a matching trip status. BLE packets lead to a voltage reading, which the presenter
 * checks before ZuzuUtils.startIt() runs. The flags bluetoothIsService, bluetoothIsReceiver and
 * isOpenSuccess record what was bound or registered, so teardown only touches that.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.batteryservice.BatteryChangeListen;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.bluetooth.BLEUtils;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.elebike.blue.ZuzuBleService;
import com.solbevex.radishsaas.elebike.blue.ZuzuUtils;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.utils.netchangelistener.NetBroadcastReceiver;
import com.solbevex.radishsaas.utils.netchangelistener.NetUtil;

import java.util.Observable;
import java.util.Observer;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.mvp.MvpView;
import vc.thinker.tools.dialog.StanderdDialog;
import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.Utils;
import vc.thinker.tools.views.OpenLockLoadingView;

public class OpenLockEleActivity extends MvpActivity<OpenLockElePresenter, MvpView>
        implements MvpView, Observer, NetBroadcastReceiver.NetEvevt {

    /**
     * Static handle that lets the network-change receiver reach the most recently created
     * instance; it is set in onCreate and nulled in onDestroy.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;
    private OpenLockLoadingView openLoading;
    private TextView progressNum;
    private StanderdDialog failedDialog;
    /**
     * The battery binder, service and observable wrapper are filled only in onServiceConnected, so
     * they stay null until openSuccess has bound the battery service.
     */
    private BatteryService.MyBinder myBinder;
    private BatteryChangeListen serviceBase;
    private BatteryService rideStatusService;
    private Observable observableForSevice;
    //是否使用了服务
    private boolean bluetoothIsReceiver = false;
    /**
     * Set once the BLE service is bound in initBlueTooth; onPause reads it before disconnecting
     * and closing the BLE service.
     */
    private boolean bluetoothIsService = false;
    /**
     * GATT link state: true after services are discovered, false after a disconnect broadcast.
     */
    private boolean isConnectBlue = false;
    //开锁成功后已绑定电池服务
    private boolean isOpenSuccess = false;
    private String code;
    /**
     * Stays 0 when the launching intent carries no RULE_ID extra, and that 0 is what the unlock
     * request then sends.
     */
    private Long ruleId = 0L;
    private double lat, lng;
    private OpenLockElePresenter myPresenter;

    @Override
    protected OpenLockElePresenter CreatePresenter() {
        // The presenter is also kept in myPresenter so the receiver and the retry dialog can call
        // it directly.
        return myPresenter = new OpenLockElePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_lock);
        // Registered before the connectivity check, so onDestroy clears it even when the screen
        // closes at once.
        evevt = this;
        //没有网络，弹toast提示检查网络设置
        if (NetUtil.getNetWorkState(this) == NetUtil.NETWORK_NONE) {
            Toast.makeText(this, "请在有网的时候再试！", Toast.LENGTH_SHORT).show();
            this.finish();
            // Returning here skips the unlock request, the views, the Bluetooth setup and the
            // timeout below.
            return;
        }
        //获取锁码
        Intent it = getIntent();
        if (it != null) {
            code = it.getStringExtra("LOCK_CODE");
            ruleId = it.getLongExtra("RULE_ID", 0l);
            lat = it.getDoubleExtra("LAT", 0d);
            lng = it.getDoubleExtra("LNG", 0d);
            LogUtils.d("开锁码======ruleId==" + code + ";" + ruleId);
            // The request is asynchronous; its outcome comes back through openSuccess or
            // openFailed on the main thread.
            getPresenter().bluetoothOpenLock(code, ruleId, lat, lng);
        }
        initView();
        initBlueTooth();
        //五十秒后开锁失败
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed keeps the timeout from touching views after teardown, and once
                // openSuccess has set isOpenSuccess the timeout does nothing.
                if (!OpenLockEleActivity.this.isDestroyed() && !isOpenSuccess) {
                    openFailed();
                }
            }
        }, 50000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evevt = null;
        // observableForSevice is non-null only after the battery service connected, so the
        // observer is removed only when it was added.
        if (observableForSevice != null) {
            observableForSevice.deleteObserver(this);
        }
        // The battery service is bound only in openSuccess, so it is unbound only when that ran.
        if (isOpenSuccess) {
            ActivityController.unbindOpenService(this, connection);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        openLoading = findViewById(R.id.openLoading);
        progressNum = findViewById(R.id.progressNum);
        // Starts the progress animation; each reported value, for example 40, shows as the
        // unlocking text followed by " 40%".
        openLoading.startOpen();
        openLoading.setOnResultReturnLisener(new OpenLockLoadingView.OnResultReturnLisener() {
            @Override
            public void onResult(int result) {
                progressNum.setText(getString(R.string.lock_oping) + " " + Utils.object2String(result) + "%");
            }
        });
    }

    /**
     * 获取电池信息
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (BatteryService.MyBinder) service;
            // Status checking is started on the binder before the service is wrapped for
            // observation.
            myBinder.startCheckStatus();
            rideStatusService = myBinder.getService();
            // Wrapping the service in BatteryChangeListen gives an Observable whose notifications
            // arrive in update() below.
            serviceBase = new BatteryChangeListen(rideStatusService);
            observableForSevice = serviceBase;
            observableForSevice.addObserver(OpenLockEleActivity.this);
        }
    };
    /**
     * 服务端结束行程的时候会接到，关闭当前页面
     *
     * @param o
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof BatteryChangeListen) {
            LogUtils.d("update===收到消息");
            BatteryChangeListen serviceBase = (BatteryChangeListen) o;
            OnGoingInfoBean onGoingInfoBean = serviceBase.getOnGoingInfoBean();
            // A missing info bean or trip is ignored; only a trip status equal to 30 finishes the
            // screen.
            if (onGoingInfoBean != null && onGoingInfoBean.getOnGoing_tripBO() != null) {
                OnGoing_TripBO tripBo = onGoingInfoBean.getOnGoing_tripBO();
                LogUtils.d("status===" + tripBo.getStatus());
                if (tripBo.getStatus().intValue() == 30) {
                    this.finish();
                }
            }
        }
    }


    /**
     * Receives the BLE service's broadcasts between initBlueTooth, which registers it, and
     * onPause, which unregisters it.
     */
    private BroadcastReceiver mGattUpdateReceiver
            = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.colours.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                LogUtils.d("链接成功");
            } else if ("com.colours.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                LogUtils.d("断开链接");
                // A dropped link counts as a failed unlock right away, without waiting for the
                // 50-second timeout.
                isConnectBlue = false;
                openFailed();
            } else if ("com.colours.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                LogUtils.d("发现服务");
                // Once services are discovered the token request goes out first, and the data
                // packets handled below continue from there.
                ZuzuUtils.getBluetoothToken();
                isConnectBlue = true;
            } else if ("com.colours.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] data = intent.getByteArrayExtra("com.colours.bluetooth.le.EXTRA_DATA");
                LogUtils.d("发来数据" + BLEUtils.showData(data));
                String EXTRA_DATA_FOMAT = intent.getStringExtra("com.colours.bluetooth.le.EXTRA_DATA_FOMAT");
                // When the format string contains "165", connect data is sent, and 1.6 seconds
                // later ZuzuUtils.getEleV() is called.
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.contains("165")) {
                    ZuzuUtils.connectBluetoothData();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ZuzuUtils.getEleV();
                        }
                    }, 1600);
                }
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("4")) {
                    LogUtils.d("临时启动成功");
                }
                //电压数据：整数位 + 十分位 + 百分位
                if (data[0] == 0X3C) {
                    // Bytes {0x3C, 12, 3, 4} give 12 + 0.3 + 0.04 = 12.34; Java bytes are signed,
                    // so any byte above 0x7F adds a negative amount.
                    float whole = data[1];
                    float tenths = (float) data[2] / 10;
                    float hundredths = (float) data[3] / 100;
                    float voltage = whole + tenths + hundredths;
                    LogUtils.d("eve===========" + voltage);
                    // Any retry dialog still showing is closed before the availability check runs.
                    if (failedDialog != null) {
                        failedDialog.dismiss();
                    }
                    myPresenter.isAvailableUsingPOST(voltage);
                }
            }
        }
    };

    //初始化蓝牙连接动作
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initBlueTooth() {
        // The bind and register steps are guarded by flags so each is done only once while its
        // flag is set.
        ZuzuUtils.initBluetooth(this);
        if (!bluetoothIsService) {
            Intent gattServiceIntent = new Intent(this, ZuzuBleService.class);
            bindService(gattServiceIntent, ZuzuUtils.mServiceConnection, BIND_AUTO_CREATE);
            bluetoothIsService = true;
        }
        if (!bluetoothIsReceiver) {
            LogUtils.d("注册广播");
            registerReceiver(mGattUpdateReceiver, ZuzuUtils.makeGattUpdateIntentFilter());
            bluetoothIsReceiver = true;
        }

        // The scan runs only with Bluetooth enabled; the device list is cleared first so the
        // polling thread sees only devices found by this scan.
        if (ZuzuUtils.bluetoothIsEnable()) {
            ZuzuUtils.scanLeDevice(true);
            ZuzuUtils.deviceBleList.clear();
            new MyNewThread().start();

            //50秒后告诉dialog开锁失败
            // Starts a second 50 s timer alongside the one from onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!OpenLockEleActivity.this.isDestroyed() && !isOpenSuccess) {
                        openFailed();
                    }
                }
            }, 50000);

        } else {
            //提示检查蓝牙服务
            ZuzuUtils.tipsUser(this);
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        LogUtils.d("onNetChange==" + netMobile);
        // Only NETWORK_NONE is acted on; the other states are ignored.
        if (netMobile == NetUtil.NETWORK_WIFI) {

        } else if (netMobile == NetUtil.NETWORK_MOBILE) {

        } else if (netMobile == NetUtil.NETWORK_NONE) {
            //没有网络，弹toast提醒检查网络
            Toast.makeText(this, "请在有网的时候再试！", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * Polls deviceBleList off the main thread once a second, up to ten times, but only when
     * ZuzuUtils.getmOnlySign() is non-empty. The first device found is connected and scanning
     * stops; after ten empty checks the thread just ends.
     */
    class MyNewThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (!TextUtils.isEmpty(ZuzuUtils.getmOnlySign())) {
                for (int i = 0; i < 10; i++) {
                    if (ZuzuUtils.deviceBleList.size() > 0) {
                        LogUtils.d("有了");
                        if (ZuzuUtils.mZuzuBleService != null) {
                            // With several devices found, only the one at index 0 is used.
                            String mac = ZuzuUtils.deviceBleList.get(0).getAddress();
                            ZuzuUtils.mZuzuBleService.connect(mac);
                        }
                        ZuzuUtils.scanLeDevice(false);
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, and polling continues with the next
                        // round.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //检查完毕，成功开锁
    public void isAvailable() {
        // Called by the presenter when the availability check allows riding.
        ZuzuUtils.startIt();
    }

    //检查完毕，开锁失败
    public void openFailed() {
        // Reached from the presenter, either timeout or a BLE disconnect. It ends the animation,
        // shows the failure text and opens the retry dialog one second later.
        LogUtils.d("开锁失败");
        openLoading.setItOver();
        progressNum.setText(getString(R.string.lock_oping_failed));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                failedOpen();
            }
        }, 1000);
    }

    //检查完毕，成功开锁
    public void openSuccess() {
        LogUtils.d("开锁成功");
        openLoading.setItOver();
        progressNum.setText(getString(R.string.lock_oping_success));
        // Set before binding, so the pending timeouts skip openFailed and onDestroy knows to
        // unbind.
        isOpenSuccess = true;
        ActivityController.startOpenServiceForBattery(this);
        ActivityController.bindOpenServiceForBattery(this, connection);
    }

    /**
     * 开锁失败所做事情
     */
    public void failedOpen() {
        // The dialog is built once and reused; later failures just show it again. It cannot be
        // cancelled, so the user must pick retry or cancel.
        if (failedDialog == null) {
            failedDialog = new StanderdDialog(this, "开锁失败", "是否重试？", "确定", "取消"
                    , new StanderdDialog.OnDialogClickListener() {
                @Override
                public void doMainClick() {
                    // Retry resends the network unlock and restarts the progress view with a fresh
                    // percentage listener.
                    myPresenter.bluetoothOpenLock(code, ruleId, lat, lng);
                    progressNum.setText(getString(R.string.lock_oping));
                    openLoading.setReset();
                    openLoading.startOpen();
                    openLoading.setOnResultReturnLisener(new OpenLockLoadingView.OnResultReturnLisener() {
                        @Override
                        public void onResult(int result) {
                            progressNum.setText(getString(R.string.lock_oping) + " "
                                    + Utils.object2String(result) + "%");
                        }
                    });
                }

                @Override
                public void doAnyClick() {
                    // Cancel drops and closes the BLE link, if the service exists, before leaving.
                    if (ZuzuUtils.mZuzuBleService != null) {
                        ZuzuUtils.mZuzuBleService.disconnect();
                        ZuzuUtils.mZuzuBleService.close();
                    }
                    finish();
                }
            });
            failedDialog.show();
            failedDialog.setCanceledOnTouchOutside(false);
            failedDialog.setCancelable(false);
        } else {
            failedDialog.show();
            failedDialog.setCanceledOnTouchOutside(false);
            failedDialog.setCancelable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the user enables Bluetooth, the receiver is marked as unregistered.
        if (requestCode == ZuzuUtils.REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            bluetoothIsReceiver = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //按了返回无反应
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        //取消服务
        if (bluetoothIsService && ZuzuUtils.mZuzuBleService != null) {
            ZuzuUtils.mZuzuBleService.disconnect();
            ZuzuUtils.mZuzuBleService.close();
        }
        //取消广播
        if (bluetoothIsReceiver) {
            unregisterReceiver(mGattUpdateReceiver);
            bluetoothIsReceiver = false;
        }
        super.onPause();
    }
}
