/*
 * Acts as one adapter for many unrelated callback and factory interfaces, with the int variant
 * fixed at construction choosing where each method delegates. The methods that switch on variant
 * (the two-JSONObject a, apply, b and c) each map a few specific values to their own branches and
 * send every other value to a default branch. So an instance built with a variant meant for one
 * interface still returns the default result from the others. The remaining methods ignore variant
 * and forward straight to a single static helper.
 */
package app.ads;

import app.ui.ViewCallback;
import app.ui.ViewFactory;
import app.ui.ViewFactoryProvider;

import J0.p_2;
import J0.s_2;

import W3.O0_2;

import android.app.Activity;
import android.app.ActivityManager;
import android.telephony.SubscriptionManager;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.textfield.w_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import d1.o_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.C2_2;
import io.appmetrica.analytics.impl.h2_2;
import io.appmetrica.analytics.impl.hm;
import io.appmetrica.analytics.impl.m6_2;
import io.appmetrica.analytics.impl.sk;
import io.appmetrica.analytics.impl.vn;
import io.appmetrica.analytics.impl.wn;
import io.appmetrica.analytics.impl.yn;

import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONObject;

import p0.r_2;

import p1.D_2;
import p1.z_2;

import s2.z0_2;

public final class ServiceAdapter implements ViewFactoryProvider, PurchasesUpdatedListener, w2.d_2, X0.a_2, w_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker, s_2, N3.f_2, FunctionWithThrowable, m6_2, yn {
    public final int variant;

    /**
     * Variant 17 routes to vn.a; every other variant, including ones meant for other interfaces,
     * uses wn.a with the same two objects.
     */
    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        switch (this.variant) {
            case 17:
                return vn.a(first, second);
            default:
                return wn.a(first, second);
        }
    }

    @Override
    public boolean a(Throwable throwable) {
        return h2_2.a(throwable);
    }

    /**
     * The variant plays no part here; each call builds a new ViewFactoryImpl with both callbacks
     * and the constant 1.
     */
    @Override
    public ViewFactory createView(ViewGroup viewGroup, ViewCallback firstCallback, ViewCallback secondCallback) {
        return new app.ui.ViewFactoryImpl(viewGroup, firstCallback, secondCallback, 1);
    }

    public ServiceAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Casts input to the type the variant expects, so a mismatched input throws
     * ClassCastException. For example, variant 3 renders an O0_2 to a String through X3.a_2.a.h
     * and returns its UTF-8 bytes, while any variant other than 3, 13 or 15 treats input as a
     * SubscriptionManager.
     */
    @Override
    public Object apply(Object input) {
        switch (this.variant) {
            case 3:
                O0_2 value = (O0_2) input;
                return X3.a_2.a.h(value).getBytes(Charset.forName("UTF-8"));
            case 13:
                return C2_2.b((ActivityManager) input);
            case 15:
                return hm.b((Activity) input);
            default:
                return sk.b((SubscriptionManager) input);
        }
    }

    /**
     * Variants 10, 11 and 12 call TransportRegistrar.c, b and a respectively; every other variant
     * falls to FirebaseInstallationsRegistrar.a with the same container.
     */
    @Override
    public Object b(z0_2 container) {
        switch (this.variant) {
            case 10:
                return TransportRegistrar.c(container);
            case 11:
                return TransportRegistrar.b(container);
            case 12:
                return TransportRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    /**
     * Returns a new one-element array holding a new object on every call. Variants 8 and 27 build
     * theirs from the shared g1.i_2.L1 value, with 27 also given an r_2 of 0 and an empty
     * ImmutableList. Unlisted variants get q1.d_2.
     */
    @Override
    public p_2[] c() {
        g1.h defaults = g1.i_2.L1;
        switch (this.variant) {
            case 8:
                return new p_2[]{new o_2(defaults, 16)};
            case 9:
                return new p_2[]{new e1.d_2()};
            case 23:
                return new p_2[]{new p1.a_2()};
            case 24:
                return new p_2[]{new p1.c_2()};
            case 25:
                return new p_2[]{new p1.d_2()};
            case 26:
                return new p_2[]{new z_2()};
            case 27:
                return new p_2[]{new D_2(1, defaults, new r_2(0L), new a2.f_2(ImmutableList.of(), 23))};
            default:
                return new p_2[]{new q1.d_2()};
        }
    }

    // Accepts the ids "COMM" and "MLLT"; for version 2 only the first three characters are compared.
    @Override
    public boolean f(int version, int id0, int id1, int id2, int id3) {
        if (id0 == 67 && id1 == 79 && id2 == 77) {
            if (id3 == 77) {
                return true;
            }
            if (version == 2) {
                return true;
            }
        }
        if (id0 == 77 && id1 == 76 && id2 == 76) {
            if (id3 == 84) {
                return true;
            }
            if (version == 2) {
                return true;
            }
        }
        // Ids that match neither prefix return false whatever the version.
        return false;
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    /**
     * Neither the billing result nor the purchase list is read; the call returns with no effect.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }

    /**
     * Hands the token unchanged to InMemoryTokenStorage.a; the variant plays no part.
     */
    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }
}
