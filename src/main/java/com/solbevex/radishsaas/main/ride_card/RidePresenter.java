/*
 * Asks the server, through callback-style controller calls, for the cards on sale, the member's
 * own cards, a card purchase and the purchase log, and passes each answer to the IRideView. Every
 * callback first returns if the view is gone. It then either forwards the data or shows the server
 * error through showErrorNone, with the error code read as an integer. A completed payment reloads
 * the member's own cards, so the view gets a newly bought card without asking for it.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.app.Activity;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.PayRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;

import pay.PayStandIn;
import rx.functions.Action1;

import vc.thinker.tools.utils.ShowToast;

/**
 * Ride cards for sale, the member's own card, buying one (the server's order goes to the payment
 * service) and the purchase records. An empty own-card or record list reaches the view as null.
 * The controller's calls cannot be cancelled, so an answer that comes after the screen has closed
 * is dropped.
 */
public class RidePresenter extends BasePresenter<IRideView> {

    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();

    public void buyRideCardList() {
        newChangeController.buyRideCardList(new Action1<BuyRideCardBean>() {
            @Override
            public void call(BuyRideCardBean bean) {
                if (getMvpView() == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    // The card list and the remark text come from the same answer and go to the
                    // view in one call.
                    getMvpView().refreshBuyRideCardList(bean.getItem().getCards(), bean.getItem().getRemark());
                } else {
                    showErrorNone(bean.getErrorDescription(), Integer.valueOf(bean.getError()), (Activity) getMvpView());
                }
            }
        });
    }

    public void myRideCard() {
        newChangeController.myRideCard(new Action1<MyRideCardBean>() {
            @Override
            public void call(MyRideCardBean bean) {
                if (getMvpView() == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    getMvpView().onMyRideCard(bean.getItems() == null || bean.getItems().isEmpty() ? null : bean.getItems());
                } else {
                    showErrorNone(bean.getErrorDescription(), Integer.valueOf(bean.getError()), (Activity) getMvpView());
                }
            }
        });
    }

    /**
     * payType is the payment mark, MyUtils.PAY_TYPE_WXPAY or PAY_TYPE_ALIPAY.
     */
    public void recharge(long id, final String payType) {
        newChangeController.buyRideCard(id, payType, new Action1<PayRideCardBean>() {
            @Override
            public void call(PayRideCardBean bean) {
                if (getMvpView() == null) {
                    return;
                }
                // The view is cast to Activity because both the error toast and the payment call
                // need one, so the view must be an activity.
                final Activity activity = (Activity) getMvpView();
                if (!bean.isSuccess()) {
                    showErrorNone(bean.getErrorDescription(), Integer.valueOf(bean.getError()), activity);
                    return;
                }
                // The server's order info goes to the payment service with the payType the caller
                // chose, not a type read from the answer.
                PayStandIn.pay(activity, payType, bean.getItem().getOrderInfo(), new PayStandIn.Callback() {
                    @Override
                    public void onPayResult(String type, boolean paid) {
                        ShowToast.show(activity, paid ? "支付成功" : "支付未完成");
                        // Only a completed payment reloads the own cards. myRideCard repeats the
                        // view check, so a screen closed during payment is left alone.
                        if (paid) {
                            myRideCard();
                        }
                    }
                });
            }
        });
    }

    /**
     * The record screen hides its loading only in onGetRecord, so a refusal reaches it too.
     */
    public void myRideCardbuyLogs() {
        newChangeController.myRideCardbuyLogs(new Action1<RideCardRecordBean>() {
            @Override
            public void call(RideCardRecordBean bean) {
                if (getMvpView() == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    getMvpView().onGetRecord(bean.getItems() == null || bean.getItems().isEmpty() ? null : bean.getItems());
                } else {
                    // A refusal sends the same null as an empty result, before the error is shown,
                    // so the view handles both through one path.
                    getMvpView().onGetRecord(null);
                    showErrorNone(bean.getErrorDescription(), Integer.valueOf(bean.getError()), (Activity) getMvpView());
                }
            }
        });
    }
}
