package io.github.zaldevio.dbupgrader;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A lambda can serve as mapper; it maps the row the cursor is on.
 */
@FunctionalInterface
public interface RowMapper<T> {
    /**
     * map the current row of the result set
     * @param rs
     * @return
     */
    T mapRow(ResultSet rs) throws SQLException;
}
