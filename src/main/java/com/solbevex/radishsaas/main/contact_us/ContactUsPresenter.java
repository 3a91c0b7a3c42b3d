/*
 * Fetches contact numbers from the platformMobile endpoint and shows loading around the request.
 * On success it hands the item to the activity; otherwise it routes the server error code, or 0
 * for thrown errors, to showErrorNone.
 */
package com.solbevex.radishsaas.main.contact_us;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.new_change_bean.ServerPhoneBean;

import rx.functions.Action1;

public class ContactUsPresenter extends BasePresenter<IContactUsView> {

    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();

    /**
     * Takes the activity as a parameter instead of using getMvpView, and calls its loading and
     * result methods directly.
     */
    void getPhone(ContactUsActivity activity) {
        activity.showLoading();
        newChangeController.platformMobile(new Action1<ServerPhoneBean>() {
            @Override
            public void call(ServerPhoneBean serverPhoneBean) {
                activity.hideLoading();
                if (serverPhoneBean.isSuccess()) {
                    activity.onGetPhone(serverPhoneBean.getItem());
                } else {
                    showErrorNone(serverPhoneBean.getErrorDescription(), Integer.valueOf(serverPhoneBean.getError()), activity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.hideLoading();
                showErrorNone(throwable.getMessage(), 0, activity);
            }
        });
    }

}
