/*
 * Holds sixteen public static int fields, navRefA to navRefP, each set by its initializer when the
 * class is initialized and rising in value with the suffix.
 */
package app.res;

public abstract class NavigationResourceIds {

    public static int navRefA = 2131755041;

    public static int navRefB = 2131755049;

    public static int navRefC = 2131755050;

    public static int navRefD = 2131755051;

    public static int navRefE = 2131755053;

    public static int navRefF = 2131755074;

    public static int navRefG = 2131755075;

    public static int navRefH = 2131755124;

    public static int navRefI = 2131755129;

    public static int navRefJ = 2131755135;

    public static int navRefK = 2131755140;

    /**
     * navRefL to navRefO hold the consecutive values 2131755154 to 2131755157.
     */
    public static int navRefL = 2131755154;

    public static int navRefM = 2131755155;

    public static int navRefN = 2131755156;

    public static int navRefO = 2131755157;

    public static int navRefP = 2131755177;

}
