/*
 * Mutable holder whose fields stay null or zero until a token response fills them in.
 */
package com.ixnetix.mfsmcl.bean

/** The Baidu access token as the token service answers it; timestamp is when it was fetched (ms). */
class BaiduTokenResult {
    var access_token: String? = null
    var expires_in: Long = 0
    var timestamp: Long = 0
}
