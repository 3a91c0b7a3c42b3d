/*
 * Lets the user replace the account's phone number. It shows the current number from stored
 * personal data, asks the presenter to send a verification code to the typed new number, and
 * submits the new number and the code through the presenter. Each edit of either field rechecks
 * both fields and enables submit only when both hold text. The code-request label itself is handed
 * to the presenter, which disables it and runs the resend countdown on it.
 */
package com.solbevex.radishsaas.main.change_phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;
import com.solbevex.radishsaas.utils.MyUtils;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.ShowToast;

public class ChangePhoneActivity extends MvpActivity<ChangePhonePresenter, IChangePhoneView> implements IChangePhoneView {


    private TextView titleView;
    private View backView;
    private TextView currentPhoneTv;
    private TextView codeTv;
    private EditText newPhoneEt;
    private EditText codeEt;
    private Button submitBt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // The header title and back views use ids from the com.solbevex.radishsaas.zzx R class,
        // not this module's R.
        titleView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        titleView.setText("修改手机号");
        backView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_left);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        currentPhoneTv = findViewById(R.id.currentPhoneTv);
        codeTv = findViewById(R.id.codeTv);
        newPhoneEt = findViewById(R.id.newPhoneEt);
        codeEt = findViewById(R.id.codeEt);
        submitBt = findViewById(R.id.submitBt);

        // afterTextChanged runs once the edit is applied, so the check reads the final text. The
        // other two callbacks are left empty.
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkIsCanSubmit();
            }
        });

        // Both fields share the same check, so editing either one re-evaluates both.
        newPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkIsCanSubmit();
            }
        });

        // Only emptiness is checked before requesting a code. Any non-empty text is sent as the
        // phone number.
        codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = newPhoneEt.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The label is passed so the presenter can disable it and show the countdown
                    // on it.
                    getPresenter().getChangePhoneCode(phoneNumber, codeTv);
                } else {
                    ShowToast.show(ChangePhoneActivity.this, "请输入新手机号");
                }
            }
        });

        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text of both fields is sent untrimmed. The presenter shows the loading
                // state and handles the result.
                getPresenter().changePhone(newPhoneEt.getText().toString(), codeEt.getText().toString());
            }
        });

        // The current number is read once, when the screen is created.
        PersonalBean personData = MyUtils.getPersonData();
        currentPhoneTv.setText("当前手机号：" + personData.getMobile());
    }

    /**
     * Submit is enabled only when neither field is empty. For example, phone "13800000000" with an
     * empty code leaves it disabled. Whitespace-only text counts as non-empty because nothing is
     * trimmed.
     */
    private void checkIsCanSubmit() {
        boolean codeEmpty = codeEt.getText().toString().isEmpty();
        boolean phoneEmpty = newPhoneEt.getText().toString().isEmpty();
        submitBt.setEnabled(!codeEmpty && !phoneEmpty);
    }

    @Override
    protected ChangePhonePresenter CreatePresenter() {
        return new ChangePhonePresenter();
    }

    /**
     * Opens this screen on top of the given activity without passing any extras.
     */
    public static void start(Activity activity) {
        Intent it = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(it);
    }
}
