/*
 * Callback for one upgrade step, given the upgrader and an open JDBC connection.
 */
package io.github.zaldevio.dbupgrader;

import java.sql.Connection;
import java.sql.SQLException;

public interface UpgradeProcess {
    /**
     * Any SQLException from the step propagates out of this method.
     */
    void upgrade(DbUpgrader dbUpgrader, Connection connection) throws SQLException;
}
