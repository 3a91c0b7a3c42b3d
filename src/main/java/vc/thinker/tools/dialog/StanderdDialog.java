/*
 * A dialog whose texts are stored by the constructor and bound to the dialog_standerd layout only
 * in onCreate, which runs when the dialog is first shown. The title and the second button are
 * hidden when their text is null or empty, so the four-argument form shows only the message and
 * the main button. Each button dismisses the dialog before calling its listener method.
 */
package vc.thinker.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solbevex.radishsaas.R;

/**
 * Message dialog with a main button and, in the six-argument form, a title and a second button.
 * Either button closes the dialog after telling the listener.
 */
public class StanderdDialog extends Dialog {

    private String title;
    private String msg;
    private String mainBtn;
    private String otherBtn;
    /**
     * Both click handlers call it without a check, so it must not be null.
     */
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void doMainClick();

        void doAnyClick();
    }

    public StanderdDialog(Context context, String msg, String btn, OnDialogClickListener listener) {
        // Passes null for the title and the second button, which onCreate then hides.
        this(context, null, msg, btn, null, listener);
    }

    public StanderdDialog(Context context, String title, String msg, String mainBtn, String otherBtn, OnDialogClickListener listener) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.mainBtn = mainBtn;
        this.otherBtn = otherBtn;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_standerd);
        TextView titleTv = findViewById(R.id.standerd_title);
        titleTv.setText(title);
        // TextUtils.isEmpty treats null and an empty string alike.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.standerd_msg)).setText(msg);
        Button main = findViewById(R.id.standerd_main);
        main.setText(mainBtn);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open another dialog without this one still on
                // screen.
                dismiss();
                listener.doMainClick();
            }
        });
        Button other = findViewById(R.id.standerd_other);
        other.setText(otherBtn);
        other.setVisibility(TextUtils.isEmpty(otherBtn) ? View.GONE : View.VISIBLE);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // doAnyClick is reached only from the second button, which is hidden when otherBtn
                // is empty.
                listener.doAnyClick();
            }
        });
    }
}
