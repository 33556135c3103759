/*
 * Provider-backed factory whose c() wraps a freshly provided II together with Qr.e in a new vH on
 * each call.
 */
package com.google.android.gms.internal.ads;

public final class lI implements Jy0 {
    private final bI factory;
    private final Zy0 provider;

    public lI(bI factory, Zy0 provider) {
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public final Object c() {
        return new vH((II) this.provider.c(), Qr.e);
    }
}
