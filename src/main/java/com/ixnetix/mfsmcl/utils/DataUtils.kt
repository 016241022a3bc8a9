/*
 * Helpers for a key-to-boolean map stored on MyApplication, two template checks, and double
 * arithmetic done through BigDecimal. The map is created on the first write, and deletion does
 * nothing while the map is null.
 */
package com.ixnetix.mfsmcl.utils

import android.util.Log
import com.ixnetix.mfsmcl.MyApplication
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object DataUtils {
    @JvmStatic
    fun deleteInnerKey(toJson: String?) {
        if (MyApplication.innerADMap != null && MyApplication.innerADMap.containsKey(toJson)) {
            MyApplication.innerADMap.remove(toJson)
        }
    }

    @JvmStatic
    fun flushInnerMap(key: String?, value: Boolean?) {
        if (MyApplication.innerADMap == null) {
            MyApplication.innerADMap = HashMap()
        }
        // Writing an existing key overwrites its previous value.
        MyApplication.innerADMap[key]=value
    }


    /**
     * 是否是清爽模版
     */
    @JvmStatic
    val isCleanStyle: Boolean
        get() {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val d = format.parse("2023-07-13 00:00:00")
                // 仅当渠道为 huawei 且尚未到达该日期时为 true
                return if ("xiaomi" == "huawei" && (d.time > System.currentTimeMillis())) true else false
            }catch (e:ParseException){
                e.printStackTrace()

            }
            // Reached only when parsing the date throws ParseException.
            return false
        }

    /**
     * 是否是可编辑模板
     */
    @JvmStatic
    fun isEditableTemplate(templateType :Int,industry:Int):Boolean{
            // Only templateType 1 counts as non-editable.
            val isEditable = templateType != 1
        Log.d("answer-test","isEditableTemplateAAA: 是否是可编辑的模板："+isEditable);
        return isEditable
    }

    // 默认除法运算精度
    private const val DEF_DIV_SCALE = 2

    /**
     * double乘法运算
     */
    @JvmStatic
    fun mul(v1: Double, v2: Double): Double {
        // Building from toString uses the shortest decimal form of each double. For example,
        // mul(0.1, 3.0) gives 0.3 instead of 0.30000000000000004.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.multiply(b2).toDouble()
    }

    /**
     * double的加法
     */
    fun add(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // For example, add(0.1, 0.2) returns 0.3, where plain double addition gives
        // 0.30000000000000004.
        return b1.add(b2).toDouble()
    }

    /**
     * double 的减法
     */
    fun sub(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // NaN or infinite inputs make the BigDecimal constructor throw NumberFormatException, here
        // and in the other operations.
        return b1.subtract(b2).toDouble()
    }

    /**
     * double除法运算
     *
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    @JvmStatic
    @JvmOverloads
    fun div(v1: Double, v2: Double, scale: Int = DEF_DIV_SCALE): Double {
        // A negative scale throws IllegalArgumentException.
        require(scale >= 0) { "参数[scale]必须是正整数或者零" }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // The quotient is rounded half up to scale places: div(10.0, 3.0) gives 3.33 and div(2.0,
        // 3.0) gives 0.67. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
