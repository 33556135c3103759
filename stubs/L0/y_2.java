// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package L0;

public final class y_2 {

    public static y_2 c() {
        return new y_2();
    }

    public Object a(Object flag) {
        return false;
    }
}
