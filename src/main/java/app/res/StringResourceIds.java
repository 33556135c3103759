/*
 * Holds fifteen public static int fields, stringRefA to stringRefO, each set by its initializer
 * when the class is initialized.
 */
package app.res;

public abstract class StringResourceIds {

    public static int stringRefA = 2131820934;

    public static int stringRefB = 2131821262;
    
    public static int stringRefC = 2131821329;
    
    public static int stringRefD = 2131821336;
    
    public static int stringRefE = 2131821337;
    
    public static int stringRefF = 2131821487;

    public static int stringRefG = 2131821495;

    public static int stringRefH = 2131821513;

    /**
     * stringRefI's value, 2131821509, is below stringRefH's value, 2131821513, so suffix order
     * does not give value order in this class.
     */
    public static int stringRefI = 2131821509;

    public static int stringRefJ = 2131821519;

    public static int stringRefK = 2131821520;

    public static int stringRefL = 2131821527;

    public static int stringRefM = 2131821528;

    public static int stringRefN = 2131821586;

    public static int stringRefO = 2131821594;

}
