// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package O0;

public final class v0_2 {

    public static void k(String message) {
    }
}
