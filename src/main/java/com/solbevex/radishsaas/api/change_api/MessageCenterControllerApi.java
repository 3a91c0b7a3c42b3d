package com.solbevex.radishsaas.api.change_api;

import com.solbevex.radishsaas.api.new_change_bean.ListResponseOfMessageBO1;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit service for the member's messages.
 */
public interface MessageCenterControllerApi {

    /**
     * 我的消息, newest first; ltTime (epoch ms) asks for the messages created before it.
     */
    @GET("api/message/list")
    Observable<ListResponseOfMessageBO1> findMessageUsingGET(@Query("ltTime") Long ltTime);
}
