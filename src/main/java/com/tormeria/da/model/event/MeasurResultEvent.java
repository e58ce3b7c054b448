/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.tormeria.da.model.event;

public class MeasurResultEvent {
}
