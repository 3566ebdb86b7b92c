/*
 * Cell subtype for column headers; both constructors just pass through to Cell.
 */
package bz.techlog.nichino.farmer.models.tableview;

public class ColumnHeader extends Cell{
    public ColumnHeader(String data) {
        super(data);
    }

    public ColumnHeader(String data, String detail) {
        super(data, detail);
    }
}
