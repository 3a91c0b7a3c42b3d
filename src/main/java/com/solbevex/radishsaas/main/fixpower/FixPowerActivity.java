/*
 * The screen turns the checked radio button into a level and hands it to the presenter built by
 * CreatePresenter; setSuccessDo shows a toast and closes the screen.
 */
package com.solbevex.radishsaas.main.fixpower;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.R;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.mvp.MvpView;
import vc.thinker.tools.utils.ShowToast;

/**
 * 动力设置: the member picks a power level (1 to 3, the row's place) and FixPowerPresenter saves it.
 */
public class FixPowerActivity extends MvpActivity<FixPowerPresenter, MvpView> {

    private RadioGroup powerRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_power);
        ((TextView) findViewById(R.id.head_title)).setText("动力设置");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        powerRg = findViewById(R.id.powerRg);
        findViewById(R.id.submitBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, getCheckedRadioButtonId is -1, findViewById then returns
                // null and indexOfChild gives -1. Otherwise the level is the button's position
                // among all the group's children, so the second row gives index 1 and level 2, and
                // any other child added to the group shifts the levels.
                int index = powerRg.indexOfChild(powerRg.findViewById(powerRg.getCheckedRadioButtonId()));
                if (index < 0) {
                    ShowToast.show(FixPowerActivity.this, "请选择动力档位");
                } else {
                    getPresenter().fixPower(index + 1);
                }
            }
        });
    }

    @Override
    protected FixPowerPresenter CreatePresenter() {
        return new FixPowerPresenter(this);
    }

    public void setSuccessDo() {
        ShowToast.show(this, "设置成功");
        finish();
    }
}
