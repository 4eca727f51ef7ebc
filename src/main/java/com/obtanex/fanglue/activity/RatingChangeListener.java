/*
 * Keeps the comment score at 1 or above. The rating is truncated to an int, so 3.5 becomes 3. A 0
 * sets the bar back to 1.0 and the score to 1.
 */
package com.obtanex.fanglue.activity;

import android.widget.RatingBar;

/**
 * 评价rating监听
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final ActivityComment activity;

    RatingChangeListener(ActivityComment activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.score = (int) rating;
        if(activity.score == 0){
            activity.ratingBar.setRating(1.0f);
            activity.score = 1;
        }
    }

}
