/*
 * Holds six public static int fields, boolRefA to boolRefF, each set by its initializer when the
 * class is initialized.
 */
package app.res;

public abstract class BoolResourceIds {

    public static int boolRefA = 2131034208;

    public static int boolRefB = 2131034649;

    public static int boolRefC = 2131034674;
    
    public static int boolRefD = 2131034697;
    
    public static int boolRefE = 2131034698;
    
    public static int boolRefF = 2131034701;
    
}
