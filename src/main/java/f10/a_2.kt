package f10

import java.nio.charset.Charset

/** kotlin.text's Charsets under the decompiled name: `a` = Charsets.UTF_8 (app.flow4.EncodingCollector streams only UTF-8). */
object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
