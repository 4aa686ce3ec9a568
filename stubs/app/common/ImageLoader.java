/*
 * Stand-in for Room's SimpleSQLiteQuery (here under the name app.common.ImageLoader): a query
 * whose SQL the invalidation tracker runs.
 */
package app.common;

public class ImageLoader {

    private final String sql;

    public ImageLoader(String sql, int kind) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
