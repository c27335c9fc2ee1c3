// Stand-in for the uCrop library's (com.yalantis.ucrop) model.AspectRatio: one aspect-ratio choice
// (title, width part, height part) for UCrop.Options.setAspectRatioOptions.
package com.yalantis.ucrop.model;

public class AspectRatio {

    /** The label a crop screen would show for this choice. */
    private final String title;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.title = title;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
