/*
 * Declares the two calculator kinds, MOTOR_FLC and VENTILATION, as enum constants.
 */
package com.telvavex.softstarters.model;

public enum Calculator {
    MOTOR_FLC,
    VENTILATION
}
