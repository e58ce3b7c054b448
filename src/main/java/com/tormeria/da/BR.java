/*
 * Integer ids for bindable variables, where _all (0) stands for every variable.
 */
package com.tormeria.da;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int languages = 2;

  public static final int title = 3;

  public static final int zh_lg = 4;
}
