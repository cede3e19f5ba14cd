package com.bf.net

/**
 * The merge-face reply: result is the merged picture in base64.
 */
data class MergeFaceResponse(val result: String)
