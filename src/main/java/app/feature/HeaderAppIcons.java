/*
 * Field-less type where every HeaderAppIcons instance equals every other. The hash is built only
 * from four drawable resource constants, so all instances share one hash, which keeps it
 * consistent with equals.
 */
package app.feature;

import com.quarera.pelredor.cvs.R;

import app.draw.DrawUtils;

/**
 * Drawable resources used as app icons in headers.
 */
public final class HeaderAppIcons {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderAppIcons)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int defaultHash = Integer.hashCode(R.drawable.ic_picta_logo) * 31;
        return Integer.hashCode(R.drawable.ic_cvs) + DrawUtils.combine(R.drawable.picta_wg_photo_partner, DrawUtils.combine(R.drawable.ic_partner, defaultHash, 31), 31);
    }

    public final String toString() {
        // The ids appear here as literal numbers, not read from R.drawable.
        return "HeaderAppIcons(default=2131165499, partner=2131165492, northstore=2131165611, southstore=2131165434)";
    }
}
