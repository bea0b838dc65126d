/*
 * Declares the data-access operations on stored product details: insert (replacing by sku),
 * the type of a sku, all rows, and a lookup by sku.
 */
package com.fennotro.iaplibrary.dao;

import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.util.List;

public interface SkuDetailsDao {

    void insert(SkuDetailsModel skuDetails);

    String getSkuTypeBySku(String sku);

    List<SkuDetailsModel> getAll();

    SkuDetailsModel findBySku(String sku);
}
