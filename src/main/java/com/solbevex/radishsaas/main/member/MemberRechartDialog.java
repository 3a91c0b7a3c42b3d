package com.solbevex.radishsaas.main.member;

import android.app.Activity;
import android.app.Dialog;

// SKELETON (issue 6): choose WeChat or Alipay.
public class MemberRechartDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick(int select);
    }

    public MemberRechartDialog(double price, Activity activity, OnDialogClickListener listener) {
        super(activity);
    }
}
