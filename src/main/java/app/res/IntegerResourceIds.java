/*
 * Holds twenty-two public static int fields, integerRefA to integerRefV, each set by its
 * initializer when the class is initialized and rising in value with the suffix.
 */
package app.res;

/**
 * The fields are not final, so any code may reassign them, and later reads see the new value.
 */
public abstract class IntegerResourceIds {
        
    public static int integerRefA = 2131427364;

    public static int integerRefB = 2131427365;

    public static int integerRefC = 2131427374;

    public static int integerRefD = 2131427375;

    public static int integerRefE = 2131427376;

    public static int integerRefF = 2131427390;

    public static int integerRefG = 2131427391;

    public static int integerRefH = 2131427392;

    public static int integerRefI = 2131427394;

    public static int integerRefJ = 2131427395;

    public static int integerRefK = 2131427396;

    public static int integerRefL = 2131427405;

    public static int integerRefM = 2131427406;

    public static int integerRefN = 2131427407;

    public static int integerRefO = 2131427409;

    public static int integerRefP = 2131427411;

    /**
     * integerRefQ to integerRefT hold the consecutive values 2131427414 to 2131427417.
     */
    public static int integerRefQ = 2131427414;

    public static int integerRefR = 2131427415;

    public static int integerRefS = 2131427416;

    public static int integerRefT = 2131427417;

    public static int integerRefU = 2131427420;

    public static int integerRefV = 2131427421;

}
