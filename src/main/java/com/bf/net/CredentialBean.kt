package com.bf.net

/**
 * Being a data class, equality and hashCode compare both key and secret.
 */
data class CredentialBean (
    val key: String,
    val secret: String
)
