/*
 * Immutable value pairing an id with the latest gallery image date; two instances are equal only
 * when both fields match.
 */
package app.database;

public final class GalleryMemoriesMetaEntity {
    public final int id;
    public final long galleryLatestImageDate;

    public GalleryMemoriesMetaEntity(int id, long galleryLatestImageDate) {
        this.id = id;
        this.galleryLatestImageDate = galleryLatestImageDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryMemoriesMetaEntity)) {
            return false;
        }
        GalleryMemoriesMetaEntity galleryMemoriesMetaEntity = (GalleryMemoriesMetaEntity) other;
        return this.id == galleryMemoriesMetaEntity.id && this.galleryLatestImageDate == galleryMemoriesMetaEntity.galleryLatestImageDate;
    }

    @Override
    public int hashCode() {
        // Combines the fields as id hash times 31 plus the date hash. For example, id 2 and date 5
        // give 2*31+5 = 67, and equal objects always get the same hash.
        return (Integer.hashCode(this.id) * 31) + Long.hashCode(this.galleryLatestImageDate);
    }

    @Override
    public String toString() {
        return "GalleryMemoriesMetaEntity(id=" + this.id + ", galleryLatestImageDate=" + this.galleryLatestImageDate + ")";
    }
}
