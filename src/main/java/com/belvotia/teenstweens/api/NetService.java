package com.belvotia.teenstweens.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Calls of the backend. Paths are relative to the base URL set in NetModule. Every call but
 * doLogin is sent with the Basic user:token header that NetModule adds.
 */
public interface NetService {

  /**
   * Body: {"user": name, "password": password}.
   */
  @POST("login")
  Observable<LoginResponse> doLogin(@Body Map<String, Object> credentials);

  @GET("userData")
  Observable<UserDataResponse> getUserData();

  /**
   * Body: {"name": nickname}.
   */
  @POST("saveNickname")
  Observable<BaseErrorResponse> saveNickname(@Body Map<String, String> nickname);

  /**
   * Every result the server holds for the logged user, one per game.
   */
  @GET("myResults")
  Observable<List<MyResults>> getMyResults();

  /**
   * Sends results not yet reported; each replaces the one the server holds for the same game.
   */
  @POST("saveResults")
  Observable<BaseErrorResponse> saveResults(@Body List<MyResults> results);

  /**
   * Query: group and term.
   */
  @GET("ranking/term/group")
  Observable<List<RankingResponse>> getTermGroupScore(@QueryMap Map<String, Integer> params);

  /**
   * Query: school and term.
   */
  @GET("ranking/term/school")
  Observable<List<RankingResponse>> getTermSchoolScore(@QueryMap Map<String, Integer> params);

  /**
   * Query: group and weekOfYear.
   */
  @GET("ranking/week/group")
  Observable<List<RankingResponse>> getWeekGroupScore(@QueryMap Map<String, Integer> params);

  /**
   * Query: school and weekOfYear.
   */
  @GET("ranking/week/school")
  Observable<List<RankingResponse>> getWeekSchoolScore(@QueryMap Map<String, Integer> params);
}
