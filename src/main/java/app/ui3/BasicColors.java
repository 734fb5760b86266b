/*
 * Two long constants from p2.a0_2.d; loading the class also calls p2.a0_2.c(0) once and drops its
 * result.
 */
package app.ui3;

public abstract class BasicColors extends ue.b_2 {
    public static final long black = p2.a0_2.d(4278190080L);
    public static final long white = p2.a0_2.d(4294967295L);

    static {
        p2.a0_2.c(0);
    }

}
