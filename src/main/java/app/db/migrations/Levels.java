/*
 * Holds three shared VersionedMigration constants; each one raises all three constructor arguments
 * of the one before it by one.
 */
package app.db.migrations;

public abstract class Levels {
    public static final VersionedMigration SMALL = new VersionedMigration(1, 2, 0);
    public static final VersionedMigration MEDIUM = new VersionedMigration(2, 3, 1);
    public static final VersionedMigration LARGE = new VersionedMigration(3, 4, 2);
}
