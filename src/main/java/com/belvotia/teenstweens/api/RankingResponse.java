package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One row of a ranking: position (from 1), the name shown and the total score. The rating score
 * is not sent by the server; it is set from the score by the caller.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingResponse {
  private int position;
  private String name;
  private String score;
  private float ratingScore;

  public int getPosition() {
    return position;
  }

  public String getName() {
    return name;
  }

  public String getScore() {
    return score;
  }

  public float getRatingScore() {
    return ratingScore;
  }

  public void setRatingScore(float ratingScore) {
    this.ratingScore = ratingScore;
  }
}
