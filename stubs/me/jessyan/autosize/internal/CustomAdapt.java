// Stand-in for the AutoSize screen-adaptation library: the interface an Activity implements to name
// its own design size (in dp) and whether that size is a width or a height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
