/*
 * Holds seven public static int fields, dimenRefA to dimenRefG, each set by its initializer when
 * the class is initialized and rising in value with the suffix.
 */
package app.res;

public abstract class DimenResourceIds {

    public static int dimenRefA = 2131165306;

    public static int dimenRefB = 2131165336;
    
    public static int dimenRefC = 2131165338;
    
    public static int dimenRefD = 2131165346;
    
    public static int dimenRefE = 2131165347;
    
    public static int dimenRefF = 2131165349;
    
    public static int dimenRefG = 2131165355;

}
