package app.core;

/**
 * Category row of the junk scan; it shows a spinner until its part of the scan is done.
 */
public class JunkCategory extends HeaderItem {
    public final int id;
    public boolean scanned;

    public JunkCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void addEntry(JunkEntry entry) {
        children.add(entry);
    }
}
