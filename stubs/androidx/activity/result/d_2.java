// Stand-in for a class of androidx.activity's internals that the project's ActionQueue names.
package androidx.activity.result;

public final class d_2 {

    public static void a(Object item) {
    }
}
