/*
 * Drives the two server calls of the phone change: requesting a verification code and submitting
 * the new number with that code. One shared countDownTimer throttles code requests to one per 60
 * seconds, and detachView cancels it. Callbacks reach the screen by casting getMvpView, so the
 * attached view must be ChangePhoneActivity. Errors go through showErrorNone with the server's
 * error code, or 0 for thrown errors.
 */
package com.solbevex.radishsaas.main.change_phone;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;

import rx.functions.Action1;

import vc.thinker.colours.client.model.SimpleResponse;

public class ChangePhonePresenter extends BasePresenter<IChangePhoneView> {

    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();
    /**
     * Holds the only running countdown; it is replaced on each successful code request.
     */
    private CountDownTimer countDownTimer;

    void getChangePhoneCode(String phoneNumber, TextView v) {
        // Disabling the label before the call blocks duplicate requests while one is pending. It
        // is re-enabled on failure; on success it stays disabled until the countdown ends.
        v.setEnabled(false);
        newChangeController.getChangePhoneCode(phoneNumber, new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse simpleResponse) {
                if (simpleResponse.getSuccess()) {
                    startCountDown(v);
                } else {
                    v.setEnabled(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                v.setEnabled(true);
                // Network or other thrown errors carry no server code, so 0 is passed.
                showErrorNone(throwable.getMessage(), 0, (Activity) getMvpView());
            }
        });
    }


    private void startCountDown(TextView v) {
        // The original label text is captured before the countdown overwrites it, so onFinish can
        // restore it.
        CharSequence text = v.getText();
        // Any earlier timer is cancelled so two timers never write to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60000 ms in total, ticking every 1000 ms. Integer division truncates, so 59999 ms
        // remaining shows as 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                v.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                v.setEnabled(true);
                v.setText(text);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void detachView() {
        // Cancelling here stops the timer from touching the label after the view is detached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.detachView();
    }

    void changePhone(String phone, String code) {
        // The activity is captured before the async call, so both callbacks act on the same
        // instance.
        ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) getMvpView();
        changePhoneActivity.showLoading();
        newChangeController.modify_mobile(phone, code, new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse simpleResponse) {
                changePhoneActivity.hideLoading();

                if (simpleResponse.getSuccess()) {
                    // Success also goes through showErrorNone, with CODE_LOGIN_AGAIN in place of a server
                    // error code.
                    showErrorNone("修改成功\n请重新登录", CODE_LOGIN_AGAIN, changePhoneActivity);
                } else {
                    // The server's error string is parsed into an int code for showErrorNone.
                    showErrorNone(simpleResponse.getErrorDescription(), Integer.valueOf(simpleResponse.getError()), changePhoneActivity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                changePhoneActivity.hideLoading();
                showErrorNone(throwable.getMessage(), 0, changePhoneActivity);
            }
        });
    }
}
