/*
 * Holds one display corner's values. center is the Point passed in, not a copy, so later changes
 * to that Point show here.
 */
package compat;

import android.graphics.Point;

/**
 * One rounded corner of a display: its position (0 top left to 3 bottom left), radius and centre.
 */
public final class RoundedCornerInfo {

    public final int position;
    public final int radius;
    public final Point center;

    public RoundedCornerInfo(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
