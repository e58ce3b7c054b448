/*
 * Has no fields or methods; an instance conveys nothing beyond its type.
 */
package com.tormeria.da.model.event;

public class RefreshTemperatureUnitEvent {
}
