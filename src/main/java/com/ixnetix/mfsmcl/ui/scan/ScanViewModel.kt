/*
 * Supplies an access token for the Baidu API, reusing the one cached in
 * MyApplication.baiduTokenInfo while unexpired and otherwise fetching one on the IO dispatcher;
 * the callback gets the token, or null on failure.
 */
package com.ixnetix.mfsmcl.ui.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.bean.BaiduTokenResult
import com.ixnetix.mfsmcl.net.BaiduApi
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanViewModel : ViewModel() {
    fun getToken(token: (String?) -> Unit) {
        val baiduToken = MyApplication.baiduTokenInfo
        // Valid while now <= timestamp + expires_in, e.g. timestamp 1000 and expires_in 500 holds
        // until 1500.
        if (baiduToken != null && System.currentTimeMillis() <= baiduToken.timestamp + baiduToken.expires_in) {
            token.invoke(baiduToken.access_token)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                BaiduApi.getBaiduAccessToken(object : OnResponseListener {
                    override fun onError(code: String, message: String, data: String) {
                        // Clearing the cache makes the next call fetch again.
                        MyApplication.baiduTokenInfo = null
                        token.invoke(null)
                    }

                    override fun onSuccess(bean: Any) {
                        bean as BaiduTokenResult
                        // Local receive time, which the expiry check adds expires_in to.
                        bean.timestamp = System.currentTimeMillis()
                        MyApplication.baiduTokenInfo = bean
                        token.invoke(bean.access_token)
                    }
                })
            }
        }
    }
}
