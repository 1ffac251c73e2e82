/*
 * Returns whatever Random randomHolder.get() yields, fetched again on every e() call.
 */
package app.random

import java.util.Random

class PerThreadRandomSource : P7.a_2() {

    private val randomHolder = I8.b_2(1)

    override fun e(): Random = randomHolder.get()
}
