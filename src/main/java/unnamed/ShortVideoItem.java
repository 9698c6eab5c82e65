/*
 * Path and byte size are fixed, while the selected flag is mutable and starts false.
 * ShortVideoCleanActivity reads that flag to check rows and to pick the files to delete.
 */
package unnamed;

/** A short video of the clean list. */
public class ShortVideoItem implements CleanListItem {
    private final String path;
    private final long size;
    private boolean selected;

    public ShortVideoItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    @Override
    public int getItemType() {
        return 22;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
