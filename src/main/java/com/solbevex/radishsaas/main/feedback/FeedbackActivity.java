/*
 * The screen reads the typed text, refuses it when it is blank after trimming, and otherwise posts
 * it through the member API with the three values taken from its starting Intent. The request runs
 * on the io scheduler and reports on the main thread. A success toasts and closes the screen; a
 * server error leaves it open for another try.
 */
package com.solbevex.radishsaas.main.feedback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.utils.ShowToast;

/**
 * 意见反馈: sends the typed text with the extras "type", "sysCode" and "tripId" that
 * ActivityController.startFeedBack gives, then closes.
 */
public class FeedbackActivity extends AppCompatActivity {

    private EditText infoEt;
    /**
     * Holds only the latest request; onDestroy unsubscribes it so a late answer cannot toast or
     * finish a destroyed screen.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.head_title)).setText("意见反馈");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        infoEt = findViewById(R.id.infoEt);
        findViewById(R.id.submitBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty and is not sent.
                String content = infoEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShowToast.show(FeedbackActivity.this, "请输入反馈内容");
                } else {
                    send(content);
                }
            }
        });
    }

    private void send(String content) {
        // Missing extras arrive as null: getStringExtra gives null for type and sysCode, and the
        // cast gives a null Long for tripId. The cast throws ClassCastException if tripId was
        // stored as another type.
        subscription = APIControllerFactory.getMemberApi().feedback(getIntent().getStringExtra("type"),
                getIntent().getStringExtra("sysCode"), (Long) getIntent().getSerializableExtra("tripId"), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        // error_code 0 is success; any other value shows the server's description
                        // and keeps the text for editing.
                        if (bean.getError_code() == 0) {
                            ShowToast.show(FeedbackActivity.this, "提交成功，感谢您的反馈");
                            finish();
                        } else {
                            ShowToast.show(FeedbackActivity.this, bean.getError_description());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ShowToast.show(FeedbackActivity.this, throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
