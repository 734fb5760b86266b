/*
 * Reads and writes rows of the upscale table through a Room database using blocking calls. Every
 * call first runs the table's CREATE TABLE IF NOT EXISTS on its connection, so the lookups and
 * insert work even before the table exists. Lookups match one column against a URI and map the row
 * to an UpscaleEntity; insert hands the entity to MediaCache inside a transaction.
 */
package app.media;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;
import upscale.UpscaleEntity;

public final class MediaHolder {
    public final RoomDatabase source;
    public final MediaCache cache;

    public MediaHolder(RoomDatabase roomDatabase) {
        this.source = roomDatabase;
        this.cache = new MediaCache(0);
    }

    /** The `upscale` table of the app's database (the upscaled copies by original image), made on first use. */
    private static SQLiteConnection table(SQLiteConnection connection) {
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `upscale` (`originalImageUri` TEXT NOT NULL, "
            + "`originalStorageKey` TEXT NOT NULL, `upscaledImageUri` TEXT NOT NULL, `upscaledStorageKey` TEXT NOT NULL, "
            + "`upscaledWidth` INTEGER NOT NULL, `upscaledHeight` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, "
            + "PRIMARY KEY(`originalImageUri`))");
        return connection;
    }

    /**
     * column is spliced into the SQL text, so it must be one of the table's column names; the two
     * public lookups pass only fixed names. Columns 0 to 6 are read in CREATE order, the two sizes
     * are narrowed to int, and null is returned when no row matches.
     */
    private UpscaleEntity find(String column, String uri) {
        return DBUtil.performBlocking(source, false, false, connection -> {
            try (SQLiteStatement statement = table(connection).prepare("SELECT * FROM `upscale` WHERE `" + column + "` = ?")) {
                statement.bindText(1, uri);
                return statement.step() ? new UpscaleEntity(statement.getText(0), statement.getText(1), statement.getText(2),
                    statement.getText(3), (int) statement.getLong(4), (int) statement.getLong(5), statement.getLong(6)) : null;
            }
        });
    }

    public UpscaleEntity getByOriginalImageUri(String originalImageUri) {
        return find("originalImageUri", originalImageUri);
    }

    /**
     * upscaledImageUri has no uniqueness constraint, so only the first matching row is returned.
     */
    public UpscaleEntity getByUpscaledImageUri(String upscaledImageUri) {
        return find("upscaledImageUri", upscaledImageUri);
    }

    /** Whether [uri] is the upscaled copy of an image. */
    public boolean isUpscaled(String uri) {
        return getByUpscaledImageUri(uri) != null;
    }

    public void insert(UpscaleEntity entity) {
        DBUtil.performBlocking(source, false, true, connection -> {
            cache.insert(table(connection), entity);
            return null;
        });
    }
}
