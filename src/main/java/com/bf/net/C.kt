package com.bf.net

import kotlin.math.abs
import kotlin.random.Random

object C {

    // Picks one of the credential pairs with a random generator seeded by the current time.
    @JvmStatic
    fun get(): CBean {

        // An empty listOfC makes the modulo divide by zero and throw ArithmeticException.
        val n = abs(Random(System.currentTimeMillis()).nextInt()) % listOfC.size
        return listOfC[n]
    }
}
