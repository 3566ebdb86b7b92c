/*
 * A titled grid entry that reports view type 0.
 */
package bz.techlog.nichino.farmer.adapters;

public class GridItem extends AbstractItem {

    public GridItem(String title) {
        super(title);
    }


    @Override
    public int getType() {
        return 0;
    }
}
