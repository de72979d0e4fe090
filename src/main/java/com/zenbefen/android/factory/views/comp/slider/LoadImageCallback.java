/*
 * Asked by the carousel to fill each page as it is made.
 */
package com.zenbefen.android.factory.views.comp.slider;

public interface LoadImageCallback {
    void loadImage(int pos, SliderImageViewItem slideItem);
}
