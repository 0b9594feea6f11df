// Stand-in for PhotoView (not served here): a small replacement written for this project with only the members the app calls.
package com.github.chrisbanes.photoview;

/**
 * Only named as a field type by the app; nothing is called on it.
 */
public class PhotoViewAttacher {
}
