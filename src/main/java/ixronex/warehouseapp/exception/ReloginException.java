package ixronex.warehouseapp.exception;

/**
 * Thrown when the server dropped the session and signing in again failed.
 */
public class ReloginException extends Exception {
}
