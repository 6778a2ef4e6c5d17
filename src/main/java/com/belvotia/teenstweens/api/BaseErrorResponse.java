package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply carrying only an error code and message; both are null when the call succeeded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseErrorResponse {
  private String errorCode;
  private String errorMessage;

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
