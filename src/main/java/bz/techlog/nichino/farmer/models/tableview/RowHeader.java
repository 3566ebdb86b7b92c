/*
 * Cell subtype for row headers; both constructors just pass through to Cell.
 */
package bz.techlog.nichino.farmer.models.tableview;

public class RowHeader extends Cell{
    public RowHeader(String data) {
        super(data);
    }

    public RowHeader(String data, String detail) {
        super(data, detail);
    }
}
