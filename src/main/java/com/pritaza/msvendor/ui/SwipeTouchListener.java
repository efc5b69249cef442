/*
 * Turns horizontal swipes on a view into page flips of DialogActivity's announcementFlipper. The x
 * position at touch down is kept in the activity's scrollOffset and compared with the x at release
 * to pick the direction.
 */
package com.pritaza.msvendor.ui;

import android.view.MotionEvent;
import android.view.View;

import com.pritaza.msvendor.R;

class SwipeTouchListener implements View.OnTouchListener {
    final DialogActivity activity;
    
    SwipeTouchListener(DialogActivity activity){
            this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                    activity.scrollOffset = event.getX();
                    break;
            case MotionEvent.ACTION_UP:
                    // A release left of the start, say from 300 to 120, shows the next page, and a
                    // release to the right shows the previous one; an equal x flips nothing.
                    if (event.getX() < activity.scrollOffset) {
                            activity.announcementFlipper.setInAnimation(activity,R.anim.in_leftright);
                            activity.announcementFlipper.setOutAnimation(activity,R.anim.out_leftright);
                            activity.announcementFlipper.showNext();
                    } else if (event.getX() > activity.scrollOffset) {
                            activity.announcementFlipper.setInAnimation(activity,R.anim.in_rightleft);
                            activity.announcementFlipper.setOutAnimation(activity,R.anim.out_rightleft);
                            activity.announcementFlipper.showPrevious();
                    }
                    break;
            default:
                    break;
            }

            // Returning true for every event, ACTION_DOWN included, keeps the later ACTION_UP
            // coming to this listener.
            return true;
    }
}
