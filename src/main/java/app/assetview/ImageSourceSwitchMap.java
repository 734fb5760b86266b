package app.assetview;

import app.enums.ImageType;

/**
 * Maps ImageType entries (AssetLayerView.setImage's cases) to switch case numbers 1 to 3. The array is sized to the enum, so every
 * ordinal has a slot.
 */
public abstract class ImageSourceSwitchMap {
    public static final int[] $SwitchMap$image$ImageSource;

    static {
        int[] mapping = new int[ImageType.values().length];
        // A missing enum constant leaves its slot at 0, which matches no case, instead of failing
        // class initialisation.
        try {
            ImageType source = ImageType.LOCAL_IMAGE;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ImageType source = ImageType.LOCAL_IMAGE;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ImageType source = ImageType.LOCAL_IMAGE;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$image$ImageSource = mapping;
    }
}
