/*
 * Shows an electric bike that has been picked but not yet reserved: its location, travel time,
 * battery percentage, distance, type name and price text, plus a reserve button. onCreateView
 * inflates the layout and then runs initView before initData, so every view exists before initData
 * writes to it. initData first shows the passed description, with its <s> spans recoloured, as the
 * price. It then requests the bike's charge rules, and a successful reply replaces that price with
 * the first rule's text. Both setup methods tell the host activity's bottom fragment to show the
 * return place and the bike's code, and onDestroy undoes both.
 */
package com.solbevex.radishsaas.elebike.topfragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.new_change_bean.RulesBean;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.elebike.EleMainView;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.PreferencesUtils;
import vc.thinker.tools.utils.Utils;

public class FragmentReaversion extends Fragment {
    private View view;
    private TextView address, priceEle, goTime, residual_electricity, distance, schoolNameTv, sysCodeTv;
    private Button goReaversion;
    private ElectrombileData electrombileData;
    private ElectrombileTypeData electrombileTypeData;
    private int distanceStr;
    private String time, desc;

    /**
     * With the no-argument constructor every data field stays null or zero. initData then fills
     * nothing, and only the button and the bottom panel are set up.
     */
    public FragmentReaversion() {

    }

    /**
     * distanceStr is divided by 1000 before display, and desc is the initial price text that may
     * later be overwritten by the charge rule request.
     */
    @SuppressLint("ValidFragment")
    public FragmentReaversion(ElectrombileData electrombileData, int distanceStr, String time, String desc, ElectrombileTypeData electrombileTypeData) {
        this.electrombileData = electrombileData;
        this.distanceStr = distanceStr;
        this.time = time;
        this.desc = desc;
        this.electrombileTypeData = electrombileTypeData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ele_reaversion, container, false);
        initView();
        initData();
        return view;
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        address = view.findViewById(R.id.address);
        priceEle = view.findViewById(R.id.priceEle);
        goTime = view.findViewById(R.id.goTime);
        residual_electricity = view.findViewById(R.id.residual_electricity);
        distance = view.findViewById(R.id.distance);
        schoolNameTv = view.findViewById(R.id.schoolNameTv);
        sysCodeTv = view.findViewById(R.id.sysCodeTv);
        goReaversion = view.findViewById(R.id.goReaversion);

        // The stored value is read once, when the view is built, and the click listener reuses it.
        // An empty or missing value relabels the button and sends the tap to phone binding instead
        // of to a reservation.
        final String token = PreferencesUtils.getString(MyApplication.appContext, "RADISHSAAS_IS_BIND");
        if (TextUtils.isEmpty(token)) {
            goReaversion.setText(getString(R.string.reversation_no_ident));
        }

        goReaversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless the host implements EleMainView. The reservation branch
                // then casts the host to EleMainActivity.
                if (getActivity() instanceof EleMainView) {
                    if (!TextUtils.isEmpty(token)) {
                        ((EleMainActivity) getActivity()).recervationBike();
                    } else {
                        ActivityController.startBindPhone(getActivity());
                    }
                }
            }
        });
        // Without type data the school name view keeps its layout text.
        if (electrombileTypeData != null) {
            schoolNameTv.setText(electrombileTypeData.getTypeName());
        }

        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(true);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (null != electrombileData) {
            address.setText(Utils.object2String(electrombileData.getLocationDetails()));
            goTime.setText(Utils.object2String(time));
            sysCodeTv.setText(electrombileData.getSysCode());

            residual_electricity.setText(Utils.object2String(electrombileData.getElectricity(), "0") + "%");
            // The float cast keeps the fraction: 1500 becomes 1.5, where integer division would
            // give 1.
            distance.setText(Utils.object2String(distanceStr / (float) 1000));
            // Html.fromHtml turns the font tags inserted by getThemeColorStr into coloured spans.
            // This text stays only until getChargeRule succeeds.
            String htm = "<html>" + getThemeColorStr(desc) + "</html>";
            LogUtils.d("============htm=========" + htm);
            priceEle.setText(Html.fromHtml(htm));

            ((EleMainActivity) getActivity()).fragmentBottom.setOpenCar(electrombileData.getSysCode());
            // setOpenCar runs before the rules request, so the bottom panel has the code even if
            // the request fails.
            getChargeRule(electrombileData.getSysCode());//获取该电单车的计费规则
        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * TextView can be written directly. The price changes only when the reply is successful, has
     * an item and has a non-empty rule list, and then only the first rule is used. Errors go to an
     * empty handler, so the description text stays.
     */
    private void getChargeRule(String sysCode) {
        APIControllerFactory.getNewChangeController().getRules(sysCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RulesBean>() {
                    @Override
                    public void call(RulesBean bean) {
                        if (bean.isSuccess()) {
                            if (bean.getItem() != null) {
                                List<RulesBean.ItemBean.TripChargeRuleListBean> data = bean.getItem().getTripChargeRuleList();
                                if (data != null && data.size() > 0) {
                                    priceEle.setText(data.get(0).getChargeRuleDesc());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    /**
     * Clears the open-car state and hides the return place that initView and initData set up,
     * before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        ((EleMainActivity) getActivity()).fragmentBottom.cancelOpenCar();
        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(false);
        super.onDestroy();
    }

    /**
     * A null or empty input returns a single space. Otherwise the non-greedy pattern finds each
     * <s>…</s> pair, and every copy of that exact pair is wrapped in a font tag: "<s>2</s>/h"
     * becomes "<font color='#54C9FF' >2</font>/h". The matcher keeps scanning the unmodified input
     * while the replacements build up in string.
     */
    private String getThemeColorStr(String string) {
        String themeColor = "#54C9FF";
        String result = " ";
        if (TextUtils.isEmpty(string)) {
            return result;
        }
        String ex = "<s>(.*?)</s>";
        Pattern p = Pattern.compile(ex);
        Matcher m = p.matcher(string);
        String str = "";
        while (m.find()) {
            str = "<font color='" + themeColor + "' >" + m.group(1) + "</font>";
            string = string.replace("<s>" + m.group(1) + "</s>", str);
        }
        return string;
    }
}
