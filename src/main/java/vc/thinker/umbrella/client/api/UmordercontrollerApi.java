package vc.thinker.umbrella.client.api;

import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

import vc.thinker.umbrella.client.model.ListResponseOfUserCouponBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUmOrderBO;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIUmOrderBO;
import vc.thinker.umbrella.client.model.SingleResponseOfPayDetailsBO;

public interface UmordercontrollerApi {

  /**
   * create
   * 创建订单
   * @param qrCode qrCode
   * @return SingleResponseOfAPIUmOrderBO
   */
  @POST("api/order/create")
  Observable<SingleResponseOfAPIUmOrderBO> createOrderUsingPOST(@retrofit.http.Query("qrCode") String qrCode);
      

  /**
   * agnet_order_list
   * 代理商订单列表
   * @param type type
   * @param mobile mobile
   * @param beginTime beginTime
   * @param endTime endTime
   * @param ltTime ltTime
   * @param pointType pointType
   * @return PageResponseOfAPIUmOrderBO
   */
  @POST("api/order/agnet_order_list")
  Observable<PageResponseOfAPIUmOrderBO> findAgnetOrderUsingPOST(@retrofit.http.Query("type") String type, @retrofit.http.Query("mobile") String mobile, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime, @retrofit.http.Query("ltTime") Long ltTime, @retrofit.http.Query("pointType") String pointType);
      

  /**
   * coupon_list
   * 用户优惠券
   * @return ListResponseOfUserCouponBO
   */
  @POST("api/order/coupon_list")
  Observable<ListResponseOfUserCouponBO> findCouponListUsingPOST();
      

  /**
   * doing_info
   * 获取正在进行的订单
   * @param pointType 坐标类型
   * @return SingleResponseOfAPIUmOrderBO
   */
  @GET("api/order/doing_info")
  Observable<SingleResponseOfAPIUmOrderBO> findDoingInfoUsingGET(@retrofit.http.Query("pointType") String pointType);
      

  /**
   * not_pay_trip
   * 未支付行程
   * @param pointType 坐标类型
   * @return SingleResponseOfAPIUmOrderBO
   */
  @GET("api/order/not_pay_trip")
  Observable<SingleResponseOfAPIUmOrderBO> findNotPayTripUsingGET(@retrofit.http.Query("pointType") String pointType);
      

  /**
   * list
   * 订单列表
   * @param ltTime ltTime
   * @param pointType 坐标类型
   * @return PageResponseOfAPIUmOrderBO
   */
  @POST("api/order/list")
  Observable<PageResponseOfAPIUmOrderBO> findOrderListUsingPOST(@retrofit.http.Query("ltTime") Long ltTime, @retrofit.http.Query("pointType") String pointType);
      

  /**
   * order_buy_paymet
   * 购买伞支付
   * @param orderCode orderCode
   * @param paymentMark paymentMark
   * @return SingleResponseOfPayDetailsBO
   */
  @POST("api/order/order_buy_paymet")
  Observable<SingleResponseOfPayDetailsBO> orderBuyPaymetUsingPOST(@retrofit.http.Query("orderCode") String orderCode, @retrofit.http.Query("paymentMark") String paymentMark);
      

  /**
   * paymet
   * 支付
   * @param orderCode orderCode
   * @param cid cid
   * @param paymentMark paymentMark
   * @return SingleResponseOfPayDetailsBO
   */
  @POST("api/order/paymet")
  Observable<SingleResponseOfPayDetailsBO> paymetUsingPOST(@retrofit.http.Query("orderCode") String orderCode, @retrofit.http.Query("cid") Long cid, @retrofit.http.Query("paymentMark") String paymentMark);
      

  /**
   * profile
   * 订单详情
   * @param orderCode 订单编码
   * @param pointType 坐标类型
   * @return SingleResponseOfAPIUmOrderBO
   */
  @GET("api/order/profile")
  Observable<SingleResponseOfAPIUmOrderBO> profileUsingGET(@retrofit.http.Query("orderCode") String orderCode, @retrofit.http.Query("pointType") String pointType);
      
}
