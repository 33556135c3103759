// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package j1;

public interface d_2 {
}
