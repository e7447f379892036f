package ixronex.warehouseapp;

/**
 * Only binding id declared; convertBrIdToString maps 0 back to "_all".
 */
public class BR {
  public static final int _all = 0;
}
