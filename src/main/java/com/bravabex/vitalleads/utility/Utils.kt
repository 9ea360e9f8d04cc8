/*
 * Collects shared constants and small helpers in one singleton: message codes, invalid-value
 * markers, fixed six-byte command arrays, bit masks and timing values. The only mutable state is
 * the time table and the bpTest flag, both shared by every caller, so nibpTime and isBpTest see
 * whatever was last assigned.
 */
package com.bravabex.vitalleads.utility

import java.util.Calendar

object Utils {
    const val SEARCH = 1
    const val CONNECT = 2
    const val DISCONNECT = 3

    const val MESSAGE_ECG_WAVE = 0x10
    const val MESSAGE_RESP_WAVE = 0x0F

    const val SPO2_INVALID_VALUE = 127
    const val HR_INVALID_VALUE = 0
    const val PR_INVALID_VALUE = 0xFF
    const val RESP_INVALID_VALUE = 0

    const val MESSAGE_SPO2_PARAM = 0x09
    const val MESSAGE_CHECK_ALERT = 0x13
    const val MESSAGE_SPO2_WAVE = 0x0A
    const val MESSAGE_ECG_PARAMS = 0x0B
    const val MESSAGE_TEMP_PARAMS = 0x0C
    const val MESSAGE_NIBP_PARAMS = 0x0D
    const val MESSAGE_STATUS = 0x0E
    const val MESSAGE_TEMP_WAVE = 0x12
    const val MESSAGE_PULSE_WAVE = 0x11
    @JvmStatic
    val START_NIBP = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x04, 0x02, 0x01, 0xF8.toByte())
    @JvmStatic
    val STOP_NIBP = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x04, 0x02, 0x00, 0xF9.toByte())
    @JvmStatic
    val STOP_ECG_WAVE = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x04, 0xFB.toByte(), 0x00, 0x00)
    @JvmStatic
    val STOP_SPO2_WAVE = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x04, 0xFE.toByte(), 0x00, 0xFD.toByte())
    @JvmStatic
    val STOP_RESP_WAVE = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x04, 0xFF.toByte(), 0x00, 0xfc.toByte())
    const val BIT0 = 0x01.toByte()
    const val BIT1 = 0x02.toByte()
    const val BIT2 = 0x04.toByte()
    const val BIT3 = 0x08.toByte()
    const val BIT4 = 0x10.toByte()
    const val BIT5 = 0x20.toByte()
    const val BIT6 = 0x40.toByte()

    @JvmStatic
    fun calculateDiff(oldV: Double, newV: Double): Double {
        // Returns the drop from oldV to newV as a percentage of oldV, e.g. 100 to 90 gives 10.0
        // and 100 to 110 gives -10.0; an oldV of 0 gives an infinite or NaN result rather than an
        // exception.
        return ((oldV - newV) / oldV) * 100
    }

    // NIBP measurement intervals in milliseconds
    @JvmStatic
    var time = intArrayOf(5 * 60 * 1000, 10 * 60 * 1000, 15 * 60 * 1000, 20 * 60 * 1000, 25 * 60 * 1000, 30 * 60 * 1000, 60 * 60 * 1000, 2 * 60 * 60 * 1000, 3 * 60 * 60 * 1000)

    @JvmStatic
    var bpTest = false

    @JvmStatic
    fun isBpTest(): Boolean {
        return bpTest
    }

    @JvmStatic
    fun nibpTime(index: Int): Int {
        // Indices past the end of the table fall back to entry 1, ten minutes (600000 ms); a
        // negative index still throws.
        return if (index < time.size) {
            time[index]
        } else {
            time[1]
        }
    }

    @JvmStatic
    fun createTimeStamp(): String? {
        val calendar = Calendar.getInstance()
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, hence the +1 when building the date.
        val month: Int = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)
        val date: String = "$day-${month + 1}-$year"

        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val time: String = "$hour-$minute"
        // Fields are not zero-padded, so 9:05 appears as "9-5" in the time part.
        return "$date:$time"
    }
}
