/*
 * Integer ids for bindable properties, numbered 0 to 24 in alphabetical order with _all at 0. Each
 * value is the index of the same name in DataBinderMapperImpl's InnerBrLookup array, so
 * convertBrIdToString(BR.x) returns "x". Adding or renaming a property means renumbering here and
 * in that array together.
 */
package com.bridalor.elearning;

public class BR {
  public static final int _all = 0;

  public static final int averageRating = 1;

  public static final int categoryTitle = 2;

  public static final int contentTitle = 3;

  public static final int course = 4;

  public static final int courseCategory = 5;

  public static final int courseTitle = 6;

  public static final int description = 7;

  public static final int displayNewLabel = 8;

  public static final int favorite = 9;

  public static final int firstVisitedOn = 10;

  public static final int imageUrl = 11;

  public static final int inProgress = 12;

  public static final int lastVisitedOn = 13;

  public static final int myLearningRecord = 14;

  public static final int myLib = 15;

  public static final int name = 16;

  public static final int notifications = 17;

  public static final int onClickListener = 18;

  public static final int ratedOn = 19;

  public static final int ratingRecord = 20;

  public static final int ratingValue = 21;

  public static final int status = 22;

  public static final int title = 23;

  public static final int totalRatingCount = 24;
}
