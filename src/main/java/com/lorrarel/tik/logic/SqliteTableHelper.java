/*
 * Runs SQL against one shared SQLiteDatabase obtained from a cached UserDbHelper, building table,
 * insert, select, update and delete statements from table and column names passed as strings.
 * Columns created here are typed text, and query results come back as lists of rows, each a list
 * of column strings. Each public method calls openDatabase before using the static database field
 * and closeDatabase afterwards; closeDatabase has no body, so the connection stays open until
 * closeAllDatabases closes it and drops the cached helper. Writes go through executeSql, and
 * multi-row operations wrap their statements in one transaction.
 */
package com.lorrarel.tik.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build.VERSION_CODES;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SqliteTableHelper {
	
	/**
	 * sql operate type
	 */
	enum SqlOperation {
		CREATE_OR_DELETE_TABLE,INSERT,UPDATE_OR_DELETE_DATA
	}
	
	/**
	 * Cached for the process by getDbHelper and cleared by closeAllDatabases.
	 */
	private static UserDbHelper dbHelper;
	/**
	 * Shared connection used by every method; openDatabase reopens it when it is null or closed.
	 */
	private static SQLiteDatabase database;
	
	public SqliteTableHelper() {
		
	}
	
	
	public static void dropTable(String tablename){
		if (tablename == null || tablename.length() == 0) {
			return;
        }
		
		openDatabase();
		
		String sqlString = "drop table IF EXISTS " + tablename ;
		executeSql(sqlString,SqlOperation.CREATE_OR_DELETE_TABLE,null);
		closeDatabase();
	}
	
	/**
	 * Does nothing when no user is set or the helper cannot be built, which leaves database as it
	 * was and possibly null. Later calls on it then fail inside the callers' try blocks and are
	 * logged or ignored.
	 */
	private static void openDatabase() {
		try {
			if (database == null || !database.isOpen()) {
				UserDbHelper helper = getDbHelper();
				if (helper != null) {
					database = helper.getWritableDatabase();
				}
			}
		} catch (Exception e) {
	    }
	}
	
	private static void closeDatabase() {
	}
	
	/**
	 * Returns null when the current user id is empty or "0", so no database is opened without a
	 * user. Otherwise it builds the helper once and reuses it. If construction throws, the cache
	 * stays null, so the next call tries again.
	 */
	private static UserDbHelper getDbHelper() {
		if (StringUtils.isEmpty(TIKChatApp.getInstance().getCurrentUserId()) ||
				TIKChatApp.getInstance().getCurrentUserId().equalsIgnoreCase("0")) {
			return null;
		}
		
		if (dbHelper != null) {
			return dbHelper;
		}
		
		try {
			if (TIKChatApp.getAppContext() != null) {
				dbHelper = new UserDbHelper(TIKChatApp.getAppContext());
			}
		} catch (Exception e) {
			try {
				if (dbHelper != null) {
					dbHelper.close();
				}
			} catch (Exception ex) {
			}
			
			dbHelper = null;
		}
		return dbHelper;
	}
	

	
	/**
	 *
	 * @param prefixTableName Prefixes
	 */
	public static void dropTablesWithPrefix(String prefixTableName) {
		if (prefixTableName == null || prefixTableName.length() == 0) {
			return;
        }
		
		openDatabase();
		
		try {
			String sql = " SELECT name FROM sqlite_master WHERE type='table' ";
			// Names are collected and the cursor is closed before any drop runs, so the schema is
			// not changed while sqlite_master is still being read.
			Cursor cursor = database.rawQuery(sql, null);
			ArrayList<String> dropArray = new ArrayList<String>();
			
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					while (!cursor.isAfterLast()) {
						
						if (cursor.getString(0) != null
								&& cursor.getString(0).startsWith(prefixTableName)) {
							dropArray.add(cursor.getString(0));
						}
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
			
			int count = dropArray.size();
			if (count == 0) {
				closeDatabase();
				return;
			}
			
			// A transaction is opened only for two or more drops; a single drop runs on its own.
			if (count > 1) {
				database.beginTransaction();
			}
			
			for (String tableName : dropArray) {
				String sqlString = "drop table IF EXISTS " + tableName ;
				executeSql(sqlString,SqlOperation.CREATE_OR_DELETE_TABLE,null);
			}
			
			if (count > 1) {
				database.setTransactionSuccessful();
				database.endTransaction();
			}
		} catch (Exception e) {
			ULog.logException("deleteTableNameStartWith fail: ", e);
		}
		
		closeDatabase();
	}
	
	/**
	 * Builds "select * from t where c1=? and c2=?", with each value bound to the column at the
	 * same index. Returns null for a missing table, empty arrays, no matching rows or a query
	 * error. Otherwise it returns every column of every matching row as a string.
	 */
	public static List<List<String>> selectByConditions(String table, String[] column, String[] value) {
		if (table == null || table.length() == 0) {
			return null;
		}
		
		if (!tableExists(table)) {
			return null;
		}
		
		if (column == null || column.length == 0 || value == null || value.length == 0) {
			return null;
		}
		
		openDatabase();
		List<List<String>> dataList = null;
		String sql = "select * from " + table;
		if (column != null) {
			sql += " where ";
		}
		for (String col : column) {
			sql = sql + col +"=? and  ";
		}
		
		// Strips the final "and  " (five characters), so "where a=? and  " becomes "where a=? ".
		sql = sql.substring(0, sql.length() - "and  ".length());
		try {
			Cursor cursor = database.rawQuery(sql, value);
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dataList = new ArrayList<List<String>>();
					while (!cursor.isAfterLast()) {
						int count = cursor.getColumnCount();
						List<String> row = new ArrayList<String>(count);
						for (int i=0; i<count; ++i) {
							row.add(cursor.getString(i));
						}
						dataList.add(row);
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
            ULog.logException("db get fail: ", e);
		}
		
		closeDatabase();
		return dataList;
	}
	
	/**
	 * The table name is bound as a parameter in the query against sqlite_master; any query error
	 * yields false.
	 */
	public static boolean tableExists(String tableName) {
		boolean result = false;
		if (tableName == null || tableName.length() == 0) {
			return result;
        }
        
		openDatabase();
		
        String sql = "select * from sqlite_master where type='table' and name = ?";
        try {
	        Cursor cursor = database.rawQuery(sql, new String[]{tableName});
			if (cursor != null && cursor.getCount() > 0) {
				result = true;
			}
			
			if (cursor != null) {
				cursor.close();
			}
        } catch (Exception e) {
        }

        closeDatabase();
        return result;
    }
	
	/**
	 * creat table
	 */
	public static void createTable(String tableName,String[] columnNames) {
		// Every column is declared text. For {"id","name"} the statement becomes "create table IF
		// NOT EXISTS t(id text, name text)", with the substring dropping the trailing ", ". An
		// existing table is left unchanged.
		if (tableName == null || tableName.length() == 0 || columnNames == null || columnNames.length == 0) {
			return;
        }
		
		openDatabase();
		String sql = "create table IF NOT EXISTS " + tableName + "(";
		
		for (String column : columnNames) {
			sql = sql + column + " text, ";
		}
		sql = sql.substring(0, sql.length() - 2) + ")";
		//create table
		executeSql(sql,SqlOperation.CREATE_OR_DELETE_TABLE,null);
		closeDatabase();
	}
	
	public static void createTableWithUniqueColumn(String tableName,String[] columnNames,String uniqueCloumnName) {
		if (tableName == null || tableName.length() == 0 || columnNames == null || columnNames.length == 0) {
			return;
        }
		
		openDatabase();
		
		String sql = "create table IF NOT EXISTS " + tableName + "(";
		
		for (String column : columnNames) {
			// Only the column equal to uniqueCloumnName gets the unique constraint; a null or
			// unmatched name yields a plain all-text table.
			if (uniqueCloumnName != null && uniqueCloumnName.equals(column)) {
				sql = sql + column + " text unique, ";
				continue;
			}
			
			sql = sql + column + " text, ";
		}
		sql = sql.substring(0, sql.length() - 2) + ")";
		executeSql(sql,SqlOperation.CREATE_OR_DELETE_TABLE,null);
		closeDatabase();
	}
	

	/**
	 * desc is pasted as text after "order by", so it may carry a direction and several columns.
	 * sqlParameter is pasted as text as the where clause.
	 */
	public static List<List<String>> selectCustomOrderedLimit(String table,  String desc,int start,int count,String sqlParameter) {
        ULog.logSimple("selectByOrderWithLimitCustom start. table=" + table);

		if (table == null || table.length() == 0 || !tableExists(table) || desc == null || desc.length() == 0
				) {
			return null;
		}
		
		ULog.logSimple("selectByOrderWithLimitCustom getDB.");
		
		openDatabase();
		
		ULog.logSimple("selectByOrderWithLimitCustom start select.");
		
		String sql = "select * from " + table;
		// ordering is always applied, with or without a where clause
		if (sqlParameter != null) {
			sql = sql + " where " + sqlParameter;
		}
		sql = sql + " order by " + desc;

		// With start >= 0 the offset and count are bound to "limit ?,?". For example, start 20 and
		// count 10 skip 20 rows and return at most 10. A negative start returns all rows.
		if (start >= 0) {
			sql += " limit ?,?";		
		}

		List<String> list = new ArrayList<String>();		
		if (start >= 0) {
			list.add(String.valueOf(start));
			list.add(String.valueOf(count));
		}
		String[] selectionArgs = null;
		if (list.size() > 0) {
			selectionArgs = new String[list.size()];
			list.toArray(selectionArgs);
		}
		List<List<String>> datas = null;
		try {
			Cursor cursor = database.rawQuery(sql, selectionArgs);
			// Allocated only after rawQuery succeeds: no rows gives an empty list, while a query
			// error leaves it null.
			datas = new ArrayList<List<String>>();
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					while (!cursor.isAfterLast()) {
						List<String> values = new ArrayList<String>();
						int count2 = cursor.getColumnCount();
						for (int i=0; i<count2; ++i) {
							values.add(cursor.getString(i));
						}
						
						datas.add(values);
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
			
			ULog.logSimple("selectByOrderWithLimitCustom datas.size=" + datas.size());
		} catch (Exception e) {
			ULog.logException("selectByOrderWithLimitCustom fail: ", e);
		}
		
		closeDatabase();
		return datas;
	}

	/**
	 * clear table
	 */
	public static void clearTable(String tableName) {
		// Deletes all rows but keeps the table itself.
		if (tableName == null || tableName.length() == 0 || !tableExists(tableName)) {
			return;
        }
		
		openDatabase();
		String sql = "delete from " + tableName;
		executeSql(sql,SqlOperation.UPDATE_OR_DELETE_DATA,null);
		closeDatabase();
	}
	
	/**
	 * @param rowsList	value for db column
	 * @return	execute sql error data
	 */
    public static List<String[]> insertRows(String tableName,String[] columns,List<String[]> rowsList) {
		//check param
		if (tableName == null || tableName.length() == 0 || columns == null || columns.length == 0 || rowsList == null || rowsList.size() == 0) {
			return null;
        }
		//create table
    	createTable(tableName, columns);
    	//create sql
    	openDatabase();
		// The table has just been created if it was absent. For columns {a,b} the statement
		// becomes "insert into t(a,b) values(?,?)", one placeholder per column.
		String sql = "insert into " + tableName + "(";
		
		for (String column : columns) {
			sql = sql + column + ",";
		}
		sql = sql.substring(0, sql.length() - 1) + ") values(?";
		
		for (int i=1; i<columns.length; ++i) {
			sql = sql +  ",?";
		}
		sql += ")";

		ULog.logSimple("DBIO insert==" + sql);
		
		List<String[]> listErr = new ArrayList<String[]>();
		
		if (rowsList.size() > 1) {
			try {
				database.beginTransaction();
			} catch (Exception e) {
				ULog.logException("beginTransaction fail: ", e);
			}
		}
		// Each row's values bind to the placeholders by index, and a null value stays unbound, so
		// that column inserts NULL. Rows whose insert fails are collected and returned; an empty
		// list means every row went in.
		for (String[] values : rowsList) {
			ULog.logSimple("DBIO insert values=" + values + "\r\n");
			//execute sql
			if (!executeSql(sql,SqlOperation.INSERT,values)) {
				listErr.add(values);
			}
		}
		// The transaction is marked successful even when some rows failed, so the rows that did
		// insert are kept.
		if (rowsList.size() > 1) {
			try {
				database.setTransactionSuccessful();
				database.endTransaction();
			} catch (Exception e) {
				ULog.logException("endTransaction fail: ", e);
			}
		}
		
		closeDatabase();
		return listErr;
    }
	
	

	/**
	 * The update has no where clause, so every row of the table gets the value.
	 */
	public static void updateColumn(String table,String column,String value) {
		if (table == null || table.length() == 0 || !tableExists(table)
				|| column == null || column.length() == 0 
				|| value == null || value.length() == 0) {
			return;
		}
		
		openDatabase();
		
		String sql = "update " + table +" set "  
				+ column + " = ?";
		
		executeSql(sql, SqlOperation.UPDATE_OR_DELETE_DATA, new String[]{value});
		
		closeDatabase();
		
	}
	
	public static void deleteByConditions(String tableName,String[] columns,String[] values) {
		if (tableName == null || tableName.length() == 0 || !tableExists(tableName) || columns == null || columns.length == 0
				|| values == null || values.length == 0) {
			return;
		}
		
		openDatabase();
		// For columns {a,b} this builds "delete from t where a=? and b=?", with the values bound
		// in the same order.
		String sql = "delete from " + tableName + " where ";
		for (String column : columns) {
			sql = sql + column + "=? and ";
		}
		sql = sql.substring(0, sql.length() - " and ".length());
		executeSql(sql,SqlOperation.UPDATE_OR_DELETE_DATA,values);
		closeDatabase();
	}
	
	public static void deleteByColumnValues(String tableName,String cloumn,String[] rowsList) {
		if (tableName == null || tableName.length() == 0 || !tableExists(tableName) 
				|| cloumn == null || cloumn.length() == 0 || rowsList == null || rowsList.length == 0) {
			return;
		}
		
		openDatabase();
		// Runs one delete per value, each removing rows whose column equals that value; two or
		// more values are grouped in one transaction.
		String sql = "delete from " + tableName + " where " + cloumn + " = ?";
		
		if (rowsList.length > 1) {
			try {
				database.beginTransaction();
			} catch (Exception e) {
				ULog.logException("deleteMuilt beginTransaction fail: ", e);
			}
		}
		for (String row : rowsList) {
			String[] value = new String[]{row};
			executeSql(sql,SqlOperation.UPDATE_OR_DELETE_DATA,value);
		}
		if (rowsList.length > 1) {
			try {
				database.setTransactionSuccessful();
				database.endTransaction();
			} catch (Exception e) {
				ULog.logException("deleteMuilt endTransaction fail: ", e);
			}
		}
		closeDatabase();
	}
	
	public static List<List<String>> selectOrderedLimit(String table
			, String desc
			,int start,int count,String ascending,String sqlParameter) {
        ULog.logSimple("selectByOrderWithLimit start. table=" + table);

		if (table == null || table.length() == 0 || !tableExists(table) || desc == null || desc.length() == 0
				) {
			return null;
		}
		
		ULog.logSimple("selectByOrderWithLimit getDB.");
		
		openDatabase();
		
		ULog.logSimple("selectByOrderWithLimit start select.");
		
		String sql = "select * from " + table;

		if (sqlParameter != null) {
			sql = sql + " where " + sqlParameter ;
		}
		
		// ascending is appended as text after desc. For example, desc "time" with ascending "desc"
		// gives "order by time desc".
		if (desc != null) {
			sql = sql + " order by " + desc + " " + ascending;
		}

		if (start >= 0) {
			sql += " limit ?,?";		
		}

		List<String> list = new ArrayList<String>();		
		if (start >= 0) {
			list.add(String.valueOf(start));
			list.add(String.valueOf(count));
		}
		String[] selectionArgs = null;
		if (list.size() > 0) {
			selectionArgs = new String[list.size()];
			list.toArray(selectionArgs);
		}
		List<List<String>> datas = null;
		try {
			Cursor cursor = database.rawQuery(sql, selectionArgs);
			datas = new ArrayList<List<String>>();
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					while (!cursor.isAfterLast()) {
						List<String> values = new ArrayList<String>();
						int count2 = cursor.getColumnCount();
						for (int i=0; i<count2; ++i) {
							values.add(cursor.getString(i));
						}
						
						datas.add(values);
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
			
			ULog.logSimple("selectByOrderWithLimit datas.size=" + datas.size());
		} catch (Exception e) {
			ULog.logException("selectByOrderWithLimit fail: ", e);
		}
		
		closeDatabase();
		return datas;
	}
	
	/**
	 * value is the column expression being selected. Returns the first column of the first row, an
	 * empty string when no row matches or the query fails, and null when the table is missing.
	 */
	public static String selectValue(String table
			, String value
			, String sqlParameter) {
		
        ULog.logSimple("selectMessage start. table=" + table);

		if (table == null || table.length() == 0 || !tableExists(table)
				) {
			return null;
		}
		
		ULog.logSimple("selectMessage getDB.");
		
		openDatabase();
		
		ULog.logSimple("selectMessage start select.");
		
		String sql = "select " + value + " from " + table;
		if (sqlParameter != null) {
			sql = sql + " where " + sqlParameter ;
		}
		
		String datas = "";
		try {
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() != 0) {					
					datas = cursor.getString(0);			
				}
				cursor.close();
			}
			
			ULog.logSimple("selectMessage value=" + datas);
		} catch (Exception e) {
			ULog.logException("selectMessage fail: ", e);
		}
		
		closeDatabase();
		return datas;
	}
	
	/**
	 * Same as selectOrderedLimit with no where clause.
	 */
	public static List<List<String>> selectLimit(String table,String desc,int start,int count,String ascending) {
		return selectOrderedLimit(table, desc, start, count, ascending, null);
	}
	
	/**
	 * Builds "update t set c1 =?, c2 =? where id1=? and id2=?" and binds the set values from value
	 * first, then the where values, matching placeholder order. For example, column {a}, value
	 * {"1"}, whereIds {"id"} and values {"7"} give "update t set a =? where id=?" bound to
	 * ["1","7"].
	 */
	public static void updateRows(String tableName, String[] whereIds, String[] values, String[] column, String[] value) {
		if (tableName == null || tableName.length() == 0 || !tableExists(tableName)
				|| whereIds == null || whereIds.length == 0 || values == null || values.length == 0
				|| column == null || column.length == 0 
				|| value == null || value.length == 0) {
			return;
		}
		
		openDatabase();
		String sql = "update " + tableName + " set ";
		for (String col : column) {
			sql = sql + col +" =?, ";
		}
		sql = sql.substring(0, sql.length() - 2) + " where ";
		for (String col_id : whereIds) {
			sql = sql + col_id +"=? and ";
		}
		String whereParam = "";
		whereParam = sql.substring(0, sql.length() - " and ".length());
		
		String[]  tmpParam = new String[ value.length + whereIds.length];
		for (int i=0;i <  value.length; ++i) {
			tmpParam[i] = value[i];
		}
		for (int i= value.length ;i <  value.length + values.length ; ++i ) {
			tmpParam[i] = values[i - value.length];
		}

		ULog.logSimple("DBIO update==" + whereParam);
		
		executeSql(whereParam,SqlOperation.UPDATE_OR_DELETE_DATA,tmpParam);
		
		closeDatabase();
	}
	
	/**
	 * Closes and clears both the shared connection and the cached helper, so the next open builds
	 * a fresh helper for the current user.
	 */
	public static void closeAllDatabases() {
		try {
			if (database != null && database.isOpen()) {
				database.close();
				database = null;
			}
		} catch (Exception e) {
			ULog.logException("db close err: ", e);
		}
		
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}
	
	/**
	 * Returns true when the statement ran; for INSERT, only when executeInsert gives a row id
	 * other than -1. Any exception returns false, and the statement is closed in finally either
	 * way.
	 */
	private static boolean executeSql(String sqlString,SqlOperation sqlOperation,String[] param) {
		boolean ret = false;
		SQLiteStatement sqLiteStatement = null;
		try {
			sqLiteStatement = database.compileStatement(sqlString);
			// executeUpdateDelete exists only from API 11 (Honeycomb), so older devices run update
			// and delete through execSQL. That path also covers a null compiled statement and
			// returns true without a row count.
			if (sqLiteStatement == null || (sqlOperation == SqlOperation.UPDATE_OR_DELETE_DATA 
					&& DeviceInfo.getSdkVersion() < VERSION_CODES.HONEYCOMB)) {
				if (param !=null && param.length > 0) {
					database.execSQL(sqlString, param);
				} else {
					database.execSQL(sqlString);
				}
				return true;
			}

			if (param != null && param.length > 0) {
				for (int i = 0; i < param.length; i++) {
					// Placeholders are 1-based; a null entry is left unbound, which SQLite treats
					// as NULL.
					if (param[i] != null) {
						sqLiteStatement.bindString(i + 1, param[i]);
					}
				}
			}
			switch (sqlOperation) {
			case CREATE_OR_DELETE_TABLE:
				sqLiteStatement.execute();
				ret = true;
				break;
			case INSERT:
				if (sqLiteStatement.executeInsert() != -1) {
					ret = true;
				}
				break;
			case UPDATE_OR_DELETE_DATA:
				sqLiteStatement.executeUpdateDelete();
				ret = true;
				break;
			default:
				ret = true;
				break;
			}
		} catch (Exception e) {
			ret = false;
		} finally {
			if (sqLiteStatement != null) {
				sqLiteStatement.close();
			}
		}
		return ret;
	}
}
