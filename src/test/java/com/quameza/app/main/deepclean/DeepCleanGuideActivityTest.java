package com.quameza.app.main.deepclean;

import static org.junit.Assert.assertTrue;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanGuideActivityTest {

    @Test
    public void tapOnTheGuideClosesIt() {
        DeepCleanGuideActivity activity = Robolectric.buildActivity(DeepCleanGuideActivity.class).setup().get();
        assertTrue(activity.mAutoSwitchLayout.isStart());

        activity.findViewById(R.id.view_guide_dialog).performClick();
        assertTrue(activity.isFinishing());
    }
}
