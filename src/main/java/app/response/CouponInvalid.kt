/*
 * Error kind that carries the raw code of a rejected coupon.
 */
package app.response

data class CouponInvalid(val rawCode: String) : ErrorKind()
