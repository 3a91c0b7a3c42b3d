/*
 * Adapts the trip API to the presenters' bean model. Each method calls one service endpoint and
 * maps its envelope. Answers without a payload go through baseBeanMapper, trip answers through the
 * shared tripMapper, list answers into a wrapper bean, and single-item answers into the item
 * itself. On failure, toErrorBean produces a bean of the expected class. Only payTrip passes the
 * raw response through.
 */
package com.solbevex.radishsaas.api.api_destribut;

import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.CommonController;
import com.solbevex.radishsaas.api.change_api.TripControllerApi;
import com.solbevex.radishsaas.api.new_change_bean.ListResponseOfTripBO1;
import com.solbevex.radishsaas.api.new_change_bean.PayRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfIsAvailableBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfSpotBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfTripBO1;
import com.solbevex.radishsaas.elebike.bean.IsAvailableBean;
import com.solbevex.radishsaas.main.bean.NearByPark;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.mystroke.bean.ItemStrokeBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps the reservation and trip API. As in the other controllers, a server-side failure arrives
 * as a bean built by toErrorBean, and transport failures through onError. Coordinates are
 * x = longitude, y = latitude.
 */
public class TripController extends CommonController {

    /** endTrip refused: the bike is not parked upright. */
    public static final int ERROR_VERTICAL_PARKING = 3001;
    /** endTrip refused: the helmet is not locked. */
    public static final int ERROR_HELMET_LOCK = 3002;
    /** endTrip refused: the bike is not in a return park. */
    public static final int ERROR_NOT_IN_PARK = 3003;

    /**
     * Proxy from APIControllerFactory. Nothing is sent until a returned Observable is subscribed.
     */
    private TripControllerApi tripControllerApi;

    public TripController(TripControllerApi tripControllerApi) {
        this.tripControllerApi = tripControllerApi;
    }

    /**
     * Shared by endTrip and getTripDetail. On success the item is returned as it is, so a
     * subscriber may receive null if the server sent no trip; only a failure yields an error bean.
     */
    private final Func1<SingleResponseOfTripBO1, OnGoing_TripBO> tripMapper = new Func1<SingleResponseOfTripBO1, OnGoing_TripBO>() {
        @Override
        public OnGoing_TripBO call(SingleResponseOfTripBO1 response) {
            if (response.getSuccess()) {
                return response.getItem();
            }
            // A refused endTrip lands here: an error of "3001" becomes error code 3001, which
            // callers compare with ERROR_VERTICAL_PARKING.
            return toErrorBean(response.getError(), response.getErrorDescription(), OnGoing_TripBO.class);
        }
    };

    /**
     * One page of the member's trips; ltTime is the beginTime (epoch ms) of the last trip shown, or
     * null for the first page.
     */
    public Observable<ItemStrokeBean> getMyAllStroke(Long ltTime) {
        // Paging example: after a page whose last trip began at 1500, getMyAllStroke(1500L)
        // fetches the trips that began before 1500.
        return tripControllerApi.findMyTripsUsingGET(ltTime).map(new Func1<ListResponseOfTripBO1, ItemStrokeBean>() {
            @Override
            public ItemStrokeBean call(ListResponseOfTripBO1 response) {
                if (response.getSuccess()) {
                    // Success alone is enough here; the list goes into ItemStrokeBean as received,
                    // even when the page is empty.
                    return new ItemStrokeBean(response.getItems());
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), ItemStrokeBean.class);
            }
        });
    }

    /**
     * When the trip may not go on, isavailable is false and getResult() holds the server's text.
     */
    public Observable<IsAvailableBean> isAvailableUsingPOST(Float voltage) {
        return tripControllerApi.isAvailableUsingPOST(voltage).map(new Func1<SingleResponseOfIsAvailableBO1, IsAvailableBean>() {
            @Override
            public IsAvailableBean call(SingleResponseOfIsAvailableBO1 response) {
                // A success without an item becomes an error bean, with code -1 unless the server
                // sent a numeric error.
                if (response.getSuccess() && response.getItem() != null) {
                    return response.getItem();
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), IsAvailableBean.class);
            }
        });
    }

    public Observable<BaseBean> reserve(String sysCode) {
        // Only the outcome comes back, as a BaseBean whose error_code is 0 on success.
        return tripControllerApi.reserveUsingPOST(sysCode).map(baseBeanMapper);
    }

    public Observable<BaseBean> cancelReserve() {
        return tripControllerApi.cancelReserveUsingPOST().map(baseBeanMapper);
    }

    /**
     * Emits null when no park is near (x, y).
     */
    public Observable<NearByPark> getNearByPark(Double x, Double y) {
        return tripControllerApi.nearParkUsingGET(x, y).map(new Func1<SingleResponseOfSpotBO1, NearByPark>() {
            @Override
            public NearByPark call(SingleResponseOfSpotBO1 response) {
                // There is no item check here, which is how a success without a park reaches the
                // caller as null.
                if (response.getSuccess()) {
                    return response.getItem();
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), NearByPark.class);
            }
        });
    }

    /**
     * Ends the trip in progress. type is "gprs" or "bluetooth". A refusal carries
     * ERROR_VERTICAL_PARKING, ERROR_HELMET_LOCK or ERROR_NOT_IN_PARK as its error code.
     */
    public Observable<OnGoing_TripBO> endTrip(String type, Double x, Double y) {
        // Refusal codes are parsed by toErrorBean from the error string. A refusal sent without a
        // numeric code therefore arrives as -1, not as one of the constants.
        return tripControllerApi.endTripUsingPOST(type, x, y).map(tripMapper);
    }

    /**
     * The trip shown when a ride is over; tripId 0 gives the member's latest unpaid trip.
     */
    public Observable<OnGoing_TripBO> getTripDetail(Long tripId) {
        // Shares tripMapper with endTrip, so a successful answer without a trip also emits null.
        return tripControllerApi.tripDetailUsingGET(tripId).map(tripMapper);
    }

    /**
     * Returned unmapped; the caller checks isSuccess before handing item to the payment.
     */
    public Observable<PayRideCardBean> payTrip(Long tripId, String paymentMark) {
        // No envelope mapping is applied, so toErrorBean never converts a server-side failure from
        // this call.
        return tripControllerApi.tripPaymentUsingPOST(tripId, paymentMark);
    }
}
