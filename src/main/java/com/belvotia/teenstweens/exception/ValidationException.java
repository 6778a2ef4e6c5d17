package com.belvotia.teenstweens.exception;

/**
 * A problem found while checking the initial data set. It is collected and logged, not thrown.
 */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
