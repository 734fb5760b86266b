package app.cropview.internal;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view under the crop views: it draws its drawable through {@link #mCurrentImageMatrix} and keeps the
 * drawable's corners and centre as mapped on the screen ({@link #mCurrentImageCorners}, {@link #mCurrentImageCenter}),
 * which the crop views move, zoom and check against their crop frames. Written from AbstractCropImageView,
 * GestureImageView and the crop animations.
 */
public abstract class TouchImageView extends ImageView {

    public final Matrix mCurrentImageMatrix = new Matrix();
    public float[] mCurrentImageCorners = new float[8];
    public float[] mCurrentImageCenter = new float[2];
    public boolean mBitmapLaidOut;
    public final float[] matrixValues = new float[9];
    /** The listeners told of scale and transform changes (none unless a caller sets them). */
    public Object scaleListener;
    public Object transformImageListener;
    /** The image shown (CropView loads it), and the layout and transition callbacks still posted for it. */
    public Uri imageUri;
    public Runnable pendingLayoutRunnable;
    public Runnable pendingTransitionRunnable;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Lays the drawable out on the view's frames: on a layout change, and on the first layout after a new drawable. */
    protected abstract void updateImageLayout();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getDrawable() != null && (changed || !mBitmapLaidOut)) {
            updateImageLayout();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmapLaidOut = false;
        if (drawable != null && isLaidOut()) {
            updateImageLayout();
        }
    }

    /** Also maps the drawable's corners and centre through [matrix]. */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrix != mCurrentImageMatrix) {
            mCurrentImageMatrix.set(matrix);
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            mCurrentImageCorners = new float[]{0f, 0f, width, 0f, width, height, 0f, height};
            mCurrentImageCenter = new float[]{width / 2f, height / 2f};
            mCurrentImageMatrix.mapPoints(mCurrentImageCorners);
            mCurrentImageMatrix.mapPoints(mCurrentImageCenter);
        }
    }

    /** The image's scale on the screen (the length of the matrix's x axis, so a rotation keeps it). */
    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    /** Lays the image shown out again on the view's frames (CropView configured again with the same image). */
    public void refreshImage() {
        mBitmapLaidOut = false;
        requestLayout();
    }

    public void translateImage(float deltaX, float deltaY) {
        if (deltaX != 0f || deltaY != 0f) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public void translateBy(float deltaX, float deltaY) {
        translateImage(deltaX, deltaY);
    }

    public Drawable getImage() {
        return getDrawable();
    }

    public Object getTransformImageListener() {
        return transformImageListener;
    }
}
