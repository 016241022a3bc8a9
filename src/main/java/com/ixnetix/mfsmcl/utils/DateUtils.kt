/*
 * Formats timestamps and Dates as fixed-pattern strings. Every call creates a new
 * SimpleDateFormat, so no formatter is shared between threads. Patterns use Locale.CHINA and the
 * default time zone, except covertToDate, which formats in UTC.
 */
package com.ixnetix.mfsmcl.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtils {

    fun covertToDate(time: Long):String {
       val date = Date(time)
       val format = SimpleDateFormat("mm:ss")
       // UTC keeps a millisecond duration from being shifted by the local offset; for example,
       // 125000 gives 02:05. Only minutes and seconds are shown, so the hour part of longer
       // durations is dropped.
       format.timeZone = TimeZone.getTimeZone("UTC")
       return  format.format(date)
    }

    //获取判断是否为同一天
    fun isToDay(time: Long):Boolean {
        // Compares yyyy.MM.dd strings in the default time zone, so "same day" means the same local
        // calendar date.
        return getDateOfYMD(Date(time)) == getDateOfYMD(Date(System.currentTimeMillis()))
    }

    @JvmStatic
    val dateOfYMD: String
        get() = getDateOfYMD(Date())

    @JvmStatic
    val dateOfYMDHM: String
        get() = getDateOfYMDHM(Date())

    // 一些常用的日期格式
    fun getDateOfYMD(date: Date = Date()) = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date)
    fun getDateOfHM(date: Date = Date()) = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
    fun getDateOfHMS(date: Date = Date()) = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date)
    fun getDateOfD(date: Date = Date()) = SimpleDateFormat("dd", Locale.CHINA).format(date)
    fun getDateOfMD(date: Date = Date()) = SimpleDateFormat("MM.dd", Locale.CHINA).format(date)
    fun getDateOfYMDHM(date: Date = Date()) = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date)

    /**
     * A call with no arguments resolves to this parameterless overload rather than to the version
     * with a default Date.
     */
    fun getDateOfHour(): String = SimpleDateFormat("HH", Locale.CHINA).format(Date())
    fun getDateOfMin(): String = SimpleDateFormat("mm", Locale.CHINA).format(Date())

    /**
     * This overload is used when a Date is passed; it formats through getDateByFormat.
     */
    fun getDateOfHour(date: Date = Date()) = getDateByFormat("HH", date)
    fun getDateOfMin(date: Date = Date()) = getDateByFormat("mm", date)

    fun getDateByFormat(formatString: String, date: Date = Date()): String = SimpleDateFormat(formatString, Locale.CHINA).format(date)

    /**
     * With Locale.CHINA, EEEE yields the full weekday name in Chinese, such as 星期一.
     */
    fun getWeekOfDateXQ(date: Date = Date()) = getDateByFormat("EEEE", date)

}
