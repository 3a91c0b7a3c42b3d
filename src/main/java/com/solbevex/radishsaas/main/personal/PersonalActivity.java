/*
 * Shows the member's personal centre. onCreate fills the name and phone from the profile stored on
 * the device, so the screen has content at once. Every onResume then asks the server for the
 * profile and the balance, stores the fresh profile for other screens and redraws. Both requests
 * run on the io scheduler and answer on the main thread, and all their subscriptions go into one
 * CompositeSubscription that onDestroy cancels. Taps on the listed entries all go to onClick,
 * which picks the next screen by view id.
 */
package com.solbevex.radishsaas.main.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.PropertiesUtils;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.new_change_bean.MyBalanceBean;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfMemberBO1;
import com.solbevex.radishsaas.batterymain.triplist.MyTripLIstActivity;
import com.solbevex.radishsaas.main.YinsiActivity;
import com.solbevex.radishsaas.main.change_phone.ChangePhoneActivity;
import com.solbevex.radishsaas.main.contact_us.ContactUsActivity;
import com.solbevex.radishsaas.main.fixpower.FixPowerActivity;
import com.solbevex.radishsaas.main.merchants_join.MerchantsJoinActivity;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;
import com.solbevex.radishsaas.main.ride_card.RideCardActivity;
import com.solbevex.radishsaas.utils.MyUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import vc.thinker.tools.utils.ShowToast;

/**
 * 个人中心: the member's profile (kept for MyUtils.getPersonData) and balance, reloaded each time
 * the screen shows, and the entries to the account screens.
 */
public class PersonalActivity extends AppCompatActivity implements IPersonalView, View.OnClickListener {

    private TextView nameTv, phoneTv, balanceTv;
    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();
    /**
     * Holds every request started by onResume, so the single unsubscribe in onDestroy stops all
     * answers from reaching the views of a closed screen. Each resume adds two more subscriptions.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ((TextView) findViewById(R.id.head_title)).setText("个人中心");
        nameTv = findViewById(R.id.nameTv);
        phoneTv = findViewById(R.id.phoneTv);
        balanceTv = findViewById(R.id.balanceTv);
        // Each id here needs a matching branch in onClick, because all of them share this activity
        // as their listener.
        int[] entries = {R.id.head_left, R.id.fixNameTv, R.id.changePhoneTv, R.id.rideCardTv, R.id.tripTv, R.id.powerTv,
                R.id.contactTv, R.id.joinTv, R.id.rulesTv};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        // The cached profile is drawn first so the name and phone are not blank while the server
        // request in onResume is running.
        showPerson(MyUtils.getPersonData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the nickname or phone screen reloads the
        // changed data.
        subscriptions.add(newChangeController.getMyProfileUsingGET()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SingleResponseOfMemberBO1>() {
                    @Override
                    public void call(SingleResponseOfMemberBO1 response) {
                        // Boolean.TRUE.equals treats a null success flag as a failure instead of
                        // unboxing it.
                        if (Boolean.TRUE.equals(response.getSuccess())) {
                            // The server item is copied property by property into a PersonalBean,
                            // the type kept on the device. It is saved before it is drawn, so
                            // other screens read the same data.
                            PersonalBean bean = PropertiesUtils.copyBeanProperties(response.getItem(), PersonalBean.class);
                            MyUtils.savePersonData(bean);
                            showPerson(bean);
                        } else {
                            ShowToast.show(PersonalActivity.this, response.getErrorDescription());
                        }
                    }
                }, showError));
        subscriptions.add(newChangeController.getMyBalanceUsingGET()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyBalanceBean>() {
                    @Override
                    public void call(MyBalanceBean bean) {
                        // When the balance request is refused, the old text stays and the member
                        // is shown nothing.
                        if (bean.isSuccess()) {
                            balanceTv.setText("余额：" + bean.getItem().getBalance() + "元    赠送：" + bean.getItem().getSendBalance() + "元");
                        }
                    }
                }, showError));
    }

    /**
     * Error handler shared by both requests. As an instance field it is set when the activity is
     * constructed, before onResume first uses it.
     */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            ShowToast.show(PersonalActivity.this, throwable.getMessage());
        }
    };

    private void showPerson(PersonalBean bean) {
        nameTv.setText(bean.getNickname());
        phoneTv.setText("手机号：" + bean.getMobile());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_left) {
            finish();
        } else if (id == R.id.fixNameTv) {
            startActivity(new Intent(this, FixUserNameActivity.class));
        } else if (id == R.id.changePhoneTv) {
            ChangePhoneActivity.start(this);
        } else if (id == R.id.rideCardTv) {
            RideCardActivity.start(this);
        } else if (id == R.id.tripTv) {
            startActivity(new Intent(this, MyTripLIstActivity.class));
        } else if (id == R.id.powerTv) {
            startActivity(new Intent(this, FixPowerActivity.class));
        } else if (id == R.id.contactTv) {
            ContactUsActivity.start(this);
        } else if (id == R.id.joinTv) {
            MerchantsJoinActivity.start(this);
        } else if (id == R.id.rulesTv) {
            YinsiActivity.statr(this);
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
