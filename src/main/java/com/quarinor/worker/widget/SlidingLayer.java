package com.quarinor.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Side bar layer. It starts closed (invisible, so it takes no touches); openLayer shows it and
 * closeLayer hides it, sliding in from and out to the side it sticks to when smooth.
 */
public class SlidingLayer extends FrameLayout {

    private static final int STICK_TO_LEFT = -2;
    private static final int STICK_TO_RIGHT = -1;

    private static final int ANIM_DURATION = 250;

    private int mStickTo = STICK_TO_RIGHT;
    private boolean mOpened = false;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
    }

    /**
     * STICK_TO_LEFT (-2) or STICK_TO_RIGHT (-1): the side the layer slides in from.
     */
    public void setStickTo(int stickTo) {
        mStickTo = stickTo;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void openLayer(boolean smooth) {
        mOpened = true;
        animate().cancel();
        setVisibility(VISIBLE);
        if (smooth && getWidth() > 0) {
            setTranslationX(closedOffset());
            animate().translationX(0).setDuration(ANIM_DURATION);
        } else {
            setTranslationX(0);
        }
    }

    public void closeLayer(boolean smooth) {
        mOpened = false;
        animate().cancel();
        if (smooth && getWidth() > 0 && getVisibility() == VISIBLE) {
            animate().translationX(closedOffset()).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // An openLayer during the slide keeps the layer shown.
                    if (!mOpened) {
                        setVisibility(INVISIBLE);
                    }
                }
            });
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Translation that puts the layer just off its side of the screen.
     */
    private float closedOffset() {
        return mStickTo == STICK_TO_LEFT ? -getWidth() : getWidth();
    }
}
