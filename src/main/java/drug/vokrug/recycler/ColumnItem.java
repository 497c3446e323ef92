package drug.vokrug.recycler;

/**
 * One adapter item of a PhotoWallLayoutManager column: its stable id and its adapter position.
 */
class ColumnItem {
    final long id;
    final int pos;

    /**
     * pos is the adapter position, which differs from the item's index within its column's list.
     */
    ColumnItem(long id, int pos) {
        this.id = id;
        this.pos = pos;
    }
}
