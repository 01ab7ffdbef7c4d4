/*
 * Shared constants: a comma delimiter, DB2 JDBC connection settings, and a day-first date-time
 * format.
 */
package org.zennerix;

import java.text.SimpleDateFormat;

public class Constants {

	public static final String DELIMETER="," ;
	public static final String DB_URL = "jdbc:db2://203.0.113.10:50005/INACH";
	public static final String DB_DRIVER_NAME = "com.ibm.db2.jcc.DB2Driver";
	public static final String DB_USER_NAME = "<DB_USER>";
	public static final String DB_PASS = "<DB_PASSWORD>";
	public static final SimpleDateFormat SDF = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss"); 
	
}//end class
