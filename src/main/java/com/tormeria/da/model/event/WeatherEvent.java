/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.tormeria.da.model.event;

public class WeatherEvent {
}
