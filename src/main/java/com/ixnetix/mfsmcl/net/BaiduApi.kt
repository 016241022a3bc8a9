package com.ixnetix.mfsmcl.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixnetix.mfsmcl.bean.BaiduTokenResult
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the Baidu AI open platform: access token, text recognition, image recognition and
 * picture translation. Each call answers once, on the main thread: onSuccess with the answer's
 * JSON text (the token as a BaiduTokenResult), onError(code, message, body) for a refused or
 * failed request.
 */
object BaiduApi {
    /**
     * The service's address, a setting: the system property "mfsmcl.baidu" unless set here.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("mfsmcl.baidu") ?: "https://aip.baidubce.com/"

    /**
     * The app's API key and secret key at the service (system properties "mfsmcl.baidu.key" and
     * "mfsmcl.baidu.secret").
     */
    @JvmStatic
    var apiKey: String = System.getProperty("mfsmcl.baidu.key") ?: ""

    @JvmStatic
    var secretKey: String = System.getProperty("mfsmcl.baidu.secret") ?: ""

    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getBaiduAccessToken(listener: OnResponseListener) {
        val body = FormBody.Builder().add("grant_type", "client_credentials")
            .add("client_id", apiKey).add("client_secret", secretKey).build()
        post("oauth/2.0/token", null, body, listener) { text ->
            Gson().fromJson(text, BaiduTokenResult::class.java).takeIf { it.access_token != null }
        }
    }

    /**
     * 通用文字识别；image为已URL编码的base64
     */
    fun getWordOCR(token: String, image: String, listener: OnResponseListener) {
        post("rest/2.0/ocr/v1/general_basic", token, FormBody.Builder().addEncoded("image", image).build(), listener)
    }

    fun getGeneral(token: String, image: String?, topNum: Int, listener: OnResponseListener) =
        classify("rest/2.0/image-classify/v2/advanced_general", token, image, topNum, listener)

    fun getPlantResult(token: String, image: String?, topNum: Int, listener: OnResponseListener) =
        classify("rest/2.0/image-classify/v1/plant", token, image, topNum, listener)

    fun getIngredientResult(token: String, image: String?, topNum: Int, listener: OnResponseListener) =
        classify("rest/2.0/image-classify/v1/classify/ingredient", token, image, topNum, listener)

    fun getAnimalResult(token: String, image: String?, topNum: Int, listener: OnResponseListener) =
        classify("rest/2.0/image-classify/v1/animal", token, image, topNum, listener)

    fun getDishResult(token: String, image: String?, topNum: Int, listener: OnResponseListener) =
        classify("rest/2.0/image-classify/v2/dish", token, image, topNum, listener)

    /**
     * 图片翻译：上传图片文件，from/to为语种（如"auto"、"zh"）
     */
    fun getImgTrans(token: String, image: File, from: String, to: String, listener: OnResponseListener) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", image.name, image.asRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("from", from).addFormDataPart("to", to).addFormDataPart("v", "3").build()
        post("file/2.0/mt/pictrans/v1", token, body, listener)
    }

    private fun classify(path: String, token: String, image: String?, topNum: Int, listener: OnResponseListener) {
        if (image == null) {
            mainHandler.post { listener.onError("-1", "图片为空", "") }
            return
        }
        post(path, token, FormBody.Builder().addEncoded("image", image).add("top_num", topNum.toString()).build(), listener)
    }

    private fun post(
        path: String, token: String?, body: RequestBody, listener: OnResponseListener,
        parse: (String) -> Any? = { it },
    ) {
        val url = baseUrl.toHttpUrlOrNull()?.newBuilder()?.addPathSegments(path)
            ?.apply { if (token != null) addQueryParameter("access_token", token) }?.build()
        if (url == null) {
            mainHandler.post { listener.onError("-1", "服务地址无效", "") }
            return
        }
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onError("-1", e.message ?: "网络错误", "") }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    response.use { it.body?.string() ?: "" }
                } catch (e: IOException) {
                    mainHandler.post { listener.onError("-1", e.message ?: "网络错误", "") }
                    return
                }
                val json = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Baidu answers a refusal with error_code/error_msg (the token service with
                // error/error_description); picture translation answers error_code "0" on success.
                val errorCode = json?.opt("error_code")?.toString()
                val result = if (json == null || (errorCode != null && errorCode != "0") || json.has("error")) null else parse(text)
                mainHandler.post {
                    when {
                        result != null -> listener.onSuccess(result)
                        errorCode != null -> listener.onError(errorCode, json?.optString("error_msg") ?: "", text)
                        json != null && json.has("error") -> listener.onError(json.optString("error"), json.optString("error_description"), text)
                        else -> listener.onError(response.code.toString(), "无效的应答", text)
                    }
                }
            }
        })
    }
}
