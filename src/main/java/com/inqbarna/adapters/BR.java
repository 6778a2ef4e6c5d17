/*
 * Holds 55 constant ids, 0 through 54 with no gaps, as static final ints. Classes that use them
 * take the values in at compile time, so editing a number here changes nothing in classes built
 * earlier.
 */
package com.inqbarna.adapters;

/**
 * Integer ids for bindable properties, numbered from 1 in ASCII order of name. Every value here
 * equals the one of the same name in com.belvotia.teenstweens.BR. Ids are compared as plain ints,
 * so they only agree between tables that have the same entries.
 */
public class BR {
  /**
   * Zero belongs to this entry alone; no named property gets it.
   */
  public static final int _all = 0;

  public static final int actionBtnEnabled = 1;

  public static final int actionBtnText = 2;

  public static final int actionButtonEnabled = 3;

  public static final int avatarHandler = 4;

  public static final int avatarPath = 5;

  public static final int background = 6;

  public static final int bgColor = 7;

  /**
   * Adding a property shifts every later id in this table: a new "count" would sort between
   * correct and countDown and take 9, pushing countDown to 10 and breaking its match with the
   * other table until that table gets the same entry.
   */
  public static final int correct = 8;

  public static final int countDown = 9;

  public static final int countDownText = 10;

  public static final int currentStatement = 11;

  public static final int dividerVisibility = 12;

  public static final int empty = 13;

  public static final int enableAudioPlayerButtons = 14;

  public static final int enabled = 15;

  public static final int groupSchool = 16;

  public static final int handler = 17;

  public static final int help = 18;

  public static final int imageResource = 19;

  public static final int imageUri = 20;

  public static final int incorrect = 21;

  public static final int inputQr = 22;

  public static final int instruction = 23;

  public static final int leftArrowVisibility = 24;

  public static final int leftText = 25;

  public static final int lesson = 26;

  public static final int model = 27;

  public static final int noResultsVisibility = 28;

  public static final int overallProgress = 29;

  public static final int password = 30;

  public static final int passwordVisibility = 31;

  public static final int playResource = 32;

  public static final int playing = 33;

  public static final int progress = 34;

  public static final int progressDuration = 35;

  public static final int progressVisibility = 36;

  public static final int rate = 37;

  public static final int rightArrowVisibility = 38;

  public static final int rightText = 39;

  public static final int selected = 40;

  public static final int selectedTerm = 41;

  public static final int startHiding = 42;

  public static final int startShowing = 43;

  public static final int state = 44;

  public static final int text = 45;

  public static final int text1 = 46;

  public static final int text1Hint = 47;

  public static final int text1ImeOptions = 48;

  public static final int title = 49;

  public static final int trueFalse = 50;

  public static final int userName = 51;

  /**
   * userNickname, 52, follows userName, 51, because after the shared 'userN', 'i' comes after 'a'.
   */
  public static final int userNickname = 52;

  public static final int validatorEnabled = 53;

  /**
   * The largest id in the table; a new entry sorting after this name would take 55.
   */
  public static final int weekTerm = 54;
}
