/*
 * Builds a Retrofit client for CheckApi. The first construction assembles a shared instance in
 * DialogHelper.apiInstance from a Gson converter plus the default call adapters and converters;
 * later constructions reuse that instance. The constructor then checks that CheckApi and every
 * interface it extends declare no type parameters. Finally it creates a dynamic proxy whose
 * handler receives the shared instance.
 */
package app.network;

import K.h;

import L8.H_2;
import L8.O_2;

import dialogs.DialogHelper;

import work.WorkManagerLock;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p8.n_2;
import p8.t_2;

public final class ApiClient {
    public final WorkManagerLock httpClient;
    public final CheckApi checkApi;

    public ApiClient(WorkManagerLock workManagerLock) {
        this.httpClient = workManagerLock;
        // Build the shared Retrofit instance once
        if (DialogHelper.apiInstance == null) {
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            ka.a_2 urlBuilder = new ka.a_2(1);
            urlBuilder.e(null, "https://api.example");
            n_2 baseUrl = urlBuilder.a();
            ArrayList pathSegments = baseUrl.f;
            // A base URL that ends in / has an empty last path segment; any other last segment is
            // rejected before the instance is built.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new M8.a_2(gson));
            t_2 okHttpClient = new t_2();
            h callbackExecutor = H_2.a;
            L8.a_2 builtInFactories = H_2.c;
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = builtInFactories.a(callbackExecutor);
            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = builtInFactories.b();
            int size = defaultConverterFactories.size();
            // Leaves room for the leading built-in converter, the Gson converter and the defaults.
            // For example, with one Gson factory and two defaults, capacity is 1 + 1 + 2 = 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            // Factories are searched in list order, so this converter comes first, then Gson, then
            // the defaults.
            allConverterFactories.add(new L8.b_2(0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // Unmodifiable wrappers, so nothing can add factories to the shared instance later.
            List converters = Collections.unmodifiableList(allConverterFactories);
            List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
            defaultCallAdapterFactories.size();
            DialogHelper.apiInstance = new M6.j_2(okHttpClient, baseUrl, converters, callAdapters, callbackExecutor);
        }
        M6.j_2 crosshairLiteBinding = DialogHelper.apiInstance;
        if (!CheckApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over CheckApi and every interface it extends; any of them that
        // declares type parameters fails construction.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(CheckApi.class);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(cls.getName());
                // The root interface is named in the message only when the offending type is one
                // of its super-interfaces.
                if (cls != CheckApi.class) {
                    sb.append(" which is an interface of ");
                    sb.append(CheckApi.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // The proxy implements only CheckApi and is loaded by CheckApi's class loader.
        this.checkApi = (CheckApi) Proxy.newProxyInstance(
                CheckApi.class.getClassLoader(),
                new Class[]{CheckApi.class},
                new O_2(crosshairLiteBinding)
        );
    }
}
