/*
 * Holds thirty public static int fields, suffixed A to Z and then UpperA to UpperD, each set once
 * by its initializer when the class is initialized and rising in value with the suffix.
 */
package app.res;

/**
 * The class is abstract and has no instance members, so it only holds static state. No field is
 * final, so none is a compile-time constant. Readers therefore fetch the current value on each
 * access. Any code may reassign a field, and the fields cannot serve as switch case labels.
 */
public abstract class ArrayResourceIds {
   
    public static int arrayRefA = 2130903105;
    
    public static int arrayRefB = 2130903153;
    
    public static int arrayRefC = 2130903203;

    public static int arrayRefD = 2130903217;

    public static int arrayRefE = 2130903232;

    public static int arrayRefF = 2130903273;

    public static int arrayRefG = 2130903274;

    public static int arrayRefH = 2130903287;

    public static int arrayRefI = 2130903293;

    public static int arrayRefJ = 2130903298;

    public static int arrayRefK = 2130903303;

    public static int arrayRefL = 2130903414;

    public static int arrayRefM = 2130903416;

    public static int arrayRefN = 2130903417;

    public static int arrayRefO = 2130903418;

    public static int arrayRefP = 2130903571;

    public static int arrayRefQ = 2130903720;

    public static int arrayRefR = 2130903721;

    public static int arrayRefS = 2130903734;

    public static int arrayRefT = 2130903742;

    public static int arrayRefU = 2130903746;

    public static int arrayRefV = 2130903814;

    public static int arrayRefW = 2130903880;

    public static int arrayRefX = 2130903940;

    public static int arrayRefY = 2130903941;

    public static int arrayRefZ = 2130903942;

    public static int arrayRefUpperA = 2130904053;

    public static int arrayRefUpperB = 2130904083;

    public static int arrayRefUpperC = 2130904094;

    public static int arrayRefUpperD = 2130904130;

}
