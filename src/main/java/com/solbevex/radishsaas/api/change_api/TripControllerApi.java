package com.solbevex.radishsaas.api.change_api;

import com.solbevex.radishsaas.api.new_change_bean.ListResponseOfTripBO1;
import com.solbevex.radishsaas.api.new_change_bean.PayRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfIsAvailableBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfSpotBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfTripBO1;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Retrofit service for reservations and trips: my trips, reserve, end a trip, ride over and pay.
 * Coordinates are x = longitude, y = latitude.
 */
public interface TripControllerApi {

    /**
     * 我的行程, newest first; ltTime (epoch ms) asks for the trips that began before it.
     */
    @GET("api/trip/my_trips")
    Observable<ListResponseOfTripBO1> findMyTripsUsingGET(@Query("ltTime") Long ltTime);

    /**
     * 检查还可不可以继续骑, from the battery voltage the lock reports.
     */
    @POST("api/trip/is_available")
    Observable<SingleResponseOfIsAvailableBO1> isAvailableUsingPOST(@Query("voltage") Float voltage);

    /**
     * 预约
     */
    @POST("api/reserve/create")
    Observable<SimpleResponse> reserveUsingPOST(@Query("sysCode") String sysCode);

    /**
     * 取消预约
     */
    @POST("api/reserve/cancel")
    Observable<SimpleResponse> cancelReserveUsingPOST();

    /**
     * 还车时最近的停车点; the item is null when there is none.
     */
    @GET("api/trip/near_park")
    Observable<SingleResponseOfSpotBO1> nearParkUsingGET(@Query("x") Double x, @Query("y") Double y);

    /**
     * 结束行程
     *
     * @param type "gprs" or "bluetooth" (a beacon park was found)
     */
    @POST("api/trip/end")
    Observable<SingleResponseOfTripBO1> endTripUsingPOST(@Query("type") String type, @Query("x") Double x, @Query("y") Double y);

    /**
     * 行程详情; tripId 0 means the member's latest unpaid trip.
     */
    @GET("api/trip/detail")
    Observable<SingleResponseOfTripBO1> tripDetailUsingGET(@Query("tripId") Long tripId);

    /**
     * 行程支付 提交订单
     */
    @POST("api/trip/payment")
    Observable<PayRideCardBean> tripPaymentUsingPOST(@Query("tripId") Long tripId, @Query("paymentMark") String paymentMark);
}
