package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class O00 implements S20 {
    private final AtomicReference a = new AtomicReference();
    private final j1.d_2 b;
    private final S20 c;
    private final long d;

    public O00(S20 delegate, long ttl, j1.d_2 clock) {
        this.b = clock;
        this.c = delegate;
        this.d = ttl;
    }

    @Override
    public final int a() {
        return 16;
    }

    /**
     * Returns the stored entry's value until the entry is absent or its a() returns true. It is
     * then rebuilt from the delegate with this ttl and clock.
     */
    @Override
    public final O1.a_2 c() {
        N00 cached = (N00) this.a.get();
        if (cached == null || cached.a()) {
            cached = new N00(this.c.c(), this.d, this.b);
            this.a.set(cached);
        }
        return cached.a;
    }
}
