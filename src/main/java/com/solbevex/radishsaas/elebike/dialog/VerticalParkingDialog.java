/*
 * Shows the vertical parking layout as a dialog sized to 8/9 of the screen width. onCreate sets
 * the layout, initView binds the views, and then the width is set. Only the cancel view gets a
 * listener, which dismisses the dialog; the list, button and text views are only looked up and
 * stored, and nothing is written to them.
 */
package com.solbevex.radishsaas.elebike.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.RulesBean;
import com.solbevex.radishsaas.elebike.adapter.RulesAdapter;

import java.util.List;

public class VerticalParkingDialog extends AlertDialog {
    private TextView cancel;
    private ListView listView;
    private Button refound;
    private TextView chargeTv;
    private TextView sendTv;
    private TextView sysCodeTv;
    private TextView schoolNameTv;
    private TextView desc_text;
    private TextView residual_electricity;
    private View root;
    private RulesAdapter adapter;
    private int selected = 0;
    private Context mContext;
    private String code;
    private double lat;
    private double lng;

    public interface OnDialogClickListener {
        void onClick(int position);
    }

    private OnDialogClickListener onDialogClickListener;
    private List<RulesBean.ItemBean.TripChargeRuleListBean> rules;



    /**
     * Only the context is stored; code, lat, lng, rules and the adapter keep their default values.
     */
    public VerticalParkingDialog(Context context) {
        super(context, R.style.myDialog);
        this.mContext = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vertical_parking);
        initView();
        // Integer maths, multiplying first: a 720 px screen gives 5760 / 9 = 640 px. Root must be
        // found in initView before this line runs.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = widthPixels * 8/9;
    }

    private void initView() {
        // Here cancel is a TextView, not an ImageView, so the layout's cancel view must be a
        // TextView.
        cancel = findViewById(R.id.cancel);
        root = findViewById(R.id.root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        listView = findViewById(R.id.listView);
        refound = findViewById(R.id.refound);
        desc_text = findViewById(R.id.desc_text);
        chargeTv = findViewById(R.id.chargeTv);
        sendTv = findViewById(R.id.sendTv);
        sysCodeTv = findViewById(R.id.sysCodeTv);
        schoolNameTv = findViewById(R.id.schoolNameTv);
        residual_electricity = findViewById(R.id.residual_electricity);


    }

}
