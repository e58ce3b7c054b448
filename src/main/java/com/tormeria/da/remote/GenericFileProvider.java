/*
 * Subclasses the AndroidX FileProvider without adding any behaviour.
 */
package com.tormeria.da.remote;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
