package app.message

// The opening of a data class's toString(), outlined by the shrinker: the class name and first
// field, its value, the next field's name, and for the two-int forms the second value and the
// third field's name. The callers append the rest.

fun startWithDouble(first: Double, prefix: String, next: String): StringBuilder =
    StringBuilder().append(prefix).append(first).append(next)

fun builderWithDouble(first: Double, prefix: String, next: String): StringBuilder =
    startWithDouble(first, prefix, next)

fun startWithInts(first: Int, prefix: String, second: Int, secondName: String, next: String): StringBuilder =
    StringBuilder().append(prefix).append(first).append(secondName).append(second).append(next)

fun startInts(first: Int, prefix: String, second: Int, secondName: String, next: String): StringBuilder =
    startWithInts(first, prefix, second, secondName, next)

fun builderWithInts(first: Int, prefix: String, second: Int, secondName: String, next: String): StringBuilder =
    startWithInts(first, prefix, second, secondName, next)

fun builderOf(first: Int, prefix: String, second: Int, secondName: String, next: String): StringBuilder =
    startWithInts(first, prefix, second, secondName, next)

/** The whole toString() of a class with two int fields. */
fun buildMessage(first: Int, prefix: String, second: Int, secondName: String, end: String): String =
    startWithInts(first, prefix, second, secondName, end).toString()
