/*
 * Static helpers: a null-tolerant equality check, packing a float with a type tag into one Long,
 * reading a TypeInfo's first type argument, and testing whether two Joda DateTimes fall on the
 * same day in the receiver's zone.
 */
package com.bumptech.glide

import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.platformType
import kotlin.reflect.KClass
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.base.BaseInterval

abstract class ValueHelpers {
    companion object {

        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean {
            if (a === b) {
                return true
            }
            // At this point a null a means b is non-null, so the result is false.
            if (a == null || (a != b)) {
                return false
            }
            return true
        }

        @JvmStatic
        fun sp(value: Int): Long = textUnit(value.toFloat(), 4294967296L)

        @JvmStatic
        fun textUnit(value: Float, type: Long): Long {
            // The unit type sits in the high bits, the float bits in the low 32 bits
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun sp(value: Double): Long = textUnit(value.toFloat(), 4294967296L)

        @JvmStatic
        fun TypeInfo.firstTypeArgument(): TypeInfo {
            // Throws when kotlinType is absent or the first argument is a star projection.
            val kotlinType = this.kotlinType!!
            val type = kotlinType.arguments[0].type!!
            val jvmType = type.classifier as KClass<*>
            val reifiedType = type.platformType
            return TypeInfo(jvmType, reifiedType, type)
        }

        @JvmStatic
        fun DateTime.isSameDay(datetime: DateTime): Boolean {
            // Covers the receiver's whole local day in its own zone; the end check is exclusive,
            // so the next midnight does not count.
            val interval: BaseInterval = Interval(this.toLocalDate().toInterval(this.zone))
            val millis = datetime.millis
            val start = interval.startMillis
            val end = interval.endMillis
            return millis >= start && millis < end
        }
    }
}
