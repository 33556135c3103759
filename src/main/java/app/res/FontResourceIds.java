/*
 * Holds a single public static int field, fontRefA, set when the class is initialized.
 */
package app.res;

public abstract class FontResourceIds {
    
    public static int fontRefA = 2131296301;
    
}
