package bz.techlog.nichino.farmer.adapters;

public class ListItem extends AbstractItem {
    /**
     * Basic constructor for creating a ListItem
     */
    public ListItem(String text) {
        super(text);
    }

    @Override
    public int getType() {
        // Every ListItem reports the fixed type 1, and its text is passed unchanged to
        // AbstractItem.
        return 1;
    }
}
