package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quameza.app.bean.spaceclean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoxDatabaseTest {

    @Test
    public void insertQueryDeleteRoundTrip() {
        BoxDatabase db = BoxDatabase.open(TestState.reset(), "round_trip.db");
        FileBean a = new FileBean("/sdcard/a.jpg", "a.jpg", true, 42, "2021");
        FileBean b = new FileBean("/sdcard/b.jpg", "b.jpg", true, 7, "2021");

        assertEquals(1, db.insert(a));
        assertEquals(2, db.insert(b));
        assertEquals(1, a.id);
        assertEquals(2, b.id);

        List<FileBean> rows = db.query(FileBean.class, "path", "/sdcard/a.jpg");
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).id);
        assertEquals(42, rows.get(0).size);
        assertFalse(rows.get(0).isSelect);

        assertTrue(db.delete(rows.get(0)));
        assertTrue(db.query(FileBean.class, "path", "/sdcard/a.jpg").isEmpty());
        assertEquals(1, db.query(FileBean.class, "path", "/sdcard/b.jpg").size());
    }
}
