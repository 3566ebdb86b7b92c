package bz.techlog.nichino.farmer.models.tableview;

/**
 * A table cell: its id and the text it shows (null when only an id is given).
 */
public class Cell {
    private String id;
    private String data;

    public Cell(String id) {
        this.id = id;
    }

    public Cell(String id, String data) {
        this.id = id;
        this.data = data;
    }
}
