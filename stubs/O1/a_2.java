// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package O1;

public interface a_2 {
}
