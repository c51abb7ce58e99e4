/*
 * Parcelable creator for TagGroup.SavedState. createFromParcel rebuilds a state through its Parcel
 * constructor, and newArray supplies typed arrays of the requested size.
 */
package com.lorrarel.tik.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<TagGroup.SavedState> {
  SavedStateCreator() {
  }

  @Override
  public TagGroup.SavedState createFromParcel(Parcel parcel) {
   return new TagGroup.SavedState(parcel);
  }

  @Override
  public TagGroup.SavedState[] newArray(int size) {
     return new TagGroup.SavedState [size];
  }
}
