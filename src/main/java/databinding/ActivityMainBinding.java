/*
 * Holds direct references to the views of the activity_main layout. inflate builds the layout with
 * a LinearLayout root, and the constructor looks up each child by id once, so callers read fields
 * instead of calling findViewById. The fields cover the fragment container and the bottom
 * navigation bar. For each of the gallery, catalog, cart and order-history tabs there is a layout,
 * an icon and a label. A cart badge view and a recent-orders count text complete the set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quarera.pelredor.cvs.R;

/** View binding of activity_main: MainActivity's tab host and its bottom tabs. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The inflated layout itself, which getRoot returns.
     */
    public final LinearLayout root;
    public final FragmentContainerView mainFragmentContainerView;
    public final LinearLayout bottomNavigation;
    public final LinearLayout galleryLayout;
    public final LinearLayout catalogLayout;
    public final LinearLayout cartLayout;
    public final View animatedCartBadge;
    public final LinearLayout orderLayout;
    public final MaterialTextView recentOrdersQuantityTextView;
    public final ImageView galleryIcon;
    public final MaterialTextView galleryLabel;
    public final ImageView catalogIcon;
    public final MaterialTextView catalogLabel;
    public final ImageView cartIcon;
    public final MaterialTextView cartLabel;
    public final ImageView orderHistoryIcon;
    public final MaterialTextView orderHistoryLabel;

    /**
     * The constructor is private, so bindings come only from inflate. findViewById returns null
     * for an id the layout lacks, and that field then stays null with no error raised here.
     */
    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        this.mainFragmentContainerView = root.findViewById(R.id.mainFragmentContainerView);
        this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
        this.galleryLayout = root.findViewById(R.id.galleryLayout);
        this.catalogLayout = root.findViewById(R.id.catalogLayout);
        this.cartLayout = root.findViewById(R.id.cartLayout);
        this.animatedCartBadge = root.findViewById(R.id.animatedCartBadge);
        this.orderLayout = root.findViewById(R.id.orderLayout);
        this.recentOrdersQuantityTextView = root.findViewById(R.id.recentOrdersQuantityTextView);
        this.galleryIcon = root.findViewById(R.id.galleryIcon);
        this.galleryLabel = root.findViewById(R.id.galleryLabel);
        this.catalogIcon = root.findViewById(R.id.catalogIcon);
        this.catalogLabel = root.findViewById(R.id.catalogLabel);
        this.cartIcon = root.findViewById(R.id.cartIcon);
        this.cartLabel = root.findViewById(R.id.cartLabel);
        this.orderHistoryIcon = root.findViewById(R.id.orderHistoryIcon);
        this.orderHistoryLabel = root.findViewById(R.id.orderHistoryLabel);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself, for example with setContentView. The cast throws if the layout's root
        // element is not a LinearLayout.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
