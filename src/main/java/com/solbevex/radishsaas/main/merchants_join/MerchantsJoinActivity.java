/*
 * Collects a merchant-join form and submits it through MerchantsJoinPresenter. onCreate wires the
 * header, attaches text watchers to the name, phone and area fields, and asks the presenter for
 * the area list. That list arrives later through onGetAreaList and feeds the area picker dialog.
 * The join button is enabled, with a click handler, only while name, phone and area are all
 * non-empty; remarks are optional. A click builds a MerchantsJoinBean from the current texts and
 * hands it to the presenter, which closes the activity on success.
 */
package com.solbevex.radishsaas.main.merchants_join;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.AreaListBean;
import com.solbevex.radishsaas.api.new_change_bean.MerchantsJoinBean;
import com.solbevex.radishsaas.main.certifacation.dialog.ChooseSchoolDialog;

import java.util.List;

import vc.thinker.mvp.MvpActivity;

public class MerchantsJoinActivity extends MvpActivity<MerchantsJoinPresenter,IMerchantsJoinView>
    implements IMerchantsJoinView{

    private EditText nameEt,phoneEt,areaEt,infoEt;
    private Button joinBt;
    /**
     * Null until the presenter's area request succeeds with a non-empty list; the picker dialog
     * receives whatever value this holds when the field is tapped.
     */
    private List<AreaListBean.ItemsBean> areaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_join);
        TextView textView=findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        textView.setText("商户加盟");
        findViewById(com.solbevex.radishsaas.zzx.R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEt=findViewById(R.id.nameEt);
        phoneEt=findViewById(R.id.phoneEt);
        areaEt=findViewById(R.id.areaEt);
        infoEt=findViewById(R.id.infoEt);
        joinBt=findViewById(R.id.joinBt);

        // infoEt gets no watcher because the remark field does not gate submission.
        addListener(nameEt);
        addListener(phoneEt);
        addListener(areaEt);
        // A name chosen in the picker is written into areaEt, which fires its watcher and
        // re-checks whether the button can be enabled.
        areaEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseSchoolDialog dialog = new ChooseSchoolDialog(MerchantsJoinActivity.this, areaList);
                dialog.setOnThisClickListener(new ChooseSchoolDialog.OnThisClickLisener() {
                    @Override
                    public void onClick(String name) {
                        areaEt.setText(name);
                    }
                });
                dialog.show();
            }
        });
        // Starts the area request; the presenter shows loading meanwhile and delivers a non-empty
        // result through onGetAreaList.
        getPresenter().areaList(this);

    }

    @Override
    protected MerchantsJoinPresenter CreatePresenter() {
        return new MerchantsJoinPresenter();
    }

    /**
     * Launches the form from any activity, passing no extras.
     */
    public static void start(Activity activity){
        Intent intent=new Intent(activity,MerchantsJoinActivity.class);
        activity.startActivity(intent);
    }


    private void addListener(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsCanSubmit();
            }
        });
    }

    /**
     * Runs after every edit of the three watched fields; for example name "A", phone "" and area
     * "X" fails the empty check, so the button is disabled and its listener removed.
     */
    private void checkIsCanSubmit(){
        String name=nameEt.getText().toString();
        String phone=phoneEt.getText().toString();
        String area=areaEt.getText().toString();
        if (name.isEmpty()||phone.isEmpty()||area.isEmpty()){
            joinBt.setEnabled(false);
            joinBt.setOnClickListener(null);
        }else {
            joinBt.setEnabled(true);
            // A fresh listener is set on each qualifying edit, and it re-reads every field when
            // clicked, so the submitted bean uses the text at click time rather than the values
            // checked here.
            joinBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name=nameEt.getText().toString();
                    String phone=phoneEt.getText().toString();
                    String area=areaEt.getText().toString();
                    String info=infoEt.getText().toString();
                    MerchantsJoinBean merchantsJoinBean=new MerchantsJoinBean();
                    merchantsJoinBean.setName(name);
                    merchantsJoinBean.setMobile(phone);
                    merchantsJoinBean.setRegionName(area);
                    merchantsJoinBean.setRemark(info);
                    getPresenter().submit(merchantsJoinBean,MerchantsJoinActivity.this);

                }
            });
        }
    }

    /**
     * Stores the list for the next picker opening; the presenter calls this only with a
     * successful, non-empty result.
     */
    public void onGetAreaList(List<AreaListBean.ItemsBean> list){
        areaList=list;
    }
}
