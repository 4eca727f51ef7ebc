/*
 * Orders camera sizes by pixel area, largest first.
 */
package com.obtanex.fanglue.common;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator<Object> {

    final CameraManager owner;

    CameraSizeComparator(CameraManager owner){

        this.owner = owner;

    }

    public int compareSizes(Camera.Size a, Camera.Size b) {
    
        int aPixels = a.height * a.width;
        int bPixels = b.height * b.width;
        // A larger area in a ranks it earlier, so comparing 1920x1080 with 1280x720 returns -1 and
        // the bigger size sorts to the front.
        if (bPixels < aPixels) {
            return -1;
        }
        if (bPixels > aPixels) {
            return 1;
        }
        return 0;
    }
    

    @Override
    public int compare(Object s1, Object s2) {
        
        return compareSizes((Camera.Size) s1, (Camera.Size) s2);
    }
}
