/*
 * Turns the e-bike home screen's actions into server calls and routes each answer to a method of
 * EleMainActivity. Most calls go through subscribe, which runs the request on the io scheduler,
 * delivers it on the main thread and registers it with addSubscription. The beep, helmet,
 * code-change and notice calls instead hand callbacks straight to NewChangeController. Answers
 * report success as error_code 0, or as a SimpleResponse success flag checked by isOk. Calls that
 * change the reservation or the bike end by calling onGiongInfo, so the screen is redrawn from the
 * server's state rather than from the request just made.
 */
package com.solbevex.radishsaas.elebike;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.ElectrombileController;
import com.solbevex.radishsaas.api.api_destribut.MemberController;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.api_destribut.TripController;
import com.solbevex.radishsaas.api.new_change_bean.HomeMessageBean;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeBean;
import com.solbevex.radishsaas.main.bean.NearByPark;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.bean.ParkListBean;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;
import com.solbevex.radishsaas.utils.DialogUtils;
import com.solbevex.radishsaas.utils.MyUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.colours.client.model.ElectrombileStatusVO;
import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.ShowToast;

/**
 * Presenter of the e-bike home: bikes, parks, notices and system params, the reservation, and the
 * commands and end of the trip in progress. Each answer goes back to EleMainActivity; a refusal
 * is shown as the server words it.
 */
public class EleMainPresenter extends BasePresenter<EleMainView> {

    /**
     * The screen every answer is delivered to; it is held for the presenter's whole life.
     */
    private EleMainActivity activity;
    /**
     * Each controller is taken from APIControllerFactory once, when the presenter is built, and
     * each method uses the one that serves its request.
     */
    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();
    private ElectrombileController electrombileController = APIControllerFactory.getAllElecBikeData();
    private TripController tripController = APIControllerFactory.openLock();
    private MemberController memberController = APIControllerFactory.getMemberApi();

    public EleMainPresenter(EleMainActivity activity) {
        this.activity = activity;
        // 车型与计费说明
        subscribe(electrombileController.getAllElecType(), new Action1<ElectrombileTypeBean>() {
            @Override
            public void call(ElectrombileTypeBean bean) {
                if (bean.getError_code() == 0) {
                    EleMainPresenter.this.activity.setBikeType(bean);
                }
            }
        });
    }

