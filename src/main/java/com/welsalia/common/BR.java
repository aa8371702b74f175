/*
 * Fixed integer ids for this module's data binding variables. _all is 0, and the rest are numbered
 * 1 to 12 in alphabetical order.
 */
package com.welsalia.common;

/**
 * Binding variable ids of this module (the keys of DataBinderMapperImpl's InnerBrLookup).
 */
public class BR {
  /**
   * Id 0 signals that every bound property changed.
   */
  public static final int _all = 0;
  public static final int imgRs = 1;
  public static final int loadMoreState = 2;
  public static final int onClickBack = 3;
  public static final int onClickCancel = 4;
  public static final int onClickClose = 5;
  public static final int onClickConfirm = 6;
  public static final int onClickJump = 7;
  public static final int page = 8;
  public static final int position = 9;
  public static final int title = 10;
  public static final int url = 11;
  public static final int viewModel = 12;
}
