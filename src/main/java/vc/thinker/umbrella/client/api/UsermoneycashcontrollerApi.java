package vc.thinker.umbrella.client.api;

import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

import vc.thinker.umbrella.client.model.CreateBankCardVO;
import vc.thinker.umbrella.client.model.ListResponseOfAPIUserBankCardBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUserMoneyCashGroupBO;
import vc.thinker.umbrella.client.model.SimpleResponse;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIUserBankCardBO;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIUserMoneyCashBO;
import vc.thinker.umbrella.client.model.SingleResponseOfstring;

public interface UsermoneycashcontrollerApi {

  /**
   * apply_user_cash
   * 申请提现
   * @param password password
   * @param cashAmount cashAmount
   * @param bankCardId bankCardId
   * @return SingleResponseOfAPIUserMoneyCashBO
   */
  @POST("api/user_money_cash/apply_user_cash")
  Observable<SingleResponseOfAPIUserMoneyCashBO> applyUserCashUsingPOST(@retrofit.http.Query("password") String password, @retrofit.http.Query("cashAmount") Double cashAmount, @retrofit.http.Query("bankCardId") Long bankCardId);
      

  /**
   * create_bank_card
   * 创建银行卡
   * @param createBankCardVO createBankCardVO
   * @return SingleResponseOfAPIUserBankCardBO
   */
  @POST("api/user_money_cash/create_bank_card")
  Observable<SingleResponseOfAPIUserBankCardBO> createBankCardUsingPOST(@retrofit.http.Body CreateBankCardVO createBankCardVO);
      

  /**
   * del_bank_card
   * 删除银行卡
   * @param id id
   * @return SimpleResponse
   */
  @POST("api/user_money_cash/del_bank_card")
  Observable<SimpleResponse> deleteBankCardUsingPOST(@retrofit.http.Query("id") Long id);
      

  /**
   * bank_card_list
   * 银行卡列表
   * @return ListResponseOfAPIUserBankCardBO
   */
  @GET("api/user_money_cash/bank_card_list")
  Observable<ListResponseOfAPIUserBankCardBO> findBankCardUsingGET();
      

  /**
   * cash_list
   * 提现列表
   * @param ltTime ltTime
   * @return PageResponseOfAPIUserMoneyCashGroupBO
   */
  @GET("api/user_money_cash/cash_list")
  Observable<PageResponseOfAPIUserMoneyCashGroupBO> findCashListUsingGET(@retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * default_bank_card
   * 默认银行卡
   * @return SingleResponseOfAPIUserBankCardBO
   */
  @GET("api/user_money_cash/default_bank_card")
  Observable<SingleResponseOfAPIUserBankCardBO> findDefaultBankCardUsingGET();
      

  /**
   * get_bank_name
   * 获取银行名称
   * @param account account
   * @return SingleResponseOfstring
   */
  @GET("api/user_money_cash/get_bank_name")
  Observable<SingleResponseOfstring> getBankNameUsingGET(@retrofit.http.Query("account") String account);
      

  /**
   * modify_pay_password
   * 修改支付密码
   * @param password password
   * @param verifycode verifycode
   * @return SimpleResponse
   */
  @POST("api/user_money_cash/modify_pay_password")
  Observable<SimpleResponse> modifyPayPasswordUsingPOST(@retrofit.http.Query("password") String password, @retrofit.http.Query("verifycode") String verifycode);
      

  /**
   * profile
   * 提现信息
   * @param cashSn 提现单编码
   * @return SingleResponseOfAPIUserMoneyCashBO
   */
  @GET("api/user_money_cash/profile")
  Observable<SingleResponseOfAPIUserMoneyCashBO> profileUsingGET(@retrofit.http.Query("cashSn") String cashSn);
      

  /**
   * send_modify_pay_password_verifycode
   * 发送修改支付密码验证码
   * @return SimpleResponse
   */
  @POST("api/user_money_cash/send_modify_pay_password_verifycode")
  Observable<SimpleResponse> sendModifyPayPasswordVerifycodeUsingPOST();
      
}