    /** Runs on io, answers on the main thread; a transport failure is shown like a refusal. */
    private <T> void subscribe(Observable<T> observable, Action1<T> success) {
        // addSubscription comes from BasePresenter. Every request started here is registered
        // through it; getInvateAndShareParams builds its own chain instead.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        // Runs before the error is shown, so a failed request does not leave the
                        // waiting dialog open.
                        DialogUtils.successWaitDialog();
                        showErrorNone(bean, activity);
                    }
                })));
    }

    /** Success of a plain envelope, else the server's words. */
    private boolean isOk(SimpleResponse response) {
        // Boolean.TRUE.equals also covers a null success flag: it counts as a refusal instead of
        // throwing on unboxing.
        if (Boolean.TRUE.equals(response.getSuccess())) {
            return true;
        }
        // The server's errorDescription is shown with -1 as its code.
        showErrorNone(response.getErrorDescription(), -1, activity);
        return false;
    }

    /**
     * Error path for the callback-style NewChangeController calls, which do not pass through
     * subscribe; the exception's own message is shown.
     */
    private Action1<Throwable> toastError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showErrorNone(throwable.getMessage(), -1, activity);
            }
        };
    }

    /**
     * Only logs the answer. No error action is given, so a failure here shows nothing.
     */
    public void homeMessage() {
        newChangeController.homeMessage(new Action1<HomeMessageBean>() {
            @Override
            public void call(HomeMessageBean bean) {
                LogUtils.d("首页消息已读取");
            }
        });
    }

    /**
     * Nothing is shown when the answer or its content is null, and no error action is passed.
     */
    public void getHomeMessage() {
        newChangeController.noticeList(new Action1<NotocieBean>() {
            @Override
            public void call(NotocieBean bean) {
                if (bean != null && bean.getContent() != null) {
                    activity.showNotice(bean.getContent());
                }
            }
        });
    }

    public void getAllEleBike(LatLng latLng) {
        // Longitude goes before latitude in this request. A refusal is shown here, unlike in the
        // constructor and in getAllParkList.
        subscribe(electrombileController.getAllElecbattery(latLng.longitude, latLng.latitude, 3000), new Action1<ElectrombileBean>() {
            @Override
            public void call(ElectrombileBean bean) {
                if (bean.getError_code() == 0) {
                    activity.setAllMarkers(bean);
                } else {
                    showErrorNone(bean, activity);
                }
            }
        });
    }

    /**
     * The answer is only logged, whatever its code, so a refused upload stays silent; only a
     * transport failure reaches the user.
     */
    public void upElect(ElectrombileStatusVO vo) {
        subscribe(electrombileController.updata(vo), new Action1<BaseBean>() {
            @Override
            public void call(BaseBean bean) {
                LogUtils.d("上传电压=" + bean.getError_code());
            }
        });
    }

    /**
     * The status refresh that reserve, canselRecervation and changeCar call when they finish;
     * setMyStatus receives the bean only on error_code 0.
     */
    public void onGiongInfo() {
        subscribe(newChangeController.onGoingInfo(), new Action1<OnGoingInfoBean>() {
            @Override
            public void call(OnGoingInfoBean bean) {
                if (bean.getError_code() == 0) {
                    activity.setMyStatus(bean);
                } else {
                    showErrorNone(bean, activity);
                }
            }
        });
    }

    public void getAllParkList(String sysCode, double lon, double lat) {
        // A non-zero error_code leaves the park markers as they are and shows no message.
        subscribe(newChangeController.stopParking(sysCode, lon, lat), new Action1<ParkListBean>() {
            @Override
            public void call(ParkListBean bean) {
                if (bean.getError_code() == 0) {
                    activity.addParkMarkers(bean);
                }
            }
        });
    }

    public void reserve(String sysCode) {
        subscribe(tripController.reserve(sysCode), new Action1<BaseBean>() {
            @Override
            public void call(BaseBean bean) {
                // On success the reservation panel is hidden and the status is reloaded. On a
                // refusal the panel stays and the server's reason is shown.
                if (bean.getError_code() == 0) {
                    activity.setRecervationGone();
                    onGiongInfo();
                } else {
                    showErrorNone(bean, activity);
                }
            }
        });
    }

    public void canselRecervation() {
        subscribe(tripController.cancelReserve(), new Action1<BaseBean>() {
            @Override
            public void call(BaseBean bean) {
                // The panel is hidden and the status reloaded even after a refusal, so the screen
                // ends up showing whatever onGiongInfo returns instead of assuming the cancel
                // worked.
                if (bean.getError_code() != 0) {
                    showErrorNone(bean, activity);
                }
                activity.setRecervationGone();
                onGiongInfo();
            }
        });
    }

    public void beep(String sysCode) {
        newChangeController.beep(sysCode, new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                // isOk has already shown any refusal, so only success needs a branch; the toast is
                // the only feedback a success gets.
                if (isOk(response)) {
                    ShowToast.show(activity, "响铃中");
                }
            }
        }, toastError());
    }

    public void useOpen() {
        newChangeController.openHelmet(new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                // Same pattern as beep: a toast on success, the refusal through isOk, and a
                // transport failure through toastError.
                if (isOk(response)) {
                    ShowToast.show(activity, "已开锁");
                }
            }
        }, toastError());
    }

    public void openOldLock() {
        // On success the whole ElectrombileData answer goes to openOldLocka.
        subscribe(electrombileController.add_electrombile_saddle_lock_open(), new Action1<ElectrombileData>() {
            @Override
            public void call(ElectrombileData bean) {
                if (bean.getError_code() == 0) {
                    activity.openOldLocka(bean);
                } else {
                    showErrorNone(bean, activity);
                }
            }
        });
    }

    public void tempParking() {
        subscribe(newChangeController.tempParking(), new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                // Success of tempParking hands over to addLock on the screen; startParking is its
                // counterpart and calls setUnLock.
                if (isOk(response)) {
                    activity.addLock();
                }
            }
        });
    }

    public void startParking() {
        subscribe(newChangeController.startParking(), new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                if (isOk(response)) {
                    activity.setUnLock();
                }
            }
        });
    }

    /** The park at the rider's position; null when there is none. */
    public void getNearByPark() {
        // The position comes from MyApplication's static fields, so it is only as fresh as the
        // last location stored there.
        subscribe(tripController.getNearByPark(MyApplication.myLongtitude, MyApplication.myLatitude), new Action1<NearByPark>() {
            @Override
            public void call(NearByPark bean) {
                // A null answer counts as "no park here" and goes to the screen along with the
                // success case; only a non-zero code is treated as an error.
                if (bean == null || bean.getError_code() == 0) {
                    activity.setNearParkStatus(bean);
                } else {
                    DialogUtils.successWaitDialog();
                    showErrorNone(bean, activity);
                }
            }
        });
    }

    /** type "gprs" or "bluetooth"; a refusal closes the waiting dialog and says why. */
    public void endTripForBlue(String type) {
        // The trip ends at the position stored in MyApplication, and type is sent to the server
        // exactly as given.
        subscribe(tripController.endTrip(type, MyApplication.myLongtitude, MyApplication.myLatitude), new Action1<OnGoing_TripBO>() {
            @Override
            public void call(OnGoing_TripBO bean) {
                // Called before the switch, so every answer, good or bad, closes the waiting
                // dialog.
                DialogUtils.successWaitDialog();
                switch (bean.getError_code()) {
                    case 0:
                        activity.setEndTripBlueSuccess(bean);
                        break;
                    // These case labels compile only because the TripController codes are constant
                    // expressions. Each of these three refusals opens its own prompt on the screen
                    // instead of the generic message.
                    case TripController.ERROR_VERTICAL_PARKING:
                        activity.verticalParking();
                        break;
                    case TripController.ERROR_HELMET_LOCK:
                        activity.helmetLock();
                        break;
                    case TripController.ERROR_NOT_IN_PARK:
                        activity.notInParkContent();
                        break;
                    // Any other code, including an unknown one, falls back to the server's own
                    // message.
                    default:
                        showErrorNone(bean, activity);
                }
            }
        });
    }

    public void changeCar(String code) {
        newChangeController.changeSysCode(code, new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                // A successful code change reloads the trip status, so the screen shows the new
                // bike.
                if (isOk(response)) {
                    onGiongInfo();
                }
            }
        }, toastError());
    }

    /** Nothing in the app reads them; they are only logged. */
    public void getInvateAndShareParams() {
        // Built without subscribe, so a failure is only logged as a warning and never reaches the
        // user or the waiting dialog.
        addSubscription(memberController.getInviteAndShareParams().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        LogUtils.d("邀请分享参数=" + bean.getError_code());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.w("邀请分享参数失败" + throwable.getMessage());
                    }
                }));
    }

    public void getSystemParams() {
        subscribe(memberController.getSystemParams(), new Action1<SystemParamsBean>() {
            @Override
            public void call(SystemParamsBean bean) {
                // The params are stored through MyUtils before the screen receives them. A
                // non-zero code leaves both the stored and the shown values unchanged.
                if (bean.getError_code() == 0) {
                    MyUtils.saveSystemData(bean);
                    activity.setSystemData(bean);
                }
            }
        });
    }
}
