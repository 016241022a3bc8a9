/*
 * Converts between JSON array strings and Lists with Gson, building the list's runtime type by
 * hand so callers can pass a plain Class.
 */
package com.ixnetix.mfsmcl.utils

import com.google.gson.Gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonUtils {

    /**
     * [T] 代表想要转换的类型
     * [clazz] 类型的Class
     * [json] 数组的json字符串
     */
    fun <T> jsonStringToList(json:String ,clazz :Class<*>) :List<T>{
        val type : Type = ParameterizedTypeImpl(clazz)
        return Gson().fromJson(json, type)
    }

    fun <T> listToJsonString(list: List<T>?) : String{
        return Gson().toJson(list)
    }

    /**
     * Describes List<clazz> to Gson: the raw type is MutableList, the single type argument is
     * clazz and there is no owner; for example, clazz = String gives List<String>.
     */
    class ParameterizedTypeImpl(var clazz: Class<*>) :ParameterizedType{
        override fun getActualTypeArguments(): Array<out Type> {
            return arrayOf(clazz)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return MutableList::class.java
        }


    }
}
