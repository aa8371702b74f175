// Replacement for AndroidAutoSize's CustomAdapt: an activity that sets its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to adapt to the design width, false to the design height. */
    boolean isBaseOnWidth();

    /** The design size in dp; 0 or less takes the app's design size. */
    float getSizeInDp();
}
