package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Data of the logged user. The nickname is null or empty until the user has chosen one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDataResponse extends BaseErrorResponse {
  private String name;
  private String nickname;
  private String levName;
  private int groupId;
  private int academyId;

  public String getName() {
    return name;
  }

  public String getNickname() {
    return nickname;
  }

  public String getLevName() {
    return levName;
  }

  public int getGroupId() {
    return groupId;
  }

  public int getAcademyId() {
    return academyId;
  }
}
