/*
 * Builds the networking stack for the app's API interface. An OkHttp client logs traffic, stamps
 * each request with a JSON content type and Basic credentials read from the user preferences, and
 * answers refused authorization by sending the user back to login. A Retrofit adapter is layered
 * on that client, and the service interface is created from the adapter. Only the service provider
 * is a singleton; the client and adapter providers are unscoped.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.data.UserPreferences;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Dagger module for providing network components used to call API endpoints.
 */
@Module
public class NetModule {
  @Provides
  OkHttpClient provideOkHttpClient(final Context context, final UserPreferences preferences) {
    final HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
          @Override
          public void log(String message) {
            Timber.tag("OkHttp").d(message);
          }
        });

    // Adds the JSON content type and Basic authorization built from user and token
    final Interceptor headerInterceptor = new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Credentials are read on every request, so a changed user or token takes effect without
        // rebuilding the client; for user "u" and token "t" the header value is "Basic dTp0".
        final String authCredentials = String.format("%s:%s", preferences.getUser(),
          preferences.getUserToken());
        // NO_WRAP keeps the encoded text on one line, since a header value cannot contain a line
        // break.
        final String encodedCredentials = "Basic " + Base64.encodeToString(authCredentials.getBytes(), Base64.NO_WRAP);

        Request authenticatedRequest = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", encodedCredentials)
                .build();

        return chain.proceed(authenticatedRequest);
      }
    };

    final Authenticator authenticator = new Authenticator() {
      @Override
      public Request authenticate(final Route route, final Response response) throws IOException {
        // The logged-in flag is cleared before login opens, so later refusals while logged out do
        // not launch it again.
        if (preferences.isLoggedIn()) {
          Timber.tag("OkHttp").e("Authorization refused: %d. Launching login....", response.code());
          preferences.setLoggedIn(false);
          // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
          // drops the existing screens so the user cannot navigate back into them.
          context.startActivity(LoginActivity.getCallingIntent(context).addFlags(
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
          );
        }
        // Returning null tells OkHttp not to retry, so the refused response reaches the caller.
        return null;
      }
    };

    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.authenticator(authenticator);
    // Interceptors run in the order added, so the logger sees each request before the header
    // interceptor adds its headers.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(headerInterceptor);
    return builder.build();
  }

  @Provides
  Retrofit provideRifferRestAdapter(OkHttpClient okHttpClient) {
    // The call adapter subscribes calls on one single-thread executor, so requests made through
    // this adapter run one after another.
    return new Retrofit.Builder()
        .baseUrl("https://api.learning-platform.example:8080/kids-api-webapp/api/")
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newSingleThreadExecutor())))
        .addConverterFactory(JacksonConverterFactory.create())
        .build();
  }

  @Provides @Singleton
  NetService provideNetService(Retrofit retrofit) {
    return retrofit.create(NetService.class);
  }
}
