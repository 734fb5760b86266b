/*
 * Three public long constants, each p2.a0_2.d applied to a fixed literal; unlike its sibling color
 * holders it extends no class.
 */
package app.ui3;

public abstract class BrandColors {
    public static final long accentColor = p2.a0_2.d(4289812981L);
    public static final long highlightColor = p2.a0_2.d(4294870592L);
    public static final long shadowColor = p2.a0_2.d(4294392460L);
}
