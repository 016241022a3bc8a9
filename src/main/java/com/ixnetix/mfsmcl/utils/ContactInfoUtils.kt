/*
 * Runs an HTTP GET with a shared OkHttp client and parses the JSON body with Gson into T. The
 * outcome is wrapped as OptionSuccess or OptionError. Network exceptions, non-2xx status codes,
 * parse failures and a null parse result all become OptionError with a message.
 */
package com.ixnetix.mfsmcl.utils

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class ContactInfoUtils {
    companion object {
        /**
         * A single client in the companion object is shared by all instances, so its connection
         * pool is reused; both read and connect timeouts are 60 seconds.
         */
        val client = OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
    /**
     * reified T lets Gson receive T::class.java, but type arguments of T itself are erased.
     * execute() blocks the calling thread even though the function is suspend.
     */
    suspend inline fun <reified T> request(url:String):OptionResult<T> {
        val request = Request.Builder()
            .url(url)
            .build()
        val response = try {
            client.newCall(request).execute()
        }catch (e:Exception) {
            return  OptionError(message = e.message)
        }
        return try {
            // use closes the response on every path, including when parsing throws.
            response.use {
                if(!response.isSuccessful){
                    OptionError(message = "请求错误")
                }else {
                    val body = response.body?.string()
                    try {
                         val temp = Gson().fromJson(body, T::class.java)
                        if(temp == null) {
                            // Gson returns null for an empty body, and this turns that case into a
                            // parse error.
                            throw NullPointerException()
                        }
                        OptionSuccess< T>(data = temp)
                    }catch (e:Exception) {
                        OptionError(message = "解析异常:${e.message}")

                    }

                }
            }
        }catch (e:Exception) {
            OptionError(message = e.message)
        }


    }
}
