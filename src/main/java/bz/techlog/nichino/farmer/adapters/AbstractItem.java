package bz.techlog.nichino.farmer.adapters;

/**
 * An entry of a mixed grid/list; getType tells the kind (GridItem 0, ListItem 1).
 */
public abstract class AbstractItem {
    protected final String label;

    public AbstractItem(String label) {
        this.label = label;
    }

    public abstract int getType();
}
