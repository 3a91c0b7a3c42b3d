package vc.thinker.umbrella.client.api;

import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

import vc.thinker.umbrella.client.model.PageResponseOfAPIAgentReturnUmbrellaBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUmbrellaBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUserRebateLogBO;
import vc.thinker.umbrella.client.model.SimpleResponse;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIAgentBO;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIAgentManageHomeBO;

public interface AgentmanagecontrollerApi {

  /**
   * agent_umbrella_list
   * 雨伞管理
   * @param ltTime ltTime
   * @return PageResponseOfAPIUmbrellaBO
   */
  @GET("api/agent_manage/agent_umbrella_list")
  Observable<PageResponseOfAPIUmbrellaBO> findAgentUmbrellaByVOUsingGET(@retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * rebate_log_list
   * 分润日志列表
   * @param rebateType rebateType
   * @param beginTime beginTime
   * @param endTime endTime
   * @param ltTime ltTime
   * @return PageResponseOfAPIUserRebateLogBO
   */
  @GET("api/agent_manage/rebate_log_list")
  Observable<PageResponseOfAPIUserRebateLogBO> findRebateLogUsingGET(@retrofit.http.Query("rebateType") String rebateType, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime, @retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * return_umbrella_list
   * 还伞记录
   * @param returnType returnType
   * @param beginTime beginTime
   * @param endTime endTime
   * @param ltTime ltTime
   * @return PageResponseOfAPIAgentReturnUmbrellaBO
   */
  @GET("api/agent_manage/return_umbrella_list")
  Observable<PageResponseOfAPIAgentReturnUmbrellaBO> findReturnUmbrellaUsingGET(@retrofit.http.Query("returnType") String returnType, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime, @retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * home
   * 代理商管理首页
   * @return SingleResponseOfAPIAgentManageHomeBO
   */
  @GET("api/agent_manage/home")
  Observable<SingleResponseOfAPIAgentManageHomeBO> homeUsingGET();
      

  /**
   * modify_agent_name
   * 修改代理商名称
   * @param agentName agentName
   * @return SingleResponseOfAPIAgentBO
   */
  @POST("api/agent_manage/modify_agent_name")
  Observable<SingleResponseOfAPIAgentBO> modifyAgentNameUsingPOST(@retrofit.http.Query("agentName") String agentName);
      

  /**
   * modify_agent_phone
   * 修改代理商手机号
   * @param agentPhone agentPhone
   * @return SingleResponseOfAPIAgentBO
   */
  @POST("api/agent_manage/modify_agent_phone")
  Observable<SingleResponseOfAPIAgentBO> modifyAgentPhoneUsingPOST(@retrofit.http.Query("agentPhone") String agentPhone);
      

  /**
   * modify_business_time
   * 修改营业时间
   * @param businessTime businessTime
   * @return SingleResponseOfAPIAgentBO
   */
  @POST("api/agent_manage/modify_business_time")
  Observable<SingleResponseOfAPIAgentBO> modifyBusinessTimeUsingPOST(@retrofit.http.Query("businessTime") String businessTime);
      

  /**
   * modify_location
   * 修改地址
   * @param lon lon
   * @param lat lat
   * @param locationAddress locationAddress
   * @param locationDesc locationDesc
   * @param pointType pointType
   * @return SingleResponseOfAPIAgentBO
   */
  @POST("api/agent_manage/modify_location")
  Observable<SingleResponseOfAPIAgentBO> modifyLocationUsingPOST(@retrofit.http.Query("lon") Double lon, @retrofit.http.Query("lat") Double lat, @retrofit.http.Query("locationAddress") String locationAddress, @retrofit.http.Query("locationDesc") String locationDesc, @retrofit.http.Query("pointType") String pointType);
      

  /**
   * profile
   * 代理商信息
   * @return SingleResponseOfAPIAgentBO
   */
  @GET("api/agent_manage/profile")
  Observable<SingleResponseOfAPIAgentBO> profileUsingGET();
      

  /**
   * scan_code
   * 扫码
   * @param qrCode qrCode
   * @return SimpleResponse
   */
  @POST("api/agent_manage/scan_code")
  Observable<SimpleResponse> scanCodeUsingPOST(@retrofit.http.Query("qrCode") String qrCode);
      
}
