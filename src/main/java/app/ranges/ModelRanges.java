/*
 * Together with ModelRangesExtra, this class covers every single-version step from 1 to 41 exactly
 * once. VersionedMigration covers 1→3 and 10→35, and CartDatabaseMigration covers 35→38 here.
 * ModelRangesExtra adds 38→41 and 3→10. Within each class, the third values follow the text order
 * of the version pairs, not their numeric order.
 */
package app.ranges;

import app.db.migrations.VersionedMigration;

/**
 * Version steps, each from one version to the next, with the ordinal of its step.
 */
public abstract class ModelRanges {

    /**
     * Each constant has its own static block. The blocks run once, in source order, when the class
     * is first initialized.
     */
    public static final VersionedMigration RANGE_1_2;
    static {
        // 1→2 takes 13, between 19→20 (12) and 20→21 (14), because "1_2" sorts after "19_20" in
        // text order.
        RANGE_1_2 = new VersionedMigration(1, 2, 13);
    }

    public static final VersionedMigration RANGE_23_24;
    static {
        RANGE_23_24 = new VersionedMigration(23, 24, 17);
    }

    public static final VersionedMigration RANGE_20_21;
    static {
        RANGE_20_21 = new VersionedMigration(20, 21, 14);
    }

    public static final VersionedMigration RANGE_25_26;
    static {
        RANGE_25_26 = new VersionedMigration(25, 26, 19);
    }

    public static final VersionedMigration RANGE_30_31;
    static {
        RANGE_30_31 = new VersionedMigration(30, 31, 25);
    }

    /**
     * 35→36 is the first CartDatabaseMigration, with 0. Its count continues with 36→37 and 37→38
     * here and then in ModelRangesExtra.
     */
    public static final CartDatabaseMigration RANGE_35_36;
    static {
        RANGE_35_36 = new CartDatabaseMigration(35, 36, 0);
    }

    public static final VersionedMigration RANGE_10_11;
    static {
        // 10→11 takes 3, the lowest VersionedMigration value. Each later step up to 19→20 takes
        // one more.
        RANGE_10_11 = new VersionedMigration(10, 11, 3);
    }

    public static final VersionedMigration RANGE_11_12;
    static {
        RANGE_11_12 = new VersionedMigration(11, 12, 4);
    }

    public static final VersionedMigration RANGE_12_13;
    static {
        RANGE_12_13 = new VersionedMigration(12, 13, 5);
    }

    public static final VersionedMigration RANGE_13_14;
    static {
        RANGE_13_14 = new VersionedMigration(13, 14, 6);
    }

    public static final VersionedMigration RANGE_14_15;
    static {
        RANGE_14_15 = new VersionedMigration(14, 15, 7);
    }

    public static final VersionedMigration RANGE_15_16;
    static {
        RANGE_15_16 = new VersionedMigration(15, 16, 8);
    }

    public static final VersionedMigration RANGE_16_17;
    static {
        RANGE_16_17 = new VersionedMigration(16, 17, 9);
    }

    public static final VersionedMigration RANGE_17_18;
    static {
        RANGE_17_18 = new VersionedMigration(17, 18, 10);
    }

    public static final VersionedMigration RANGE_18_19;
    static {
        RANGE_18_19 = new VersionedMigration(18, 19, 11);
    }

    public static final VersionedMigration RANGE_19_20;
    static {
        RANGE_19_20 = new VersionedMigration(19, 20, 12);
    }

    public static final VersionedMigration RANGE_21_22;
    static {
        RANGE_21_22 = new VersionedMigration(21, 22, 15);
    }

    public static final VersionedMigration RANGE_22_23;
    static {
        RANGE_22_23 = new VersionedMigration(22, 23, 16);
    }

    public static final VersionedMigration RANGE_24_25;
    static {
        RANGE_24_25 = new VersionedMigration(24, 25, 18);
    }

    public static final VersionedMigration RANGE_26_27;
    static {
        RANGE_26_27 = new VersionedMigration(26, 27, 20);
    }

    public static final VersionedMigration RANGE_27_28;
    static {
        RANGE_27_28 = new VersionedMigration(27, 28, 21);
    }

    public static final VersionedMigration RANGE_28_29;
    static {
        RANGE_28_29 = new VersionedMigration(28, 29, 22);
    }

    public static final VersionedMigration RANGE_29_30;
    static {
        RANGE_29_30 = new VersionedMigration(29, 30, 23);
    }

    public static final VersionedMigration RANGE_2_3;
    static {
        // 2→3 takes 24, between 29→30 (23) and 30→31 (25), by the same text order that places 1→2
        // at 13.
        RANGE_2_3 = new VersionedMigration(2, 3, 24);
    }

    public static final VersionedMigration RANGE_31_32;
    static {
        RANGE_31_32 = new VersionedMigration(31, 32, 26);
    }

    public static final VersionedMigration RANGE_32_33;
    static {
        RANGE_32_33 = new VersionedMigration(32, 33, 27);
    }

    public static final VersionedMigration RANGE_33_34;
    static {
        RANGE_33_34 = new VersionedMigration(33, 34, 28);
    }

    public static final VersionedMigration RANGE_34_35;
    static {
        // 34→35 ends the VersionedMigration count at 29. 35→36 continues as a
        // CartDatabaseMigration.
        RANGE_34_35 = new VersionedMigration(34, 35, 29);
    }

    public static final CartDatabaseMigration RANGE_36_37;
    static {
        RANGE_36_37 = new CartDatabaseMigration(36, 37, 1);
    }

    public static final CartDatabaseMigration RANGE_37_38;
    static {
        // 37→38 takes 2. The next step, 38→39 with 3, is in ModelRangesExtra.
        RANGE_37_38 = new CartDatabaseMigration(37, 38, 2);
    }
}
