package com.dalnolin.app.network.remote.retrofit;

import e.c.e.j_2;

import j.t;
import j.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import m.b0;
import m.c0.a.h_2;
import m.d0.a.a;
import m.d0.b.k_2;
import m.u;
import m.z;

public class RetrofitClient {

    public static z retrofit;

    /**
     * Only the first call builds the instance. Later calls return it unchanged, even when they
     * pass a different baseUrl.
     */
    public static z getClient(String baseUrl) {
        if (retrofit == null) {
            u platform = u.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            b0.a(baseUrl, "baseUrl == null");
            t.a urlBuilder = new t.a();
            urlBuilder.a(null, baseUrl);
            t httpUrl = urlBuilder.a();
            b0.a(httpUrl, "baseUrl == null");

            // The base URL's last path segment must be empty, i.e. it must end in '/'
            List<String> pathSegments = httpUrl.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }

            // Converter factories are kept in insertion order: scalarsFactory before gsonFactory.
            k_2 scalarsFactory = new k_2();
            b0.a(scalarsFactory, "factory == null");
            converterFactories.add(scalarsFactory);

            a gsonFactory = new a(new j_2());
            b0.a(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);

            h_2 callAdapterFactory = new h_2(null, false);
            b0.a(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);

            x httpClient = new x(new x.b_2());
            Executor callbackExecutor = platform.a();

            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            allCallAdapterFactories.addAll(platform.a(callbackExecutor));

            // The +1 reserves room for the entry added first below. With the two factories above,
            // the capacity is platform.c() + 3.
            int capacity = platform.c() + converterFactories.size() + 1;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            allConverterFactories.add(new m.a());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b());

            // Both lists are wrapped read-only before being passed to the constructor.
            List converters = Collections.unmodifiableList(allConverterFactories);
            List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
            retrofit = new z(httpClient, httpUrl, converters, callAdapters, callbackExecutor, false);
        }

        return retrofit;
    }
}
