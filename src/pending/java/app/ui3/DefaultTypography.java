package app.ui3;

import u1.s2_2;

public abstract class DefaultTypography {

    /**
     * Created once at class load with argument 7, like the other style holders here.
     */
    public static final s2_2 typographyStyle = new s2_2(new f2.e_2(7));

}
