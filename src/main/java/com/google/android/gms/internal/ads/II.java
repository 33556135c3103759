/*
 * Ties an ad web view to an object held in f, for three full-screen ad formats only. s() decides
 * whether to create that object, registers it with the web view and sends "onSdkLoaded". q() and
 * F0() then each send "onSdkImpression", but the flag read through L0.y_2.c().a(Pf.Z4) lets only
 * one of them send it for a given flag value. f5() drops f, after which neither sends anything.
 * The remaining callbacks are empty.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public final class II implements oE, N0.x_2, TD {
    private final Context context;
    private final su webView;
    private final A70 adResponse;
    private final Jr adRequestInfo;
    private final Hd adFormat;
    /**
     * Null until s() stores a non-null result and reset by f5(); every event method checks it
     * before sending.
     */
    Db0 f;

    public II(Context context, su webView, A70 adResponse, Jr adRequestInfo, Hd adFormat) {
        this.context = context;
        this.webView = webView;
        this.adResponse = adResponse;
        this.adRequestInfo = adRequestInfo;
        this.adFormat = adFormat;
    }

    @Override
    public final void b5() {

    }

    @Override
    public final void O5() {

    }

    @Override
    public final void f5(final int i) {
        // Clearing f makes later q() and F0() calls return without sending the impression event.
        this.f = null;
    }

    @Override
    public final void m5() {}

    @Override
    public final void q() {
        if (this.f != null && this.webView != null) {
            // q() sends the impression when the flag is true and F0() when it is false, so the
            // event comes from only one of the two.
            if ((Boolean) L0.y_2.c().a(Pf.Z4)) {
                this.webView.b("onSdkImpression", new m.a_2());
            }
        }
    }

    @Override
    public final void s() {
        // Any other format creates nothing and leaves f null.
        if (this.adFormat == Hd.REWARD_BASED_VIDEO_AD || this.adFormat == Hd.INTERSTITIAL || this.adFormat == Hd.APP_OPEN) {
            if (adResponse.U && this.webView != null) {
                if (K0.t_2.a().f(this.context)) {
                    // Joins adRequestInfo.f and .g with a dot, e.g. "a" and "1" give "a.1".
                    final String partnerName = adRequestInfo.f + "." + adRequestInfo.g;
                    final Z70 adVerificationsInfo = adResponse.W;
                    final String customReferenceData = adVerificationsInfo.a();
                    final UU creativeType;
                    final TU mediaType;
                    // A value of 1 selects a JavaScript-defined video creative. Anything else
                    // gives HTML display, which is UNSPECIFIED when adResponse.Z is 2 and
                    // BEGIN_TO_RENDER otherwise.
                    if (adVerificationsInfo.b() == 1) {
                        creativeType = UU.DEFINED_BY_JAVASCRIPT;
                        mediaType = TU.VIDEO;
                    } else {
                        creativeType = adResponse.Z == 2 ? UU.UNSPECIFIED : UU.BEGIN_TO_RENDER;
                        mediaType = TU.HTML_DISPLAY;
                    }
                    // The result can be null, in which case nothing is registered and no load
                    // event is sent.
                    this.f = K0.t_2.a().a(partnerName, this.webView.q0(), "", "javascript", customReferenceData, creativeType, mediaType, adResponse.m0);
                    if (this.f != null) {
                        K0.t_2.a().e(this.f, (View) this.webView);
                        this.webView.L0(this.f);
                        K0.t_2.a().c(this.f);
                        this.webView.b("onSdkLoaded", new m.a_2());
                    }
                }
            }
        }
    }

    @Override
    public final void F0() {
        if (this.f != null && this.webView != null) {
            if (!(Boolean) L0.y_2.c().a(Pf.Z4)) {
                this.webView.b("onSdkImpression", new m.a_2());
            }
        }
    }

    @Override
    public final void G0() {

    }
}
