/*
 * Lets a content view report whether it sits at its top or bottom edge.
 */
package com.yx.Pharmacy.pull;

public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
