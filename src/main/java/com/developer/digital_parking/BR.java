/*
 * Binding variable ids; DataBinderMapperImpl's InnerBrLookup maps 0 and 1 back to these names.
 */
package com.developer.digital_parking;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
