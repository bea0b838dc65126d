/*
 * Robolectric tests of PurchaseDao on the database from BillingDbHelper, reset through TestSupport
 * before each test. They pin down the rules callers depend on. A single insert with an existing
 * SKU replaces that row. insertAll rejects a duplicate and stores nothing from the batch.
 * Acknowledging changes only that flag. The delete methods act on one SKU type only.
 */
package com.fennotro.iaplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.ElbeRel.FlyCamera.TestSupport;
import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.model.PurchaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDaoTest {
    private PurchaseDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        dao = BillingDbHelper.getInstance(RuntimeEnvironment.getApplication()).getPurchaseDao();
    }

    /**
     * The fixed purchaseTime of 1000 lets a later read check that an update keeps it.
     */
    private static PurchaseModel purchase(String sku, String type, String token) {
        PurchaseModel purchase = new PurchaseModel();
        purchase.setSku(sku);
        purchase.setSkuType(type);
        purchase.setPurchaseToken(token);
        purchase.setPurchaseTime(1000L);
        return purchase;
    }

    private List<String> skus() {
        List<String> skus = new ArrayList<>();
        for (PurchaseModel purchase : dao.getAll()) skus.add(purchase.getSku());
        // Sorted because the order of getAll is not part of the contract.
        java.util.Collections.sort(skus);
        return skus;
    }

    @Test
    public void insertReplacesBySkuAndInsertAllAbortsWhole() {
        dao.insert(purchase("a", "subs", "t1"));
        dao.insert(purchase("a", "subs", "t2"));
        // The second insert for SKU "a" replaces the first, leaving one row with token t2.
        assertEquals(1, dao.getAll().size());
        assertEquals("t2", dao.findBySku("a").getPurchaseToken());
        try {
            // "b" is new but "a" already exists. The whole call fails, so "b" is not kept either
            // and "a" keeps t2.
            dao.insertAll(purchase("b", "subs", "t3"), purchase("a", "subs", "t4"));
            fail("duplicate sku accepted");
        } catch (SQLiteConstraintException expected) {
        }
        assertNull(dao.findBySku("b"));
        assertEquals("t2", dao.findBySku("a").getPurchaseToken());
    }

    @Test
    public void findsByTokenAndUpdatesAcknowledged() {
        dao.insert(purchase("a", "inapp", "t1"));
        assertEquals("a", dao.findByPurchaseToken("t1").getSku());
        // An unknown token gives null rather than an error.
        assertNull(dao.findByPurchaseToken("none"));
        dao.updateAcknowledged("t1", true);
        assertTrue(dao.findByPurchaseToken("t1").isAcknowledged());
        // Setting the acknowledged flag leaves other columns, such as purchaseTime, unchanged.
        assertEquals(1000L, dao.findBySku("a").getPurchaseTime());
    }

    @Test
    public void deletesByTypeAndOutsideSkuList() {
        dao.insertAll(purchase("a", "subs", "t1"), purchase("b", "subs", "t2"), purchase("c", "inapp", "t3"),
                purchase("d", "inapp", "t4"));
        // "a" and "c" match, and "x" has no row, so 2 rows come back.
        assertEquals(2, dao.loadAllBySkus(new String[]{"a", "c", "x"}).size());
        // This deletes subs rows whose SKU is not in the array: only "b" goes, and the inapp rows
        // "c" and "d" are untouched.
        dao.deleteMultipleRowsOnNotInSkuArray(new String[]{"a"}, "subs");
        assertEquals(java.util.Arrays.asList("a", "c", "d"), skus());
        // Removes every row of the given type, here "c" and "d".
        dao.deleteAll("inapp");
        assertEquals(java.util.Collections.singletonList("a"), skus());
    }
}
