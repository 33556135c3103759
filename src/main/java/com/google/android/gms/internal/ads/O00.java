/*
 * Caches the delegate's c() result in an N00 entry built with ttl and clock. It calls the delegate
 * again only when no entry is stored or the stored entry's a() returns true; this class's own a()
 * always returns 16.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class O00 implements S20 {
    private final AtomicReference cache = new AtomicReference();
    private final j1.d_2 clock;
    private final S20 delegate;
    private final long ttl;

    public O00(S20 delegate, long ttl, j1.d_2 clock) {
        this.clock = clock;
        this.delegate = delegate;
        this.ttl = ttl;
    }

    @Override
    public final int a() {
        return 16;
    }

    @Override
    public final O1.a_2 c() {
        N00 cached = (N00) this.cache.get();
        if (cached == null || cached.a()) {
            cached = new N00(this.delegate.c(), this.ttl, this.clock);
            this.cache.set(cached);
        }
        return cached.a;
    }
}
