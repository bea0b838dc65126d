/*
 * Implements the billing database over Room with two tables, Purchase and SkuDetails, each keyed
 * by sku. createOpenHelper gives the SQLite helper a callback that creates or drops both tables.
 * On open, that callback also hands the database handle to the invalidation tracker, which watches
 * the same two tables. clearAllTables empties both tables in one transaction. The two DAO getters
 * each build their DAO once, on first request, and share it afterwards.
 */
package com.fennotro.iaplibrary;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.dao.PurchaseDao_Impl;
import com.fennotro.iaplibrary.dao.SkuDetailsDao;
import com.fennotro.iaplibrary.dao.SkuDetailsDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BillingDbHelper_Impl extends BillingDbHelper {
  /**
   * Volatile so that a thread reading a non-null value outside the lock sees a fully built DAO;
   * the same holds for the field below.
   */
  private volatile PurchaseDao _purchaseDao;

  private volatile SkuDetailsDao _skuDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper compares the last string, the schema identity hash, with
    // the one stored in the database file, and opening fails on a mismatch, so a schema change
    // must update both.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sku is the primary key, so the table holds at most one purchase per sku. Boolean fields
        // are stored as INTEGER 0/1. IF NOT EXISTS leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`orderId` TEXT, `packageName` TEXT, `sku` TEXT NOT NULL, `skuType` TEXT, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT, `purchaseState` INTEGER NOT NULL, `developerPayload` TEXT, `acknowledged` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, `originalJson` TEXT, `signature` TEXT, `obfuscatedAccountId` TEXT, `obfuscatedProfileId` TEXT, PRIMARY KEY(`sku`))");
        // Price and intro amounts are stored in micros as INTEGER NOT NULL, so an absent amount is
        // kept as 0 rather than NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetails` (`sku` TEXT NOT NULL, `type` TEXT, `price_amount_micros` INTEGER NOT NULL, `price_currency_code` TEXT, `introductoryPriceAmountMicros` INTEGER NOT NULL, `introductoryPricePeriod` TEXT, `introductoryPriceCycles` INTEGER NOT NULL, `freeTrialPeriod` TEXT, PRIMARY KEY(`sku`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when it rebuilds the schema instead of migrating it, and all
        // stored rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `Purchase`");
        _db.execSQL("DROP TABLE IF EXISTS `SkuDetails`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the tracker is initialised, since the tracker works
        // through the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "billing_db_v1");
    // The name from the configuration becomes the database file name; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered through this tracker are told when rows in either of these two tables
    // change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Purchase","SkuDetails");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Purchase`");
      _db.execSQL("DELETE FROM `SkuDetails`");
      super.setTransactionSuccessful();
    } finally {
      // In finally, so an exception before setTransactionSuccessful rolls back both deletes.
      super.endTransaction();
    }
  }

  @Override
  public PurchaseDao getPurchaseDao() {
    // Once the DAO exists, callers get it without taking the lock.
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and the lock; without this check, two instances could exist.
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  @Override
  public SkuDetailsDao getSkuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }
}
