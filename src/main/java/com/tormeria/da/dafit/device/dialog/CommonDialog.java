/*
 * Declares an empty class with no fields or methods.
 */
package com.tormeria.da.dafit.device.dialog;

public class CommonDialog {
}
