package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the MeowBottomNavigation library view, which no registry here serves. The main
 * screen's layout holds one, hidden, because its binding requires it; the project calls nothing
 * on it beyond what every View has.
 */
public class MeowBottomNavigation extends FrameLayout {
    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
