package com.fennotro.iaplibrary;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.dao.SkuDetailsDao;
import com.fennotro.iaplibrary.model.PurchaseModel;
import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchase store: a Room database of the stored purchases and product details. Queries run on
 * the calling thread, because isPaid is asked from the UI. isItemPurchased reads a cached map of
 * the stored purchases, which clearPurchaseMap empties after the purchases change.
 */
@Database(entities = {PurchaseModel.class, SkuDetailsModel.class}, version = 1, exportSchema = false)
public abstract class BillingDbHelper extends RoomDatabase {
    private static BillingDbHelper billingDbHelper;
    private Map<String, PurchaseModel> purchaseMap;

    public static synchronized BillingDbHelper getInstance(Context context) {
        if (billingDbHelper == null) {
            billingDbHelper = Room.databaseBuilder(context.getApplicationContext(), BillingDbHelper.class, "billing_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return billingDbHelper;
    }

    public abstract PurchaseDao getPurchaseDao();

    public abstract SkuDetailsDao getSkuDetailsDao();

    public synchronized boolean isItemPurchased(String sku) {
        if (purchaseMap == null) {
            purchaseMap = new HashMap<>();
            for (PurchaseModel purchaseModel : getPurchaseDao().getAll()) {
                purchaseMap.put(purchaseModel.getSku(), purchaseModel);
            }
        }
        return purchaseMap.containsKey(sku);
    }

    public synchronized void clearPurchaseMap() {
        purchaseMap = null;
    }
}
