package com.google.android.gms.internal.ads;

public final class lI implements Jy0 {
    private final bI a;
    private final Zy0 b;

    public lI(bI factory, Zy0 provider) {
        this.a = factory;
        this.b = provider;
    }

    @Override
    public final Object c() {
        // Each call takes the provider's current II and wraps it in a new vH.
        final II tracker = (II) this.b.c();
        return new vH(tracker, Qr.e);
    }
}
