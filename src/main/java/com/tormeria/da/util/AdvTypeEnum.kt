/*
 * Enumerates sixteen entries, each holding a string code from "1" to "16" and a mutable isRequest
 * flag that every entry leaves at its default of true.
 */
package com.tormeria.da.util

enum class AdvTypeEnum(var advValue: String, var isRequest: Boolean = true) {
    HOME_TOP_AD("1"),
    HOME_BOTTOM_AD("2"),
    HEART_RATE_AD("3"),
    SLEEP_AD("4"),
    BLOOD_OXYGEN_AD("5"),
    BLOOD_PRESSURE_AD("6"),
    BLOOD_SUGAR_AD("7"),
    WEIGHT_AD("8"),
    BODY_TEMPERATURE_AD("9"),
    STRESS_AD("10"),
    RESPIRATORY_RATE_AD("11"),
    MAITRE_AD("12"),
    IMMUNITY_AD("13"),
    HOME_BOTTOM_RIGHT_FLOATING_AD("14"),
    MY_STATUS_SLOT_AD("15"),
    MY_BOTTOM_RIGHT_FLOATING_AD("16");
}
