package nu

/** A feature-flag property filter's operator, as common.AppUtils.parseOperator reads it from its name. */
enum class p0_2 {
    EXACT, IS_NOT, IS_SET, IS_NOT_SET, ICONTAINS, NOT_ICONTAINS, REGEX, NOT_REGEX, GT, GTE, LT, LTE, IN,
    IS_DATE_BEFORE, IS_DATE_AFTER, FLAG_EVALUATES_TO, UNKNOWN,
}
