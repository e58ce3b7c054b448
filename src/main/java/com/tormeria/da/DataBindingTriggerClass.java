/*
 * A public class with no fields, constructors or methods declared.
 */
package com.tormeria.da;

public class DataBindingTriggerClass {
}
