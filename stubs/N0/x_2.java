// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package N0;

public interface x_2 {
    void q();
}
