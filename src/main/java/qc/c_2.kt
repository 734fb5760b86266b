package qc

/**
 * c_2.B(template, args) = Guava's Strings.lenientFormat: each `%s` takes the next argument, and arguments left over
 * are appended in square brackets.
 */
object c_2 {
    @JvmStatic
    fun B(template: String, vararg args: Any?): String {
        val out = StringBuilder()
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = template.indexOf("%s", start)
            if (at < 0) break
            out.append(template, start, at).append(args[i++])
            start = at + 2
        }
        out.append(template, start, template.length)
        if (i < args.size) out.append(args.drop(i).joinToString(", ", " [", "]"))
        return out.toString()
    }
}
