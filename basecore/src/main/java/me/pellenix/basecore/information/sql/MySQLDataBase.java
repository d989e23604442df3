package me.pellenix.basecore.information.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A MySQL or MariaDB database, reached through the server's JDBC driver.
 */
public class MySQLDataBase {

	private final String host;

	private final String port;

	private final String database;

	private final String user;

	private final String password;

	public MySQLDataBase(String host, String port, String database, String user, String password) {
		this.host = host;
		this.port = port;
		this.database = database;
		this.user = user;
		this.password = password;
	}

	/**
	 * Opens a new connection to the database.
	 * @return Connection.
	 * @throws SQLException When the database cannot be reached or refuses the user.
	 */
	public Connection openConnection() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
	}
}
