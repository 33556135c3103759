// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package Z0;

public interface c_2 {
    Object a();

    Object b();
}
