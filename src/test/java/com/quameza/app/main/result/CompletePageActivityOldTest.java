package com.quameza.app.main.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CleanFeatureFlag;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.boost.BoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletePageActivityOldTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestState.reset();
        ServiceLocator.init(app);
    }

    private CompletePageActivityOld open(int type, String size) {
        Intent intent = new Intent(app, CompletePageActivityOld.class)
                .putExtra("optimize_type", type).putExtra("clean_memory_size", size).putExtra("from", "main");
        CompletePageActivityOld activity = Robolectric.buildActivity(CompletePageActivityOld.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cleanResultShowsTheSizeAndItsCardsLeadToTheTools() throws InterruptedException {
        CompletePageActivityOld activity = open(0, "120MB");

        assertEquals(app.getString(R.string.clean_text), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.complete_info_storage, "120MB"), activity.optimizeInfoText.getText().toString());
        assertEquals(1, Prefs.getInt("app_lock_clean_show", 0));

        // Header first, then the cards of the tools not run lately: boost comes first after the clean.
        RecyclerView list = activity.recyclerView;
        CardViewHolder boostCard = (CardViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(app.getString(R.string.boost_text), boostCard.tvTitle.getText().toString());
        boostCard.mCardView.performClick();

        Intent next = TestState.started(BoostActivity.class);
        assertEquals("card", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoAndDownloadResultsNameTheirOwnClean() {
        assertEquals(app.getString(R.string.complete_info_video, "5MB"), open(7, "5MB").optimizeInfoText.getText().toString());

        CompletePageActivityOld download = open(8, "3MB");
        assertEquals(app.getString(R.string.download_clean), ((TextView) download.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.download_clean_result, "3MB"), download.optimizeInfoText.getText().toString());
    }

    @Test
    public void aCleanRunLatelyShowsTheDoneText() {
        ServiceLocator4.getInstance().get(CleanFeatureFlag.class).markOptimized(0);

        CompletePageActivityOld activity = open(0, "120MB");

        assertEquals(app.getString(R.string.complete_info_over), activity.optimizeInfoText.getText().toString());
    }
}
