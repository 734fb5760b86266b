/*
 * Holds three public long constants, each the value p2.a0_2.d returns for a fixed long literal.
 */
package app.ui3;

public abstract class AccentColors extends ue.b_2 {

    public static final long accentOne = p2.a0_2.d(4294698217L);
    public static final long accentTwo = p2.a0_2.d(4293420930L);
    public static final long accentThree = p2.a0_2.d(4292556627L);

}
