package com.velnevio.mydefaultpname.di;

import java.io.IOException;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves the one shared HTTP client. When the system property "server.url" is set, every request's
 * scheme, host and port are replaced by it, so the app talks to that server instead of its own hosts.
 */
public final class NetworkModule {

    private NetworkModule() {
    }

    /**
     * Every client built here carries the server-url interceptor, so the "server.url" override
     * reaches each call made through it.
     */
    public static Provider<OkHttpClient> provideOkHttpClient() {
        return new Provider<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                return new OkHttpClient.Builder()
                        .addInterceptor(new ServerUrlInterceptor())
                        .build();
            }
        };
    }

    /**
     * Points each request at the server named by "server.url", read per request; unset, the request stands.
     */
    static final class ServerUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so a changed property applies to the next call without
            // rebuilding the client.
            String serverUrl = System.getProperty("server.url");
            // Unset, empty or unparsable values leave the request unchanged, because HttpUrl.parse
            // returns null for input it cannot parse.
            HttpUrl server = serverUrl == null || serverUrl.isEmpty() ? null : HttpUrl.parse(serverUrl);
            if (server != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
