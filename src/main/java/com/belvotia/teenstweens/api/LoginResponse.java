package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the login call. result is false when the credentials are wrong.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse {
  private boolean result;
  private String sessionToken;

  public boolean getResult() {
    return result;
  }

  public String getSessionToken() {
    return sessionToken;
  }
}
