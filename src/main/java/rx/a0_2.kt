package rx

/** a0_2.a = Unit: the value every decompiled lambda returns (`return rx.a0_2.a`, `invokeSuspend(rx.a0_2.a)`). */
object a0_2 {
    @JvmField val a: Unit = Unit
}
