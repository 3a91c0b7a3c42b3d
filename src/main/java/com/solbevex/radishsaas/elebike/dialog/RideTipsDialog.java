package com.solbevex.radishsaas.elebike.dialog;

import android.app.Dialog;
import android.content.Context;

// SKELETON (issue 5): riding tips.
public class RideTipsDialog extends Dialog {

    public RideTipsDialog(Context context) {
        super(context);
    }
}
