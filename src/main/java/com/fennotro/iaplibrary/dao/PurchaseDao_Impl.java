/*
 * Stores purchase records in a SQLite table named Purchase through Room, implementing PurchaseDao.
 * Write paths use insertion and deletion adapters and shared compiled statements built once in the
 * constructor, and each write runs inside a transaction that commits only if the statement returns
 * without throwing. Read paths run a SELECT, resolve column positions by name once, then copy each
 * row into a new PurchaseModel, turning stored 0/1 integers back into booleans. Lookups by sku or
 * purchase token return the first matching row or null, while list queries return an empty list
 * when nothing matches. Statements whose IN list depends on an array's length are built on every
 * call, with one placeholder per element.
 */
package com.fennotro.iaplibrary.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennotro.iaplibrary.model.PurchaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread against the RoomDatabase passed to the
 * constructor. The adapter and statement fields are bound to that database once and reused by
 * every call.
 */
@SuppressWarnings("unchecked")
public final class PurchaseDao_Impl implements PurchaseDao {
  /**
   * Database that every adapter, shared statement and query in this class runs on; it also
   * supplies the begin, mark-successful and end calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert. Its INSERT OR REPLACE means a row that collides with an existing one
   * on a unique or primary-key constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<PurchaseModel> __insertionAdapterOfPurchaseModel;

  /**
   * Adapter used by insertAll. It has the same columns and binding as the one above, but INSERT OR
   * ABORT makes a constraint collision throw, so insertAll never reaches setTransactionSuccessful
   * and the whole batch rolls back.
   */
  private final EntityInsertionAdapter<PurchaseModel> __insertionAdapterOfPurchaseModel_1;

