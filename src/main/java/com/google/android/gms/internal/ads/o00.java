/*
 * Stateless shared function that casts its input to Z0.c_2 and builds an s00 from its a() and b().
 */
package com.google.android.gms.internal.ads;

public final class o00 implements Qf0 {
    public static final o00 a = new o00();

    private o00() {
    }

    @Override
    public final Object apply(final Object input) {
        final Z0.c_2 pair = (Z0.c_2) input;
        return new s00(pair.a(), pair.b());
    }
}
