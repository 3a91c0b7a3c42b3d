/*
 * Drives the main map screen for electric bike rentals: it shows nearby bikes and parking zones on
 * a Baidu map, and swaps the top fragment between the reservation card, the active reservation,
 * the in-trip panel, the feedback prompt and the park-location panel. The presenter's results
 * arrive through public setters such as setMyStatus, setAllMarkers, addParkMarkers and
 * setNearParkStatus, which decide which fragment and markers to show. While a trip is ongoing, a
 * bound BatteryService reports trip status through an Observable that calls update(). Bike
 * commands go over BLE: a command is stored in myMode, the bike is reconnected, and the command is
 * sent once the handshake broadcast arrives. Ending a trip may first range for an iBeacon-style
 * parking spot through AltBeacon.
 */
package com.solbevex.radishsaas.elebike;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.batteryservice.BatteryChangeListen;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeData;
import com.solbevex.radishsaas.elebike.blue.ZuzuBleService;
import com.solbevex.radishsaas.elebike.blue.ZuzuUtils;
import com.solbevex.radishsaas.elebike.dialog.ChooseRulesDialog;
import com.solbevex.radishsaas.elebike.dialog.VerticalParkingDialog;
import com.solbevex.radishsaas.elebike.openlock.ScanOpenActivity;
import com.solbevex.radishsaas.elebike.topfragment.FragmentReaversion;
import com.solbevex.radishsaas.elebike.topfragment.FragmentReaversioning;
import com.solbevex.radishsaas.elebike.topfragment.FragmentUsing;
import com.solbevex.radishsaas.main.MapUtils.BaiduMapHelper;
import com.solbevex.radishsaas.main.PermissionDialog;
import com.solbevex.radishsaas.main.bean.BlueToothBean;
import com.solbevex.radishsaas.main.bean.NearByPark;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;
import com.solbevex.radishsaas.main.bean.OnGoing_ReserveBO;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;
import com.solbevex.radishsaas.main.bean.ParkListBean;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;
import com.solbevex.radishsaas.main.bottomfragment.FragmentBottom;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;
import com.solbevex.radishsaas.main.near_bicycle.NearBicycleActivity;
import com.solbevex.radishsaas.main.near_bicycle.NearReturnParkActivity;
import com.solbevex.radishsaas.main.toplayout.AskFeedbackFragment;
import com.solbevex.radishsaas.main.toplayout.FragmentParkLocation;
import com.solbevex.radishsaas.myviews.AddressEntity;
import com.solbevex.radishsaas.utils.AppUtils;
import com.solbevex.radishsaas.utils.DialogUtils;
import com.solbevex.radishsaas.utils.LogUpToKiBaNA;
import com.solbevex.radishsaas.utils.MyRecyclerView;
import com.solbevex.radishsaas.utils.MyUtils;
import com.solbevex.radishsaas.utils.autoupdata.PyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import vc.thinker.colours.client.model.ElectrombileStatusVO;
import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.dialog.StanderdDialog;
import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.PreferencesUtils;
import vc.thinker.tools.utils.ShowToast;
import vc.thinker.tools.utils.Utils;

/**
 * Implements the presenter's view callbacks, the map's marker, click and status listeners, the
 * Baidu location listener, an Observer for the battery service, and the AltBeacon consumer and
 * range notifier for Bluetooth parking-spot checks.
 */
