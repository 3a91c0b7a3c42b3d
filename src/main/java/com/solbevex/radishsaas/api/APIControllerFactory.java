/*
 * Hands out controller objects whose service proxies all come from one cached Retrofit instance.
 * create is the only path to that instance. It compares Config.BASE_URL with the URL the instance
 * was built for, and on the first call or after a change it rebuilds the instance with a fresh
 * OkHttpClient from client() and the shared Gson from getGson(). getGson is public so that stored
 * beans use the same date format as the server's answers.
 */
package com.solbevex.radishsaas.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbevex.radishsaas.api.api_destribut.ElectrombileController;
import com.solbevex.radishsaas.api.api_destribut.MemberController;
import com.solbevex.radishsaas.api.api_destribut.MessageCenterController;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.api_destribut.TripController;
import com.solbevex.radishsaas.api.change_api.MemberControllerApi;
import com.solbevex.radishsaas.api.change_api.MessageCenterControllerApi;
import com.solbevex.radishsaas.api.change_api.NewChangeControllerApi;
import com.solbevex.radishsaas.api.change_api.TripControllerApi;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.config.Config;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

import vc.thinker.colours.client.api.ElectrombilecontrollerApi;
import vc.thinker.tools.utils.PreferencesUtils;

/**
 * Builds the controllers over one Retrofit for Config.BASE_URL, rebuilt when that URL changes.
 * Dates travel as epoch milliseconds; once a phone is bound, every request carries its token.
 */
public class APIControllerFactory {

    /**
     * Preference key that holds the bound member's token. BasePresenter clears the same key by its
     * literal string, so the two must change together.
     */
    private static final String TOKEN_KEY = "RADISHSAAS_IS_BIND";

    private static Gson gson;

    /**
     * Cached instance shared by every controller. Only create reads or replaces it, and it does so
     * under the class lock.
     */
    private static Retrofit retrofit;

    private static String retrofitUrl;

    /**
     * Each call returns a new controller around a new service proxy, but the Retrofit instance and
     * its client are reused while the base URL stays the same.
     */
    public static NewChangeController getNewChangeController() {
        return new NewChangeController(create(NewChangeControllerApi.class));
    }

    public static ElectrombileController getAllElecBikeData() {
        return new ElectrombileController(create(ElectrombilecontrollerApi.class));
    }

    public static TripController getAllStroke() {
        return new TripController(create(TripControllerApi.class));
    }

    public static TripController openLock() {
        return new TripController(create(TripControllerApi.class));
    }

    public static MemberController getMemberApi() {
        return new MemberController(create(MemberControllerApi.class));
    }

    public static MessageCenterController getMessag() {
        return new MessageCenterController(create(MessageCenterControllerApi.class));
    }

    private static synchronized <T> T create(Class<T> api) {
        // Rebuilds when nothing is cached yet or when the configured base URL differs. equals is
        // called on Config.BASE_URL, so that value must not be null.
        if (retrofit == null || !Config.BASE_URL.equals(retrofitUrl)) {
            retrofitUrl = Config.BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(retrofitUrl)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // Proxies made before a rebuild keep the old Retrofit instance, and with it the old base
        // URL.
        return retrofit.create(api);
    }

    /**
     * The token is read at each request, so a bind or a log-out takes effect at once.
     */
    private static OkHttpClient client() {
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = PreferencesUtils.getString(MyApplication.appContext, TOKEN_KEY);
                // An absent or empty stored value leaves the request unchanged, so clearing the
                // key to "" stops the header from being sent.
                if (token != null && token.length() > 0) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            }
        });
        return client;
    }

    /**
     * The Gson of the server's answers, also used to store beans: java.util.Date is written and
     * read as epoch milliseconds.
     */
    public static synchronized Gson getGson() {
        // Built once and then reused. The lock makes concurrent first calls share one instance.
        if (gson != null) {
            return gson;
        }
        gson = new GsonBuilder().registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
            @Override
            public void write(JsonWriter out, Date value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // A Date is written as a JSON number; for example, a Date 1500 ms after the
                    // epoch becomes 1500.
                    out.value(value.getTime());
                }
            }

            @Override
            public Date read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // The reverse of write: a number such as 1500 becomes new Date(1500). A
                // non-numeric token makes nextLong throw, and the parse fails.
                return new Date(in.nextLong());
            }
        }).create();
        return gson;
    }
}
