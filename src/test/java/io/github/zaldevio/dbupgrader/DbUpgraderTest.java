/*
 * Checks that a recorded version is skipped: the second upgrade call reads MAX(version) 1, which
 * is not below 1, so runs stays 1.
 */
package io.github.zaldevio.dbupgrader;

import java.sql.*;

@DbUpgrade(version = 1)
public class DbUpgraderTest implements UpgradeProcess {
    private int runs;

    public void upgrade(DbUpgrader dbUpgrader, Connection connection) {
        runs++;
    }

    public void testUpgradesOnce() throws SQLException {
        DbUpgrader dbUpgrader = new DbUpgrader(DriverManager.getConnection("jdbc:h2:mem:"));
        dbUpgrader.upgrade(this);
        dbUpgrader.upgrade(this);
        assert runs == 1;
    }
}
