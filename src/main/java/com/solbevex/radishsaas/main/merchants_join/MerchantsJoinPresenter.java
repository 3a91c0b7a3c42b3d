/*
 * Runs the two network calls of the merchant-join screen through NewChangeController's callback
 * API. Each call first shows the activity's loading indicator and hides it in both its success and
 * failure callbacks. submit shows a toast and finishes the activity when the server reports
 * success, and otherwise shows the server's error. areaList passes a non-empty item list back
 * through onGetAreaList and shows an error for an empty, null or failed result.
 */
package com.solbevex.radishsaas.main.merchants_join;

import android.app.Activity;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.new_change_bean.AreaListBean;
import com.solbevex.radishsaas.api.new_change_bean.MerchantsJoinBean;

import rx.functions.Action1;

import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.tools.utils.ShowToast;

public class MerchantsJoinPresenter extends BasePresenter<IMerchantsJoinView>{

    private NewChangeController newChangeController= APIControllerFactory.getNewChangeController();

    public void submit(MerchantsJoinBean bean, final MerchantsJoinActivity activity){
        activity.showLoading();
        newChangeController.applySeller(bean, new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse simpleResponse) {
                activity.hideLoading();
                // On failure the server's error string is converted with Integer.valueOf into the
                // numeric code passed to showErrorNone, together with its description.
                if (simpleResponse.getSuccess()){
                    ShowToast.show(activity,"您的提交已经成功");
                    activity.finish();
                }else {
                    showErrorNone(simpleResponse.getErrorDescription(),Integer.valueOf(simpleResponse.getError()),(Activity) getMvpView());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.hideLoading();
                // A transport failure carries no server code, so 0 is passed along with the
                // exception message.
                showErrorNone(throwable.getMessage(),0,(Activity) getMvpView());
            }
        });

    }

    public void areaList(final MerchantsJoinActivity activity){
        activity.showLoading();
        newChangeController.areaList(new Action1<AreaListBean>() {
            @Override
            public void call(AreaListBean areaListBean) {
                activity.hideLoading();
                if (areaListBean.isSuccess()){
                    // Null and empty item lists are both reported as having no area to choose, so
                    // onGetAreaList never receives an empty list.
                    if (areaListBean.getItems()!=null&&!areaListBean.getItems().isEmpty()){
                        activity.onGetAreaList(areaListBean.getItems());
                    }else {
                        showErrorNone("暂时没有可选择的加盟区域",0,activity);
                    }
                }else {
                    // Integer.parseInt turns the server's error string into the code shown with
                    // the description.
                    showErrorNone(areaListBean.getErrorDescription(), Integer.parseInt(areaListBean.getError()),activity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.hideLoading();
                showErrorNone(throwable.getMessage(),0,activity);
            }
        });
    }

}
