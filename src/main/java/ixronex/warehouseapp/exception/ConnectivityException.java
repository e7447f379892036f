package ixronex.warehouseapp.exception;

/**
 * Thrown when a request is made with no network connection.
 */
public class ConnectivityException extends Exception {
}
