/*
 * Shows a reservation in progress: bike code, location, battery, region name, price, a live
 * countdown, and buttons to ring the bike or cancel. initData starts a MyHandler countdown seeded
 * with the reservation length in seconds. Each tick's listener updates the label and queues the
 * next message with code 3. When the count reads "0:0" it removes pending messages and asks the
 * host to reload the ongoing status. onDestroyView removes those messages so ticking stops with
 * the view, and onDestroy clears the bottom panel state set up during creation.
 */
package com.solbevex.radishsaas.elebike.topfragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.elebike.EleMainView;
import com.solbevex.radishsaas.main.bean.OnGoing_ReserveBO;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;
import com.solbevex.radishsaas.utils.MyUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vc.thinker.tools.dialog.StanderdDialog;
import vc.thinker.tools.utils.MyHandler;
import vc.thinker.tools.utils.Utils;

@SuppressLint("ValidFragment")
public class FragmentReaversioning extends Fragment {
    private View view;
    private TextView syscode,location,sh_time,residual_electricity,schoolNameTv,priceTv;
    private LinearLayout ring,cancel;
    private OnGoing_ReserveBO reaversionData;
    /**
     * Created only in initData when reservation data exists. It stays null otherwise, which is why
     * onDestroyView checks it.
     */
    private MyHandler myHandler;


    public FragmentReaversioning() {

    }

    @SuppressLint("ValidFragment")
    public FragmentReaversioning(OnGoing_ReserveBO reaversionData) {
        this.reaversionData=reaversionData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ele_reaversioning, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        syscode=view.findViewById(R.id.syscode);
        location=view.findViewById(R.id.location);
        sh_time=view.findViewById(R.id.sh_time);
        residual_electricity=view.findViewById(R.id.residual_electricity);
        schoolNameTv=view.findViewById(R.id.schoolNameTv);
        priceTv=view.findViewById(R.id.priceTv);
        ring=view.findViewById(R.id.ring);
        cancel=view.findViewById(R.id.cancel);

        // Ringing sends the reservation's own code to the host, and only when the host implements
        // EleMainView.
        ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).useRing(reaversionData.getSysCode());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //取消预约
                cancelReservation();
            }
        });

        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(true);
    }

    private void initData() {
        if(reaversionData!=null){
            // The code is shown with a "NO." prefix.
            syscode.setText("NO."+Utils.object2String(reaversionData.getSysCode()));
            location.setText(Utils.object2String(reaversionData.getLocationDetails()));
            residual_electricity.setText(reaversionData.getElectrombile().getElectricity()+"%");
            schoolNameTv.setText(reaversionData.getElectrombile().getRegionName());

            // The host maps the bike's type id to the price text. Any <s> spans in it are
            // recoloured before Html.fromHtml renders it.
            String content="价格："+((EleMainActivity)getActivity()).getBikeType(reaversionData.getElectrombile().getTypeId());
            String htm="<html>"+getThemeColorStr(content)+"</html>";
            priceTv.setText(Html.fromHtml(htm));

            ((EleMainActivity) getActivity()).fragmentBottom.setOpenCar(reaversionData.getSysCode());
            // Message code 3 is the only code this countdown uses: the listener re-sends it, and
            // both stop points remove it.
            Message msg = new Message();
            msg.what = 3;
            // 倒计时秒数：预约有效时长再加 6 秒
            myHandler=new MyHandler((reaversionData.getExpireTime().getTime()-reaversionData.getCreateTime().getTime())/1000+6);
            myHandler.setOnChangeLisener(new MyHandler.onCountChange() {
                @Override
                public void currentCount(String currentCount) {
                    // The next tick is queued before the end check, so at "0:0" removeMessages(3)
                    // cancels the message just sent. The countdown stops only if MyHandler
                    // produces exactly "0:0".
                    sh_time.setText("剩余时间："+currentCount);
                    Message msg = new Message();
                    msg.what = 3;
                    myHandler.sendMessageDelayed(msg, 1000);
                    if(currentCount.contentEquals("0:0")){
                        myHandler.removeMessages(3);
                        if (getActivity() instanceof EleMainView) {
                            ((EleMainView) getActivity()).OnGoingStatus();
                        }
                    }
                }
            });
            myHandler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void onDestroy() {
        ((EleMainActivity) getActivity()).fragmentBottom.cancelOpenCar();
        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(false);
        super.onDestroy();
    }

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

    /**
     * The dialog message embeds the reservation count from the stored system parameters, or "3"
     * when none are stored. Only the main button cancels, through the host, and the other button's
     * handler does nothing.
     */
    private void cancelReservation(){
        SystemParamsBean bean = MyUtils.getSystemData();
        String nums = "3";
        if(bean != null){
            nums = String.valueOf(bean.getReserveNum());
        }
        new StanderdDialog(getActivity(),getString(R.string.toast_14),getString(R.string.toast_15)+nums+getString(R.string.toast_16), getString(R.string.toast_17), getString(R.string.toast_18), new StanderdDialog.OnDialogClickListener() {
            @Override
            public void doAnyClick() {

            }

            @Override
            public void doMainClick() {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).canselRecervation();
                }
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing code 3 stops further ticks, so the listener no longer writes to views that have
        // been destroyed.
        if(myHandler!=null){
            myHandler.removeMessages(3);
        }
    }
}
