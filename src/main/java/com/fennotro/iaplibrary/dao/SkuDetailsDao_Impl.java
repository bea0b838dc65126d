/*
 * Implements SkuDetailsDao against a RoomDatabase. Writes go through a single insertion adapter
 * inside a transaction. Each read takes a pooled RoomSQLiteQuery, binds the sku where there is
 * one, runs it through DBUtil.query, and maps rows with the private converter. The cursor and the
 * statement are released in finally on every read path.
 */
package com.fennotro.iaplibrary.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SkuDetailsDao_Impl implements SkuDetailsDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused, so the INSERT statement is prepared only once per
   * DAO.
   */
  private final EntityInsertionAdapter<SkuDetailsModel> __insertionAdapterOfSkuDetailsModel;

  public SkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE turns insert into an upsert: a row whose sku already exists replaces the
    // old row entirely.
    this.__insertionAdapterOfSkuDetailsModel = new EntityInsertionAdapter<SkuDetailsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SkuDetails` (`sku`,`type`,`price_amount_micros`,`price_currency_code`,`introductoryPriceAmountMicros`,`introductoryPricePeriod`,`introductoryPriceCycles`,`freeTrialPeriod`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuDetailsModel value) {
        // Bound without a null check because the sku column is NOT NULL and the model field is
        // @NonNull.
        stmt.bindString(1, value.getSku());
        // Nullable text fields bind SQL NULL, and positions 2 to 8 follow the column order in the
        // query above.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Primitive fields are bound directly and are 0 when the model never set them.
        stmt.bindLong(3, value.getPrice_amount_micros());
        if (value.getPrice_currency_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice_currency_code());
        }
        stmt.bindLong(5, value.getIntroductoryPriceAmountMicros());
        if (value.getIntroductoryPricePeriod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntroductoryPricePeriod());
        }
        stmt.bindLong(7, value.getIntroductoryPriceCycles());
        if (value.getFreeTrialPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreeTrialPeriod());
        }
      }
    };
  }

  @Override
  public void insert(final SkuDetailsModel skuDetails) {
    // This call blocks, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A single insert runs in its own transaction, and the finally ends it; without the success
    // mark it rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkuDetailsModel.insert(skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getSkuTypeBySku(final String sku) {
    final String _sql = "SELECT type FROM SkuDetails WHERE sku = (?)";
    // Takes a pooled statement sized for one argument; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku binds NULL, and sku = NULL matches no row, so the method returns null.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row matches and when the stored type is NULL; callers cannot
      // tell these two cases apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SkuDetailsModel> getAll() {
    final String _sql = "SELECT * FROM SkuDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count is only the initial capacity of the list.
      final List<SkuDetailsModel> _result = new ArrayList<SkuDetailsModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row; an empty table
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_SkuDetailsModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkuDetailsModel findBySku(final String sku) {
    final String _sql = "SELECT * FROM SkuDetails WHERE sku = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkuDetailsModel _result;
      // sku is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_SkuDetailsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds each column by name rather than by position, so the mapping does not depend on the
   * column order of SELECT *; a missing column throws IllegalArgumentException.
   */
  private SkuDetailsModel __entityCursorConverter_SkuDetailsModel(Cursor cursor) {
    final SkuDetailsModel _entity;
    _entity = new SkuDetailsModel();
    _entity.setSku(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku")));
    _entity.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _entity.setPrice_amount_micros(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "price_amount_micros")));
    _entity.setPrice_currency_code(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "price_currency_code")));
    _entity.setIntroductoryPriceAmountMicros(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "introductoryPriceAmountMicros")));
    _entity.setIntroductoryPricePeriod(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "introductoryPricePeriod")));
    _entity.setIntroductoryPriceCycles(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "introductoryPriceCycles")));
    _entity.setFreeTrialPeriod(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "freeTrialPeriod")));
    return _entity;
  }
}
