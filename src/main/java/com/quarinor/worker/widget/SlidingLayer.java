package com.quarinor.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Side bar layer. It starts closed (invisible, so it takes no touches); openLayer shows it and
 * closeLayer hides it, sliding in from and out to the left when smooth.
 */
public class SlidingLayer extends FrameLayout {

    private static final int ANIM_DURATION = 250;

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
     * Does nothing: the only side used is the left (-2), where the layer always sticks.
     */
    public void setStickTo(int stickTo) {
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void openLayer(boolean smooth) {
        mOpened = true;
        animate().cancel();
        setVisibility(VISIBLE);
        if (smooth && getWidth() > 0) {
            setTranslationX(-getWidth());
            animate().translationX(0).setDuration(ANIM_DURATION);
        } else {
            setTranslationX(0);
        }
    }

    public void closeLayer(boolean smooth) {
        mOpened = false;
        animate().cancel();
        if (smooth && getWidth() > 0 && getVisibility() == VISIBLE) {
            animate().translationX(-getWidth()).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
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
}
