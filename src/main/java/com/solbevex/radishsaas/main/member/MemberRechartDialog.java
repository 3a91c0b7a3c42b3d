/*
 * Built with a price and a listener, the dialog fills in its text on creation and reports one
 * choice back through OnDialogClickListener.
 */
package com.solbevex.radishsaas.main.member;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows the price to pay and lets the member choose how: a tap on 微信支付 gives onClick(0), on
 * 支付宝支付 onClick(1); either closes the dialog.
 */
public class MemberRechartDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogClickListener {
        void onClick(int select);
    }

    private Double price;
    private OnDialogClickListener listener;

    public MemberRechartDialog(Double price, Activity activity, OnDialogClickListener listener) {
        super(activity, R.style.myDialog);
        this.price = price;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_rechart);
        ((TextView) findViewById(R.id.priceTv)).setText("支付金额：" + new BigDecimal(price).setScale(2, RoundingMode.HALF_EVEN) + "元");
        findViewById(R.id.wxTv).setOnClickListener(this);
        findViewById(R.id.aliTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the listener can open another dialog or screen;
        // any view other than wxTv reports 1.
        dismiss();
        listener.onClick(v.getId() == R.id.wxTv ? 0 : 1);
    }
}
