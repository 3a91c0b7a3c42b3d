/*
 * Wraps the generated electric-bike client so callers receive the app's own bean types instead of
 * raw response models. Each method makes one request through the injected
 * ElectrombilecontrollerApi and converts the response with RxJava's map. A success payload is
 * copied into a bean with PropertiesUtils; otherwise the error code and description go to the
 * inherited toErrorBean, so a failed response arrives as an ordinary emitted value, not through
 * onError. No scheduler is applied here, so the caller chooses threading when it subscribes.
 */
package com.solbevex.radishsaas.api.api_destribut;

import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.CommonController;
import com.solbevex.radishsaas.api.PropertiesUtils;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileTypeData;

import rx.Observable;
import rx.functions.Func1;

import vc.thinker.colours.client.api.ElectrombilecontrollerApi;
import vc.thinker.colours.client.model.ElectrombileStatusVO;
import vc.thinker.colours.client.model.ListResponseOfAPIElectrombileBO;
import vc.thinker.colours.client.model.ListResponseOfAPIElectrombileTypeBO;
import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.colours.client.model.SingleResponseOfAPIElectrombileBO;

public class ElectrombileController extends CommonController {

    private ElectrombilecontrollerApi electrombilecontrollerApi;

    public ElectrombileController(ElectrombilecontrollerApi electrombilecontrollerApi) {
        this.electrombilecontrollerApi = electrombilecontrollerApi;
    }

    /**
     * Returns the bikes around a point: lon, lat and distance go unchanged to
     * findByLocationAndDistanceUsingGET, and the last argument is always null.
     */
    public Observable<ElectrombileBean> getAllElecbattery(Double lon, Double lat, int distance) {
        return electrombilecontrollerApi.findByLocationAndDistanceUsingGET(lon, lat, distance, null).map(new Func1<ListResponseOfAPIElectrombileBO, ElectrombileBean>() {
            @Override
            public ElectrombileBean call(ListResponseOfAPIElectrombileBO listResponseOfAPIElectrombileBO) {
                // A failed response still emits an ElectrombileBean, built by toErrorBean, so
                // subscribers must inspect the bean rather than rely on onError.
                if (listResponseOfAPIElectrombileBO.getSuccess()) {
                    return new ElectrombileBean(PropertiesUtils.copyBeanListProperties(listResponseOfAPIElectrombileBO.getItems(), ElectrombileData.class));
                }
                return toErrorBean(listResponseOfAPIElectrombileBO.getError(), listResponseOfAPIElectrombileBO.getErrorDescription(), ElectrombileBean.class);
            }
        });
    }

    /**
     * Takes no filter arguments; a successful response's items become ElectrombileTypeData entries
     * inside a single ElectrombileTypeBean.
     */
    public Observable<ElectrombileTypeBean> getAllElecType() {
        return electrombilecontrollerApi.findElectrombileTypeUsingGET().map(new Func1<ListResponseOfAPIElectrombileTypeBO, ElectrombileTypeBean>() {
            @Override
            public ElectrombileTypeBean call(ListResponseOfAPIElectrombileTypeBO listResponseOfAPIElectrombileTypeBO) {
                if (listResponseOfAPIElectrombileTypeBO.getSuccess()) {
                    return new ElectrombileTypeBean(PropertiesUtils.copyBeanListProperties(listResponseOfAPIElectrombileTypeBO.getItems(), ElectrombileTypeData.class));
                }
                return toErrorBean(listResponseOfAPIElectrombileTypeBO.getError(), listResponseOfAPIElectrombileTypeBO.getErrorDescription(), ElectrombileTypeBean.class);
            }
        });
    }

    /**
     * Unlike the other methods, this one makes no success check: the whole SimpleResponse,
     * successful or not, is handed to toBaseBean.
     */
    public Observable<BaseBean> updata(ElectrombileStatusVO vo) {
        return electrombilecontrollerApi.uploadStatusUsingPOST(vo).map(new Func1<SimpleResponse, BaseBean>() {
            @Override
            public BaseBean call(SimpleResponse simpleResponse) {
                return toBaseBean(simpleResponse);
            }
        });
    }

    /**
     * Emits a single ElectrombileData copied from getItem(), not a list; on failure the emitted
     * value is an ElectrombileData produced by toErrorBean.
     */
    public Observable<ElectrombileData> add_electrombile_saddle_lock_open() {
        return electrombilecontrollerApi.addElectrombileSaddleLockOpenUsingPOST().map(new Func1<SingleResponseOfAPIElectrombileBO, ElectrombileData>() {
            @Override
            public ElectrombileData call(SingleResponseOfAPIElectrombileBO simpleResponse) {
                if (simpleResponse.getSuccess()) {
                    return PropertiesUtils.copyBeanProperties(simpleResponse.getItem(), ElectrombileData.class);
                }
                return toErrorBean(simpleResponse.getError(), simpleResponse.getErrorDescription(), ElectrombileData.class);
            }
        });
    }
}
