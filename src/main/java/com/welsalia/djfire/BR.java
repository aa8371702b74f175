package com.welsalia.djfire;

/**
 * Binding variable ids of the app module (the drama item's variable), as a real build assigns them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 13;
}
