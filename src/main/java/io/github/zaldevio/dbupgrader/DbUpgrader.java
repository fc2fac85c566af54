/*
 * Applies DbUpgrade-annotated steps to a database and records each applied version in db_upgrade.
 * For each step, upgrade compares the annotation with the highest recorded version, runs the step,
 * then inserts its version and commits. Steps run SQL through query and update, which caps changed
 * rows per step.
 */
package io.github.zaldevio.dbupgrader;

import java.sql.*;

public class DbUpgrader {
    private final Connection connection;
    private int maxAffectRecords;

    public DbUpgrader(Connection connection) {
        this.connection = connection;
    }

    public void upgrade(UpgradeProcess... processes) throws SQLException {
        // maxAffectRecords is still 0 on the first call, and CREATE TABLE reports 0 rows, so this
        // passes the cap.
        update("CREATE TABLE IF NOT EXISTS db_upgrade (version INT)");
        connection.setAutoCommit(false);
        for (UpgradeProcess process : processes) {
            DbUpgrade upgrade = process.getClass().getAnnotation(DbUpgrade.class);
            // MAX over an empty table is SQL NULL, which getInt reads as 0.
            int version = query("SELECT MAX(version) FROM db_upgrade", rs -> rs.getInt(1));
            // Skips when the step is already applied or its prerequisite is not, e.g. after "5"
            // parses "05" as 5.
            if (version >= upgrade.version() || version < Integer.parseInt("0" + upgrade.after())) continue;
            maxAffectRecords = upgrade.maxAffectRecords();
            process.upgrade(this, connection);
            PreparedStatement insert = connection.prepareStatement("INSERT INTO db_upgrade VALUES (?)");
            insert.setInt(1, upgrade.version());
            insert.executeUpdate();
            connection.commit();
        }
    }

    public <T> T query(String sql, RowMapper<T> mapper) throws SQLException {
        ResultSet rs = connection.createStatement().executeQuery(sql);
        return rs.next() ? mapper.mapRow(rs) : null;
    }

    public void update(String sql) throws SQLException {
        // The exception message is the rejected SQL; rows already changed stay uncommitted.
        if (connection.createStatement().executeUpdate(sql) > maxAffectRecords) throw new SQLException(sql);
    }
}
