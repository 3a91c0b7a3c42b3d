/*
 * A plain dialog in the myDialog style that shows the riding-tips layout; the layout's cancel view
 * is the button that closes it.
 */
package com.solbevex.radishsaas.elebike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solbevex.radishsaas.R;

/**
 * 用车须知: the riding tips shown on the scanner, closed by its button.
 */
public class RideTipsDialog extends Dialog {

    public RideTipsDialog(Context context) {
        super(context, R.style.myDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ride_tips);
        // The layout must contain a view with id cancel; if it does not, findViewById returns null
        // and onCreate throws.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
