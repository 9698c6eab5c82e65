/*
 * getItemType lets a list tell item kinds apart; ShortVideoItem always returns one fixed value.
 */
package unnamed;

/** An item of a clean list. */
public interface CleanListItem {
    int getItemType();
}
