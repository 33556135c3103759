// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package com.google.android.gms.internal.ads;

interface oE {
    void b5();

    void O5();

    void f5(int i);

    void m5();
}

interface TD {
    void s();

    void F0();

    void G0();
}

interface su {
    void b(String event, m.a_2 data);

    Object q0();

    void L0(Db0 session);
}

final class A70 {
    boolean U;
    Z70 W;
    int Z;
    String m0;
}

final class Jr {
    String f;
    String g;
}

enum Hd {
    REWARD_BASED_VIDEO_AD, INTERSTITIAL, APP_OPEN
}

final class Db0 {
}

final class Pf {
    static final Pf Z4 = new Pf();
}

interface Z70 {
    String a();

    int b();
}

enum UU {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, BEGIN_TO_RENDER
}

enum TU {
    VIDEO, HTML_DISPLAY
}

interface S20 {
    int a();

    O1.a_2 c();
}

final class N00 {
    final O1.a_2 a;

    N00(O1.a_2 value, long ttl, j1.d_2 clock) {
        this.a = value;
    }

    boolean a() {
        return false;
    }
}

interface Jy0 {
    Object c();
}

final class bI {
}

interface Zy0 {
    Object c();
}

final class vH {
    vH(II tracker, Qr executor) {
    }
}

final class Qr {
    static final Qr e = new Qr();
}

interface Zr {
    void a(Object obj);
}

interface kl {
    void d(Object session);
}

final class pl {
}

interface Kk {
    Object k();
}

interface Qf0 {
    Object apply(Object input);
}

final class s00 {
    s00(Object first, Object second) {
    }
}
