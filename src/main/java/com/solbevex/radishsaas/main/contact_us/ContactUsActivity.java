/*
 * Shows the service phone, the service hours and the platform phone, fetched once through the
 * presenter in onCreate. Tapping a phone label dials its number. Taps do nothing until data has
 * arrived and the matching part is present. itemBean keeps the last loaded item for the click
 * handlers.
 */
package com.solbevex.radishsaas.main.contact_us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.ServerPhoneBean;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.Utils;

/**
 * @描述 联系我们
 */
public class ContactUsActivity extends MvpActivity<ContactUsPresenter, IContactUsView> {

    private View backView;
    private TextView headTitle, rightTitle;


    private TextView serverPhoneTv;
    private TextView serverPhoneTv1;
    private TextView serverTimeTv;

    /**
     * Null until onGetPhone runs, which is why both click handlers check it.
     */
    private ServerPhoneBean.ItemBean itemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        backView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_left);
        headTitle = findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        rightTitle = findViewById(R.id.head_right_text);

        serverPhoneTv = findViewById(R.id.serverPhoneTv);
        serverPhoneTv1 = findViewById(R.id.serverPhoneTv1);
        serverTimeTv = findViewById(R.id.serverTimeTv);
        headTitle.setText("联系我们");
        // The right-hand header text is cleared, since this screen has no header action.
        rightTitle.setText("");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        serverPhoneTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemBean != null) {
                    // The platform label dials contactMobile from the loaded item.
                    Utils.callPhone(ContactUsActivity.this, itemBean.getContactMobile());
                }
            }
        });
        serverPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed because the region object can be absent even after
                // loading.
                if(itemBean != null && itemBean.getApiRegionBO() != null) {
                    Utils.callPhone(ContactUsActivity.this, itemBean.getApiRegionBO().getMobile());
                }
            }
        });

        // The request is made last, after all views and listeners are ready for the callback.
        getPresenter().getPhone(this);
    }


    @Override
    protected ContactUsPresenter CreatePresenter() {
        return new ContactUsPresenter();
    }

    public static void start(Activity activity) {
        Intent it = new Intent(activity, ContactUsActivity.class);
        activity.startActivity(it);
    }

    /**
     * Called by the presenter on success. It stores the item, then fills only the parts that are
     * present; a missing region or contact number leaves those labels unchanged.
     */
    public void onGetPhone(ServerPhoneBean.ItemBean item) {
        itemBean = item;
        if(item.getApiRegionBO() != null) {
            serverTimeTv.setText("服务时间：" + item.getApiRegionBO().getServerTime());
            serverPhoneTv.setText("服务电话：" + item.getApiRegionBO().getMobile());
        }
        if(item.getContactMobile() != null) {
            serverPhoneTv1.setText("平台电话：" + item.getContactMobile());
        }
    }
}
