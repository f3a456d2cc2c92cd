/*
 * Retrofit declaration of a GET to front/getInteractStatus that returns a room's interaction state
 * for a session as an RxJava Observable.
 */
package com.easefun.polyv.linkmic;

import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PolyvLinkMicApi {

    @GET("front/getInteractStatus")
    Observable<PolyvLinkMicJoinStatus> getInteractStatus(@Query("roomId") String roomId, @Query("sessionId") String sessionId, @Query("getStatus") boolean getStatus);

}
