/*
 * Holds thirty-nine public static int fields, drawableRefA to drawableRefZ and then
 * drawableRefUpperA to drawableRefUpperM, each set by its initializer when the class is
 * initialized and rising in value with the suffix.
 */
package app.res;

/**
 * No field is final, so each is read from the class at run time and any code may reassign it. For
 * the same reason, none can be used as a switch case label or an annotation value.
 */
public abstract class DrawableResourceIds {
    
    public static int drawableRefA = 2131230834;

    public static int drawableRefB = 2131230852;

    public static int drawableRefC = 2131230861;

    public static int drawableRefD = 2131230885;

    public static int drawableRefE = 2131230886;

    public static int drawableRefF = 2131230942;

    public static int drawableRefG = 2131230995;

    public static int drawableRefH = 2131230996;

    public static int drawableRefI = 2131230997;

    public static int drawableRefJ = 2131231000;

    public static int drawableRefK = 2131231002;

    public static int drawableRefL = 2131231003;
    
    public static int drawableRefM = 2131231005;

    public static int drawableRefN = 2131231013;
    
    public static int drawableRefO = 2131231019;
    
    /**
     * drawableRefP to drawableRefS hold the consecutive values 2131231021 to 2131231024.
     */
    public static int drawableRefP = 2131231021;

    public static int drawableRefQ = 2131231022;

    public static int drawableRefR = 2131231023;

    public static int drawableRefS = 2131231024;

    /**
     * drawableRefT to drawableRefX likewise hold five consecutive values, 2131231027 to
     * 2131231031.
     */
    public static int drawableRefT = 2131231027;

    public static int drawableRefU = 2131231028;

    public static int drawableRefV = 2131231029;

    public static int drawableRefW = 2131231030;

    public static int drawableRefX = 2131231031;

    public static int drawableRefY = 2131231034;

    public static int drawableRefZ = 2131231041;

    public static int drawableRefUpperA = 2131231043;

    public static int drawableRefUpperB = 2131231047;

    public static int drawableRefUpperC = 2131231112;

    public static int drawableRefUpperD = 2131231137;

    public static int drawableRefUpperE = 2131231151;

    public static int drawableRefUpperF = 2131231152;

    public static int drawableRefUpperG = 2131231206;

    /**
     * drawableRefUpperH to drawableRefUpperM run in steps of one, from 2131231208 to 2131231213,
     * six values with no gap.
     */
    public static int drawableRefUpperH = 2131231208;

    public static int drawableRefUpperI = 2131231209;

    public static int drawableRefUpperJ = 2131231210;

    public static int drawableRefUpperK = 2131231211;

    public static int drawableRefUpperL = 2131231212;
    
    public static int drawableRefUpperM = 2131231213;
}
