package cm.lib.core.im;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CMObserverTest {

    @Test
    public void notifiesListenersAndDropsTheOneOfADestroyedOwner() {
        CMObserver<StringBuilder> observer = new CMObserver<>();
        StringBuilder kept = new StringBuilder();
        StringBuilder bound = new StringBuilder();
        ActivityController<ComponentActivity> owner = Robolectric.buildActivity(ComponentActivity.class).create();
        observer.addListener(kept);
        observer.addListener(owner.get(), bound);

        observer.v7(l -> l.append(1));
        owner.destroy();
        observer.forEachObserver(l -> l.append(2));

        assertEquals("12", kept.toString());
        assertEquals("1", bound.toString());
    }
}
