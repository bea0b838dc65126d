/*
 * Declares the data-access operations on stored purchase records: lookups by SKU or purchase
 * token, acknowledgement updates, and single or bulk inserts and deletes.
 */
package com.fennotro.iaplibrary.dao;

import com.fennotro.iaplibrary.model.PurchaseModel;

import java.util.List;

public interface PurchaseDao {

    List<PurchaseModel> getAll();

    List<PurchaseModel> loadAllBySkus(String[] skus);

    PurchaseModel findBySku(String sku);

    PurchaseModel findByPurchaseToken(String purchaseToken);

    void updateAcknowledged(String purchaseToken, boolean isAcknowledged);

    void deleteMultipleRowsOnNotInSkuArray(String[] skus, String type);

    /**
     * Takes the records as varargs, so callers may pass several, an array, or none.
     */
    void insertAll(PurchaseModel... purchases);

    void deleteAll(String sku);

    void insert(PurchaseModel purchase);

    void delete(PurchaseModel purchase);
}
