/*
 * Immutable value holding a view's size, its drawable's size and four margins, with equality,
 * hashing and text built field by field. equals compares all eight ints in the same order in which
 * hashCode folds them and toString prints them. In the text the margins appear as leftM, topM,
 * rightM and bottomM.
 */
package app.crop2;

public final class CropImageViewInfo {
    public final int bottomMargin;
    public final int drawableHeight;
    public final int drawableWidth;
    public final int leftMargin;
    public final int rightMargin;
    public final int topMargin;
    public final int viewHeight;
    public final int viewWidth;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImageViewInfo)) {
            return false;
        }
        CropImageViewInfo cropImageViewInfo = (CropImageViewInfo) obj;
        return this.viewWidth == cropImageViewInfo.viewWidth && this.viewHeight == cropImageViewInfo.viewHeight && this.drawableWidth == cropImageViewInfo.drawableWidth && this.drawableHeight == cropImageViewInfo.drawableHeight && this.leftMargin == cropImageViewInfo.leftMargin && this.topMargin == cropImageViewInfo.topMargin && this.rightMargin == cropImageViewInfo.rightMargin && this.bottomMargin == cropImageViewInfo.bottomMargin;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself, so the seed is viewWidth times 31; a width
        // of 1080 starts the chain at 33480.
        int hash = Integer.hashCode(this.viewWidth) * 31;
        hash = y.c_2.c(this.viewHeight, hash, 31);
        hash = y.c_2.c(this.drawableWidth, hash, 31);
        hash = y.c_2.c(this.drawableHeight, hash, 31);
        hash = y.c_2.c(this.leftMargin, hash, 31);
        hash = y.c_2.c(this.topMargin, hash, 31);
        hash = y.c_2.c(this.rightMargin, hash, 31);
        // bottomMargin is added last without the multiplier, so changing only it by 1 changes the
        // hash by exactly 1.
        return Integer.hashCode(this.bottomMargin) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CropImageViewInfo(viewWidth=").append(this.viewWidth).append(", viewHeight=").append(this.viewHeight);
        builder.append(", drawableWidth=").append(this.drawableWidth).append(", drawableHeight=").append(this.drawableHeight);
        // The builder ends on the rightM label, and its value is appended by the return statement
        // below.
        builder.append(", leftM=").append(this.leftMargin).append(", topM=").append(this.topMargin).append(", rightM=");
        return builder.append(this.rightMargin).append(", bottomM=").append(this.bottomMargin).append(")").toString();
    }

    /**
     * All eight arguments are plain ints, so a swapped order still compiles; pass the view size,
     * then the drawable size, then the left, top, right and bottom margins.
     */
    public CropImageViewInfo(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.drawableWidth = drawableWidth;
        this.drawableHeight = drawableHeight;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }
}
