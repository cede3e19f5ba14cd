package com.bf.net

private val credential1 = CredentialBean("YOUR_KEY_1", "YOUR_SECRET_1")
private val credential2 = CredentialBean("YOUR_KEY_2", "YOUR_SECRET_2")
private val credential3 = CredentialBean("YOUR_KEY_3", "YOUR_SECRET_3")
private val credential4 = CredentialBean("YOUR_KEY_4", "YOUR_SECRET_4")
private val credential5 = CredentialBean("YOUR_KEY_5", "YOUR_SECRET_5")
private val credential6 = CredentialBean("YOUR_KEY_6", "YOUR_SECRET_6")


/**
 * Credentials.get indexes this array modulo its size, so every entry listed is a candidate pick.
 */
internal val credentialList = arrayOf(
    credential1,
    credential2,
    credential3,
    credential4,
    credential5,
    credential6,
)
