/*
 * Two long status constants, each p2.a0_2.d applied to a fixed literal; statusOne uses the same
 * literal as the default scheme's foreground.
 */
package app.ui3;

public abstract class StatusColors extends ue.b_2 {

    public static final long statusOne = p2.a0_2.d(4281287766L);
    public static final long statusTwo = p2.a0_2.d(4279838258L);

}
