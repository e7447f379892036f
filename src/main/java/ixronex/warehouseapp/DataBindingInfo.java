package ixronex.warehouseapp;

/**
 * Empty type with no members or state.
 */
public class DataBindingInfo {
}
