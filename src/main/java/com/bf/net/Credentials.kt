package com.bf.net

import kotlin.math.abs
import kotlin.random.Random

object Credentials {

    // Picks one of the credential pairs with a random generator seeded by the current time.
    @JvmStatic
    fun get(): CredentialBean {

        // An empty credentialList makes the modulo divide by zero and throw ArithmeticException.
        val n = abs(Random(System.currentTimeMillis()).nextInt()) % credentialList.size
        return credentialList[n]
    }
}
