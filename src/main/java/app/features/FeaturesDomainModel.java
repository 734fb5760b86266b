/*
 * Wraps a list of feature domain models. equals, hashCode and toString all delegate to that list,
 * so two models are equal when their lists hold equal elements in the same order.
 */
package app.features;

import java.util.ArrayList;

public final class FeaturesDomainModel {
    public final ArrayList featureDomainModels;

    public FeaturesDomainModel(ArrayList featureDomainModels) {
        this.featureDomainModels = featureDomainModels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeaturesDomainModel)) {
            return false;
        }
        FeaturesDomainModel other = (FeaturesDomainModel) o;
        // Throws a NullPointerException if this object's list is null.
        return featureDomainModels.equals(other.featureDomainModels);
    }

    @Override
    public final int hashCode() {
        return featureDomainModels.hashCode();
    }

    @Override
    public final String toString() {
        return "FeaturesDomainModel(featureDomainModels=" + featureDomainModels + ")";
    }
}
