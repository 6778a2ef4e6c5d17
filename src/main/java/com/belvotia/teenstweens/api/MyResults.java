package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Best result of one game: the game (exercise) id, the score as "OK" followed by the number, and
 * the date of the last attempt in milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResults {
  private String gameId;
  private String score;
  private long date;

  public String getGameId() {
    return gameId;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId;
  }

  public String getScore() {
    return score;
  }

  public void setScore(String score) {
    this.score = score;
  }

  public long getDate() {
    return date;
  }

  public void setDate(long date) {
    this.date = date;
  }

  /**
   * The number inside the score string, for example 3 for "OK3"; 0 when it holds no digits.
   */
  @JsonIgnore
  public int getScoreInt() {
    String digits = score == null ? "" : score.replaceAll("\\D+", "");
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }
}
