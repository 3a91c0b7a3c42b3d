package vc.thinker.umbrella.client.api;

import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

import vc.thinker.umbrella.client.model.PageResponseOfAPIAgentReturnUmbrellaBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIMachineDistributeBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUmMachineBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUmbrellaBO;
import vc.thinker.umbrella.client.model.PageResponseOfAPIUmbrellaDistributeBO;
import vc.thinker.umbrella.client.model.SimpleResponse;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIAgentReturnUmbrellaBO;
import vc.thinker.umbrella.client.model.SingleResponseOfAPIRepairerBO;

public interface RepairercontrollerApi {

  /**
   * detail
   * 修伞工详情
   * @return SingleResponseOfAPIRepairerBO
   */
  @GET("api/repairer/detail")
  Observable<SingleResponseOfAPIRepairerBO> detailUsingGET();
      

  /**
   * distribute_machine
   * 派发售伞机
   * @param machineCode machineCode
   * @param lon lon
   * @param lat lat
   * @param locationAddress locationAddress
   * @param locationDesc locationDesc
   * @param pointType pointType
   * @return SimpleResponse
   */
  @POST("api/repairer/distribute_machine")
  Observable<SimpleResponse> distributeMachineUsingPOST(@retrofit.http.Query("machineCode") String machineCode, @retrofit.http.Query("lon") Double lon, @retrofit.http.Query("lat") Double lat, @retrofit.http.Query("locationAddress") String locationAddress, @retrofit.http.Query("locationDesc") String locationDesc, @retrofit.http.Query("pointType") String pointType);
      

  /**
   * machine_distribute_list
   * 售伞机派发列表
   * @param machineCode machineCode
   * @param ltTime ltTime
   * @param beginTime beginTime
   * @param endTime endTime
   * @return PageResponseOfAPIMachineDistributeBO
   */
  @GET("api/repairer/machine_distribute_list")
  Observable<PageResponseOfAPIMachineDistributeBO> findMachineDistributeListUsingGET(@retrofit.http.Query("machineCode") String machineCode, @retrofit.http.Query("ltTime") Long ltTime, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime);
      

  /**
   * machine_list
   * 售伞机列表
   * @param ltTime ltTime
   * @return PageResponseOfAPIUmMachineBO
   */
  @GET("api/repairer/machine_list")
  Observable<PageResponseOfAPIUmMachineBO> findMachineListUsingGET(@retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * receive_umbrella_list
   * 接收雨伞记录
   * @param umbrellaCode umbrellaCode
   * @param beginTime beginTime
   * @param endTime endTime
   * @param ltTime ltTime
   * @return PageResponseOfAPIAgentReturnUmbrellaBO
   */
  @GET("api/repairer/receive_umbrella_list")
  Observable<PageResponseOfAPIAgentReturnUmbrellaBO> findReceiveUmbrellaListUsingGET(@retrofit.http.Query("umbrellaCode") String umbrellaCode, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime, @retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * umbrella_distribute_list
   * 雨伞派发列表
   * @param umbrellaCode umbrellaCode
   * @param ltTime ltTime
   * @param beginTime beginTime
   * @param endTime endTime
   * @return PageResponseOfAPIUmbrellaDistributeBO
   */
  @GET("api/repairer/umbrella_distribute_list")
  Observable<PageResponseOfAPIUmbrellaDistributeBO> findUmbrellaDistributeUsingGET(@retrofit.http.Query("umbrellaCode") String umbrellaCode, @retrofit.http.Query("ltTime") Long ltTime, @retrofit.http.Query("beginTime") Long beginTime, @retrofit.http.Query("endTime") Long endTime);
      

  /**
   * umbrella_list
   * 雨伞列表
   * @param ltTime ltTime
   * @return PageResponseOfAPIUmbrellaBO
   */
  @GET("api/repairer/umbrella_list")
  Observable<PageResponseOfAPIUmbrellaBO> findUmbrellaListUsingGET(@retrofit.http.Query("ltTime") Long ltTime);
      

  /**
   * out_umbrella
   * 出伞
   * @param machineCode machineCode
   * @param channel channel
   * @return SimpleResponse
   */
  @POST("api/repairer/out_umbrella")
  Observable<SimpleResponse> outUmbrellaUsingPOST(@retrofit.http.Query("machineCode") String machineCode, @retrofit.http.Query("channel") Integer channel);
      

  /**
   * receive_umbrella
   * 接收雨伞
   * @param umbrellaCode umbrellaCode
   * @return SingleResponseOfAPIAgentReturnUmbrellaBO
   */
  @POST("api/repairer/receive_umbrella")
  Observable<SingleResponseOfAPIAgentReturnUmbrellaBO> receiveUmbrellaUsingPOST(@retrofit.http.Query("umbrellaCode") String umbrellaCode);
      

  /**
   * update_head_img
   * 修改头像
   * @param headImg headImg
   * @return SingleResponseOfAPIRepairerBO
   */
  @POST("api/repairer/update_head_img")
  Observable<SingleResponseOfAPIRepairerBO> updateHeadImgUsingPOST(@retrofit.http.Query("headImg") String headImg);
      

  /**
   * upload_point
   * 上传修伞工坐标
   * @param x 经度
   * @param y 纬度
   * @param pointType 坐标系类型
   * @return SimpleResponse
   */
  @POST("api/repairer/upload_point")
  Observable<SimpleResponse> uploadPointUsingPOST(@retrofit.http.Query("x") Double x, @retrofit.http.Query("y") Double y, @retrofit.http.Query("pointType") String pointType);
      
}