  /**
   * Adapter used by delete. It matches rows on sku alone, so every stored purchase with the given
   * model's sku is removed, whatever its other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseModel> __deletionAdapterOfPurchaseModel;

  /**
   * One compiled UPDATE reused by updateAcknowledged. It must be acquired before binding and
   * released afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAcknowledged;

  /**
   * Compiled DELETE reused by deleteAll. It filters only on skuType, so one call clears every row
   * of that type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseModel = new EntityInsertionAdapter<PurchaseModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind positions in bind below: orderId is 1,
        // purchaseTime 5, purchaseState 7, acknowledged 9, autoRenewing 10, and the last string
        // column 14. Adding or reordering a column means changing both this SQL and every index in
        // bind.
        return "INSERT OR REPLACE INTO `Purchase` (`orderId`,`packageName`,`sku`,`skuType`,`purchaseTime`,`purchaseToken`,`purchaseState`,`developerPayload`,`acknowledged`,`autoRenewing`,`originalJson`,`signature`,`obfuscatedAccountId`,`obfuscatedProfileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseModel value) {
        // String getters may return null, so each string column binds SQL NULL in that case rather
        // than passing null to bindString.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getSkuType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuType());
        }
        // purchaseTime and purchaseState come from primitive getters, so they are bound directly
        // with no null check.
        stmt.bindLong(5, value.getPurchaseTime());
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchaseToken());
        }
        stmt.bindLong(7, value.getPurchaseState());
        if (value.getDeveloperPayload() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeveloperPayload());
        }
        // SQLite has no boolean type, so acknowledged is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isAcknowledged() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAutoRenewing() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getOriginalJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginalJson());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSignature());
        }
        if (value.getObfuscatedAccountId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getObfuscatedAccountId());
        }
        if (value.getObfuscatedProfileId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getObfuscatedProfileId());
        }
      }
    };
    // This second insert adapter differs from the first only in its conflict clause. Its bind body
    // must stay in step with its own column list, index for index, just as in the first adapter.
    this.__insertionAdapterOfPurchaseModel_1 = new EntityInsertionAdapter<PurchaseModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Purchase` (`orderId`,`packageName`,`sku`,`skuType`,`purchaseTime`,`purchaseToken`,`purchaseState`,`developerPayload`,`acknowledged`,`autoRenewing`,`originalJson`,`signature`,`obfuscatedAccountId`,`obfuscatedProfileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseModel value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getSkuType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuType());
        }
        stmt.bindLong(5, value.getPurchaseTime());
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchaseToken());
        }
        stmt.bindLong(7, value.getPurchaseState());
        if (value.getDeveloperPayload() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeveloperPayload());
        }
        // Uses the same 0/1 encoding as the first adapter, so rows written by either insert path
        // read back identically.
        final int _tmp;
        _tmp = value.isAcknowledged() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAutoRenewing() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getOriginalJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginalJson());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSignature());
        }
        if (value.getObfuscatedAccountId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getObfuscatedAccountId());
        }
        if (value.getObfuscatedProfileId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getObfuscatedProfileId());
        }
      }
    };
    this.__deletionAdapterOfPurchaseModel = new EntityDeletionOrUpdateAdapter<PurchaseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Purchase` WHERE `sku` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseModel value) {
        // Only the sku is bound. With a null sku the comparison sku = NULL is never true in SQL,
        // so that call deletes nothing.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__preparedStmtOfUpdateAcknowledged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The acknowledged flag binds at index 1 and the purchase token at index 2, which is the
        // order updateAcknowledged binds them in.
        final String _query = "UPDATE Purchase SET acknowledged =(?) WHERE purchaseToken = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single parameter: the skuType whose rows are removed.
        final String _query = "DELETE FROM Purchase WHERE skuType = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PurchaseModel purchaseModel) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns. endTransaction in the
    // finally block then commits on success and rolls back if binding or the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseModel.insert(purchaseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final PurchaseModel... purchaseModels) {
    __db.assertNotSuspendingTransaction();
    // All models go in under one transaction. With three models where the second collides, the
    // abort throws and the first insert is rolled back too; an empty varargs call commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseModel_1.insert(purchaseModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PurchaseModel purchaseModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the sku-keyed DELETE for this one model, and the surrounding transaction makes
      // it commit or roll back as a unit.
      __deletionAdapterOfPurchaseModel.handle(purchaseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAcknowledged(final String purchaseToken, final boolean isAcknowledged) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared UPDATE. Binding happens before the transaction starts, and the finally
    // block releases the statement even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAcknowledged.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, matching how both insert adapters store the flag.
    _tmp = isAcknowledged ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null token binds SQL NULL, and purchaseToken = NULL matches no row, so such a call changes
    // nothing.
    if (purchaseToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseToken);
    }
    __db.beginTransaction();
    try {
      // Every row carrying that token is updated, not just the first. The affected-row count is
      // discarded, so a token with no stored row passes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned for reuse even when the update or
      // the commit throws.
      __preparedStmtOfUpdateAcknowledged.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String skuType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null skuType binds SQL NULL, which the equality filter never matches, so rows whose
    // skuType is NULL are not deleted by this call.
    if (skuType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuType);
    }
    __db.beginTransaction();
    try {
      // Removes all rows of that skuType in one statement; rows of other types stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PurchaseModel> getAll() {
    final String _sql = "SELECT * FROM Purchase";
    // The query has no parameters, so the pooled query object is acquired with an argument count
    // of 0 and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the write methods, this read runs without an explicit transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a needed column is absent from the result, so a schema mismatch fails here rather than
      // row by row.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPayload");
      final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedAccountId");
      final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedProfileId");
      // Capacity is set to the row count. An empty table gives an empty list, never null.
      final List<PurchaseModel> _result = new ArrayList<PurchaseModel>(_cursor.getCount());
      // Each row becomes a fresh PurchaseModel, filled through its setters one column at a time.
      while(_cursor.moveToNext()) {
        final PurchaseModel _item;
        _item = new PurchaseModel();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final String _tmpSkuType;
        _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        _item.setSkuType(_tmpSkuType);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.setPurchaseTime(_tmpPurchaseTime);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _item.setPurchaseToken(_tmpPurchaseToken);
        final int _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        _item.setPurchaseState(_tmpPurchaseState);
        final String _tmpDeveloperPayload;
        _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
        _item.setDeveloperPayload(_tmpDeveloperPayload);
        final boolean _tmpAcknowledged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        // Any nonzero integer reads as true: a stored 1 or 2 gives true, and only 0 gives false.
        _tmpAcknowledged = _tmp != 0;
        _item.setAcknowledged(_tmpAcknowledged);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _item.setAutoRenewing(_tmpAutoRenewing);
        final String _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        _item.setOriginalJson(_tmpOriginalJson);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item.setSignature(_tmpSignature);
        final String _tmpObfuscatedAccountId;
        _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
        _item.setObfuscatedAccountId(_tmpObfuscatedAccountId);
        final String _tmpObfuscatedProfileId;
        _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
        _item.setObfuscatedProfileId(_tmpObfuscatedProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if a column lookup or a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PurchaseModel> loadAllBySkus(final String[] skuList) {
    // The SQL is assembled on every call because the IN list needs one placeholder per array
    // element. skuList must be non-null, since its length is read directly.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Purchase WHERE sku IN (");
    final int _inputSize = skuList.length;
    // With three skus this appends ?,?,? giving SELECT * FROM Purchase WHERE sku IN (?,?,?), and
    // an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in array order starting at index 1. A null element binds SQL NULL, which IN
    // never matches, so it adds no rows.
    for (String _item : skuList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPayload");
      final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedAccountId");
      final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedProfileId");
      // The query sets no order, so rows come back in whatever order SQLite returns them.
      // Duplicate skus in the array do not duplicate rows, because each row is tested once against
      // the list.
      final List<PurchaseModel> _result = new ArrayList<PurchaseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseModel _item_1;
        // The name _item_1 is used because _item already names the loop variable over skuList
        // above.
        _item_1 = new PurchaseModel();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item_1.setPackageName(_tmpPackageName);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item_1.setSku(_tmpSku);
        final String _tmpSkuType;
        _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        _item_1.setSkuType(_tmpSkuType);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item_1.setPurchaseTime(_tmpPurchaseTime);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _item_1.setPurchaseToken(_tmpPurchaseToken);
        final int _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        _item_1.setPurchaseState(_tmpPurchaseState);
        final String _tmpDeveloperPayload;
        _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
        _item_1.setDeveloperPayload(_tmpDeveloperPayload);
        final boolean _tmpAcknowledged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        _tmpAcknowledged = _tmp != 0;
        _item_1.setAcknowledged(_tmpAcknowledged);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _item_1.setAutoRenewing(_tmpAutoRenewing);
        final String _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        _item_1.setOriginalJson(_tmpOriginalJson);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item_1.setSignature(_tmpSignature);
        final String _tmpObfuscatedAccountId;
        _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
        _item_1.setObfuscatedAccountId(_tmpObfuscatedAccountId);
        final String _tmpObfuscatedProfileId;
        _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
        _item_1.setObfuscatedProfileId(_tmpObfuscatedProfileId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Same cleanup as getAll: the cursor is closed and the pooled query released, on success or
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PurchaseModel findBySku(final String sku) {
    // Equality against a bound NULL matches nothing, so findBySku(null) returns null.
    final String _sql = "SELECT * FROM Purchase WHERE sku = (?)";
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
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPayload");
      final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedAccountId");
      final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedProfileId");
      final PurchaseModel _result;
      // Only the first row is mapped. If several rows share the sku, which one comes back is not
      // fixed, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new PurchaseModel();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _result.setSku(_tmpSku);
        final String _tmpSkuType;
        _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        _result.setSkuType(_tmpSkuType);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _result.setPurchaseTime(_tmpPurchaseTime);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _result.setPurchaseToken(_tmpPurchaseToken);
        final int _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        _result.setPurchaseState(_tmpPurchaseState);
        final String _tmpDeveloperPayload;
        _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
        _result.setDeveloperPayload(_tmpDeveloperPayload);
        final boolean _tmpAcknowledged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        _tmpAcknowledged = _tmp != 0;
        _result.setAcknowledged(_tmpAcknowledged);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _result.setAutoRenewing(_tmpAutoRenewing);
        final String _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        _result.setOriginalJson(_tmpOriginalJson);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _result.setSignature(_tmpSignature);
        final String _tmpObfuscatedAccountId;
        _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
        _result.setObfuscatedAccountId(_tmpObfuscatedAccountId);
        final String _tmpObfuscatedProfileId;
        _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
        _result.setObfuscatedProfileId(_tmpObfuscatedProfileId);
      } else {
        // No matching row yields null rather than an empty model, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PurchaseModel findByPurchaseToken(final String purchaseToken) {
    // Same shape as findBySku, with purchaseToken as the filter; a null token therefore returns
    // null.
    final String _sql = "SELECT * FROM Purchase WHERE purchaseToken = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (purchaseToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPayload");
      final int _cursorIndexOfAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedAccountId");
      final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscatedProfileId");
      final PurchaseModel _result;
      // Only the first matching row is mapped; any further rows with the same token are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PurchaseModel();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _result.setSku(_tmpSku);
        final String _tmpSkuType;
        _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        _result.setSkuType(_tmpSkuType);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _result.setPurchaseTime(_tmpPurchaseTime);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _result.setPurchaseToken(_tmpPurchaseToken);
        final int _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        _result.setPurchaseState(_tmpPurchaseState);
        final String _tmpDeveloperPayload;
        _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
        _result.setDeveloperPayload(_tmpDeveloperPayload);
        final boolean _tmpAcknowledged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        _tmpAcknowledged = _tmp != 0;
        _result.setAcknowledged(_tmpAcknowledged);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _result.setAutoRenewing(_tmpAutoRenewing);
        final String _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        _result.setOriginalJson(_tmpOriginalJson);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _result.setSignature(_tmpSignature);
        final String _tmpObfuscatedAccountId;
        _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
        _result.setObfuscatedAccountId(_tmpObfuscatedAccountId);
        final String _tmpObfuscatedProfileId;
        _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
        _result.setObfuscatedProfileId(_tmpObfuscatedProfileId);
      } else {
        // null here means no stored purchase carries this token.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMultipleRowsOnNotInSkuArray(final String[] skuList, final String skuType) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Deletes rows of one skuType whose sku is not in skuList. For skuList {a, b} and type t this
    // builds DELETE FROM PURCHASE WHERE sku NOT IN (?,?) AND skuType =(?), so among type t rows
    // only those with sku a or b remain.
    _stringBuilder.append("DELETE FROM PURCHASE WHERE sku NOT IN (");
    final int _inputSize = skuList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND skuType =(");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled straight from the database for this single call, because its
    // placeholder count changes with skuList.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // sku values fill indices 1 through skuList.length. A null element makes NOT IN yield NULL for
    // every row whose sku is not listed, so the call then deletes nothing.
    for (String _item : skuList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // skuType binds right after the last sku; with two skus it lands at index 3.
    _argIndex = 1 + _inputSize;
    if (skuType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuType);
    }
    __db.beginTransaction();
    try {
      // Rows whose sku is NULL are never removed, because NULL NOT IN (...) is not true.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
