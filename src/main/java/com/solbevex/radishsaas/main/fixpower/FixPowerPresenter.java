/*
 * Sends the given value through the member API's fixPower call and reports the outcome to the
 * owning FixPowerActivity. fixPower shows the activity's loading indicator, runs the request on
 * the IO scheduler and handles the response on the main thread. The subscription is registered
 * through addSubscription. A zero error code calls setSuccessDo; any other code, or a failed
 * request routed through getErrorAction, hides loading and shows the error.
 */
package com.solbevex.radishsaas.main.fixpower;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.MemberController;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.mvp.MvpView;

public class FixPowerPresenter  extends BasePresenter<MvpView> {
    MemberController userController = APIControllerFactory.getMemberApi();
    private FixPowerActivity activity;

    public FixPowerPresenter(FixPowerActivity activity) {
        this.activity=activity;
    }

    public void fixPower(Integer value){
        activity.showLoading();
        addSubscription(userController.fixPower(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        activity.hideLoading();
                        // Only an error code of 0 counts as success, so any non-zero code goes to
                        // showErrorNone instead of setSuccessDo.
                        if (bean.getError_code()==0){
                            activity.setSuccessDo();
                        }else {
                            showErrorNone(bean,activity);
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        // showLoading ran before the request, so the failure path has to hide the
                        // indicator too or it would stay on screen.
                        activity.hideLoading();
                        showErrorNone(bean,activity);
                    }
                })));
    }


}
