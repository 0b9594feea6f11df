// Stand-in for Android-PickerView 3.x (not served here): a small replacement written for this project with only the members the app calls.
package com.bigkoo.pickerview.model;

/**
 * An option that supplies the text the picker shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
