/*
 * Shows the rental terms for one e-bike, identified by the code given to the constructor, and lets
 * the user pick a trip charge rule before unlocking. onCreate sets the layout and width, and
 * initView binds the views and starts three loads: the rule list (an RxJava request), the bike's
 * details (a callback) and the user's balances (read at once). The rules list and the selected
 * index are shared: tapping a row sets the index, and the confirm button reads rules.get(selected)
 * to start OpenLockEleActivity. Any failure while loading rules shows a separate message dialog
 * and closes this one.
 */
package com.solbevex.radishsaas.elebike.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.new_change_bean.APIElectrombileBO1;
import com.solbevex.radishsaas.api.new_change_bean.RulesBean;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfAPIElectrombileBO1;
import com.solbevex.radishsaas.elebike.adapter.RulesAdapter;
import com.solbevex.radishsaas.elebike.openlock.OpenLockEleActivity;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;
import com.solbevex.radishsaas.utils.MyUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.dialog.StanderdDialog;
import vc.thinker.tools.utils.Utils;

public class ChooseRulesDialog extends AlertDialog {
    private ImageView cancel;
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
    /**
     * Starts at 0, so confirming without tapping a row uses the first rule.
     */
    private int selected = 0;
    private Context mContext;
    private String code;
    /**
     * lat and lng are not used here; they are passed on unchanged as the LAT and LNG extras.
     */
    private double lat;
    private double lng;

    public interface OnDialogClickListener {
        void onClick(int position);
    }

    private OnDialogClickListener onDialogClickListener;
    private List<RulesBean.ItemBean.TripChargeRuleListBean> rules;
    /**
     * Handle of the pending rules request, kept so onStop can cancel it.
     */
    private Subscription ruleSubscription;



    /**
     * Only stores the arguments; the views exist only after onCreate has run.
     */
    public ChooseRulesDialog(Context context, String code, double lat, double lng) {
        super(context, R.style.myDialog);
        this.mContext = context;
        this.code = code;
        this.lat = lat;
        this.lng = lng;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_rules);
        initView();
        // The width is 8/9 of the screen, with integer maths that multiplies first: 1080 px gives
        // 8640 / 9 = 960 px. Root's existing layout params object is changed in place.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = widthPixels * 8/9;
    }

    private void initView() {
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


        // The loads start only after every view is bound, because their callbacks write into these
        // views.
        getRule();
        carDetail();
        charge();


    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed dialog takes no late rules.
        if (ruleSubscription != null) {
            ruleSubscription.unsubscribe();
        }
    }

    /**
     * The request runs on an io thread, and its result comes back on the main thread so the
     * callbacks can touch views.
     */
    private void getRule() {
        ruleSubscription = APIControllerFactory.getNewChangeController().getRules(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RulesBean>() {
                    @Override
                    public void call(RulesBean rulesBean) {
                        if (rulesBean.isSuccess()) {
                            if (rulesBean.getItem() != null){
                                // The rules field is set before setAdapter, and the confirm
                                // listener reads this field later.
                                rules = rulesBean.getItem().getTripChargeRuleList();
                                setAdapter(rules);
                                desc_text.setText(rulesBean.getItem().getHourOfDayDesc());
                                // A missing or empty list is still set on the adapter first, then
                                // the error dialog replaces this one.
                                if (rules == null || rules.size() == 0) {
                                    showErrorMessageDialog("开锁失败\n" +
                                            "未查询到收费规则");
                                }
                            }else {
                                showErrorMessageDialog("开锁失败\n" +
                                        "未查询到收费规则");
                            }



                        } else {
                            // A response that is not a success shows the server's own error
                            // description.
                            showErrorMessageDialog(rulesBean.getErrorDescription());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorMessageDialog(throwable.getMessage());
                    }
                });
    }

    /**
     * The result arrives through a callback rather than a stored subscription, so onStop does not
     * cancel it.
     */
    private void carDetail() {
        APIControllerFactory.getNewChangeController().getEleDetailUsingGET(code, new Action1<SingleResponseOfAPIElectrombileBO1>() {
            @Override
            public void call(SingleResponseOfAPIElectrombileBO1 singleResponseOfAPIElectrombileBO1) {
                APIElectrombileBO1 item = singleResponseOfAPIElectrombileBO1.getItem();
                // With no item, the number, battery and region views are left as the layout set
                // them.
                if (item != null) {

                    // The number shown comes from the code passed in, not from the response; a
                    // code "123" shows "NO.123".
                    sysCodeTv.setText("NO." + code);
                    // An electricity value of 85 shows as "85%".
                    residual_electricity.setText(item.getElectricity() + "%");
                    schoolNameTv.setText(item.getRegionName());
                }
            }
        });
    }

    private void charge() {
        // Reads the cached personal data synchronously, so both balances are filled in before the
        // network loads return.
        PersonalBean bean = MyUtils.getPersonData();
        chargeTv.setText("充值金额：￥"+ Utils.object2String(bean.getBalance()));
        sendTv.setText("赠送金额：￥"+ Utils.object2String(bean.getSendBalance()));
    }

    private void showErrorMessageDialog(String message) {
        // The owner activity is used when one is set. Otherwise the base context is taken from
        // inside the themed wrapper that getContext() returns, so the message dialog is not built
        // on this dialog's theme wrapper.
        Context context = getOwnerActivity();
        if (context == null) {
            context = ((ContextThemeWrapper) getContext()).getBaseContext();
        }
        // Both button callbacks are empty, so the button only closes the message.
        StanderdDialog myDialog = new StanderdDialog(context, message,
                        "知道了", new StanderdDialog.OnDialogClickListener() {
                    @Override
                    public void doMainClick() {

                    }

                    @Override
                    public void doAnyClick() {

                    }
                });
        myDialog.show();
        // The message can only be closed with its button, not by a tap outside it.
        myDialog.setCanceledOnTouchOutside(false);
        // This dialog is closed right after the message is shown, so only the message stays on
        // screen.
        dismiss();
    }


    private void setAdapter(final List<RulesBean.ItemBean.TripChargeRuleListBean> tripChargeRuleList) {
        // The confirm button gets its listener only once rules have loaded; until then a tap on it
        // does nothing.
        refound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext,OpenLockEleActivity.class);
                it.putExtra("LOCK_CODE",code);
                // The rule ID sent is the one at the selected index, which the row tap keeps in
                // step with the adapter's highlight.
                it.putExtra("RULE_ID",rules.get(selected).getId());
                it.putExtra("LAT",lat);
                it.putExtra("LNG",lng);
                mContext.startActivity(it);
                dismiss();
            }
        });
        adapter = new RulesAdapter(tripChargeRuleList,mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter marks the row as selected, and selected stores the index that the
                // confirm button reads.
                adapter.setSelected(i);
                selected = i;
            }
        });

    }
}
