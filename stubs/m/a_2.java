// Stand-in for the ads SDK's internals, which are not served here: only what the project's files name.
package m;

public class a_2 {
}
