/*
 * Sends a new nickname to the member API and reports the result back to the activity that created
 * this presenter. The request runs on the IO scheduler, and its result is delivered on the Android
 * main thread so the activity's views can be touched. The loading indicator is shown before the
 * call and hidden on both the result path and the error path.
 */
package com.solbevex.radishsaas.main.personal;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.MemberController;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FixUserNamePresenter extends BasePresenter<IPersonalView> {

    /**
     * Member API controller, taken from the factory when the presenter is constructed.
     */
    MemberController userController = APIControllerFactory.getMemberApi();
    /**
     * All callbacks go to this activity rather than to the generic view type of the base
     * presenter.
     */
    private FixUserNameActivity activity;

    public FixUserNamePresenter(FixUserNameActivity activity) {
        this.activity = activity;
    }

    /**
     * The subscription is handed to addSubscription, so the base presenter holds it.
     */
    public void upNicName(String userName) {
        activity.showLoading();
        addSubscription(userController.saveUserNickname(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        activity.hideLoading();
                        // Error code 0 is success; any other code is passed to showErrorNone with
                        // the activity.
                        if (baseBean.getError_code() == 0) {
                            activity.setSuccessDo();
                        } else {
                            showErrorNone(baseBean, activity);
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean baseBean) {
                        // Errors from the stream itself also hide loading, so the indicator does
                        // not stay on after a failed request.
                        activity.hideLoading();
                        showErrorNone(baseBean, activity);
                    }
                })));
    }
}
