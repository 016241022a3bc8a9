/*
 * String helpers for compact counts, money and byte-size text, mm:ss timers, reading asset text,
 * stripping whitespace, a build-flavor code and a device identifier. The methods do not depend on
 * one another. Only getRandomId keeps state, through SharePreferenceUtils: once it stores a
 * non-empty id, later calls return that stored value.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.text.TextUtils
import com.ixnetix.mfsmcl.BuildConfig
import com.ixnetix.mfsmcl.net.utils.AppUtils
import java.io.IOException
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Random
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {

    // 万数量
    @JvmStatic
    fun getCountByInteger(count: Int): String {
        val mDecimalFormat = DecimalFormat("0.0")
        mDecimalFormat.roundingMode = RoundingMode.HALF_UP
        // Counts of 10000 or more are shown in tens of thousands with one decimal, rounded
        // half-up. For example, 12345 gives "1.2w" and 99999 gives "10.0w". Smaller counts are
        // printed as they are.
        return if (count >= 10000) {
            mDecimalFormat.format(count / 10000.0) + "w"
        } else {
            count.toString() + ""
        }
    }

    @JvmStatic
    val flavorType: Int
        get() {
            // The four flavor names checked in this chain map to 1 through 4 in order, and any
            // other flavor maps to 5.
            return if (BuildConfig.FLAVOR.equals("huawei")) {
                1
            } else if (BuildConfig.FLAVOR.equals("xiaomi")) {
                2
            } else if (BuildConfig.FLAVOR.equals("vivo")) {
                3
            } else if (BuildConfig.FLAVOR.equals("oppo")) {
                4
            } else {
                5
            }
        }

    //获取设备唯一标识（已保存的 / imei / 随机生成）
    @JvmStatic
    fun getRandomId(context: Context): String {

        val sb = StringBuffer()

        // The order of preference is the stored id, then the IMEI, then a new random id. Either of
        // the last two is saved, so the next call takes the first branch.
        if (!TextUtils.isEmpty(SharePreferenceUtils.getRandomId(context))) {
            //保存过
            return SharePreferenceUtils.getRandomId(context)

        } else {
            //没保存过
            if (!TextUtils.isEmpty(AppUtils.getImei(context))) {
                SharePreferenceUtils.saveRandomId(context, AppUtils.getImei(context))

                return AppUtils.getImei(context)!!
            } else {
                val str =
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                val random = Random()
                // 0..15 is inclusive, so this builds 16 characters, each drawn from the 62 letters
                // and digits in str.
                for (i in 0..15) {
                    val number: Int =
                        random.nextInt(str.length)
                    sb.append(str[number])
                }
                SharePreferenceUtils.saveRandomId(context, sb.toString())

                return sb.toString()
            }


        }
    }

    fun getAmountText(amount: Double): String {
        // When DataUtils.mul(amount, 100.0) is a multiple of 100, the amount is truncated to an
        // Int and printed without decimals. Otherwise it is printed with two decimals, rounded
        // half-up, so 12.5 becomes "12.50".
        return if (DataUtils.mul(amount, 100.0) % 100 != 0.0) {
            val mDecimalFormat = DecimalFormat("0.00")
            mDecimalFormat.roundingMode = RoundingMode.HALF_UP
            mDecimalFormat.format(amount * 100 / 100.0)
        } else {
            amount.toInt().toString() + ""
        }
    }

    fun getFormatSize(bytes: Long): String {
        // Integer division picks the largest unit that has a non-zero quotient, and anything below
        // it is dropped. For example, 1536 bytes gives "1kB" and 5 MiB gives "5MB". Only the GB
        // case uses DataUtils.div.
        val kiloBytes = bytes / 1024
        if (kiloBytes == 0L) {
            return "" + bytes + "B"
        }

        val megaBytes = bytes / 1024 / 1024
        if (megaBytes == 0L) {
            return "" + kiloBytes + "kB"
        }

        val gigaBytes = bytes / 1024 / 1024 / 1024
        return if (gigaBytes == 0L) "" + megaBytes + "MB" else "" + DataUtils.div(
            (bytes).toDouble(),
            (1024 * 1024 * 1024).toDouble()
        ) + "GB"

    }

    //获取音频/视频格式时间
    fun getRecordTimeText(time: Long): String {
        // time is a count of seconds, and minutes are not folded into hours. So 65 gives "01:05"
        // and 3725 gives "62:05".
        val sec: Long = time % 60;
        val minute: Long = time / 60;

        var minuteStr: String = minute.toString();
        if (minute <= 9) {
            minuteStr = "0$minuteStr"
        }
        var secStr: String = sec.toString();
        if (sec <= 9) {
            secStr = "0$secStr";
        }
        return "$minuteStr:$secStr";
    }

    //读取txt文件得到文字
    fun readAssetsTxt(context: Context, fileName: String): String {
        // Any IOException is logged, and a fixed Chinese error message is returned in place of the
        // text.
        return try {
            //Return an AssetManager instance for your application's package
            val inputStream = context.assets.open("$fileName.txt")
            val size = inputStream.available()
            // Read the entire asset into a local byte buffer.
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // The bytes are decoded with the platform's default charset.
            Charset.defaultCharset().let { String(buffer, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            "读取错误，请检查文件名"
        }
    }

    //删除空格
    fun replaceBlank(str: String?): String {
        // A null input yields an empty string.
        var dest = ""
        if (str != null) {
            // \s* matches every run of whitespace, so all spaces, tabs and line breaks are
            // removed. For example, "a b\n" becomes "ab".
            val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
            val m: Matcher = p.matcher(str)
            dest = m.replaceAll("")
        }
        return dest
    }
}
