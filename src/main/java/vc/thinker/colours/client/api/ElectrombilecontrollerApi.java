/*
 * Retrofit interface for the electric-bike endpoints. Retrofit turns each method into an HTTP
 * request, and each call returns an RxJava Observable that emits the parsed response envelope. The
 * paths carry no leading slash, so they resolve against the base URL the Retrofit instance is
 * built with.
 */
package vc.thinker.colours.client.api;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

import vc.thinker.colours.client.model.ElectrombileStatusVO;
import vc.thinker.colours.client.model.ListResponseOfAPIElectrombileBO;
import vc.thinker.colours.client.model.ListResponseOfAPIElectrombileTypeBO;
import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.colours.client.model.SingleResponseOfAPIElectrombileBO;

/**
 * Electric-bike endpoints: bikes around a point, bike types, status upload and the saddle lock.
 */
public interface ElectrombilecontrollerApi {

  /**
   * Bikes within distance metres of (x = longitude, y = latitude).
   */
  @GET("api/electrombile/nearby")
  Observable<ListResponseOfAPIElectrombileBO> findByLocationAndDistanceUsingGET(@Query("x") Double x, @Query("y") Double y, @Query("distance") Integer distance, @Query("pointType") String pointType);

  /**
   * Takes no parameters and returns the full list of bike types.
   */
  @GET("api/electrombile/types")
  Observable<ListResponseOfAPIElectrombileTypeBO> findElectrombileTypeUsingGET();

  /**
   * The status is sent as the JSON body, and only the plain success envelope comes back.
   */
  @POST("api/electrombile/upload_status")
  Observable<SimpleResponse> uploadStatusUsingPOST(@Body ElectrombileStatusVO electrombileStatusVO);

  /**
   * Opens the saddle lock of the bike of the member's current trip and answers that bike.
   */
  @POST("api/electrombile/saddle_lock_open")
  Observable<SingleResponseOfAPIElectrombileBO> addElectrombileSaddleLockOpenUsingPOST();
}
