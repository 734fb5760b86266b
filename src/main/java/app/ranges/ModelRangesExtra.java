/*
 * Continues the CartDatabaseMigration steps from ModelRanges, covering 38→41 and 3→10. Their third
 * values, 3 to 12, carry on from the 0 to 2 used for 35→38. Together with the VersionedMigration
 * steps, this closes the chain from 1 to 41.
 */
package app.ranges;

/**
 * Further version steps, each from one version to the next, with the ordinal of its step.
 */
public abstract class ModelRangesExtra {

    public static final CartDatabaseMigration RANGE_38_39;
    static {
        RANGE_38_39 = new CartDatabaseMigration(38, 39, 3);
    }

    public static final CartDatabaseMigration RANGE_39_40;
    static {
        RANGE_39_40 = new CartDatabaseMigration(39, 40, 4);
    }

    public static final CartDatabaseMigration RANGE_3_4;
    static {
        // 3→4 takes 5, between 39→40 (4) and 40→41 (6), because "3_4" sorts after "39_40" in text
        // order. For the same reason, 4→5 follows 40→41.
        RANGE_3_4 = new CartDatabaseMigration(3, 4, 5);
    }

    public static final CartDatabaseMigration RANGE_40_41;
    static {
        RANGE_40_41 = new CartDatabaseMigration(40, 41, 6);
    }

    public static final CartDatabaseMigration RANGE_4_5;
    static {
        RANGE_4_5 = new CartDatabaseMigration(4, 5, 7);
    }

    public static final CartDatabaseMigration RANGE_5_6;
    static {
        RANGE_5_6 = new CartDatabaseMigration(5, 6, 8);
    }

    public static final CartDatabaseMigration RANGE_6_7;
    static {
        RANGE_6_7 = new CartDatabaseMigration(6, 7, 9);
    }

    public static final CartDatabaseMigration RANGE_7_8;
    static {
        RANGE_7_8 = new CartDatabaseMigration(7, 8, 10);
    }

    public static final CartDatabaseMigration RANGE_8_9;
    static {
        RANGE_8_9 = new CartDatabaseMigration(8, 9, 11);
    }

    public static final CartDatabaseMigration RANGE_9_10;
    static {
        // 9→10 ends this count at 12. 10→11 continues in ModelRanges as a VersionedMigration.
        RANGE_9_10 = new CartDatabaseMigration(9, 10, 12);
    }
}
