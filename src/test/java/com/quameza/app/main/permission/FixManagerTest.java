package com.quameza.app.main.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.FixItemListener;
import app.core.FixManager;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.quameza.app.bean.FixItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FixManagerTest {

    @Test
    public void listsOnlyThePermissionsStillMissing() {
        Application app = TestState.reset();
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSettings.setCanDrawOverlays(false);
        List<List<FixItem>> refreshes = new ArrayList<>();
        FixManager manager = ServiceLocator4.getInstance().get(FixManager.class);
        manager.addListener(new FixItemListener() {
            public void onFixItemListRefresh(List<FixItem> items) { refreshes.add(items); }
            public void onTaskFinish() { }
        });

        manager.refresh();
        assertEquals("[DrawOverlay, AutoStart]", refreshes.get(0).toString());

        ShadowSettings.setCanDrawOverlays(true);
        manager.grant("AutoStart");
        manager.refresh();
        assertTrue(refreshes.get(1).isEmpty());
    }
}
