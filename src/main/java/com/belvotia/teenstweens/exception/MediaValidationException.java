package com.belvotia.teenstweens.exception;

/**
 * A validation problem about a media file (audio or image) named by the data set.
 */
public class MediaValidationException extends ValidationException {

    public MediaValidationException(String message) {
        super(message);
    }
}
