/*
 * Lets the member edit the nickname. The field starts with the nickname from the profile stored on
 * the device. The submit button trims the input, refuses an empty one with a toast and passes the
 * rest to the presenter, and setSuccessDo then confirms the change and closes the screen.
 */
package com.solbevex.radishsaas.main.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.utils.MyUtils;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.ShowToast;

/**
 * 修改昵称: the stored nickname to edit, saved through FixUserNamePresenter.upNicName.
 */
public class FixUserNameActivity extends MvpActivity<FixUserNamePresenter, IPersonalView> implements IPersonalView {

    private EditText nameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_user_name);
        ((TextView) findViewById(R.id.head_title)).setText("修改昵称");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEt = findViewById(R.id.nameEt);
        nameEt.setText(MyUtils.getPersonData().getNickname());
        findViewById(R.id.submitBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the input is trimmed first, input made only of spaces counts as empty
                // and is refused here instead of being sent.
                String name = nameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ShowToast.show(FixUserNameActivity.this, "请输入昵称");
                } else {
                    getPresenter().upNicName(name);
                }
            }
        });
    }

    @Override
    protected FixUserNamePresenter CreatePresenter() {
        return new FixUserNamePresenter(this);
    }

    /**
     * Toasts success and closes the screen. PersonalActivity fetches the profile again in its
     * onResume, so the new name shows there when the member returns.
     */
    public void setSuccessDo() {
        ShowToast.show(this, "修改成功");
        finish();
    }
}