public class EleMainActivity extends MvpActivity<EleMainPresenter, EleMainView>
        implements EleMainView, View.OnClickListener, BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapClickListener, BaiduMapHelper.OnMyMapStatusChangeListener,
        BDLocationListener, Observer, BeaconConsumer, RangeNotifier {

    private ImageView head_left;
    private RelativeLayout head_message;
    private ImageView head_right;
    private MapView mMapView;
    private RoutePlanSearch mSearch;
    private EleMainPresenter myPresenter;
    private ImageView map_center;
    private BaiduMap mBaiduMap;
    /**
     * Holds the latest location fix, and later the map center once the user pans more than 250 m.
     * It is the query point for bikes and parks, and the start node for routes. (0,0) means no fix
     * yet; getAllParkList and the delayed fallback in initMap both test for it.
     */
    public LatLng mCenterLatLng = new LatLng(0f, 0f);//地图中心点坐标
    /**
     * When true, the next location fix recenters the map at zoom 18 and reloads bikes, and is then
     * cleared; reLocation sets it again.
     */
    private boolean refresh = true;
    private LocationClient mLocClient;
    /**
     * Start and end nodes for walking route searches; sNode follows mCenterLatLng, and eNode is
     * the tapped marker or searched place.
     */
    private PlanNode sNode = null;
    private PlanNode eNode = null;
    /**
     * Bike markers added by setAllMarkers, kept so the previous set can be removed one by one
     * without clearing park overlays.
     */
    private List<Marker> elecOverlayList = new ArrayList<Marker>();
    public FragmentBottom fragmentBottom;
    private FragmentReaversion fragmentReaversion;
    private FragmentReaversioning fragmentReaversioning;
    /**
     * True while the reservation card is shown; onChange skips reloading bikes, and onMapClick
     * dismisses the card.
     */
    private boolean isShowFragmentReservcation = false;
    /**
     * True while the in-trip fragment is shown, so status updates feed its data instead of
     * recreating it, and map panning reloads the park list.
     */
    private boolean isShowFragmentUsing = false;
    private ElectrombileData electrombileData;
    public ParkListBean parkListBean;
    private TextView head_title;
    private ElectrombileBean electrombileBean;
    /**
     * The BLE command waiting for a connection; the handshake branch of mGattUpdateReceiver reads
     * it 1600 ms after the handshake and sends the matching command.
     */
    private Mode myMode;
    private View returnPlaceLl;
    private FragmentManager fragmentManager;
    private AskFeedbackFragment askFeedbackFragment;
    private FragmentParkLocation fragmentParkLocation;
    private NearByPark nearByPark;
    /**
     * Set to "BLUE" by colseTrip; the nearby-park and beacon callbacks only end the trip when this
     * marks an end-trip request.
     */
    private String requestType;
    private MyRecyclerView messageLl;
    private TextView messageTitleTv;
    /**
     * Request code for scanning a replacement bike code; its result is passed to
     * myPresenter.changeCar.
     */
    public static int SCAN_BIKE_CODE_CHANGE = 909;

    private BeaconManager beaconManager;
    /**
     * Both AltBeacon background scan and between-scan periods are 100 ms, so ranging results come
     * back quickly while the end-trip check waits.
     */
    private static final long DEFAULT_BACKGROUND_SCAN_PERIOD = 100;
    private static final long DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD = 100;
    /**
     * Region built from the nearby park's UUID, major and minor; kept so closeBeacon can stop
     * ranging the same region.
     */
    private Region myRegion;

    private FragmentUsing fragmentUsing;
    private BatteryService.MyBinder myBinder;
    private BatteryService rideStatusService;
    private BatteryChangeListen serviceBase;
    private Observable observableForSevice;

    @Override
    protected EleMainPresenter CreatePresenter() {
        // The presenter is also kept in myPresenter so that all view callbacks can reach it
        // directly.
        myPresenter = new EleMainPresenter(this);
        return myPresenter;
    }

    /**
     * Guards against starting and binding BatteryService twice; cleared whenever the service is
     * unbound and stopped.
     */
    private boolean isBatteryBindService = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps only this activity in the back stack, so back from here leaves the app (see
        // onBackPressed).
        AppUtils.INSTANCE.finishAllOtherActivity(this);
        setContentView(R.layout.activity_ele_main);
        String token = PreferencesUtils.getString(MyApplication.appContext, "RADISHSAAS_IS_BIND");
        // An empty bind token means the phone is not bound yet; the bind screen opens, but the map
        // is still set up below.
        if (TextUtils.isEmpty(token)) {
            ActivityController.startBindPhone(this);
        }
        initView();
        initBottom();
        initMap(savedInstanceState);

        Utils.getScreenWithAndHeight(this);

        // The update check is posted 1000 ms after creation, not run during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final PyUtils pyUtils = new PyUtils(EleMainActivity.this);
                pyUtils.setCheckListener(new PyUtils.CheckListener() {
                    @Override
                    public void checkSuccess() {
                        // Wrapped in runOnUiThread so the dialog is built on the main thread
                        // whatever thread reports the check result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog dialogs = new AlertDialog.Builder(EleMainActivity.this).setTitle("更新")
                                        .setMessage("请及时更新，以免对您的使用造成影响！")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                pyUtils.downUrl();
                                            }
                                        }).show();
                                // Not cancelable and closes on no outside touch, so the only way
                                // out of the dialog is its button, which starts the download.
                                dialogs.setCanceledOnTouchOutside(false);
                                dialogs.setCancelable(false);

                            }
                        });
                    }
                });
                pyUtils.check();
            }
        }, 1000L);


        //5秒 轮询请求
        rcvNoticeTimer.schedule(rcvNoticeTask, 5 * 1000, 5 * 1000);

        // Home messages are only requested for a bound user, because the presenter calls need the
        // token.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "RADISHSAAS_IS_BIND"))) {
            myPresenter.homeMessage();
            myPresenter.getHomeMessage();
        }
    }

    /**
     * Runs every 5 s on the Timer's background thread, so all view work is posted to messageLl. It
     * shows the notice list and scrolls it by one view height when the adapter has items, and
     * hides it otherwise.
     */
    private TimerTask rcvNoticeTask = new TimerTask() {
        @Override
        public void run() {
            messageLl.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.Adapter adapter = messageLl.getAdapter();
                    if (adapter != null && adapter.getItemCount() != 0) {
                        messageLl.setVisibility(View.VISIBLE);
                        messageLl.startScroll(messageLl.getScrollY(), messageLl.getScrollY() + messageLl.getHeight());
                    } else {
                        messageLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Scheduled in onCreate with a 5 s first delay and a 5 s period; cancelled with its task in
     * onDestroy.
     */
    private Timer rcvNoticeTimer = new Timer();

    /**
     * Flags keep bindService and registerReceiver from being done twice. The receiver flag also
     * keeps onResume and onPause balanced, because unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean bluetoothIsService = false;
    private boolean bluetoothIsReceiver = false;
    /**
     * Lets getEleV start only one reconnect at a time; cleared when a reconnect starts and set
     * again on a GATT disconnect.
     */
    private boolean canReConnect = true;
    /**
     * True once GATT services are discovered; command methods send directly when it is set and
     * reconnect otherwise.
     */
    private boolean isConnectBlue = false;

    /**
     * Binds ZuzuBleService and registers the GATT receiver once, then scans when Bluetooth is on
     * or asks the user to turn it on. Callers clear ZuzuUtils.deviceBleList and start MyNewThread
     * after this, so the scan results feed the connect loop.
     */
    private void initBluTooth() {
        ZuzuUtils.initBluetooth(this);
        if (!bluetoothIsService) {
            bindService(new Intent(this, ZuzuBleService.class), ZuzuUtils.mServiceConnection, BIND_AUTO_CREATE);
            bluetoothIsService = true;
        }
        if (!bluetoothIsReceiver) {
            registerReceiver(mGattUpdateReceiver, ZuzuUtils.makeGattUpdateIntentFilter());
            bluetoothIsReceiver = true;
        }
        if (ZuzuUtils.bluetoothIsEnable()) {
            ZuzuUtils.scanLeDevice(true);
        } else {
            showBlueConnectDialog();
        }
    }

    /**
     * Reused across calls so that repeated Bluetooth failures never stack several dialogs.
     */
    private StanderdDialog dialog;

    /**
     * Request code for the scan-to-ride screen; a successful result opens ChooseRulesDialog at the
     * current center.
     */
    private static int SCAN_BIKE_CODE = 908;


    /**
     * Creates the dialog the first time and only reshows it if hidden. Its main button asks the
     * system to enable Bluetooth with request code 403, which onActivityResult answers by retrying
     * initBluTooth.
     */
    private void showBlueConnectDialog() {
        if (dialog == null) {
            dialog = new StanderdDialog(this, "无法连接蓝牙, 请打开您的手机蓝牙后重试!",
                    "知道了", new StanderdDialog.OnDialogClickListener() {
                @Override
                public void doMainClick() {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 403);
                }

                @Override
                public void doAnyClick() {

                }
            });
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Hides the reservation card; initFragmentReaversion with false only needs the flag, so the
     * other arguments are placeholders.
     */
    public void setRecervationGone() {
        initFragmentReaversion(false, null, 0, null, null);
    }

    /**
     * Applies the presenter's ongoing-info result and checks the cases in order: a reservation,
     * then a trip, then nothing. For a reservation, status 1 shows the active reservation panel
     * and status 2 removes it. A trip goes to the switch below. With neither, the screen returns
     * to browsing and, if a trip id is still stored, opens the ride-over screen.
     */
    public void setMyStatus(final OnGoingInfoBean onGoingInfoBean) {
        LogUtils.d("===========z当前状态===========" + onGoingInfoBean);
        if (onGoingInfoBean != null && onGoingInfoBean.getOnGoing_reserveBO() != null) {
            OnGoing_ReserveBO reaversionData = onGoingInfoBean.getOnGoing_reserveBO();
            if (reaversionData.getStatus() == 1) {
                map_center.setVisibility(View.GONE);
                initFragmentReaversioning(true, reaversionData);
            } else if (reaversionData.getStatus() == 2) {
                initFragmentReaversioning(false, null);
            }
        } else if (onGoingInfoBean != null && onGoingInfoBean.getOnGoing_tripBO() != null) {
            OnGoing_TripBO tripBo = onGoingInfoBean.getOnGoing_tripBO();
            int status = tripBo.getStatus();
            switch (status) {
                case 30:

                    // isStopType records whether the trip's stop type contains "fixed_point";
                    // update() sets it the same way.
                    if (onGoingInfoBean.getOnGoing_tripBO().getStopType().contains("fixed_point")) {
                        isStopType = true;
                    } else {
                        isStopType = false;
                    }


                    // Starts and binds BatteryService only once per trip; its connection registers
                    // this activity as observer, so later status changes arrive through update().
                    if (!isBatteryBindService) {
                        ActivityController.startOpenServiceForBattery(this);
                        ActivityController.bindOpenServiceForBattery(this, connection);
                        isBatteryBindService = true;
                    }

                    sysCode = tripBo.getSysCode();

                    //显示反馈
                    if (tripBo.getDoingFeedbacks() != null && tripBo.getDoingFeedbacks().size() > 0) {
                        initAskFragment(true);
                        return;
                    } else {
                        initAskFragment(false);
                    }
                    //显示行程界面
                    if (!isShowFragmentUsing) {
                        initUsing(true);
                        getAllParkList();
                    } else {
                        if (tripBo.getElectrombile() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragmentUsing.setData(onGoingInfoBean);
                                }
                            });
                        }
                    }

                    if (tripBo.getElectrombile() != null) {
                        tripingSysCode = Utils.object2String(tripBo.getElectrombile().getSysCode());
                    }
                    fragmentBottom.setMyGone();
                    getAllParkList();
                    // The trip id is saved so that helpFeedback and the no-trip branch can find
                    // this trip after the activity restarts.
                    PreferencesUtils.putLong(MyApplication.appContext, Config.USERTRIPID, tripBo.getId());

                    // Reads the lock state over Bluetooth so the trip panel shows locked or
                    // started; data frames starting with 61 carry the answer.
                    getBlueStauts();

                    break;


                case 40:
                    //地图重置
                    mBaiduMap.clear();
                    initUsing(false);
                    if (fragmentBottom != null) {
                        fragmentBottom.setMyVisiable();
                    }
                    initFragmentReaversioning(false, null);
                    strokePay(tripBo.getBicycleId());
                    break;

            }

        } else {
            // No reservation and no trip: bikes are reloaded at the current center, and every
            // trip-related panel and the battery service are torn down.
            myPresenter.getAllEleBike(mCenterLatLng);

            initFragmentReaversioning(false, null);
            fragmentBottom.setMyVisiable();
            initAskFragment(false);
            if (myBinder != null) {
                myBinder.stopCheckStatus();
            }
            if (Utils.isServiceRunning(this, BatteryService.class.getName())) {

                ActivityController.unbindOpenService(this, connection);
                ActivityController.stopOpenServiceForBattery(this);
                isBatteryBindService = false;
            }
            DialogUtils.successWaitDialog();
            LogUtils.d("没有行程");
            initUsing(false);
            initParkFragment(false, null);

            // A non-zero stored trip id means a trip ended while away; after 1500 ms the ride-over
            // screen opens for it.
            final Long myTripId = PreferencesUtils.getLong(MyApplication.appContext, Config.USERTRIPID, 0);
            if (myTripId != 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ActivityController.startRideOver(EleMainActivity.this, myTripId);
                    }
                }, 1500L);
            }
        }

    }

    private ElectrombileTypeBean electrombileTypeBean;

    /**
     * Called by BatteryChangeListen after the bound BatteryService reports new trip info. It
     * mirrors setMyStatus's trip handling, but also saves the trip through MyUtils.savaTripData
     * and reads the battery voltage over BLE each time while canGetElev is set. Status 40 stops
     * the service and opens ride-over with id 0.
     */
    @Override
    public void update(Observable o, Object arg) {
        //判断收到的广播类型
        if (o instanceof BatteryChangeListen) {
            LogUtils.d("update+" + "MainActivity" + "+" + "收到广播");
            BatteryChangeListen serviceBase = (BatteryChangeListen) o;

            final OnGoingInfoBean onGoingInfoBean = serviceBase.getOnGoingInfoBean();
            if (onGoingInfoBean != null && onGoingInfoBean.getOnGoing_tripBO() != null) {
                OnGoing_TripBO tripBo = onGoingInfoBean.getOnGoing_tripBO();
                LogUtils.d("status===" + tripBo.getStatus());
                int status = tripBo.getStatus();
                switch (status) {
                    case 30:
                        //进行中

                        if (onGoingInfoBean.getOnGoing_tripBO().getStopType().contains("fixed_point")) {
                            isStopType = true;
                        } else {
                            isStopType = false;
                        }

                        if (tripBo.getElectrombile() != null) {
                            tripingSysCode = Utils.object2String(tripBo.getElectrombile().getSysCode());
                        }

                        PreferencesUtils.putLong(MyApplication.appContext, Config.USERTRIPID, tripBo.getId());
                        // Saved trip data is read back by notInParkContent to build the
                        // park-location panel.
                        MyUtils.savaTripData(tripBo);

                        //显示行程界面
                        if (!isShowFragmentUsing) {
                            initUsing(true);
                            getAllParkList();
                        } else {
                            if (tripBo.getElectrombile() != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        fragmentUsing.setData(onGoingInfoBean);
                                    }
                                });
                            }
                        }
                        //显示反馈
                        if (tripBo.getDoingFeedbacks() != null && tripBo.getDoingFeedbacks().size() > 0) {
                            initAskFragment(true);
                            return;
                        } else {
                            initAskFragment(false);
                        }
                        // getEleV only runs while canGetElev is set; the flag is set again by
                        // status frames and cleared in onDestroy.
                        if (canGetElev) {
                            getEleV();
                        }
                        break;


                    case 40:
                        initAskFragment(false);
                        DialogUtils.successWaitDialog();
                        if (isBatteryBindService) {
                            myBinder.stopCheckStatus();
                            if (Utils.isServiceRunning(this, BatteryService.class.getName())) {

                                ActivityController.unbindOpenService(this, connection);
                                ActivityController.stopOpenServiceForBattery(this);
                                isBatteryBindService = false;
                            }
                        }
                        // Passing 0L here, unlike the stored id used elsewhere, opens ride-over
                        // without a specific trip id.
                        ActivityController.startRideOver(EleMainActivity.this, 0L);
                        break;

                }

            } else {
                // Trip info without a trip: the battery service is stopped and any stored trip id
                // leads to ride-over after 1500 ms, as in setMyStatus.
                fragmentBottom.setMyVisiable();
                initAskFragment(false);
                if (myBinder != null) {
                    myBinder.stopCheckStatus();
                }
                if (Utils.isServiceRunning(this, BatteryService.class.getName())) {

                    ActivityController.unbindOpenService(this, connection);
                    ActivityController.stopOpenServiceForBattery(this);
                    isBatteryBindService = false;
                }
                DialogUtils.successWaitDialog();
                initUsing(false);


                final Long myTripId = PreferencesUtils.getLong(MyApplication.appContext, Config.USERTRIPID, 0);
                if (myTripId != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityController.startRideOver(EleMainActivity.this, myTripId);
                        }
                    }, 1500L);
                }
            }

        }
    }

    /**
     * Public entry for a lock confirmation outside the GATT receiver; it updates the same views as
     * the "3" response but shows no toast.
     */
    public void addLock() {
        LogUtils.d("临时柷锁成功");
        fragmentUsing.setAddLock();
        if (fragmentBottom != null) {
            fragmentBottom.setFQShow(true);
        }
    }

    /**
     * Same view updates as the "4" response. While the park-location panel is in front, it also
     * restarts the battery service so trip status resumes.
     */
    public void setUnLock() {
        LogUtils.d("临时启动成功");
        fragmentUsing.setStart();
        if (fragmentBottom != null) {
            fragmentBottom.setFQShow(false);
        }
        if (fragmentParkLocation != null && FragmentParkLocation.isFrount) {

            ActivityController.startOpenServiceForBattery(this);
            ActivityController.bindOpenServiceForBattery(this, connection);
            isBatteryBindService = true;
        }
    }


    /**
     * Handles the BLE service's broadcasts. Connect hides the loading dialog. Disconnect allows a
     * reconnect, retries a pending status read and fails an unlock in the park panel. Services
     * discovered fetches the Bluetooth token and marks the link as usable. Data broadcasts carry a
     * format string and raw bytes; each recognised format or leading byte updates the trip UI or
     * reports the voltage.
     */
    private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.colours.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                LogUtils.d("链接成功");
                hideLoading();

            } else if ("com.colours.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                canReConnect = true;
                LogUtils.d("断开链接");
                isConnectBlue = false;

                // Only a pending status read is retried on its own after a disconnect; other
                // commands wait for the user to try again.
                if (myMode != null && myMode == Mode.getStatus) {
                    getBlueStauts();
                }
                if (fragmentParkLocation != null && FragmentParkLocation.isFrount) {
                    fragmentParkLocation.unlockFailed();
                }

                Toast.makeText(EleMainActivity.this, "链接失败请重试！", Toast.LENGTH_SHORT).show();
                hideLoading();

                //链接失败
            } else if ("com.colours.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                LogUtils.d("发现服务");
                ZuzuUtils.getBluetoothToken();
                isConnectBlue = true;
                LogUtils.d("261=" + isConnectBlue);


            } else if ("com.colours.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                final byte[] data = intent.getByteArrayExtra("com.colours.bluetooth.le.EXTRA_DATA");
                String EXTRA_DATA_FOMAT = intent.getStringExtra("com.colours.bluetooth.le.EXTRA_DATA_FOMAT");

                LogUtils.d("发来数据" + EXTRA_DATA_FOMAT);
                // Format "165" starts the follow-up: connectBluetoothData is called, and after
                // 1600 ms the command stored in myMode is sent. Example: myMode == findBike sends
                // findIt and shows the ringing toast.
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("165")) {

                    ZuzuUtils.connectBluetoothData();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myMode != null) {
                                if (myMode == Mode.findBike) {
                                    ZuzuUtils.findIt();
                                    ShowToast.show(EleMainActivity.this, "响铃中");
                                } else if (myMode == Mode.openSited) {
                                    ZuzuUtils.openIt();
                                    ShowToast.show(EleMainActivity.this, "鞍座锁已开启");
                                } else if (myMode == Mode.linshiStop_t) {
                                    LogUtils.d("main========223");
                                    ZuzuUtils.addLock();
                                } else if (myMode == Mode.linshiStop_f) {
                                    ZuzuUtils.startIt();
                                } else if (myMode == Mode.getStatus) {
                                    ZuzuUtils.getEleStatus();
                                }
                            }
                        }
                    }, 1600L);

                    //在连接成功
                }
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("3")) {
                    LogUtils.d("临时柷锁成功");
                    Toast.makeText(EleMainActivity.this, "上锁成功", Toast.LENGTH_SHORT).show();
                    fragmentUsing.setAddLock();
                    if (fragmentBottom != null) {
                        fragmentBottom.setFQShow(true);
                    }
                }
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("4")) {
                    LogUtils.d("临时启动成功");
                    Toast.makeText(EleMainActivity.this, "启动成功", Toast.LENGTH_SHORT).show();
                    fragmentUsing.setStart();
                    if (fragmentBottom != null) {
                        fragmentBottom.setFQShow(false);
                    }

                    // When the start succeeds while the park-location panel is in front, the
                    // battery service is started and bound again so trip status keeps coming.
                    if (fragmentParkLocation != null && FragmentParkLocation.isFrount) {
                        ActivityController.startOpenServiceForBattery(EleMainActivity.this);
                        ActivityController.bindOpenServiceForBattery(EleMainActivity.this, connection);
                        isBatteryBindService = true;
                    }
                }
                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("6")) {
                    LogUtils.d("打开鞍座锁成功");
                    Toast.makeText(EleMainActivity.this, "打开鞍座锁成功", Toast.LENGTH_SHORT).show();
                    // A seat-lock open from openOldLocka closes the link right after success, and
                    // isConnectBlue is cleared so the next command reconnects.
                    if (openOldLock) {
                        ZuzuUtils.mZuzuBleService.disconnect();
                        ZuzuUtils.mZuzuBleService.close();
                        openOldLock = false;
                        isConnectBlue = false;
                        LogUtils.d("317=" + isConnectBlue);
                    }

                }

                if (!TextUtils.isEmpty(EXTRA_DATA_FOMAT) && EXTRA_DATA_FOMAT.equals("5")) {
                    LogUtils.d("找车成功");

                }
                // Voltage frame: bytes 1 to 3 become whole, tenths and hundredths. Example: 48, 5,
                // 3 gives 48 + 0.5 + 0.03 = 48.53. Java bytes are signed, so each input is read as
                // -128..127. The value is sent to the presenter with the current trip's bike code.
                if (data != null && data.length > 3 && data[0] == 60) {
                    float b1 = data[1];
                    float b2 = data[2];
                    float b3 = data[3];
                    b1 = b1 + b2 / 10 + b3 / 100;
                    LogUtils.d("eve===========" + b1);

                    ElectrombileStatusVO electrombileStatusVO = new ElectrombileStatusVO();
                    electrombileStatusVO.setSysCode(tripingSysCode);
                    electrombileStatusVO.setVoltage(b1);
                    myPresenter.upElect(electrombileStatusVO);
                }
                // Status frame: byte 1 equal to 1 shows the locked state and 2 the started state.
                // Any such frame sets canGetElev again.
                if (data != null && data.length > 1 && data[0] == 61) {

                    canGetElev = true;

                    LogUtils.d("zhuangtai====" + data[1]);

                    if (data[1] == 1) {
                        if (fragmentUsing != null) {
                            fragmentUsing.setAddLock();
                        }
                    } else if (data[1] == 2) {
                        if (fragmentUsing != null) {
                            fragmentUsing.setStart();
                        }
                    }


                }


            }
        }
    };

    private boolean canGetElev = true;

    /**
     * Asks for the voltage when connected. Otherwise it starts at most one reconnect in
     * Mode.getEve, and canReConnect stays false until a GATT disconnect.
     */
    private void getEleV() {

        if (isConnectBlue) {
            ZuzuUtils.getEleV();
        } else {

            if (canReConnect) {
                if (ZuzuUtils.mZuzuBleService != null) {
                    ZuzuUtils.mZuzuBleService.disconnect();
                    ZuzuUtils.mZuzuBleService.close();

                }


                myMode = Mode.getEve;
                initBluTooth();
                ZuzuUtils.deviceBleList.clear();
                new MyNewThread().start();
                canReConnect = false;
            }


        }

    }

    public void getLockDataSuccess(BlueToothBean bean) {


    }

    /**
     * Set by openOldLocka so the seat-open response closes the Bluetooth link afterwards.
     */
    private boolean openOldLock = false;

    /**
     * Sets the bike's Bluetooth identifier in upper case as ZuzuUtils' only sign, which
     * MyNewThread needs, then opens the seat lock at once if connected. Otherwise it closes any
     * old link, shows a loading dialog for up to 30 s, and reconnects with Mode.openSited.
     */
    public void openOldLocka(final ElectrombileData bean) {
        openOldLock = true;
        String identifier = bean.getBluetoothIdentifier();
        LogUtils.d("identifier=" + identifier);
        ZuzuUtils.setmOnlySign(identifier.toUpperCase());

        if (isConnectBlue) {

            ZuzuUtils.openIt();
        } else {
            if (ZuzuUtils.mZuzuBleService != null) {
                ZuzuUtils.mZuzuBleService.disconnect();
                ZuzuUtils.mZuzuBleService.close();

            }

            showBlueLoading();

            myMode = Mode.openSited;
            initBluTooth();
            ZuzuUtils.deviceBleList.clear();
            new MyNewThread().start();
        }


    }

    /**
     * The loading dialog hides itself after 30 s even if no connect broadcast arrives; the connect
     * and disconnect broadcasts hide it sooner.
     */
    private void showBlueLoading() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();


            }
        }, 30 * 1000L);
    }


    /**
     * Waits for the scan to find a device: it checks ZuzuUtils.deviceBleList up to 10 times, 1 s
     * apart, so about 10 s in all. It connects to the first entry and stops scanning. It does
     * nothing when no sign is set, and each attempt is logged through LogUpToKiBaNA.
     */
    class MyNewThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (TextUtils.isEmpty(ZuzuUtils.getmOnlySign())) {
                return;
            }
            for (int i = 0; i < 10; i++) {
                new LogUpToKiBaNA(EleMainActivity.this, "中间断开后再次连接，标示码：" +
                        ZuzuUtils.getmOnlySign(), "verbose", 615).start();
                if (ZuzuUtils.deviceBleList.size() > 0) {
                    LogUtils.d("有了");
                    if (ZuzuUtils.mZuzuBleService != null) {
                        ZuzuUtils.mZuzuBleService.connect(ZuzuUtils.deviceBleList.get(0).getAddress());
                        ZuzuUtils.scanLeDevice(false);
                    }
                    break;
                }
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Pending BLE command, sent by the GATT receiver once the link handshake is done.
     */
    enum Mode {findBike, openSited, linshiStop_t, linshiStop_f, getEve, getStatus}

    /**
     * Bike code of the selected, reserved or ongoing bike; set by marker taps, the reservation
     * fragments and trips, and read by recervationBike and the return-place button.
     */
    public String sysCode = null;

    /**
     * swapAdapter with true drops the old notice views; the 5 s timer then shows or hides the list
     * based on the new item count.
     */
    public void showNotice(List<NotocieBean.ContentBean> item) {
        messageLl.swapAdapter(new HomeNoticeAdapter(item), true);
    }

    private void initView() {

        head_message = findViewById(R.id.head_message);
        map_center = findViewById(R.id.map_center);
        head_right = findViewById(R.id.head_right);

        messageLl = findViewById(R.id.messageLl);
        head_left = findViewById(com.solbevex.radishsaas.zzx.R.id.head_left);
        message_tips_icon = findViewById(R.id.message_tips_icon);
        head_title = findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        messageTitleTv = findViewById(R.id.messageTitleTv);
        returnPlaceLl = findViewById(R.id.returnPlaceLl);
        eleMain = findViewById(R.id.ele_main);

        head_left.setImageDrawable(getResources().getDrawable(R.drawable.map_my_bg));

        head_left.setOnClickListener(this);
        head_message.setOnClickListener(this);
        head_right.setOnClickListener(this);
        returnPlaceLl.setOnClickListener(this);

        SystemParamsBean systemParamsBean = MyUtils.getSystemData();
        if (systemParamsBean != null) {
            head_title.setText(Utils.object2String(systemParamsBean.getAppName()));
        }

        // The result of this permission check is not used; the location flow starts from
        // PermissionDialog below.
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // Tapping the eleMain overlay reruns the same permission dialog flow as the startup post
        // below, so the user can grant location later.
        eleMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                map_center.post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionDialog.show(EleMainActivity.this, eleMain, new PermissionDialog.TestInterface() {
                            @Override
                            public void finish() {
                                eleMain.setVisibility(View.GONE);
                                initLocation();
                            }
                        });
                        MyUtils.checkLocationEnable(EleMainActivity.this);
                    }
                });

            }
        });

        // Posted to map_center so the dialog is shown after layout. On finish, the overlay hides
        // and location updates start.
        map_center.post(new Runnable() {
            @Override
            public void run() {
                PermissionDialog.show(EleMainActivity.this, eleMain, new PermissionDialog.TestInterface() {
                    @Override
                    public void finish() {
                        eleMain.setVisibility(View.GONE);
                        initLocation();
                    }
                });
                MyUtils.checkLocationEnable(EleMainActivity.this);
            }
        });


    }

    private void goIntentSetting() {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initBottom() {

        // The bottom fragment is placed once here; the top-slot helpers below swap fragments in
        // R.id.top_layout above it.
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragmentBottom = new FragmentBottom();
        transaction.replace(R.id.bottom, fragmentBottom);
        transaction.commitAllowingStateLoss();
    }

    private View eleMain;
    private ImageView message_tips_icon;

    /**
     * Sets up the Baidu map with no 3D buildings and no tilt gesture, wires the marker, click and
     * status listeners and the route search, and registers this activity for onChange and onRawed.
     */
    private void initMap(Bundle savedInstanceState) {

        mMapView = findViewById(R.id.bmapView);
        mMapView.onCreate(this, savedInstanceState);
        mMapView.removeViewAt(2);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setBuildingsEnabled(false);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);


        BaiduMapHelper.initMapStatsListener(mBaiduMap);
        mSearch = RoutePlanSearch.newInstance();
        BaiduMapHelper.initSeachMap(mSearch, mBaiduMap);

        BaiduMapHelper baiduMapHelper = new BaiduMapHelper();
        baiduMapHelper.setOnMyMapStatusChangeListener(this);


        // If no location fix has arrived after 2000 ms (center still 0 or Double.MIN_VALUE), the
        // map is moved to a fixed default point.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCenterLatLng == null || mCenterLatLng.latitude == Double.MIN_VALUE || mCenterLatLng.latitude == 0) {
                    moveMap(new LatLng(28.68, 115.85));
                }
            }
        }, 2000L);


    }

    /**
     * Starts Baidu location with GPS, bd09ll coordinates, address and device direction, and a fix
     * every 3000 ms; each fix reaches onReceiveLocation.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.drawable.rotate_triangle)));

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll");
        locationOption.setScanSpan(3000);
        locationOption.setIsNeedAddress(true);
        locationOption.setNeedDeviceDirect(true);
        mLocClient.setLocOption(locationOption);
        mLocClient.start();
    }

    @Override
    public void onClick(View v) {
        // The profile and message buttons need a bound token and send unbound users to phone
        // binding; search and return-place work without one.
        String token = PreferencesUtils.getString(MyApplication.appContext, "RADISHSAAS_IS_BIND");
        switch (v.getId()) {
            case com.solbevex.radishsaas.zzx.R.id.head_left:
                if (TextUtils.isEmpty(token)) {
                    ActivityController.startBindPhone(this);
                } else {
                    ActivityController.startMy(this);
                }
                break;
            case R.id.head_message:
                if (TextUtils.isEmpty(token)) {
                    ActivityController.startBindPhone(this);
                } else {
                    ActivityController.startMessage(this);
                    message_tips_icon.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.head_right:
                ActivityController.startSeach(this);
                break;

            case R.id.returnPlaceLl:
                // Only opens the nearest return park when a bike code has been set.
                if (sysCode != null) {
                    NearReturnParkActivity.start(this, sysCode, true);
                }
                break;
        }
    }

    /**
     * Marker titles are bike codes or "park" plus a park id. A park title is matched against the
     * loaded park list, and the route to it is searched. Any other title is treated as a bike and
     * goes through searchRoute. An empty title does nothing.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        LatLng position;
        sysCode = marker.getTitle();
        if (TextUtils.isEmpty(sysCode)) {
            return false;
        }
        if (sysCode.contains("park")) {
            for (ParkDetailBean data : parkListBean.getDataList()) {
                if (("park" + data.getId()).contentEquals(sysCode)) {
                    map_center.setVisibility(View.GONE);
                    position = marker.getPosition();
                    eNode = PlanNode.withLocation(position);
                    mSearch.walkingSearch(new WalkingRoutePlanOption().from(sNode).to(eNode));
                }
            }
        } else {
            position = marker.getPosition();
            searchRoute(position);
        }

        return false;
    }

    /**
     * Finds the bike with the current sysCode in the latest bike list, remembers it for onRawed
     * and searches a walking route to the given position.
     */
    private void searchRoute(LatLng position) {
        if (electrombileBean.getDataList() != null) {
            for (ElectrombileData data : electrombileBean.getDataList()) {
                if (sysCode.equals(data.getSysCode())) {
                    electrombileData = data;
                    map_center.setVisibility(View.GONE);
                    eNode = PlanNode.withLocation(position);
                    mSearch.walkingSearch(new WalkingRoutePlanOption().from(sNode).to(eNode));
                }
            }
        }
    }

    /**
     * Map taps only matter while the reservation card is shown: they dismiss it and reload the
     * bikes.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (isShowFragmentReservcation) {
            mBaiduMap.clear();
            map_center.setVisibility(View.VISIBLE);
            initFragmentReaversion(false, null, 0, null, null);
            myPresenter.getAllEleBike(mCenterLatLng);
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }


    /**
     * Time of the last accepted camera change, used to handle at most one change every 500 ms.
     */
    private long lastChangeTime = 0L;

    /**
     * Accepts at most one camera change every 500 ms and acts only when the target moved more than
     * 250 m from mCenterLatLng. Example: a 300 m pan, 600 ms after the last accepted change,
     * reloads bikes, and parks too during a trip. A 100 m pan only updates the timestamp. Bikes
     * are not reloaded while a reservation card or active reservation is shown.
     */
    @Override
    public void onChange(MapStatus mapStatus) {

        long now = System.currentTimeMillis();
        if (now - lastChangeTime > 500) {
            int distanceMove = (int) DistanceUtil.getDistance(mapStatus.target, mCenterLatLng);
            if (distanceMove > 250) {
                mCenterLatLng = mapStatus.target;

                if (!isShowFragmentReservcation && !isShowFragmentReaversioning) {
                    mBaiduMap.clear();
                    sNode = PlanNode.withLocation(mCenterLatLng);

                    fragmentBottom.setRefreshStart();
                    myPresenter.getAllEleBike(mCenterLatLng);
                }
                LogUtils.d("onChange+" + "isShowFragmentUsing=" + isShowFragmentUsing);
                if (isShowFragmentUsing) {
                    getAllParkList();
                }
            }
            lastChangeTime = now;
        }
    }

    /**
     * Uses the first route line: distance in meters and duration in seconds divided by 60.
     * Example: 450 s gives 7.5 minutes before formatting by Utils.wait2wei. The reservation card
     * only opens when a bike has been selected.
     */
    @Override
    public void onRawed(WalkingRouteResult walkingRouteResult) {

        final int distance = walkingRouteResult.getRouteLines().get(0).getDistance();
        double time = walkingRouteResult.getRouteLines().get(0).getDuration();
        time = time / 60;
        final String timeResult = String.valueOf(Utils.wait2wei(time));
        if (electrombileData != null) {
            initFragmentReaversion(true, electrombileData, distance, timeResult, getBikeType(electrombileData.getTypeId()));
        }
    }

    @Override
    public void recervationBike() {
        myPresenter.reserve(sysCode);
    }

    /**
     * Every fix updates the location dot, the shared coordinates in MyApplication and
     * mCenterLatLng. Only when refresh is set does it also recenter, set the route start and
     * reload bikes.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null)
            return;
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();

        mBaiduMap.setMyLocationData(locData);
        MyApplication.myLatitude = location.getLatitude();
        MyApplication.myLongtitude = location.getLongitude();

        mCenterLatLng = new LatLng(location.getLatitude(), location.getLongitude());


        if (refresh) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            sNode = PlanNode.withLocation(mCenterLatLng);
            myPresenter.getAllEleBike(mCenterLatLng);
            refresh = false;
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    public void setBikeType(ElectrombileTypeBean electrombileTypeBean) {
        this.electrombileTypeBean = electrombileTypeBean;
    }

    /**
     * Returns the fee description for the bike type. The reference check matches two nulls and
     * equals matches equal values. With no type list or no match it falls back to the default fee
     * string.
     */
    public String getBikeType(Long typeId) {
        if (electrombileTypeBean != null && electrombileTypeBean.getDataList() != null) {
            for (ElectrombileTypeData data : electrombileTypeBean.getDataList()) {
                if (typeId == data.getId() || (typeId != null && typeId.equals(data.getId()))) {
                    return data.getChargeRuleDesc();
                }
            }
        }
        return getString(R.string.ele_money_rule);
    }

    /**
     * Expects a non-null typeId when a type list is loaded; returns null when no type matches.
     */
    private ElectrombileTypeData getBikeElectrombileTypeData(Long typeId) {
        if (electrombileTypeBean != null && electrombileTypeBean.getDataList() != null) {
            for (ElectrombileTypeData data : electrombileTypeBean.getDataList()) {
                if (typeId.equals(data.getId())) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Replaces only the bike markers, so park overlays added by addParkMarkers stay on the map.
     */
    public void setAllMarkers(ElectrombileBean electrombileBean) {
        this.electrombileBean = electrombileBean;

        removeAllBatteryMarkers();
        elecOverlayList.clear();

        if (electrombileBean.getDataList() != null) {
            for (ElectrombileData data : electrombileBean.getDataList()) {
                elecOverlayList.add((Marker) BaiduMapHelper.setMarkers(data, mBaiduMap));
            }
        }
    }

    private void removeAllBatteryMarkers() {
        for (Marker marker : elecOverlayList) {
            marker.remove();
        }
    }

    @Override
    public void reLocation() {
        refresh = true;
    }

    /**
     * Rings the bike over BLE: it sends at once if connected, otherwise it reconnects with
     * Mode.findBike and the ring is sent after the handshake.
     */
    @Override
    public void ring() {

        if (isConnectBlue) {

            ZuzuUtils.findIt();
        } else {


            if (ZuzuUtils.mZuzuBleService != null) {
                ZuzuUtils.mZuzuBleService.disconnect();
                ZuzuUtils.mZuzuBleService.close();
            }
            myMode = Mode.findBike;
            initBluTooth();
            ZuzuUtils.deviceBleList.clear();
            new MyNewThread().start();
        }


    }

    /**
     * Reads the lock state over BLE, either directly or by reconnecting with Mode.getStatus; a
     * disconnect while in that mode retries.
     */
    private void getBlueStauts() {
        LogUtils.d("连接获取状态");


        if (isConnectBlue) {

            ZuzuUtils.getEleStatus();
        } else {
            if (ZuzuUtils.mZuzuBleService != null) {
                ZuzuUtils.mZuzuBleService.disconnect();
                ZuzuUtils.mZuzuBleService.close();
            }
            myMode = Mode.getStatus;
            initBluTooth();
            ZuzuUtils.deviceBleList.clear();
            new MyNewThread().start();
        }


    }

    @Override
    public void canselRecervation() {
        myPresenter.canselRecervation();
        mBaiduMap.clear();
    }

    /**
     * mBaiduMap.clear removes all overlays; removeAllBatteryMarkers also runs on the Marker
     * objects kept in elecOverlayList before bikes are reloaded.
     */
    @Override
    public void refreshData() {
        mBaiduMap.clear();
        removeAllBatteryMarkers();
        myPresenter.getAllEleBike(mCenterLatLng);
    }

    @Override
    public void helpFeedback() {
        // With a stored trip id above 0, feedback is sent as type "2" for that trip and bike;
        // otherwise as type "1" with no bike and id -1.
        Long myTripId = PreferencesUtils.getLong(MyApplication.appContext, Config.USERTRIPID, 0);
        if (myTripId > 0) {
            ActivityController.startFeedBack(EleMainActivity.this, "2", tripingSysCode, myTripId);
        } else {
            ActivityController.startFeedBack(EleMainActivity.this, "1", "", -1L);
        }


    }

    @Override
    public void OnGoingStatus() {
        myPresenter.onGiongInfo();
    }


    /**
     * Bike code of the ongoing trip. It starts as "0" until a trip with a bike is seen, and is
     * used for park lists, voltage reports and feedback.
     */
    private String tripingSysCode = "0";

    /**
     * Requires positive latitude and longitude, so nothing is requested before the first real fix
     * while the center is still (0,0).
     */
    private void getAllParkList() {
        if (mCenterLatLng != null && mCenterLatLng.latitude > 0 && mCenterLatLng.longitude > 0) {
            myPresenter.getAllParkList(tripingSysCode, mCenterLatLng.longitude, mCenterLatLng.latitude);
        }
    }

    /**
     * Removes the polygon overlays BaiduMapHelper kept from the last load, then draws each park as
     * a circle or polygon by its type. Parks without a type are skipped, and a null list leaves
     * parkListBean unchanged.
     */
    public void addParkMarkers(ParkListBean bean) {
        if (bean.getDataList() == null) {
            return;
        }
        parkListBean = bean;

        if (BaiduMapHelper.strokeOverlayList.size() > 0) {
            for (int i = 0; i < BaiduMapHelper.strokeOverlayList.size(); i++) {
                BaiduMapHelper.strokeOverlayList.get(i).remove();
            }
        }

        for (int i = 0; i < bean.getDataList().size(); i++) {
            if (bean.getDataList().get(i).getType() == null) {
                continue;
            }
            if (bean.getDataList().get(i).getType().contains("circular")) {

                BaiduMapHelper.setParkCircle(bean.getDataList().get(i), mBaiduMap);
            } else if (bean.getDataList().get(i).getType().contains("polygon")) {

                BaiduMapHelper.setParkStroke(bean.getDataList().get(i), mBaiduMap);
            }
        }
    }

    @Override
    public void startScanCode() {
        Intent scanCode = new Intent(this, ScanOpenActivity.class);

        startActivityForResult(scanCode, SCAN_BIKE_CODE);
    }

    @Override
    public void useRing(String sysCode) {
        myPresenter.beep(sysCode);

    }

    @Override
    public void useOpen() {
        myPresenter.useOpen();
    }

    /**
     * isopen true starts riding again through startParking; false asks for a temporary stop
     * through tempParking.
     */
    @Override
    public void uselockCto(boolean isopen) {
        if (!isopen) {
            myPresenter.tempParking();
        } else {
            myPresenter.startParking();
        }
    }

    @Override
    public void openOlLock() {
        myPresenter.openOldLock();

    }


    private boolean isStopType = false;

    /**
     * Ending a trip stops the battery service first so no status updates race the end request. The
     * waiting dialog is then shown and the nearby-park lookup starts with request type "BLUE".
     */
    @Override
    public void colseTrip() {
        if (Utils.isServiceRunning(this, BatteryService.class.getName())) {

            ActivityController.unbindOpenService(this, connection);
            ActivityController.stopOpenServiceForBattery(this);
            isBatteryBindService = false;
        }
        DialogUtils.waittingDialogUtils(this);
        generalEndTrip("BLUE");

    }

    private void generalEndTrip(String type) {
        myPresenter.getNearByPark();
        requestType = type;
    }

    /**
     * Nearby-park callback for an end request. No park, or a park whose spot type is not
     * "bluetooth", ends the trip as "gprs". A Bluetooth spot is remembered and beacon ranging
     * starts; the result then arrives in didRangeBeaconsInRegion.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void setNearParkStatus(NearByPark nearByPark) {
        if (nearByPark == null) {
            //其他停车位模式   ，直接结束行程
            if ("BLUE".equals(requestType)) {
                myPresenter.endTripForBlue("gprs");
            }
            return;
        }
        if ("bluetooth".equals(nearByPark.getSpotType())) {
            LogUtils.w("走其他流程去");
            this.nearByPark = nearByPark;
            seachBluePark();
        } else {
            if ("BLUE".equals(requestType)) {
                myPresenter.endTripForBlue("gprs");
            }
            LogUtils.w("走原流程去");
        }
    }

    /**
     * Binds AltBeacon only when Bluetooth is on, otherwise it tells the user.
     * onBeaconServiceConnect runs once the bind completes.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void seachBluePark() {
        ZuzuUtils.initBluetooth(this);
        if (ZuzuUtils.bluetoothIsEnable()) {
            beaconManager = BeaconManager.getInstanceForApplication(this);
            beaconManager.setBackgroundScanPeriod(DEFAULT_BACKGROUND_SCAN_PERIOD);
            beaconManager.setBackgroundBetweenScanPeriod(DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD);
            beaconManager.bind(this);

        } else {
            ZuzuUtils.tipsUser(this);
        }
    }


    /**
     * Builds the region from the remembered park's UUID, major and minor, and starts ranging it;
     * nearByPark must already be set by setNearParkStatus.
     */
    @Override
    public void onBeaconServiceConnect() {

        LogUtils.w("====设置过滤====" + nearByPark.getUuid()
                + ";" + nearByPark.getMajor()
                + ";" + nearByPark.getMinor());


        myRegion = new Region(nearByPark.getUuid(), Identifier.parse(nearByPark.getUuid()), Identifier.parse(nearByPark.getMajor()), Identifier.parse(nearByPark.getMinor()));

        //设置监听
        beaconManager.addRangeNotifier(this);

        try {
            beaconManager.startRangingBeaconsInRegion(myRegion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts empty ranging rounds in a row; reset after giving up.
     */
    private int blueTimeSeach = 0;

    /**
     * Any beacon seen ends the trip as "bluetooth", saves that the user is in the park and stops
     * ranging. Empty rounds increase the counter, and the search gives up once it is above 5.
     * Example: six empty rounds raise it to 6, and the seventh stops ranging, saves false and
     * shows the not-in-park panel for an end request.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
        LogUtils.w("搜索====" + region.toString() + ";requestType=" + requestType);
        if (collection.size() > 0) {
            //搜索到，关闭行程
            if ("BLUE".equals(requestType)) {
                LogUtils.w("搜索到蓝牙桩了，关闭行程====");
                myPresenter.endTripForBlue("bluetooth");
            }
            PreferencesUtils.putBoolean(MyApplication.appContext, "isInParkForBluePark", true);
            closeBeacon();
        } else {
            LogUtils.w("没有搜索到蓝牙桩，关闭行程====" + blueTimeSeach);
            //没搜索到，再次搜索，超过次数后不在停车点
            if (blueTimeSeach > 5) {

                PreferencesUtils.putBoolean(MyApplication.appContext, "isInParkForBluePark", false);

                closeBeacon();
                if ("BLUE".equals(requestType)) {
                    notInParkContent();
                }
                blueTimeSeach = 0;
            } else {
                blueTimeSeach++;
            }


        }

    }

    /**
     * Stops ranging, removes the notifier and unbinds, then sets the manager to null so later
     * calls do nothing.
     */
    private void closeBeacon() {
        if (beaconManager != null) {
            try {
                beaconManager.stopRangingBeaconsInRegion(myRegion);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            beaconManager.removeRangeNotifier(this);
            beaconManager.unbind(this);
            beaconManager = null;
        }
    }

    /**
     * Closes the waiting dialog, then switches from the trip panel to the park-location panel
     * built from the saved trip data, unless that panel is already in front.
     */
    public void notInParkContent() {
        DialogUtils.successWaitDialogNoOk();
        if (!FragmentParkLocation.isFrount) {
            final OnGoing_TripBO data = MyUtils.getTripData();
            if (data != null) {
                initParkFragment(true, data);
                initUsing(false);
            }
        }
    }

    public void verticalParking() {
        new VerticalParkingDialog(this).show();

    }

    public void helmetLock() {
        Toast.makeText(this, "头盔未上锁", Toast.LENGTH_SHORT).show();
    }


    /**
     * Handles a successful Bluetooth end. The trip id passed on is the stored id when payment is
     * off, or when payment is on and VIP is enabled. It becomes 0 for non-VIP users. Status 50
     * needs no payment: the stored id is cleared and the status is refreshed. Other statuses open
     * ride-over.
     */
    public void setEndTripBlueSuccess(OnGoing_TripBO bean) {


        isConnectBlue = false;
        LogUtils.d("1221=" + isConnectBlue);
        Long myTripId = 0L;
        if (!Config.isNeadToPay) {
            myTripId = PreferencesUtils.getLong(MyApplication.appContext, Config.USERTRIPID, 0);
        } else {
            if (Config.isOpenVip) {
                myTripId = PreferencesUtils.getLong(MyApplication.appContext, Config.USERTRIPID, 0);
            }
        }

        PersonalBean personalBean = MyUtils.getPersonData();
        if (!personalBean.getVIP()) {
            myTripId = 0L;
        }

        myMode = null;
        LogUtils.d("1062" + "myTripId=" + myTripId);


        if (bean.getStatus() == 50) {

            PreferencesUtils.putLong(MyApplication.appContext, Config.USERTRIPID, 0);

            Toast.makeText(this, "免费时长内/使用骑行卡，本次骑行结束，无需支付费用，欢迎您再次使用", Toast.LENGTH_LONG).show();
            myPresenter.onGiongInfo();
            returnPlaceLl.setVisibility(View.GONE);

        } else {
            ActivityController.startRideOver(this, myTripId);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A search result at (0,0) means a place was picked, not a bike: bikes are reloaded, the
        // card is hidden and the map moves to the parcelable address. Otherwise a walking route to
        // the point is searched. Exceptions are ignored.
        if (requestCode == ActivityController.REQUEST_SEARCH && data != null) {
            try {
                double lat = data.getDoubleExtra("Lat", 0.0); //纬度
                double lon = data.getDoubleExtra("Lon", 0.0); //经度
                if (lat == 0.0 && lon == 0.0) {
                    mBaiduMap.clear();
                    myPresenter.getAllEleBike(mCenterLatLng);
                    initFragmentReaversion(false, null, 0, "1", "2");
                    AddressEntity addressEntity = data.getParcelableExtra("address");
                    LatLng cenpt = new LatLng(addressEntity.getLatitude(), addressEntity.getLongitude());
                    moveMap(cenpt);
                } else {
                    LatLng moveTo = new LatLng(lat, lon);
                    //定义终点坐标
                    eNode = PlanNode.withLocation(moveTo);
                    mSearch.walkingSearch(new WalkingRoutePlanOption().from(sNode).to(eNode));
                }
            } catch (Exception e) {

            }
        }

        if ((data != null) && (requestCode == SCAN_BIKE_CODE) && (resultCode == RESULT_OK)) {
            final String code = data.getStringExtra("BIKECODE");
            new ChooseRulesDialog(this, code, mCenterLatLng.latitude, mCenterLatLng.longitude).show();
        }

        if ((data != null) && (requestCode == SCAN_BIKE_CODE_CHANGE) && (resultCode == RESULT_OK)) {
            final String code = data.getStringExtra("BIKECODE");
            myPresenter.changeCar(code);
        }

        // Result of the Bluetooth enable request from showBlueConnectDialog: retry the setup and
        // close the prompt.
        if (requestCode == 403 && resultCode == RESULT_OK) {
            initBluTooth();
            if (dialog != null) {
                dialog.dismiss();
            }

        }
        // The nearby-bike list returns a position and maybe a bike code. With a code, the route to
        // that bike is shown; without one, the map only moves there.
        if (requestCode == NearBicycleActivity.REQUEST_LAT_LNG && resultCode == RESULT_OK) {
            LatLng latLng = data.getParcelableExtra(NearBicycleActivity.KEY_LAT_LNG);
            String newSysCode = data.getStringExtra(NearBicycleActivity.KEY_SYS_CODE);
            if (newSysCode != null) {
                sysCode = newSysCode;
                searchRoute(latLng);
            } else {
                moveMap(latLng);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Jumps the camera to the point at zoom 18 without animation; the resulting camera change can
     * still trigger onChange's reload.
     */
    private void moveMap(LatLng cenpt) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }

    /**
     * Each resume refreshes invite and system params and, for bound users, the ongoing status, and
     * registers the GATT receiver again after onPause removed it.
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        myPresenter.getInvateAndShareParams();
        myPresenter.getSystemParams();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "RADISHSAAS_IS_BIND"))) {
            myPresenter.onGiongInfo();
        }
        if (!bluetoothIsReceiver) {
            registerReceiver(mGattUpdateReceiver, ZuzuUtils.makeGattUpdateIntentFilter());
            bluetoothIsReceiver = true;
        }
        super.onResume();
    }

    /**
     * Posted to the UI thread so that the presenter can call this from any thread.
     */
    public void setSystemData(final SystemParamsBean systemParamsBean) {

        if (systemParamsBean != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    head_title.setText(Utils.object2String(systemParamsBean.getAppName()));
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Unregistered while paused, so BLE broadcasts are not handled in the background; onResume
        // registers it again.
        if (bluetoothIsReceiver) {
            unregisterReceiver(mGattUpdateReceiver);
            bluetoothIsReceiver = false;
        }
    }

    /**
     * Cancels the notice timer, location and map resources. When the battery service is running,
     * the BLE link is closed and the service is unbound and stopped; canGetElev is cleared so no
     * more voltage reads start.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rcvNoticeTask.cancel();
        rcvNoticeTimer.cancel();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mSearch.destroy();
        mMapView.onDestroy();
        canGetElev = false;
        if (Utils.isServiceRunning(this, BatteryService.class.getName())) {
            if (ZuzuUtils.mZuzuBleService != null) {
                ZuzuUtils.mZuzuBleService.disconnect();
                ZuzuUtils.mZuzuBleService.close();
            }

            ActivityController.unbindOpenService(this, connection);
            ActivityController.stopOpenServiceForBattery(this);
            isBatteryBindService = false;
        }
    }

    /**
     * Time of the last back press; a second press within 2000 ms exits.
     */
    private long lastClickTime = 0L;

    @Override
    public void onBackPressed() {
        long nowTimeStep = System.currentTimeMillis();
        if (nowTimeStep - lastClickTime > 2000) {
            lastClickTime = nowTimeStep;
            ShowToast.show(this, "再按一次退出");
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Shows or hides the reservation card in the top slot. Showing looks up the bike type, makes
     * the bike current and shows the return-place button; hiding removes the last card.
     * commitAllowingStateLoss lets this run after the state is saved, where commit would throw.
     */
    private void initFragmentReaversion(boolean isShow, ElectrombileData electrombileData, int distance, String timeResult, String moneyResult) {

        isShowFragmentReservcation = isShow;

        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShow) {
            ElectrombileTypeData electrombileTypeData = null;
            if (electrombileData != null) {
                electrombileTypeData = getBikeElectrombileTypeData(electrombileData.getTypeId());
            }
            fragmentReaversion = new FragmentReaversion(electrombileData, distance, timeResult, moneyResult, electrombileTypeData);

            isShowFragmentUsing = false;
            transaction.replace(R.id.top_layout, fragmentReaversion);
            if (electrombileData != null) {
                sysCode = electrombileData.getSysCode();
            }
            returnPlaceLl.setVisibility(View.VISIBLE);
        } else {
            if (fragmentReaversion != null) {
                returnPlaceLl.setVisibility(View.GONE);
                transaction.remove(fragmentReaversion);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    private boolean isShowFragmentReaversioning = false;

    /**
     * Shows the active reservation panel, makes its bike current and shows the return-place
     * button; false removes the last instance.
     */
    private void initFragmentReaversioning(boolean isShow, OnGoing_ReserveBO reaversionData) {
        isShowFragmentReaversioning = isShow;

        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShow) {
            fragmentReaversioning = new FragmentReaversioning(reaversionData);

            transaction.replace(R.id.top_layout, fragmentReaversioning);
            if (reaversionData != null) {
                sysCode = reaversionData.getSysCode();
            }
            returnPlaceLl.setVisibility(View.VISIBLE);
        } else {
            if (fragmentReaversioning != null) {
                returnPlaceLl.setVisibility(View.GONE);
                transaction.remove(fragmentReaversioning);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The park-location panel shares the top slot, so showing it replaces whatever top fragment
     * was there.
     */
    private void initParkFragment(boolean isShow, OnGoing_TripBO bo) {
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShow) {

            fragmentParkLocation = new FragmentParkLocation(bo);
            transaction.replace(R.id.top_layout, fragmentParkLocation);
        } else {
            if (fragmentParkLocation != null) {
                transaction.remove(fragmentParkLocation);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * A new feedback fragment is created each time it is shown; hiding removes the last one
     * created.
     */
    private void initAskFragment(boolean isShow) {
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShow) {
            askFeedbackFragment = new AskFeedbackFragment();
            transaction.replace(R.id.top_layout, askFeedbackFragment);
        } else {
            if (askFeedbackFragment != null) {
                transaction.remove(askFeedbackFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Always hides the return-place button. Showing creates a new trip fragment and clears the
     * reservation flag, because replace drops the reservation card.
     */
    private void initUsing(boolean isShow) {
        returnPlaceLl.setVisibility(View.GONE);
        isShowFragmentUsing = isShow;


        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isShow) {
            fragmentUsing = new FragmentUsing();
            isShowFragmentReservcation = false;
            transaction.replace(R.id.top_layout, fragmentUsing);
        } else {
            if (fragmentUsing != null) {
                transaction.remove(fragmentUsing);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showTrip() {
        myPresenter.onGiongInfo();
    }


    /**
     * Closes the waiting dialog and shows the payment prompt; its main button opens ride-over with
     * id 0.
     */
    private void strokePay(final Long bicycleId) {
        DialogUtils.successWaitDialog();
        new StanderdDialog(this, getString(R.string.toast_23), getString(R.string.toast_24),
                getString(R.string.toast_25), getString(R.string.toast_26),
                new StanderdDialog.OnDialogClickListener() {
                    @Override
                    public void doMainClick() {
                        ActivityController.startRideOver(EleMainActivity.this, 0L);
                    }

                    @Override
                    public void doAnyClick() {

                    }
                }).show();
    }

    /**
     * On connect, the binder starts status checks and the service is wrapped in a
     * BatteryChangeListen observable with this activity as observer, so status changes reach
     * update(). myBinder stays null until this runs, which is why the teardown paths check it.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (BatteryService.MyBinder) service;
            myBinder.startCheckStatus();
            rideStatusService = myBinder.getService();
            serviceBase = new BatteryChangeListen(rideStatusService);
            observableForSevice = serviceBase;
            observableForSevice.addObserver(EleMainActivity.this);
        }
    };
}
