package com.welsalia.base;

/**
 * Binding variable ids of this module; the values are the app's ids (see the common mapper's
 * InnerBrLookup), as a real build assigns them.
 */
public class BR {
  public static final int _all = 0;

  public static final int loadMoreState = 2;
}
