/*
 * Callback that asks the received Kk engine for k() and hands the result to the stored target's
 * d().
 */
package com.google.android.gms.internal.ads;

final class ll implements Zr {
    final kl a;

    ll(pl parent, kl target) {
        this.a = target;
    }

    @Override
    public final void a(final Object obj) {
        Kk engine = (Kk) obj;
        O0.v0_2.k("Getting a new session for JS Engine.");
        this.a.d(engine.k());
    }
}
