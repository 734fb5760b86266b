/*
 * Holds a list of surveys as a value; equals, hashCode and toString all delegate to that list, so
 * two models are equal exactly when their lists hold equal elements in the same order. The list is
 * stored as passed, not copied.
 */
package app.survey;

import java.util.ArrayList;

public final class SurveysDomainModel {
    public final ArrayList surveys;

    public SurveysDomainModel(ArrayList surveys) {
        this.surveys = surveys;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return ((other instanceof SurveysDomainModel)) ? this.surveys.equals(((SurveysDomainModel) other).surveys) : false;
        }
    }

    @Override
    public final int hashCode() {
        return surveys.hashCode();
    }

    @Override
    public final String toString() {
        return "SurveysDomainModel(surveys=" + surveys + ")";
    }
}
