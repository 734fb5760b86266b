/*
 * Builds two fixed category lists once, when the class is first loaded. Each entry pairs a string
 * resource id for the label with a drawable resource id for the icon. appIssueCategories gets four
 * pairs and editorCategories gets eight. Each Pair array is handed to a_2.z, and the result is
 * stored in the matching final static field, which nothing changes afterwards.
 */
package app.category;

import com.quarera.pelredor.cvs.R;

import java.util.List;

import kotlin.Pair;

public abstract class FeedbackCategories {
    /**
     * Each element is a kotlin Pair: first is the label's string id, second is the icon's drawable
     * id, both boxed as Integer. The List is raw, so readers must cast the elements.
     */
    public static final List appIssueCategories;
    public static final List editorCategories;

    static {
        // Ids are boxed with Integer.valueOf because Pair holds objects. Each label variable is
        // paired only with the icon variable declared right after it.
        Integer appIssueLabel = Integer.valueOf(R.string.feedback_categories_app_issue_label);
        Integer appIssueIcon = Integer.valueOf(R.drawable.app_issue);
        Integer editorIssueLabel = Integer.valueOf(R.string.feedback_categories_editor_issue_label);
        Integer editorIssueIcon = Integer.valueOf(R.drawable.editor_issue);
        Integer featureRequestLabel = Integer.valueOf(R.string.feedback_categories_feature_request_label);
        Integer featureRequestIcon = Integer.valueOf(R.drawable.feature_request);
        Integer productRequestLabel = Integer.valueOf(R.string.feedback_categories_product_request_label);
        Integer productRequestIcon = Integer.valueOf(R.drawable.product_request);
        // Four pairs in this order: app issue, editor issue, feature request, product request.
        appIssueCategories = android.support.v4.media.session.a_2.z(new Pair[]{new Pair(appIssueLabel, appIssueIcon), new Pair(editorIssueLabel, editorIssueIcon), new Pair(featureRequestLabel, featureRequestIcon), new Pair(productRequestLabel, productRequestIcon)});
        Integer cancelOrderLabel = Integer.valueOf(R.string.feedback_categories_cancel_order_label);
        Integer cancelOrderIcon = Integer.valueOf(R.drawable.cancel_order);
        Integer couponsLabel = Integer.valueOf(R.string.feedback_categories_coupons_label);
        Integer couponsIcon = Integer.valueOf(R.drawable.coupons);
        Integer cropIssueLabel = Integer.valueOf(R.string.feedback_categories_crop_issue_label);
        Integer cropIssueIcon = Integer.valueOf(R.drawable.crop_issue);
        Integer missingItemLabel = Integer.valueOf(R.string.feedback_categories_missing_item_label);
        Integer missingItemIcon = Integer.valueOf(R.drawable.missing_item);
        Integer orderStatusLabel = Integer.valueOf(R.string.feedback_categories_order_status_label);
        Integer orderStatusIcon = Integer.valueOf(R.drawable.order_status);
        Integer qualityIssueLabel = Integer.valueOf(R.string.feedback_categories_quality_issue_label);
        Integer qualityIssueIcon = Integer.valueOf(R.drawable.quality_issue);
        Integer storeIssueLabel = Integer.valueOf(R.string.feedback_categories_store_issue_label);
        Integer storeIssueIcon = Integer.valueOf(R.drawable.store_issue);
        Integer priceIssueLabel = Integer.valueOf(R.string.feedback_categories_price_issue_label);
        Integer priceIssueIcon = Integer.valueOf(R.drawable.price_issue);
        // Eight pairs: cancel order, coupons, crop issue, missing item, order status, quality
        // issue, store issue, price issue. A new category needs both a string and a drawable
        // resource, plus one Pair here.
        editorCategories = android.support.v4.media.session.a_2.z(new Pair[]{new Pair(cancelOrderLabel, cancelOrderIcon), new Pair(couponsLabel, couponsIcon), new Pair(cropIssueLabel, cropIssueIcon), new Pair(missingItemLabel, missingItemIcon), new Pair(orderStatusLabel, orderStatusIcon), new Pair(qualityIssueLabel, qualityIssueIcon), new Pair(storeIssueLabel, storeIssueIcon), new Pair(priceIssueLabel, priceIssueIcon)});
    }
}
