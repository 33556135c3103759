/*
 * Holds forty-one public static int fields, colorRefA to colorRefZ and then colorRefUpperA to
 * colorRefUpperO, each set by its initializer when the class is initialized, with values rising
 * with the suffix from 2131099763 to 2131100195.
 */
package app.res;

/**
 * The fields are not final, so readers fetch the current value on each access rather than a copy
 * fixed at compile time, and an assignment anywhere changes what every later reader sees.
 */
public abstract class ColorResourceIds {
   
    public static int colorRefA = 2131099763;

    public static int colorRefB = 2131099773;

    public static int colorRefC = 2131099788;

    public static int colorRefD = 2131099789;
    
    public static int colorRefE = 2131099795;
    
    public static int colorRefF = 2131099975;
    
    public static int colorRefG = 2131099976;
    
    public static int colorRefH = 2131099977;

    public static int colorRefI = 2131099983;

    /**
     * colorRefJ through colorRefS hold ten consecutive values, 2131099992 to 2131100001, with no
     * gap.
     */
    public static int colorRefJ = 2131099992;
    
    public static int colorRefK = 2131099993;
    
    public static int colorRefL = 2131099994;
    
    public static int colorRefM = 2131099995;

    public static int colorRefN = 2131099996;

    public static int colorRefO = 2131099997;

    public static int colorRefP = 2131099998;
    
    public static int colorRefQ = 2131099999;

    public static int colorRefR = 2131100000;
    
    public static int colorRefS = 2131100001;

    public static int colorRefT = 2131100009;

    public static int colorRefU = 2131100010;

    public static int colorRefV = 2131100058;

    public static int colorRefW = 2131100059;

    public static int colorRefX = 2131100061;

    public static int colorRefY = 2131100065;

    public static int colorRefZ = 2131100066;

    public static int colorRefUpperA = 2131100067;

    public static int colorRefUpperB = 2131100079;

    public static int colorRefUpperC = 2131100080;

    public static int colorRefUpperD = 2131100081;

    public static int colorRefUpperE = 2131100082;

    public static int colorRefUpperF = 2131100083;
    
    public static int colorRefUpperG = 2131100105;
    
    public static int colorRefUpperH = 2131100107;
    
    public static int colorRefUpperI = 2131100138;
    
    public static int colorRefUpperJ = 2131100172;

    public static int colorRefUpperK = 2131100184;

    /**
     * colorRefUpperL to colorRefUpperO likewise run in steps of one, from 2131100192 to
     * 2131100195.
     */
    public static int colorRefUpperL = 2131100192;

    public static int colorRefUpperM = 2131100193;

    public static int colorRefUpperN = 2131100194;
    
    public static int colorRefUpperO = 2131100195;
    
}
