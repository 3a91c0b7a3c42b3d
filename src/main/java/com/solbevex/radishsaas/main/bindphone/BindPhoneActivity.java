/*
 * The screen runs two requests in turn. Tapping the code view asks the server to send a code to
 * the typed number and starts a countdown; the submit button then posts number and code to bind
 * them. Both requests go through request, which runs them on the io scheduler, delivers results on
 * the main thread and collects each subscription in one CompositeSubscription. onDestroy
 * unsubscribes that set and cancels the timer, so no callback reaches the views of a finished
 * activity.
 */
package com.solbevex.radishsaas.main.bindphone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.main.bean.BindPhoneBean;
import com.solbevex.radishsaas.utils.MyUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import vc.thinker.tools.utils.PreferencesUtils;
import vc.thinker.tools.utils.ShowToast;

/**
 * Binds the member's phone: a code is sent to the number, and number plus code give the token
 * kept as "RADISHSAAS_IS_BIND" and the member kept by MyUtils.
 */
public class BindPhoneActivity extends AppCompatActivity {

    private EditText phoneEt, codeEt;
    private TextView codeTv;
    private Button submitBt;
    private CountDownTimer countDownTimer;
    /**
     * Holds every request started here so onDestroy can end them all at once; once it is
     * unsubscribed, any later add is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.head_title)).setText("绑定手机号");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneEt = findViewById(R.id.phoneEt);
        codeEt = findViewById(R.id.codeEt);
        codeTv = findViewById(R.id.codeTv);
        submitBt = findViewById(R.id.submitBt);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields, and submit is enabled only while both hold at
                // least one character; phone format and code length are left for the server to
                // judge.
                submitBt.setEnabled(phoneEt.length() > 0 && codeEt.length() > 0);
            }
        };
        phoneEt.addTextChangedListener(watcher);
        codeEt.addTextChangedListener(watcher);

        codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString();
                // Only an empty phone is refused here; any other text, even spaces alone, is sent
                // as typed.
                if (TextUtils.isEmpty(phone)) {
                    ShowToast.show(BindPhoneActivity.this, "请输入手机号");
                } else {
                    getCode(phone);
                }
            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind(phoneEt.getText().toString(), codeEt.getText().toString());
            }
        });
    }

    /**
     * The code view stays disabled while the request runs and for the 60 s countdown after a sent
     * code; a refused or failed request enables it again at once.
     */
    private void getCode(String phone) {
        codeTv.setEnabled(false);
        request(APIControllerFactory.getNewChangeController().getAuth(phone), new Action1<BaseBean>() {
            @Override
            public void call(BaseBean bean) {
                // error_code 0 means the code was sent; any other value keeps the countdown off
                // and shows the server's own description.
                if (bean.getError_code() == 0) {
                    startCountDown();
                } else {
                    codeTv.setEnabled(true);
                    ShowToast.show(BindPhoneActivity.this, bean.getError_description());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                codeTv.setEnabled(true);
                ShowToast.show(BindPhoneActivity.this, throwable.getMessage());
            }
        });
    }

    private void startCountDown() {
        // Counts 60,000 ms in 1,000 ms ticks; integer division in onTick floors the remainder, so
        // 59,400 ms shows as 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTv.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                codeTv.setEnabled(true);
                codeTv.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void bind(String phone, String code) {
        // Stays disabled until the answer or the error arrives, so a double tap cannot post the
        // binding twice.
        submitBt.setEnabled(false);
        request(APIControllerFactory.getMemberApi().bindPhone(phone, code), new Action1<BindPhoneBean>() {
            @Override
            public void call(BindPhoneBean bean) {
                // Re-enabled before the result is checked, so a wrong code can be corrected and
                // submitted again.
                submitBt.setEnabled(true);
                if (bean.getError_code() == 0) {
                    // Token and member are stored only when error_code is 0; on any other code the
                    // values stored earlier are left unchanged.
                    PreferencesUtils.putString(BindPhoneActivity.this, "RADISHSAAS_IS_BIND", bean.getToken());
                    MyUtils.savePersonData(bean.getMember());
                    ShowToast.show(BindPhoneActivity.this, "绑定成功");
                    finish();
                } else {
                    ShowToast.show(BindPhoneActivity.this, bean.getError_description());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                submitBt.setEnabled(true);
                ShowToast.show(BindPhoneActivity.this, throwable.getMessage());
            }
        });
    }

    /**
     * Shared plumbing for both calls: the work runs on Schedulers.io, both callbacks run on the
     * Android main thread so they may touch views, and the subscription is kept for onDestroy.
     */
    private <T> void request(Observable<T> observable, Action1<T> success, Action1<Throwable> fail) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, fail);
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops the callbacks of requests still in flight. The timer exists only
        // after a code was sent, and cancelling it keeps onTick and onFinish away from destroyed
        // views.
        subscriptions.unsubscribe();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
