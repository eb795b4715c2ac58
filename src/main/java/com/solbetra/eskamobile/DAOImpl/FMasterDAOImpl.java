/*
 * Reads and updates the FMASTER product table and builds the SQL behind the product lists of the
 * transaction screens. Each public list method asks a private row builder (order, canvas, line,
 * document, visit, sales and others) for a ProductQuery. The query gathers column expressions,
 * joins and conditions together with the values they bind; top, commodity, filter and page then
 * narrow it, and list or one runs it through BaseDAOImpl. A column is added only when the row
 * class declares a field of that name, and the first definition of a name wins. filter reads the
 * ID lists stored by status and the customer number stored by customer, so those must run before
 * it.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Object.AvailibilityFilterObject;
import com.solbetra.eskamobile.Object.AvailibilityListObject;
import com.solbetra.eskamobile.Object.BuyBrandObject;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.CompetitorProdListObject;
import com.solbetra.eskamobile.Object.DisplayDistPrlinProdListObject;
import com.solbetra.eskamobile.Object.DisplayPrlinProdListObject;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.Object.ProdPrinciplePriceComparisonListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ProductListObject;
import com.solbetra.eskamobile.Object.ProductObject;
import com.solbetra.eskamobile.Object.RequestStockvanProdListObject;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.Object.SampleProdListObject;
import com.solbetra.eskamobile.Object.SellingInProdListObject;
import com.solbetra.eskamobile.Object.SellingOutProdListObject;
import com.solbetra.eskamobile.Object.ShelvingProdListObject;
import com.solbetra.eskamobile.Object.ShelvingQtyProdListObject;
import com.solbetra.eskamobile.Object.ShelvingRegistProdListObject;
import com.solbetra.eskamobile.Object.StockOnHandProdListObject;
import com.solbetra.eskamobile.Object.SuggestionProdListObject;
import com.solbetra.eskamobile.Object.SwapProdListObject;
import com.solbetra.eskamobile.Object.SwapToProdListObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * FMASTER is the product master: units and their conversions, the van stock (STOCK), the
 * warehouse stock (STOCK_WH) and what was unloaded (QTY_UNLOAD). Besides reading and writing it,
 * this class builds the product lists of the transaction screens. Each list row is a product
 * with the marks of the programs the customer is in (the ID lists of ProductStatusHelper: MSL,
 * MSS, NPD, CP, promo codes and sales deal releases), what the customer's history says of it
 * (FKPL, FKPL_D1_MTD, FSTOKOUT, ...) and what the open document already holds of it. Only the
 * columns the row's object has a field for are selected.
 */
public class FMasterDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterModel> {

    public FMasterDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMasterModel model) {
        return false;
    }

    @Override
    public boolean update(FMasterModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMasterModel> readAll() {
        return null;
    }

    /**
     * Reads every FMASTER column of one product by code, mapped onto FMasterModel by BaseDAOImpl.
     */
    public FMasterModel read(String pcode) {
        return fieldToObject("SELECT * FROM FMASTER WHERE PCODE = ?", new String[]{pcode}, FMasterModel.class);
    }

    // ============================== Stock ==============================

    /**
     * True when the van holds stock of any product.
     */
    public boolean isStocked() {
        // A single row with STOCK above zero makes this true; a NULL or negative stock does not
        // count, so an empty table gives false.
        return runSQLExist("SELECT PCODE FROM FMASTER WHERE STOCK > 0", new String[0]);
    }

    /**
     * True once every product has been deactivated, which updateDeactiveAllProduct does when the
     * unloading is sent.
     */
    public boolean isDeactive() {
        // The aggregate yields a row only when HAVING holds: at least one product exists and none
        // counts as active. Any FLAG_AKTIF other than 'N', NULL included, adds 1 to the sum, so
        // three products flagged 'N', 'N' and NULL give a sum of 1 and the answer false; an empty
        // FMASTER also gives false.
        return runSQLExist("SELECT COUNT(*) FROM FMASTER HAVING COUNT(*) > 0 AND SUM(CASE WHEN FLAG_AKTIF = 'N' THEN 0 ELSE 1 END) = 0",
                new String[0]);
    }

    public boolean updateDeactiveAllProduct() {
        // Flags every product as inactive with no condition, so isDeactive turns true after this
        // runs on a non-empty table.
        return runSQL("UPDATE FMASTER SET FLAG_AKTIF = 'N'", new Object[0]);
    }

    public boolean updateStock(String pcode, double stock) {
        // Overwrites the van stock with an absolute value, unlike updateAddStock and
        // updateStockMin, which adjust it.
        return runSQL("UPDATE FMASTER SET STOCK = ? WHERE PCODE = ?", new Object[]{stock, pcode});
    }

    public boolean updateAddStock(String pcode, double qty) {
        // Adds qty to the van stock, with a NULL stock counted as 0: NULL plus 5 gives 5, and 3
        // plus 5 gives 8.
        return runSQL("UPDATE FMASTER SET STOCK = IFNULL(STOCK, 0) + ? WHERE PCODE = ?", new Object[]{qty, pcode});
    }

    public boolean updateStockMin(String pcode, double qty) {
        // Takes qty off the van stock, with a NULL stock counted as 0. The result is not clamped,
        // so a stock of 2 less 5 becomes -3.
        return runSQL("UPDATE FMASTER SET STOCK = IFNULL(STOCK, 0) - ? WHERE PCODE = ?", new Object[]{qty, pcode});
    }

    public boolean updateQtyUnload(String pcode, int qty) {
        // Records how much of the product was unloaded; this value is bound as an int, while STOCK
        // is written as a double.
        return runSQL("UPDATE FMASTER SET QTY_UNLOAD = ? WHERE PCODE = ?", new Object[]{qty, pcode});
    }

    public boolean updateResetQtyUnload() {
        // Clears the unloaded quantity of every product at once.
        return runSQL("UPDATE FMASTER SET QTY_UNLOAD = 0", new Object[0]);
    }

    /**
     * Sets each product's warehouse stock to the sum of its FSTOCKGUDANG rows (0 without any).
     */
    public boolean updateStockWarehouse() {
        // The correlated subquery runs for each FMASTER row, so STOCK_WH is a snapshot of
        // FSTOCKGUDANG at the time of the call; warehouse rows of 4 and 6 give 10. The STOCKWH
        // column that master() adds reads this stored value, while STOCKGD sums FSTOCKGUDANG live.
        return runSQL("UPDATE FMASTER SET STOCK_WH = IFNULL((SELECT SUM(FSTOCKGUDANG.STOCK) FROM FSTOCKGUDANG " +
                "WHERE FSTOCKGUDANG.PCODE = FMASTER.PCODE), 0)", new Object[0]);
    }

    // ============================== Small reads ==============================

    /**
     * The product sales categories (PRM_REPORT_NAME3) the product filter offers.
     */
    public ArrayList<String> readPrmReportName() {
        // DISTINCT and the IFNULL test drop repeats, NULLs and empty names, and the names come
        // back sorted, read from the PRM_REPORT_NAME3 column of the result.
        return fieldToStringList("SELECT DISTINCT PRM_REPORT_NAME3 FROM FMASTER WHERE IFNULL(PRM_REPORT_NAME3, '') <> '' " +
                "ORDER BY PRM_REPORT_NAME3", new String[0], "PRM_REPORT_NAME3");
    }

    /**
     * How many products are new (FMASTERNEW).
     */
    public int readNewProductCount() {
        // COUNT(DISTINCT PCODE) counts a product listed twice in FMASTERNEW only once; the count
        // comes back through fieldToDouble and is truncated to int.
        return (int) fieldToDouble("SELECT COUNT(DISTINCT PCODE) AS TOTAL FROM FMASTERNEW", new String[0], "TOTAL");
    }

    /**
     * The distinct terms of payment of the order's regular lines.
     */
    public ArrayList<String> readTOPProductList(String orderno) {
        // Bonus lines (FLAG_PROMO 'Y') are left out, and DISTINCT yields a TOP shared by several
        // lines only once.
        return fieldToStringList("SELECT DISTINCT TOP FROM FORDER_D1 WHERE ORDERNO = ? AND FLAG_PROMO = 'N'",
                new String[]{orderno}, "TOP");
    }

    public int readTOPProductCount(String orderno) {
        // Counts the distinct TOP values by running the full list query: lines on TOP 30, 30 and
        // 14 give 2.
        return readTOPProductList(orderno).size();
    }

    /**
     * The product line, brand and sub brand of what the customer has ordered or bought in this
     * visit.
     */
    public ArrayList<BuyBrandObject> readBuyBrand(String custno) {
        // The customer number is bound twice, once for each half of the UNION. UNION merges
        // products found in both orders and van sales, and GROUP BY yields each product line,
        // brand and sub brand combination once.
        return fieldToObjects("SELECT FMASTER.PRLIN, FMASTER.BRAND, FMASTER.SUBBRAND FROM FMASTER " +
                "WHERE FMASTER.PCODE IN (SELECT PCODE FROM FORDER_D1 WHERE CUSTNO = ? AND FLAG_PROMO = 'N' " +
                "UNION SELECT PCODE FROM FJUAL_D1 WHERE CUSTNO = ? AND FLAG_PROMO = 'N') " +
                "GROUP BY FMASTER.PRLIN, FMASTER.BRAND, FMASTER.SUBBRAND", new String[]{custno, custno}, BuyBrandObject.class);
    }

    /**
     * The files shown for a product: its brochure and the files of the customer's promotions
     * (promo code list) that include it. The program lists other than the promo codes carry no
     * files.
     */
    public ArrayList<String> readAllFile(String pcode, String npdIdList, String mssIdList, String mslIdList, String cpIdList, String promoKodeList) {
        // The product code is added twice because the SQL binds it in the brochure half and again
        // in the promotion half, ahead of the promo code values that inList appends; args must
        // follow the order of the question marks.
        ArrayList<String> args = new ArrayList<>();
        args.add(pcode);
        args.add(pcode);
        // UNION drops repeated file names, so a name that appears as both a brochure and a
        // promotion file comes back once; rows whose file name is empty or NULL are left out in
        // both halves.
        String sql = "SELECT FILE_BROSUR AS FILENAME FROM FMASTER WHERE PCODE = ? AND IFNULL(FILE_BROSUR, '') <> '' " +
                "UNION SELECT FTPR3_H.FILE_PROMO AS FILENAME FROM FTPR3_H INNER JOIN FTPR3_D6 ON FTPR3_D6.KODE = FTPR3_H.KODE " +
                "WHERE FTPR3_D6.PCODE = ? AND FTPR3_H.KODE IN (" + inList(promoKodeList, args) + ") AND IFNULL(FTPR3_H.FILE_PROMO, '') <> ''";
        return fieldToStringList(sql, args.toArray(new String[0]), "FILENAME");
    }

    // ============================== Taking order ==============================

    public ArrayList<TakingOrderProdListObject> readTakingOrderProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                        String npd, String msl, String mss, String cp, String promo, String relIds,
                                                                        boolean isExistProductOrder, int productTOP, int masterTOP, int offset, int limit) {
        // The regular lines ('N') of the order supply QTY, XQTY and NOTE. top, commodity and
        // filter only add conditions, so they may run in any order after the builder. page must be
        // called once, because each call appends two more bound values.
        ProductQuery q = order(TakingOrderProdListObject.class, cust, orderno, gharga, npd, msl, mss, cp, promo, relIds, "N");
        // commodity gets no exclusion list here, so products are left out only by the outlet
        // type's commodities, and only when App uses commodities.
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, null).filter(filter).page(offset, limit);
        return q.list();
    }

    public TakingOrderProdListObject readTakingOrderProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                             String npd, String msl, String mss, String cp, String promo) {
        // Passes no sales deal releases, so the row gets no FLAGSDEAL column.
        return readTakingOrderProdList(pcode, cust, orderno, gharga, npd, msl, mss, cp, promo, null);
    }

    public TakingOrderProdListObject readTakingOrderProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                             String npd, String msl, String mss, String cp, String promo, String relIds) {
        // pcode turns the price join into a LEFT JOIN, so a product with no price in either price
        // group still comes back, with its prices at 0.
        return order(TakingOrderProdListObject.class, cust, orderno, gharga, npd, msl, mss, cp, promo, relIds, "N").pcode(pcode).one();
    }

    /**
     * The product as a bonus (FLAG_PROMO "Y") line of the order.
     */
    public TakingOrderProdListObject readTakingOrderProdListPromo(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                                  String npd, String msl, String mss, String cp, String promo, String relIds) {
        // Builds the same row as readTakingOrderProdList, but QTY, XQTY and NOTE come from the
        // order's bonus lines. A bonus product without a price is still read, because pcode
        // relaxes the price join.
        return order(TakingOrderProdListObject.class, cust, orderno, gharga, npd, msl, mss, cp, promo, relIds, "Y").pcode(pcode).one();
    }

    /**
     * Products the customer ordered before while they were out of stock (FORDER_OOS), with the
     * quantity and note asked for then.
     */
    public ArrayList<TakingOrderProdListObject> readTakingOrderOOSProductList(FCustmstModel cust, String gharga, String npd, String msl, String mss,
                                                                           String cp, String promo, int offset, int limit) {
        // No sales deal releases are passed and no document detail is added. QTY, XQTY and NOTE
        // below are the only columns of those names, because sales defines none of them.
        ProductQuery q = sales(TakingOrderProdListObject.class, cust, gharga, npd, msl, mss, cp, promo, null);
        // The inner join keeps only products for which the customer has FORDER_OOS rows, one list
        // row per such row. Its customer number is bound after the price join's three values,
        // because joins bind in the order they are appended.
        q.join(" INNER JOIN FORDER_OOS ON FORDER_OOS.PCODE = FMASTER.PCODE AND FORDER_OOS.CUSTNO = ?", cust.getCUSTNO());
        q.col("QTY", "FORDER_OOS.QTY").col("XQTY", "FORDER_OOS.XQTY").col("NOTE", "IFNULL(FORDER_OOS.NOTE, '')");
        return q.page(offset, limit).list();
    }

    /**
     * The products of the customer's NPD, MSL, MSS and CP programs that the order does not hold
     * yet; with pcodes given, only those of them.
     */
    public ArrayList<TakingOrderProdListObject> readTakingOrderCreateProductSeasonalList(FCustmstModel cust, String orderno, String gharga,
                                                                                      String npd, String msl, String mss, String cp) {
        // Passes no pcodes, so every program product not yet on the order is listed.
        return readTakingOrderCreateProductSeasonalList(cust, orderno, gharga, npd, msl, mss, cp, null);
    }

    public ArrayList<TakingOrderProdListObject> readTakingOrderCreateProductSeasonalList(FCustmstModel cust, String orderno, String gharga, String npd,
                                                                                      String msl, String mss, String cp, ArrayList<String> pcodes) {
        // Promo codes and sales deal releases are passed as null, so no FLAGSDEAL column is built
        // for these rows.
        ProductQuery q = order(TakingOrderProdListObject.class, cust, orderno, gharga, npd, msl, mss, cp, null, null, "N");
        ArrayList<String> args = new ArrayList<>();
        // Each program subquery appends its ID values to args as its placeholders are written, so
        // one list serves the whole IN clause. A null ID list takes every program of that kind,
        // because program then adds no WHERE.
        q.and("FMASTER.PCODE IN (" + program("FNPD_PRODUCT", npd, args) + " UNION " + program("FMSL_PRODUCT", msl, args) + " UNION "
                + program("FMSS_PRODUCT", mss, args) + " UNION " + program("FGROUP_PROD_CUST_PROMO_PRODUCT", cp, args) + ")", args);
        // Any line of the order, regular or bonus, keeps the product out.
        q.and("FMASTER.PCODE NOT IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = ?)", orderno);
        // An empty pcodes list is treated like null, which also keeps marks from building an empty
        // IN ().
        if (pcodes != null && !pcodes.isEmpty()) {
            ArrayList<String> pcodeArgs = new ArrayList<>();
            q.and("FMASTER.PCODE IN (" + marks(pcodes, pcodeArgs) + ")", pcodeArgs);
        }
        return q.list();
    }

    // ============================== Canvas and consignment ==============================

    public ArrayList<CanvasProdListObject> readCanvasProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                              String npd, String msl, String mss, String cp, String promo, String relIds,
                                                              boolean isExistProductOrder, int productTOP, int masterTOP,
                                                              ArrayList<String> pcodeComodity, int offset, int limit) {
        // canvas fixes the row class to CanvasProdListObject and reads QTY and XQTY from the
        // regular FJUAL_D1 lines, with STOCKVAN taken from FMASTER.STOCK.
        ProductQuery q = canvas(cust, orderno, gharga, npd, msl, mss, cp, promo, relIds);
        // The van sells what it carries: products with stock, and those already on the order.
        q.and("(FMASTER.STOCK > 0 OR EXISTS (SELECT 1 FROM FJUAL_D1 D WHERE D.ORDERNO = ? AND D.PCODE = FMASTER.PCODE))", orderno);
        // Unlike the taking order list, the caller's pcodeComodity is passed, so those products
        // are also left out.
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, pcodeComodity).filter(filter).page(offset, limit);
        return q.list();
    }

    public CanvasProdListObject readCanvasProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                   String npd, String msl, String mss, String cp, String promo) {
        // Without sales deal releases, no FLAGSDEAL column is built.
        return readCanvasProdList(pcode, cust, orderno, gharga, npd, msl, mss, cp, promo, null);
    }

    public CanvasProdListObject readCanvasProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                   String npd, String msl, String mss, String cp, String promo, String relIds) {
        // The stock condition of readCanvasProductList is not applied to a single read, so the
        // product is read whether or not the van holds it.
        return canvas(cust, orderno, gharga, npd, msl, mss, cp, promo, relIds).pcode(pcode).one();
    }

    /**
     * Consignment pick: the products the customer holds on consignment (FSTOCK_KONSINYASI), with
     * what is available as the stock and what this document (FSTOCK_KONSINYASI_TRX) picks.
     */
    public ArrayList<CanvasProdListObject> readCanvasProductListCons(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                  String npd, String msl, String mss, String promo, boolean isExistProductOrder,
                                                                  int productTOP, int masterTOP, ArrayList<String> pcodeComodity, int offset, int limit) {
        // cp and relIds are null, so FLAGCP marks the products of every CP program and no
        // FLAGSDEAL column is built.
        ProductQuery q = sales(CanvasProdListObject.class, cust, gharga, npd, msl, mss, null, promo, null);
        // STOCKVAN here is the customer's consignment stock, summed over its FSTOCK_KONSINYASI
        // rows: available quantities of 3 and 4 give 7, and no row gives 0.
        q.col("STOCKVAN", "IFNULL((SELECT SUM(K.QTY_AVAILABLE) FROM FSTOCK_KONSINYASI K WHERE K.CUSTNO = ? AND K.PCODE = FMASTER.PCODE), 0)", cust.getCUSTNO());
        // QTY is the sum of QTY_PICK on this document's lines. xqty is null, so no XQTY column is
        // read, and the ordered filter keeps products with a positive pick.
        q.detail("FSTOCK_KONSINYASI_TRX", "QTY_PICK", null, "D.DOCNO = ?", orderno);
        // Only products with a consigned quantity above zero are listed, even when their available
        // sum is 0.
        q.and("FMASTER.PCODE IN (SELECT PCODE FROM FSTOCK_KONSINYASI WHERE CUSTNO = ? AND QTY_CONSIGNED > 0)", cust.getCUSTNO());
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, pcodeComodity).filter(filter).page(offset, limit);
        return q.list();
    }

    /**
     * Consignment fill: the van's products, with what this document (FSTOCK_KONSINYASI_TRX)
     * fills.
     */
    public ArrayList<CanvasProdListObject> readConsFillProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                String npd, String msl, String mss, String cp, String promo, String relIds,
                                                                boolean isExistProductOrder, int productTOP, int masterTOP,
                                                                ArrayList<String> pcodeComodity, int offset, int limit) {
        ProductQuery q = sales(CanvasProdListObject.class, cust, gharga, npd, msl, mss, cp, promo, relIds);
        // QTY is the sum of QTY_FILL on this document's lines, and the ordered filter keeps
        // products with a positive QTY_FILL.
        q.detail("FSTOCK_KONSINYASI_TRX", "QTY_FILL", null, "D.DOCNO = ?", orderno);
        // A product leaves the list once the van has none of it, unless this document already
        // holds a line for it.
        q.and("(FMASTER.STOCK > 0 OR EXISTS (SELECT 1 FROM FSTOCK_KONSINYASI_TRX D WHERE D.DOCNO = ? AND D.PCODE = FMASTER.PCODE))", orderno);
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, pcodeComodity).filter(filter).page(offset, limit);
        return q.list();
    }

    /**
     * Gift products (FLAG_GIFT "Y") the van can hand out with the canvas order.
     */
    public ArrayList<GiftProdListObject> readCanvasGiftList(ProductFilterObject filter, String orderno, FCustmstModel cust, String npd, String msl,
                                                          String mss, String cp, String promo, int offset, int limit) {
        // canvasLine reads QTY and XQTY only from FJUAL_D1 lines flagged FLAG_GIFT 'Y', without
        // prices.
        ProductQuery q = canvasLine(GiftProdListObject.class, "FLAG_GIFT", orderno, cust, npd, msl, mss, cp, promo);
        // Only products marked as gifts in the master, and among them only those with van stock or
        // already on the order as a gift line.
        q.and("FMASTER.FLAG_GIFT = 'Y'").and("(FMASTER.STOCK > 0 OR EXISTS (SELECT 1 FROM FJUAL_D1 D WHERE D.ORDERNO = ? " +
                "AND D.PCODE = FMASTER.PCODE AND D.FLAG_GIFT = 'Y'))", orderno);
        return q.filter(filter).page(offset, limit).list();
    }

    public GiftProdListObject readCanvasGift(String orderno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo, String pcode) {
        // The gift and stock conditions of readCanvasGiftList are not applied, so any product code
        // can be read against the order.
        return canvasLine(GiftProdListObject.class, "FLAG_GIFT", orderno, cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    public ArrayList<SampleProdListObject> readCanvasSampleProductList(ProductFilterObject filter, String orderno, FCustmstModel cust, String npd,
                                                                     String msl, String mss, String cp, String promo, boolean isCanvas,
                                                                     int offset, int limit) {
        // Sample lines are the FJUAL_D1 lines flagged FLAG_SAMPLE 'Y'; unlike gifts, no master
        // flag limits which products qualify.
        ProductQuery q = canvasLine(SampleProdListObject.class, "FLAG_SAMPLE", orderno, cust, npd, msl, mss, cp, promo);
        // Outside canvas selling no stock condition applies, so every product is offered.
        if (isCanvas) {
            q.and("(FMASTER.STOCK > 0 OR EXISTS (SELECT 1 FROM FJUAL_D1 D WHERE D.ORDERNO = ? AND D.PCODE = FMASTER.PCODE " +
                    "AND D.FLAG_SAMPLE = 'Y'))", orderno);
        }
        return q.filter(filter).page(offset, limit).list();
    }

    public SampleProdListObject readSampleProduct(String orderno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo, String pcode) {
        return canvasLine(SampleProdListObject.class, "FLAG_SAMPLE", orderno, cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    // ============================== Gift, sample, swap, return ==============================

    public ArrayList<SampleProdListObject> readSampleProductList(ProductFilterObject filter, String docno, FCustmstModel cust, String npd, String msl,
                                                               String mss, String cp, String promo, boolean isCanvas, int offset, int limit) {
        // document reads QTY and XQTY from FSAMPLE_PRODUCT_D by DOCNO and adds the van stock as
        // STOCK.
        ProductQuery q = document(SampleProdListObject.class, "FSAMPLE_PRODUCT_D", docno, cust, npd, msl, mss, cp, promo);
        // For canvas, a product with no van stock drops out even when the document already holds a
        // line for it, unlike the canvas sample list.
        if (isCanvas) q.and("FMASTER.STOCK > 0");
        return q.filter(filter).page(offset, limit).list();
    }

    public SampleProdListObject readSampleProductList(String pcode, String docno, FCustmstModel cust, String npd, String msl, String mss,
                                                      String cp, String promo) {
        return document(SampleProdListObject.class, "FSAMPLE_PRODUCT_D", docno, cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    public ArrayList<GiftProdListObject> readGiftProductList(ProductFilterObject filter, String docno, FCustmstModel cust, String npd, String msl,
                                                           String mss, String cp, String promo, boolean isCanvas, int offset, int limit) {
        // Only master gift products are listed, and with isCanvas only those with van stock.
        ProductQuery q = document(GiftProdListObject.class, "FGIFT_PRODUCT_D", docno, cust, npd, msl, mss, cp, promo).and("FMASTER.FLAG_GIFT = 'Y'");
        if (isCanvas) q.and("FMASTER.STOCK > 0");
        return q.filter(filter).page(offset, limit).list();
    }

    public GiftProdListObject readGiftProductList(String pcode, String docno, FCustmstModel cust, String npd, String msl, String mss,
                                                  String cp, String promo) {
        // A single read does not check the gift flag, so any product code can be read against the
        // document.
        return document(GiftProdListObject.class, "FGIFT_PRODUCT_D", docno, cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    /**
     * Gift products handed to an outlet outside the route (FGIFT_OUTSIDE_D). The outlet is no
     * customer, so the program lists come empty.
     */
    public ArrayList<GiftProdListObject> readGiftOutsideList(ProductFilterObject filter, String docno, String custno, String npd, String msl,
                                                           String mss, String cp, String promo, boolean isCanvaser, int offset, int limit) {
        // giftOutside uses master and status but not customer. Its rows carry no customer history,
        // FLAGNEW or PROD_TOP, and filter skips the history, MTD and item target filters.
        ProductQuery q = giftOutside(docno, custno, npd, msl, mss, cp, promo).and("FMASTER.FLAG_GIFT = 'Y'");
        // isCanvaser limits the list to products with van stock.
        if (isCanvaser) q.and("FMASTER.STOCK > 0");
        return q.filter(filter).page(offset, limit).list();
    }

    public GiftProdListObject readGiftOutsideList(String pcode, String docno, String custno, String npd, String msl, String mss, String cp, String promo) {
        return giftOutside(docno, custno, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    public ArrayList<SwapProdListObject> readSwapProductList(ProductFilterObject filter, String docno, FCustmstModel cust, String npd, String msl,
                                                           String mss, String cp, String promo, boolean isCanvas, int offset, int limit) {
        // swap reads QTY and XQTY from FSWAP_D by document and customer, plus REASON, NOTE, PHOTO,
        // SIGN and STATUS from the first matching line.
        ProductQuery q = swap(docno, cust, npd, msl, mss, cp, promo);
        if (isCanvas) q.and("FMASTER.STOCK > 0");
        return q.filter(filter).page(offset, limit).list();
    }

    public SwapProdListObject readSwapProductList(String pcode, String docno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        return swap(docno, cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    /**
     * Products the customer can swap back (with flagHistory "Y", only those it has bought from
     * the salesman, FKPL), with the swap recorded for them (FTUKAR_PRODUK).
     */
    public ArrayList<SwapToProdListObject> readSwapToProductList(ProductFilterObject filter, FCustmstModel cust, String npd, String msl, String mss,
                                                               String cp, String promo, String flagHistory, int offset, int limit) {
        ProductQuery q = swapTo(cust, npd, msl, mss, cp, promo);
        // "Y".equals also takes a null flagHistory; any value other than "Y" lists every product.
        if ("Y".equals(flagHistory)) {
            q.and("FMASTER.PCODE IN (SELECT PCODE FROM FKPL WHERE CUSTNO = ?)", cust.getCUSTNO());
        }
        return q.filter(filter).page(offset, limit).list();
    }

    public SwapToProdListObject readSwapToProdList(String pcode, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        return swapTo(cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    public ArrayList<ReturnProdListObject> readReturnProductList(ProductFilterObject filter, FCustmstModel cust, String returno, String npd,
                                                               String msl, String mss, String cp, String promo, int offset, int limit) {
        // ret adds QTY and XQTY from the return's FRETUR_D lines, without prices.
        return ret(cust, returno, npd, msl, mss, cp, promo).filter(filter).page(offset, limit).list();
    }

    public ReturnProdListObject readReturnProdList(String pcode, FCustmstModel cust, String returno, String npd, String msl, String mss,
                                                   String cp, String promo) {
        return ret(cust, returno, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    // ============================== Topping up, display, selling in / out ==============================

    public ArrayList<ToppingUpProdListObject> readToppingUpProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                    String npd, String msl, String mss, String cp, String promo,
                                                                    boolean isExistProductOrder, int productTOP, int masterTOP, int offset, int limit) {
        // line reads QTY, XQTY and the first line's NOTE from FTOPPING_UP_D by ORDERNO, with
        // prices; no sales deal releases are passed.
        ProductQuery q = line(ToppingUpProdListObject.class, "FTOPPING_UP_D", cust, orderno, gharga, npd, msl, mss, cp, promo, null);
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, null).filter(filter).page(offset, limit);
        return q.list();
    }

    public ToppingUpProdListObject readToppingUpProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                         String npd, String msl, String mss, String cp, String promo) {
        return line(ToppingUpProdListObject.class, "FTOPPING_UP_D", cust, orderno, gharga, npd, msl, mss, cp, promo, null).pcode(pcode).one();
    }

    public ArrayList<DisplayPrlinProdListObject> readDisplayPrlinProductList(ProductFilterObject filter, FCustmstModel cust, String orderno,
                                                                          String gharga, String npd, String msl, String mss, String cp,
                                                                          String promo, String relIds, boolean isExistProductOrder,
                                                                          int productTOP, int masterTOP, int offset, int limit) {
        // Sales deal releases are passed here, so FLAGSDEAL can be built and the promo filter also
        // matches products of those releases.
        ProductQuery q = line(DisplayPrlinProdListObject.class, "FDISPLAY_PRLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, relIds);
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, null).filter(filter).page(offset, limit);
        return q.list();
    }

    public DisplayPrlinProdListObject DisplayPrlinOrderProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                                String npd, String msl, String mss, String cp, String promo) {
        // This single read passes no releases, so its row has no FLAGSDEAL even where the list row
        // has one.
        return line(DisplayPrlinProdListObject.class, "FDISPLAY_PRLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null).pcode(pcode).one();
    }

    public ArrayList<DisplayDistPrlinProdListObject> readDisplayDistPrlinProductList(ProductFilterObject filter, FCustmstModel cust, String orderno,
                                                                                  String gharga, String npd, String msl, String mss, String cp,
                                                                                  String promo, String relIds, boolean isExistProductOrder,
                                                                                  int productTOP, int masterTOP, int offset, int limit) {
        // As the display list, but the quantities and note come from the distribution lines in
        // FDISTRIBUSI_PRLIN_D1.
        ProductQuery q = line(DisplayDistPrlinProdListObject.class, "FDISTRIBUSI_PRLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, relIds);
        q.top(cust, orderno, isExistProductOrder, productTOP, masterTOP).commodity(cust, null).filter(filter).page(offset, limit);
        return q.list();
    }

    public DisplayDistPrlinProdListObject DisplayPrlinDistOrderProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                                        String npd, String msl, String mss, String cp, String promo) {
        return line(DisplayDistPrlinProdListObject.class, "FDISTRIBUSI_PRLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null)
                .pcode(pcode).one();
    }

    public ArrayList<SellingInProdListObject> readSellingInProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                    String npd, String msl, String mss, String cp, String promo, int offset, int limit) {
        // Neither top nor commodity is applied to selling in, so products of any term of payment
        // or commodity are listed.
        return line(SellingInProdListObject.class, "FSELLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null)
                .filter(filter).page(offset, limit).list();
    }

    public SellingInProdListObject readSellingInProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                         String npd, String msl, String mss, String cp, String promo) {
        return line(SellingInProdListObject.class, "FSELLIN_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null).pcode(pcode).one();
    }

    public ArrayList<SellingOutProdListObject> readSellingOutProductList(ProductFilterObject filter, FCustmstModel cust, String orderno, String gharga,
                                                                      String npd, String msl, String mss, String cp, String promo, int offset, int limit) {
        return line(SellingOutProdListObject.class, "FSELLOUT_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null)
                .filter(filter).page(offset, limit).list();
    }

    /**
     * Selling out of consignment stock: only the products the customer holds on consignment.
     */
    public ArrayList<SellingOutProdListObject> readSellingOutProductListCons(ProductFilterObject filter, FCustmstModel cust, String orderno,
                                                                          String gharga, String npd, String msl, String mss, String cp,
                                                                          String promo, int offset, int limit) {
        ProductQuery q = line(SellingOutProdListObject.class, "FSELLOUT_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null);
        // Restricts the list to products with a consigned quantity above zero for the customer;
        // QTY still comes from FSELLOUT_D1.
        q.and("FMASTER.PCODE IN (SELECT PCODE FROM FSTOCK_KONSINYASI WHERE CUSTNO = ? AND QTY_CONSIGNED > 0)", cust.getCUSTNO());
        return q.filter(filter).page(offset, limit).list();
    }

    public SellingOutProdListObject readSellingOutProdList(String pcode, FCustmstModel cust, String orderno, String gharga,
                                                           String npd, String msl, String mss, String cp, String promo) {
        return line(SellingOutProdListObject.class, "FSELLOUT_D1", cust, orderno, gharga, npd, msl, mss, cp, promo, null).pcode(pcode).one();
    }

    // ============================== Stock counts and shelving ==============================

    /**
     * The outlet (flagStockout "Y") or warehouse ("N") stock counted at the customer, one row per
     * product and expiry date counted (one row for a product not counted yet). With
     * isProductOneUse, products whose quota (FPOU) the customer has used up are left out.
     */
    public ArrayList<OutletStockProdListObject> readOutletStockProductList(ProductFilterObject filter, FCustmstModel cust, String npd, String msl,
                                                                        String mss, String cp, String promo, String flagStockout,
                                                                        ArrayList<String> pcodeComodity, boolean isProductOneUse,
                                                                        int offset, int limit) {
        // outletStock's LEFT JOIN yields one row per FSTOKOUT row of the customer and flag, or a
        // single row with empty stock columns for a product never counted.
        ProductQuery q = outletStock(cust, npd, msl, mss, cp, promo, flagStockout);
        if (isProductOneUse) {
            // Leaves a product out when some FPOU program running on App's transaction date covers
            // the customer and the product's MAX_QTY is at most the customer's FKPL_D1_MTD
            // quantity. MAX_QTY 10 against MTD quantities of 6 and 4 excludes it, while a sum of 9
            // keeps it.
            q.and("FMASTER.PCODE NOT IN (SELECT P.PCODE FROM FPOU_PRODUCT P " +
                    "INNER JOIN FPOU_H H ON H.ID = P.ID AND ? BETWEEN H.BEGDATE AND H.ENDDATE " +
                    "INNER JOIN FPOU_D3 C ON C.ID = P.ID AND C.CUSTNO = ? " +
                    "WHERE P.MAX_QTY <= (SELECT IFNULL(SUM(M.QTY), 0) FROM FKPL_D1_MTD M WHERE M.CUSTNO = ? AND M.PCODE = P.PCODE))",
                    App.getfParamModel().getTRANSDATE(), cust.getCUSTNO(), cust.getCUSTNO());
        }
        // Set on the field directly, so each product's expiry rows stay together in date order.
        q.order = " ORDER BY FMASTER.PCODE, FSTOKOUT.TGL_EXP";
        // filter runs after the order is set, so a name sort chosen in the filter replaces it;
        // pcodeComodity products are left out as well.
        return q.commodity(cust, pcodeComodity).filter(filter).page(offset, limit).list();
    }

    /**
     * The product's warehouse stock count (FLAG_STOCKOUT "N").
     */
    public OutletStockProdListObject readOutletStockProdList(String pcode, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        // Fixed to the warehouse count. When the product has several counted rows, LIMIT 1 returns
        // just one of them.
        return outletStock(cust, npd, msl, mss, cp, promo, "N").pcode(pcode).one();
    }

    /**
     * The product's outlet stock count for one expiry date (FLAG_STOCKOUT as App holds it).
     */
    public OutletStockProdListObject readOutletStockProdList(String pcode, String tglExp, FCustmstModel cust, String npd, String msl, String mss,
                                                             String cp, String promo) {
        // The IFNULL test means that passing "" picks the row of a product not counted yet or
        // counted without an expiry date.
        return outletStock(cust, npd, msl, mss, cp, promo, App.getFlagstockout()).pcode(pcode)
                .and("IFNULL(FSTOKOUT.TGL_EXP, '') = ?", tglExp).one();
    }

    public ArrayList<StockOnHandProdListObject> readStockOnHandProductList(ProductFilterObject filter, FCustmstModel cust, String npd, String msl,
                                                                        String mss, String cp, String promo, int offset, int limit) {
        // stockOnHand reads the customer's FSTOKOUT_SOH quantities; no document key is involved.
        return stockOnHand(cust, npd, msl, mss, cp, promo).filter(filter).page(offset, limit).list();
    }

    public StockOnHandProdListObject readStockOnHandProdList(String pcode, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        return stockOnHand(cust, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    /**
     * Products for the quantity shelving of rack rakid.
     */
    public ArrayList<ShelvingQtyProdListObject> readShelvingQtyProductList(ProductFilterObject filter, FCustmstModel cust, String npd, String msl,
                                                                        String mss, String cp, String promo, String rakid,
                                                                        ArrayList<String> pcodeComodity, int offset, int limit) {
        // visit builds a row without prices, so products without a price are listed too.
        ProductQuery q = visit(ShelvingQtyProdListObject.class, cust, npd, msl, mss, cp, promo);
        // Each expression is a bare placeholder, so every row repeats the bound rack, customer and
        // outlet group; their values enter colArgs in this order.
        q.col("RAKID", "?", rakid).col("CUSTNO", "?", cust.getCUSTNO()).col("GROUPOUT", "?", cust.getGRUPOUT());
        // QTY and XQTY come from the quantity shelving lines of this rack and customer, and the
        // ordered filter keeps products with a positive quantity there.
        q.detail("FSHELVING_QTY_D", "QTY", "XQTY", "D.RAKID = ? AND D.CUSTNO = ?", rakid, cust.getCUSTNO());
        return q.commodity(cust, pcodeComodity).filter(filter).page(offset, limit).list();
    }

    /**
     * The products registered on the rack (FSHELFING_REGIST) that are shelved.
     */
    public ArrayList<ShelvingProdListObject> readProductShelvingList(ProductFilterObject filter, FCustmstModel cust, FShelfingHModel rack, String npd,
                                                                   String msl, String mss, String cp, String promo, int offset, int limit) {
        // shelving keeps only products registered in FSHELFING_REGIST for the rack's RAKID and the
        // customer.
        return shelving(cust, rack, npd, msl, mss, cp, promo).filter(filter).page(offset, limit).list();
    }

    public ShelvingProdListObject readProductShelvingList(String pcode, FCustmstModel cust, FShelfingHModel rack, String npd, String msl,
                                                          String mss, String cp, String promo) {
        return shelving(cust, rack, npd, msl, mss, cp, promo).pcode(pcode).one();
    }

    /**
     * The products that can be registered on a rack of the customer.
     */
    public ArrayList<ShelvingRegistProdListObject> readShelvingRegistProductList(ProductFilterObject filter, FCustmstModel cust, FShelfingHModel rack,
                                                                               String npd, String msl, String mss, String cp, String promo,
                                                                               int offset, int limit) {
        // Rows come from visit alone: the customer's columns and program marks, without prices.
        return visit(ShelvingRegistProdListObject.class, cust, npd, msl, mss, cp, promo).filter(filter).page(offset, limit).list();
    }

    // ============================== Van stock request ==============================

    /**
     * Products for a van stock request, with what the request (FSTOCKVAN_D) asks for (QTY), what
     * was approved (QTY_A) and what was received (QTY_S).
     */
    public ArrayList<RequestStockvanProdListObject> readRequestStockvanProductList(ProductFilterObject filter, FStockvanHModel header, int offset, int limit) {
        // stockvan builds rows without customer columns, so the history, MTD and item target
        // filters have no effect here.
        return stockvan(header).filter(filter).page(offset, limit).list();
    }

    public RequestStockvanProdListObject readRequestStockvanProductList(String pcode, FStockvanHModel header) {
        // Reads the product against the request even when the request has no line for it; the
        // quantities are then 0 and the text forms ''.
        return stockvan(header).pcode(pcode).one();
    }

    // ============================== Competitors, availability, master ==============================

    /**
     * Competitor products (FPCKOMPT.PCODE); FLAG "Y" when their price was compared at the customer
     * (FPRICE_PROD_KOMP_H).
     */
    public ArrayList<CompetitorProdListObject> readCompetitorProdList(ProductFilterObject filter, FCustmstModel cust, int offset, int limit) {
        // competitor makes no status call, so the program filters cover every program of their
        // kind, and without customer the history filters are skipped.
        return competitor(cust).filter(filter).page(offset, limit).list();
    }

    public CompetitorProdListObject readCompetitorProdList(String pcode, FCustmstModel cust) {
        return competitor(cust).pcode(pcode).one();
    }

    /**
     * The salesman's own products compared with a competitor product (FPCKOMPT), at their price
     * for the price group.
     */
    public ArrayList<ProdPrinciplePriceComparisonListObject> readProdPrinciplePriceComparisonList(String pcodeKomp, String gharga) {
        // A bare ProductQuery: only code, name and the columns defined here, with no program marks
        // or customer columns.
        ProductQuery q = new ProductQuery(ProdPrinciplePriceComparisonListObject.class);
        q.col("FILE_NEW", "IFNULL(FMASTER.FILE_NEW, '')")
                .col("PRICE", "IFNULL((SELECT FPRICE.SELPRICE1 FROM FPRICE WHERE FPRICE.PCODE = FMASTER.PCODE AND FPRICE.GHARGA = ?), 0)", gharga);
        // The own products paired with the competitor code pcodeKomp are found in FPCKOMPT's KODE
        // column.
        return q.and("FMASTER.PCODE IN (SELECT KODE FROM FPCKOMPT WHERE PCODE = ?)", pcodeKomp).list();
    }

    /**
     * Products whose availability is checked at the customer: the salesman's own products that
     * have competitors (FLAG_COMP "N") and those competitors ("Y"), with what FKOMP_AV holds for
     * the customer. variant is FMASTER.MG2, brand FMASTER.BRAND; "" means any.
     */
    public ArrayList<AvailibilityListObject> readAvailibilityList(String variant, String brand, int offset, int limit) {
        ProductQuery q = new ProductQuery(AvailibilityListObject.class);
        // The customer comes from App rather than from a parameter, so App's current customer must
        // be set before the call.
        String custno = App.getfCustmstModel().getCUSTNO();
        // FLAG_COMP is 'Y' for a code found in FPCKOMPT's PCODE column and 'N' otherwise; each of
        // the three FKOMP_AV columns binds the customer number once.
        q.col("FLAG_COMP", "CASE WHEN FMASTER.PCODE IN (SELECT PCODE FROM FPCKOMPT) THEN 'Y' ELSE 'N' END")
                .col("HARGA_NORMAL", "IFNULL((SELECT A.HARGA_NORMAL FROM FKOMP_AV A WHERE A.CUSTNO = ? AND A.PCODE = FMASTER.PCODE), 0)", custno)
                .col("HARGA_PROMO", "IFNULL((SELECT A.HARGA_PROMO FROM FKOMP_AV A WHERE A.CUSTNO = ? AND A.PCODE = FMASTER.PCODE), 0)", custno)
                .col("NOTE", "IFNULL((SELECT A.NOTE FROM FKOMP_AV A WHERE A.CUSTNO = ? AND A.PCODE = FMASTER.PCODE), '')", custno);
        // Both sides of FPCKOMPT are listed: the PCODE column and the KODE column paired with it.
        q.and("FMASTER.PCODE IN (SELECT KODE FROM FPCKOMPT UNION SELECT PCODE FROM FPCKOMPT)");
        // A null or empty variant or brand adds no condition.
        if (variant != null && !variant.isEmpty()) q.and("FMASTER.MG2 = ?", variant);
        if (brand != null && !brand.isEmpty()) q.and("FMASTER.BRAND = ?", brand);
        // Orders by the FLAG_COMP alias, so rows marked 'N' come before those marked 'Y', each
        // group in code order.
        q.order = " ORDER BY FLAG_COMP, FMASTER.PCODE";
        return q.page(offset, limit).list();
    }

    public ArrayList<AvailibilityListObject> readAvailibilityList(AvailibilityFilterObject filter, int offset, int limit) {
        return readAvailibilityList(filter.getVariant(), filter.getBrand(), offset, limit);
    }

    /**
     * The product master list, of one product line or ("") of all.
     */
    public ArrayList<ProductObject> readProductList(ProductFilterObject filter, String prlin, int offset, int limit) {
        ProductQuery q = new ProductQuery(ProductObject.class);
        // No prices or customer columns are added, only this master column, the program marks and
        // FLAGNEW.
        q.col("PRM_FLAG_BUNDLING", "IFNULL(FMASTER.PRM_FLAG_BUNDLING, '')");
        // With every list null, status marks membership of every MSL, MSS, NPD and CP program and
        // builds no FLAGSDEAL, while newProduct sets FLAGNEW from FMASTER.FLAG_NEW.
        q.status(null, null, null, null, null, null).newProduct();
        // prlin is dereferenced here, so it must not be null.
        if (!prlin.isEmpty()) q.and("FMASTER.PRLIN = ?", prlin);
        return q.filter(filter).page(offset, limit).list();
    }

    public ArrayList<ProductListObject> readProductListByPrlin(String prlin) {
        // No paging, filter or sort is applied: every product of the line is returned in code
        // order, with its FILE_NEW.
        return new ProductQuery(ProductListObject.class).col("FILE_NEW", "IFNULL(FMASTER.FILE_NEW, '')").and("FMASTER.PRLIN = ?", prlin).list();
    }

    // ============================== Suggestions ==============================

    /**
     * What the customer should still order of its NPD, MSL and MSS products: the largest target
     * (MIN_QTY) of the programs a product is in, less what the customer ordered in this visit
     * (QTY_BUY), next to its stock counted at the outlet (QTY_STOCK).
     */
    public ArrayList<SuggestionProdListObject> readOrderSuggestionProductList(FCustmstModel cust, String gharga, String npd, String msl, String mss) {
        return suggestion("FORDER_D1", cust, gharga, npd, msl, mss);
    }

    /**
     * As readOrderSuggestionProductList, for the van sales (FJUAL_D1).
     */
    public ArrayList<SuggestionProdListObject> readJualSuggestionProductList(FCustmstModel cust, String gharga, String npd, String msl, String mss) {
        return suggestion("FJUAL_D1", cust, gharga, npd, msl, mss);
    }

    private ArrayList<SuggestionProdListObject> suggestion(String orderTable, FCustmstModel cust, String gharga, String npd, String msl, String mss) {
        // Nothing here pages or filters. Every priced product whose largest program target exceeds
        // what the customer bought is returned.
        ProductQuery q = new ProductQuery(SuggestionProdListObject.class);
        // FLAGNEW marks the NPD products here.
        ArrayList<String> args = new ArrayList<>();
        // This column comes before customer() runs newProduct, and a column name is taken only
        // once, so the master's FLAG_NEW mark is not used in this list.
        q.col("FLAGNEW", "CASE WHEN FMASTER.PCODE IN (" + program("FNPD_PRODUCT", npd, args) + ") THEN 'Y' ELSE 'N' END", args);
        // status gets only msl and mss, so FLAGNPD and FLAGCP mark membership of every program of
        // their kind, and priced keeps only products priced for the customer or for gharga.
        priced(q.master().status(null, msl, mss, null, null, null).customer(cust), cust, gharga);
        // Each target is the highest MIN_QTY among the product's rows in the given programs, and 0
        // when it has none; a fresh args list per column keeps each column's bound IDs apart.
        q.col("TARGETNPD", programTarget("FNPD_PRODUCT", npd, args = new ArrayList<>()), args);
        q.col("TARGETMSL", programTarget("FMSL_PRODUCT", msl, args = new ArrayList<>()), args);
        q.col("TARGETMSS", programTarget("FMSS_PRODUCT", mss, args = new ArrayList<>()), args);
        // QTY_STOCK sums all of the customer's FSTOKOUT rows, outlet and warehouse counts alike,
        // because FLAG_STOCKOUT is not tested.
        q.col("QTY_STOCK", "IFNULL((SELECT SUM(S.QTY) FROM FSTOKOUT S WHERE S.CUSTNO = ? AND S.PCODE = FMASTER.PCODE), 0)", cust.getCUSTNO());
        // bought counts only the regular lines of the given table for the customer, across all its
        // documents; a NULL FLAG_PROMO counts as regular.
        String bought = "IFNULL((SELECT SUM(D.QTY) FROM " + orderTable + " D WHERE D.CUSTNO = ? AND D.PCODE = FMASTER.PCODE "
                + "AND IFNULL(D.FLAG_PROMO, 'N') = 'N'), 0)";
        // QTY_BUY and QTY carry the same sum, and each use binds the customer number again.
        q.col("QTY_BUY", bought, cust.getCUSTNO()).col("QTY", bought, cust.getCUSTNO());
        ArrayList<String> toOrderArgs = new ArrayList<>();
        // SQLite's multi-argument MAX takes the largest target: NPD 12, MSL 6 and MSS 0 with 5
        // bought gives 12 - 5 = 7. A product in no given program has targets of 0, so its value is
        // minus what was bought and it drops out.
        String toOrder = "MAX(" + programTarget("FNPD_PRODUCT", npd, toOrderArgs) + ", " + programTarget("FMSL_PRODUCT", msl, toOrderArgs) + ", "
                + programTarget("FMSS_PRODUCT", mss, toOrderArgs) + ") - " + bought;
        // The customer number goes last because bought's placeholder follows all of the target
        // placeholders in toOrder.
        toOrderArgs.add(cust.getCUSTNO());
        q.col("QTY_SUGGEST", toOrder, toOrderArgs);
        // The same expression and values are reused in WHERE, so only products with something left
        // to order are returned; addAll copies the values into whereArgs.
        return q.and(toOrder + " > 0", toOrderArgs).list();
    }

    // ============================== Row builders ==============================

    // Regular (flagPromo "N") or bonus ("Y") line of a sales order in FORDER_D1.
    private <T> ProductQuery order(Class<T> type, FCustmstModel cust, String orderno, String gharga, String npd, String msl, String mss, String cp,
                        String promo, String relIds, String flagPromo) {
        // sales adds prices, program marks and customer columns; the detail then restricts QTY and
        // XQTY to lines with the given FLAG_PROMO.
        ProductQuery q = sales(type, cust, gharga, npd, msl, mss, cp, promo, relIds);
        q.detail("FORDER_D1", "QTY", "XQTY", "D.ORDERNO = ? AND D.FLAG_PROMO = ?", orderno, flagPromo);
        // NOTE is the REMARK of the first matching order line; orderno and flagPromo are bound in
        // that order.
        q.col("NOTE", "IFNULL((SELECT D.REMARK FROM FORDER_D1 D WHERE D.ORDERNO = ? AND D.PCODE = FMASTER.PCODE AND D.FLAG_PROMO = ? LIMIT 1), '')",
                orderno, flagPromo);
        return q;
    }

    // Regular line of a van sale in FJUAL_D1.
    private ProductQuery canvas(FCustmstModel cust, String orderno, String gharga, String npd, String msl, String mss, String cp, String promo, String relIds) {
        ProductQuery q = sales(CanvasProdListObject.class, cust, gharga, npd, msl, mss, cp, promo, relIds);
        // STOCKVAN is the van stock as stored in FMASTER; readCanvasProductListCons defines its
        // own STOCKVAN because it does not go through canvas.
        q.col("STOCKVAN", "IFNULL(FMASTER.STOCK, 0)");
        // Only regular lines are read: bonus, gift and sample lines stay out of QTY and out of the
        // ordered filter, and IFNULL makes a NULL flag count as not set.
        return q.detail("FJUAL_D1", "QTY", "XQTY", "D.ORDERNO = ? AND IFNULL(D.FLAG_PROMO, 'N') = 'N' AND IFNULL(D.FLAG_GIFT, 'N') <> 'Y' " +
                "AND IFNULL(D.FLAG_SAMPLE, 'N') <> 'Y'", orderno);
    }

    // Gift (flag FLAG_GIFT) or sample (FLAG_SAMPLE) line of a van sale in FJUAL_D1.
    private <T> ProductQuery canvasLine(Class<T> type, String flag, String orderno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        // No prices are added, so gift and sample lines are read whatever the product's price.
        ProductQuery q = visit(type, cust, npd, msl, mss, cp, promo);
        q.col("STOCK", "IFNULL(FMASTER.STOCK, 0)");
        // flag is spliced into the SQL text, so only a column name such as FLAG_GIFT or
        // FLAG_SAMPLE may be passed.
        return q.detail("FJUAL_D1", "QTY", "XQTY", "D.ORDERNO = ? AND D." + flag + " = 'Y'", orderno);
    }

    // Line of a document keyed by DOCNO (gift or sample request).
    private <T> ProductQuery document(Class<T> type, String table, String docno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        ProductQuery q = visit(type, cust, npd, msl, mss, cp, promo);
        q.col("STOCK", "IFNULL(FMASTER.STOCK, 0)");
        // QTY sums every line of the document for the product, so lines of 2 and 3 read as 5.
        return q.detail(table, "QTY", "XQTY", "D.DOCNO = ?", docno);
    }

    // Line of a document keyed by ORDERNO (topping up, display, distribution, selling in / out).
    private <T> ProductQuery line(Class<T> type, String table, FCustmstModel cust, String orderno, String gharga, String npd, String msl, String mss,
                       String cp, String promo, String relIds) {
        ProductQuery q = sales(type, cust, gharga, npd, msl, mss, cp, promo, relIds);
        // NOTE is taken from the document's first line for the product, with no flag test, while
        // QTY sums all of them.
        q.col("NOTE", "IFNULL((SELECT D.NOTE FROM " + table + " D WHERE D.ORDERNO = ? AND D.PCODE = FMASTER.PCODE LIMIT 1), '')", orderno);
        return q.detail(table, "QTY", "XQTY", "D.ORDERNO = ?", orderno);
    }

    private ProductQuery giftOutside(String docno, String custno, String npd, String msl, String mss, String cp, String promo) {
        // master and status run without customer: no customer number is stored, so filter skips
        // the history filters, and FLAGNEW is not built either.
        ProductQuery q = new ProductQuery(GiftProdListObject.class).master().status(npd, msl, mss, cp, promo, null);
        q.col("STOCK", "IFNULL(FMASTER.STOCK, 0)");
        // Lines are keyed by both the document and the outlet code, bound in that order.
        return q.detail("FGIFT_OUTSIDE_D", "QTY", "XQTY", "D.DOCNO = ? AND D.CUSTNO = ?", docno, custno);
    }

    private ProductQuery swap(String docno, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        ProductQuery q = visit(SwapProdListObject.class, cust, npd, msl, mss, cp, promo);
        q.detail("FSWAP_D", "QTY", "XQTY", "D.DOCNO = ? AND D.CUSTNO = ?", docno, cust.getCUSTNO());
        // Each of the five columns runs its own subquery on the first FSWAP_D line for the
        // product, binding docno and the customer again for each column.
        for (String c : new String[]{"REASON", "NOTE", "PHOTO", "SIGN", "STATUS"}) {
            q.col(c, "IFNULL((SELECT D." + c + " FROM FSWAP_D D WHERE D.DOCNO = ? AND D.CUSTNO = ? AND D.PCODE = FMASTER.PCODE LIMIT 1), '')",
                    docno, cust.getCUSTNO());
        }
        return q;
    }

    private ProductQuery swapTo(FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        ProductQuery q = visit(SwapToProdListObject.class, cust, npd, msl, mss, cp, promo);
        // The left join matches the swap entry for App's transaction date, so products without one
        // still appear, with empty swap columns.
        q.join(" LEFT JOIN FTUKAR_PRODUK T ON T.CUSTNO = ? AND T.PCODEA = FMASTER.PCODE AND T.TGL_TUKAR = ?",
                cust.getCUSTNO(), App.getfParamModel().getTRANSDATE());
        q.col("PCODEA", "IFNULL(T.PCODEA, '')").col("PCODENAMEA", "IFNULL(T.PCODENAMEA, '')").col("QTYA", "IFNULL(T.QTYA, 0)")
                .col("PCODEB", "IFNULL(T.PCODEB, '')").col("PCODENAMEB", "IFNULL(T.PCODENAMEB, '')").col("QTYB", "IFNULL(T.QTYB, 0)")
                .col("REASON", "IFNULL(T.REASON, '')").col("FT", "IFNULL(T.FT, '')");
        return q;
    }

    private ProductQuery ret(FCustmstModel cust, String returno, String npd, String msl, String mss, String cp, String promo) {
        // QTY and XQTY come from the return's FRETUR_D lines keyed by RETURNO, with no customer
        // test.
        return visit(ReturnProdListObject.class, cust, npd, msl, mss, cp, promo).detail("FRETUR_D", "QTY", "XQTY", "D.RETURNO = ?", returno);
    }

    private ProductQuery outletStock(FCustmstModel cust, String npd, String msl, String mss, String cp, String promo, String flagStockout) {
        ProductQuery q = visit(OutletStockProdListObject.class, cust, npd, msl, mss, cp, promo);
        // The flag is part of the join rather than of WHERE, so a product counted only under the
        // other flag still appears once, with empty stock.
        q.join(" LEFT JOIN FSTOKOUT ON FSTOKOUT.PCODE = FMASTER.PCODE AND FSTOKOUT.CUSTNO = ? AND FSTOKOUT.FLAG_STOCKOUT = ?",
                cust.getCUSTNO(), flagStockout);
        // Missing counts read as 0 for quantities and '' for text forms and dates; LASTSTOCK comes
        // from the customer's first FKPL row for the product.
        q.col("STOCK", "IFNULL(FSTOKOUT.QTY, 0)").col("XSTOCK", "IFNULL(FSTOKOUT.XQTY, '')")
                .col("BADSTOCK", "IFNULL(FSTOKOUT.BAD_QTY, 0)").col("XBADSTOCK", "IFNULL(FSTOKOUT.BAD_XQTY, '')")
                .col("TGL_EXP", "IFNULL(FSTOKOUT.TGL_EXP, '')").col("TGL_EXP_BAD", "IFNULL(FSTOKOUT.TGL_EXP_BAD, '')")
                .col("FLAG_STOCKOUT", "IFNULL(FSTOKOUT.FLAG_STOCKOUT, '')")
                .col("LASTSTOCK", "IFNULL((SELECT K.LAST_STOCK FROM FKPL K WHERE K.CUSTNO = ? AND K.PCODE = FMASTER.PCODE LIMIT 1), 0)", cust.getCUSTNO());
        // outletStock has no document detail, so for the ordered filter a row counts as ordered
        // when its counted quantity is above zero.
        q.orderedBy("FSTOKOUT.QTY > 0");
        return q;
    }

    private ProductQuery stockOnHand(FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        ProductQuery q = visit(StockOnHandProdListObject.class, cust, npd, msl, mss, cp, promo);
        // FSTOKOUT_SOH is keyed by customer only, so QTY and XQTY cover every on-hand line of the
        // customer for the product.
        q.detail("FSTOKOUT_SOH", "QTY", "XQTY", "D.CUSTNO = ?", cust.getCUSTNO());
        // STOCK carries the same sum as QTY, and XSTOCK the first line's text quantity.
        q.col("STOCK", "IFNULL((SELECT SUM(D.QTY) FROM FSTOKOUT_SOH D WHERE D.CUSTNO = ? AND D.PCODE = FMASTER.PCODE), 0)", cust.getCUSTNO())
                .col("XSTOCK", "IFNULL((SELECT D.XQTY FROM FSTOKOUT_SOH D WHERE D.CUSTNO = ? AND D.PCODE = FMASTER.PCODE LIMIT 1), '')", cust.getCUSTNO());
        return q;
    }

    private ProductQuery shelving(FCustmstModel cust, FShelfingHModel rack, String npd, String msl, String mss, String cp, String promo) {
        ProductQuery q = visit(ShelvingProdListObject.class, cust, npd, msl, mss, cp, promo);
        // RAKID is taken from the rack header model and the customer number from the customer,
        // bound in that order.
        return q.and("FMASTER.PCODE IN (SELECT PCODE FROM FSHELFING_REGIST WHERE RAKID = ? AND CUSTNO = ?)", rack.getRAKID(), cust.getCUSTNO());
    }

    private ProductQuery stockvan(FStockvanHModel header) {
        // No master or customer columns are added: the program marks cover every program, FLAGNEW
        // comes from the master's flag, and the request quantities follow.
        ProductQuery q = new ProductQuery(RequestStockvanProdListObject.class).status(null, null, null, null, null, null).newProduct();
        q.col("PRM_FLAG_BUNDLING", "IFNULL(FMASTER.PRM_FLAG_BUNDLING, '')");
        // The same key is spliced into four more subqueries, and each binds DOCNO then TGL_STOCK
        // to match its two placeholders.
        String key = "D.DOCNO = ? AND D.TGL_STOCK = ?";
        // detail adds the requested QTY and XQTY, and makes a positive requested quantity the
        // ordered condition.
        q.detail("FSTOCKVAN_D", "QTY", "XQTY", key, header.getDOCNO(), header.getTGL_STOCK());
        // The approved (QTY_A) and received (QTY_S) amounts are summed like QTY, while their text
        // forms come from the first line.
        q.col("QTYA", "IFNULL((SELECT SUM(D.QTY_A) FROM FSTOCKVAN_D D WHERE " + key + " AND D.PCODE = FMASTER.PCODE), 0)", header.getDOCNO(), header.getTGL_STOCK())
                .col("XQTYA", "IFNULL((SELECT D.XQTY_A FROM FSTOCKVAN_D D WHERE " + key + " AND D.PCODE = FMASTER.PCODE LIMIT 1), '')", header.getDOCNO(), header.getTGL_STOCK())
                .col("QTYS", "IFNULL((SELECT SUM(D.QTY_S) FROM FSTOCKVAN_D D WHERE " + key + " AND D.PCODE = FMASTER.PCODE), 0)", header.getDOCNO(), header.getTGL_STOCK())
                .col("XQTYS", "IFNULL((SELECT D.XQTY_S FROM FSTOCKVAN_D D WHERE " + key + " AND D.PCODE = FMASTER.PCODE LIMIT 1), '')", header.getDOCNO(), header.getTGL_STOCK());
        return q;
    }

    private ProductQuery competitor(FCustmstModel cust) {
        ProductQuery q = new ProductQuery(CompetitorProdListObject.class);
        // FLAG turns 'Y' once any price comparison header of the customer names this product as
        // the competitor product.
        q.col("BRAND", "IFNULL(FMASTER.BRAND, '')").col("MG2", "IFNULL(FMASTER.MG2, '')").col("FILE_NEW", "IFNULL(FMASTER.FILE_NEW, '')")
                .col("FLAG", "CASE WHEN EXISTS (SELECT 1 FROM FPRICE_PROD_KOMP_H H WHERE H.CUSTNO = ? AND H.PCODE_KOMP = FMASTER.PCODE) " +
                        "THEN 'Y' ELSE 'N' END", cust.getCUSTNO());
        // Only codes found in FPCKOMPT's PCODE column are listed.
        return q.and("FMASTER.PCODE IN (SELECT PCODE FROM FPCKOMPT)");
    }

    // A product row at a customer, without prices.
    private <T> ProductQuery visit(Class<T> type, FCustmstModel cust, String npd, String msl, String mss, String cp, String promo) {
        // Columns are built in the order master, program marks, customer history. Because the
        // first definition of a name wins, a later col with the same name cannot replace one of
        // these.
        return new ProductQuery(type).master().status(npd, msl, mss, cp, promo, null).customer(cust);
    }

    // A product row at a customer with its selling prices; only products priced for the customer.
    private <T> ProductQuery sales(Class<T> type, FCustmstModel cust, String gharga, String npd, String msl, String mss, String cp, String promo, String relIds) {
        // relIds reaches status only; priced then adds the price join and the five price columns.
        return priced(new ProductQuery(type).master().status(npd, msl, mss, cp, promo, relIds).customer(cust), cust, gharga);
    }

    // The selling prices; only products priced for the customer.
    private ProductQuery priced(ProductQuery q, FCustmstModel cust, String gharga) {
        // The customer's price group first, the salesman's (gharga) when it has no priced row.
        q.join(" INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND FPRICE.GHARGA = (SELECT P.GHARGA FROM FPRICE P " +
                "WHERE P.PCODE = FMASTER.PCODE AND P.GHARGA IN (?, ?) AND (P.SELPRICE1 > 0 OR P.SELPRICE2 > 0 OR P.SELPRICE3 > 0 " +
                "OR P.SELPRICE4 > 0 OR P.SELPRICE5 > 0) ORDER BY CASE WHEN P.GHARGA = ? THEN 0 ELSE 1 END LIMIT 1)",
                cust.getGHARGA(), gharga, cust.getGHARGA());
        // The join above binds the customer's group, then gharga, then the customer's group again
        // for its ORDER BY. A customer in group B whose prices for a product are all 0, with
        // gharga A priced at 100, gets group A's row, and a product priced in neither group is
        // dropped. The loop names the prices SELLPRICE1 to SELLPRICE5, each 0 when NULL.
        for (int i = 1; i <= 5; i++) {
            q.col("SELLPRICE" + i, "IFNULL(FPRICE.SELPRICE" + i + ", 0)");
        }
        return q;
    }

    // The subquery of the products of the programs in idList; every program when idList is null.
    private String program(String table, String idList, ArrayList<String> args) {
        // A null idList adds no WHERE and so binds nothing. Otherwise inList writes the ID
        // placeholders and appends the IDs to args, which the caller binds together with this
        // fragment.
        return "SELECT PCODE FROM " + table + (idList == null ? "" : " WHERE ID IN (" + inList(idList, args) + ")");
    }

    private String programTarget(String table, String idList, ArrayList<String> args) {
        // Unlike program, a null idList is not read as every program: it goes through inList like
        // any list. The highest MIN_QTY wins, and no matching row gives 0.
        return "IFNULL((SELECT MAX(T.MIN_QTY) FROM " + table + " T WHERE T.PCODE = FMASTER.PCODE AND T.ID IN ("
                + inList(idList, args) + ")), 0)";
    }

    // Placeholders for an ID list as ProductStatusHelper hands it out ("'A', 'B'"); an absent list
    // matches only the empty ID.
    private String inList(String quotedList, ArrayList<String> args) {
        // A null list is replaced by the text of one empty quoted ID before bindList sees it.
        return bindList(quotedList == null ? "''" : quotedList, args);
    }

    private static String marks(List<String> values, ArrayList<String> args) {
        // Writes one placeholder per value, "?, ?, ?" for three codes, and adds the values to args
        // in the same order. An empty list gives "", so callers check for emptiness first.
        StringBuilder s = new StringBuilder();
        for (String v : values) {
            s.append(s.length() == 0 ? "?" : ", ?");
            args.add(v);
        }
        return s.toString();
    }

    /**
     * One product row query. Columns are named as the row object's fields and added only when the
     * object has the field; the SQL's values are bound in the order they appear.
     */
    private final class ProductQuery {
        /**
         * The row class: its declared fields decide which columns are selected, and list and one
         * map the result onto it.
         */
        private final Class<?> type;
        /**
         * The names already selected; has() adds to it, so a second col with the same name is
         * ignored and the first expression stays.
         */
        private final HashSet<String> names = new HashSet<>();
        /**
         * Code and name are always selected and are not in names, so they do not depend on the row
         * class's fields.
         */
        private final StringBuilder cols = new StringBuilder("FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME");
        private final StringBuilder from = new StringBuilder(" FROM FMASTER");
        /**
         * The always-true start lets every and() prefix " AND " without checking whether it is the
         * first condition.
         */
        private final StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        /**
         * Bound values are kept per clause because the clauses are built separately but bound in
         * the order they appear in the final SQL: columns, joins, conditions, limit.
         */
        private final ArrayList<String> colArgs = new ArrayList<>();
        private final ArrayList<String> fromArgs = new ArrayList<>();
        private final ArrayList<String> whereArgs = new ArrayList<>();
        private final ArrayList<String> limitArgs = new ArrayList<>();
        /**
         * Code order by default; filter switches to name order, and two list methods set their own
         * order.
         */
        private String order = " ORDER BY FMASTER.PCODE";
        /**
         * Empty means no limit; page and one set it.
         */
        private String limit = "";
        // What makes a row count as "ordered" for the filter.
        private String ordered = null;
        /**
         * The values of the ordered condition, kept apart until filter copies them into whereArgs.
         */
        private final ArrayList<String> orderedArgs = new ArrayList<>();

        ProductQuery(Class<?> type) {
            this.type = type;
        }

        /**
         * getDeclaredField sees only fields declared by the row class itself, so a field inherited
         * from a superclass does not enable a column. A found field returns true only the first
         * time its name is asked for.
         */
        private boolean has(String name) {
            try {
                type.getDeclaredField(name);
                return names.add(name);
            } catch (NoSuchFieldException e) {
                return false;
            }
        }

        /**
         * Wraps the varargs so that both forms add their values the same way.
         */
        ProductQuery col(String name, String expr, String... args) {
            return col(name, expr, java.util.Arrays.asList(args));
        }

        /**
         * The expression and its values are added together or not at all, so a skipped column
         * leaves no stray bound values, even if the caller already filled its own args list.
         */
        ProductQuery col(String name, String expr, List<String> args) {
            if (has(name)) {
                cols.append(", ").append(expr).append(" AS ").append(name);
                colArgs.addAll(args);
            }
            return this;
        }

        ProductQuery join(String sql, String... args) {
            // Joins are appended in call order and their values are bound in the same order, after
            // all column values and before any condition values.
            from.append(sql);
            Collections.addAll(fromArgs, args);
            return this;
        }

        ProductQuery and(String condition, String... args) {
            return and(condition, java.util.Arrays.asList(args));
        }

        /**
         * Conditions are always added, whatever the row class; the values are copied in, so the
         * caller may reuse its list.
         */
        ProductQuery and(String condition, List<String> args) {
            where.append(" AND ").append(condition);
            whereArgs.addAll(args);
            return this;
        }

        // One product is read whatever its price (e.g. an unpriced bonus product).
        ProductQuery pcode(String pcode) {
            // Only the first INNER JOIN FPRICE, the one priced adds, becomes a LEFT JOIN, so the
            // price columns fall back to 0 through their IFNULL; builders without prices are
            // unaffected. The join must already be in place, so pcode comes after the builder.
            int i = from.indexOf(" INNER JOIN FPRICE ");
            if (i >= 0) from.replace(i, i + " INNER JOIN".length(), " LEFT JOIN");
            return and("FMASTER.PCODE = ?", pcode);
        }

        ProductQuery page(int offset, int count) {
            // This is SQLite's LIMIT offset, count: offset 20 and count 10 give rows 21 to 30 of
            // the sorted result. The numbers are bound as strings, and a second call would bind
            // two values more than the two placeholders.
            limit = " LIMIT ?, ?";
            limitArgs.add(String.valueOf(offset));
            limitArgs.add(String.valueOf(count));
            return this;
        }

        void orderedBy(String condition, String... args) {
            // A later call replaces both the condition and its values, so the last detail or
            // orderedBy decides what ordered means.
            ordered = condition;
            orderedArgs.clear();
            Collections.addAll(orderedArgs, args);
        }

        // The document line's quantity (summed) and its text form, keyed by key (on alias D).
        ProductQuery detail(String table, String qty, String xqty, String key, String... keyArgs) {
            // match ties each subquery to the current product through alias D, so key must be
            // written against D; keyArgs are bound once for each of the up to three uses.
            String match = " FROM " + table + " D WHERE " + key + " AND D.PCODE = FMASTER.PCODE";
            // The quantities of all matching lines add up: lines of 2 and 3 give QTY 5, and no
            // line gives 0.
            col("QTY", "IFNULL((SELECT SUM(D." + qty + ")" + match + "), 0)", keyArgs);
            // Only the first matching line's text form is read, and with xqty null no XQTY column
            // is added.
            if (xqty != null) col("XQTY", "IFNULL((SELECT D." + xqty + match + " LIMIT 1), '')", keyArgs);
            // A product counts as ordered only when some matching line has a quantity above zero,
            // so a line of 0 does not count.
            orderedBy("EXISTS (SELECT 1" + match + " AND D." + qty + " > 0)", keyArgs);
            return this;
        }

        ProductQuery master() {
            col("FILE_NEW", "IFNULL(FMASTER.FILE_NEW, '')");
            col("PRM_FLAG_BUNDLING", "IFNULL(FMASTER.PRM_FLAG_BUNDLING, '')");
            col("FLAGDISC", "IFNULL(FMASTER.FLAGDISC, '')");
            col("FLAGFOCUS", "IFNULL(FMASTER.FLAGFOCUS, '')");
            // STOCKWH is the stored warehouse stock that updateStockWarehouse sets, while STOCKGD
            // below sums FSTOCKGUDANG live and EXPDATE is its earliest non-empty expiry date.
            col("STOCKWH", "IFNULL(FMASTER.STOCK_WH, 0)");
            col("STOCKGD", "IFNULL((SELECT SUM(G.STOCK) FROM FSTOCKGUDANG G WHERE G.PCODE = FMASTER.PCODE), 0)");
            col("EXPDATE", "IFNULL((SELECT MIN(G.EXP_DATE) FROM FSTOCKGUDANG G WHERE G.PCODE = FMASTER.PCODE AND IFNULL(G.EXP_DATE, '') <> ''), '')");
            col("GROWTH", "IFNULL((SELECT G.GROWTH FROM FGROWTH_PRODUCT G WHERE G.PCODE = FMASTER.PCODE), 0)");
            return this;
        }

        // The program marks. A null list stands for every program of that kind.
        ProductQuery status(String npd, String msl, String mss, String cp, String promo, String relIds) {
            // A fresh args list per column keeps each column's IDs next to its own placeholders.
            // The program marks go through program, where null means every program, while
            // FLAGPROMO and FLAG_FILE call inList directly.
            ArrayList<String> args = new ArrayList<>();
            col("FLAGMSL", "CASE WHEN FMASTER.PCODE IN (" + program("FMSL_PRODUCT", msl, args) + ") THEN 'Y' ELSE 'N' END", args);
            col("FLAGMSS", "CASE WHEN FMASTER.PCODE IN (" + program("FMSS_PRODUCT", mss, args = new ArrayList<>()) + ") THEN 'Y' ELSE 'N' END", args);
            args = new ArrayList<>();
            // Marks products of MSS programs whose header has FLAG_CUST 'N'; with mss null every
            // such program counts, otherwise only the listed ones.
            col("FLAG_MSS_OUTLET", "CASE WHEN EXISTS (SELECT 1 FROM FMSS_PRODUCT P INNER JOIN FMSS_H H ON H.ID = P.ID WHERE P.PCODE = FMASTER.PCODE "
                    + "AND H.FLAG_CUST = 'N'" + (mss == null ? "" : " AND P.ID IN (" + inList(mss, args) + ")") + ") THEN 'Y' ELSE 'N' END", args);
            col("FLAGNPD", "CASE WHEN FMASTER.PCODE IN (" + program("FNPD_PRODUCT", npd, args = new ArrayList<>()) + ") THEN 'Y' ELSE 'N' END", args);
            col("FLAGCP", "CASE WHEN FMASTER.PCODE IN (" + program("FGROUP_PROD_CUST_PROMO_PRODUCT", cp, args = new ArrayList<>()) + ") THEN 'Y' ELSE 'N' END", args);
            args = new ArrayList<>();
            col("FLAGPROMO", "CASE WHEN FMASTER.PCODE IN (SELECT PCODE FROM FTPR3_D6 WHERE KODE IN (" + inList(promo, args) + ")) THEN 'Y' ELSE 'N' END", args);
            args = new ArrayList<>();
            // 'Y' when readAllFile would find a file: a brochure, or a file of one of the listed
            // promotions that contains the product.
            col("FLAG_FILE", "CASE WHEN IFNULL(FMASTER.FILE_BROSUR, '') <> '' OR EXISTS (SELECT 1 FROM FTPR3_H H INNER JOIN FTPR3_D6 D ON D.KODE = H.KODE "
                    + "WHERE D.PCODE = FMASTER.PCODE AND H.KODE IN (" + inList(promo, args) + ") AND IFNULL(H.FILE_PROMO, '') <> '') THEN 'Y' ELSE 'N' END", args);
            // Without releases no FLAGSDEAL column is built; a release with ALL_PRD_PCODE 'Y'
            // marks every product, otherwise only the products listed for it.
            if (relIds != null) {
                args = new ArrayList<>();
                col("FLAGSDEAL", "CASE WHEN EXISTS (SELECT 1 FROM M_SDEAL_RLS R WHERE R.REL_ID IN (" + inList(relIds, args) + ") AND (R.ALL_PRD_PCODE = 'Y' "
                        + "OR EXISTS (SELECT 1 FROM M_SDEAL_RP_PRODUCT RP WHERE RP.REL_ID = R.REL_ID AND RP.PCODE = FMASTER.PCODE))) THEN 'Y' ELSE 'N' END", args);
            }
            // The lists are kept for filter, which builds its program conditions from the same IDs
            // as the marks.
            this.npd = npd;
            this.msl = msl;
            this.mss = mss;
            this.cp = cp;
            this.promo = promo;
            this.relIds = relIds;
            return this;
        }

        /**
         * These stay null until status runs, and filter then reads each of them as every program
         * of its kind.
         */
        private String npd, msl, mss, cp, promo, relIds;

        // New product: the master's own mark.
        ProductQuery newProduct() {
            return col("FLAGNEW", "CASE WHEN FMASTER.FLAG_NEW = 'Y' THEN 'Y' ELSE 'N' END");
        }

        // What the customer's history says of the product.
        ProductQuery customer(FCustmstModel cust) {
            String custno = cust.getCUSTNO();
            // kpl closes the subquery and limits it to the customer's first FKPL row for the
            // product; each column binds the customer number for its own copy.
            String kpl = " FROM FKPL K WHERE K.CUSTNO = ? AND K.PCODE = FMASTER.PCODE LIMIT 1)";
            col("PCODEK", "IFNULL((SELECT K.PCODE" + kpl + ", '')", custno);
            col("BELIK", "IFNULL((SELECT K.BELI" + kpl + ", 0)", custno);
            col("LAST_STOCK", "IFNULL((SELECT K.LAST_STOCK" + kpl + ", 0)", custno);
            col("FLAG_PARETO", "IFNULL((SELECT K.FLAG_PARETO" + kpl + ", '')", custno);
            col("KURANG_BELI", "IFNULL((SELECT K.KURANG_BELI" + kpl + ", 0)", custno);
            col("PCODEMTD", "IFNULL((SELECT M.PCODE FROM FKPL_D1_MTD M WHERE M.CUSTNO = ? AND M.PCODE = FMASTER.PCODE LIMIT 1), '')", custno);
            col("ACTUAL_QTY", "IFNULL((SELECT SUM(M.QTY) FROM FKPL_D1_MTD M WHERE M.CUSTNO = ? AND M.PCODE = FMASTER.PCODE), 0)", custno);
            col("TARGET_QTY", "IFNULL((SELECT T.TARGET_QTY FROM FTARGET_D3_PRD T WHERE T.CUSTNO = ? AND T.PCODE = FMASTER.PCODE LIMIT 1), 0)", custno);
            col("TOTQTYS", "IFNULL((SELECT SUM(S.QTY) FROM FSTOKOUT S WHERE S.CUSTNO = ? AND S.PCODE = FMASTER.PCODE), 0)", custno);
            // PLUCODE is looked up by the customer's outlet group, not by its number.
            col("PLUCODE", "IFNULL((SELECT P.PLUCODE FROM FPLU P WHERE P.GROUPOUT = ? AND P.PCODE = FMASTER.PCODE LIMIT 1), '')", cust.getGRUPOUT());
            // The route dates depend on the customer only, so every row carries the same values.
            col("LAST_ROUTE", "IFNULL((SELECT R.LAST_ROUTE FROM FRUTE R WHERE R.CUSTNO = ? LIMIT 1), '')", custno);
            col("NEXT_ROUTE", "IFNULL((SELECT R.NEXT_ROUTE FROM FRUTE R WHERE R.CUSTNO = ? LIMIT 1), '')", custno);
            // PROD_TOP uses App's product TOP mode, while top() uses the mode its caller passes.
            col("PROD_TOP", productTop(cust, App.getProductTOP()), topArgs(cust, App.getProductTOP()));
            // FLAGNEW comes from the master's flag unless an earlier column took the name, as in
            // suggestion.
            newProduct();
            // Stored so that filter can apply the history, MTD and item target filters; rows built
            // without customer skip them.
            this.custno = custno;
            return this;
        }

        private String custno;

        // With a product TOP mode on and lines on the order, only products of the order's TOP.
        ProductQuery top(FCustmstModel cust, String orderno, boolean isExistProductOrder, int productTOP, int masterTOP) {
            // All three must hold: the order already has lines, a product TOP mode is on and
            // masterTOP is positive. Otherwise no TOP condition is added.
            if (isExistProductOrder && productTOP != 0 && masterTOP > 0) {
                // The TOP expression's values come first and the order number after them, matching
                // the order of the placeholders in the condition.
                ArrayList<String> args = new ArrayList<>(topArgs(cust, productTOP));
                args.add(orderno);
                // When the order's regular lines are all on TOP 30, a product whose TOP resolves
                // to 14 is left out.
                and(productTop(cust, productTOP) + " IN (SELECT TOP FROM FORDER_D1 WHERE ORDERNO = ? AND FLAG_PROMO = 'N')", args);
            }
            return this;
        }

        // Products of commodities the outlet type does not take, and those listed, are left out.
        ProductQuery commodity(FCustmstModel cust, ArrayList<String> excluded) {
            if (App.isUsingCommodity()) {
                // A NULL commodity compares as '' against the IDs listed for the customer's outlet
                // type.
                and("IFNULL(FMASTER.COMMODITY_ID, '') NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = ?)", cust.getTYPEOUT());
            }
            // A null or empty list adds nothing.
            if (excluded != null && !excluded.isEmpty()) {
                ArrayList<String> args = new ArrayList<>();
                and("FMASTER.PCODE NOT IN (" + marks(excluded, args) + ")", args);
            }
            return this;
        }

        // The product filter of the list screens.
        ProductQuery filter(ProductFilterObject f) {
            // A null filter leaves the query unchanged.
            if (f == null) return this;
            // Every whitespace-separated word must match the code or the name, so "soap 250" needs
            // both "soap" and "250". A blank keyword splits into one empty word, which is skipped.
            for (String word : f.getKeyword().trim().split("\\s+")) {
                if (!word.isEmpty()) and("(FMASTER.PCODE LIKE ? OR FMASTER.PCODENAME LIKE ?)", "%" + word + "%", "%" + word + "%");
            }
            ArrayList<String> args = new ArrayList<>();
            // These conditions use the lists stored by status; without a status call they cover
            // every program of their kind.
            if (f.isMsl()) and("FMASTER.PCODE IN (" + program("FMSL_PRODUCT", msl, args) + ")", args);
            if (f.isMss()) and("FMASTER.PCODE IN (" + program("FMSS_PRODUCT", mss, args = new ArrayList<>()) + ")", args);
            if (f.isNpd()) and("FMASTER.PCODE IN (" + program("FNPD_PRODUCT", npd, args = new ArrayList<>()) + ")", args);
            if (f.isCp()) and("FMASTER.PCODE IN (" + program("FGROUP_PROD_CUST_PROMO_PRODUCT", cp, args = new ArrayList<>()) + ")", args);
            if (f.isPromo()) {
                args = new ArrayList<>();
                // promo goes through inList even when null, and when releases are present the
                // sales deal test is OR-ed in.
                String sql = "FMASTER.PCODE IN (SELECT PCODE FROM FTPR3_D6 WHERE KODE IN (" + inList(promo, args) + "))";
                if (relIds != null) {
                    sql = "(" + sql + " OR EXISTS (SELECT 1 FROM M_SDEAL_RLS R WHERE R.REL_ID IN (" + inList(relIds, args) + ") AND (R.ALL_PRD_PCODE = 'Y' "
                            + "OR EXISTS (SELECT 1 FROM M_SDEAL_RP_PRODUCT RP WHERE RP.REL_ID = R.REL_ID AND RP.PCODE = FMASTER.PCODE))))";
                }
                and(sql, args);
            }
            if (f.isDiscount()) and("FMASTER.FLAGDISC = 'Y'");
            // custno is null unless customer ran, and then the history, MTD and item target
            // filters are skipped.
            if (custno != null) {
                if (f.isHistory()) and("FMASTER.PCODE IN (SELECT PCODE FROM FKPL WHERE CUSTNO = ?)", custno);
                if (f.isMtd()) and("FMASTER.PCODE IN (SELECT PCODE FROM FKPL_D1_MTD WHERE CUSTNO = ?)", custno);
                if (f.isItemtrgt()) and("FMASTER.PCODE IN (SELECT PCODE FROM FTARGET_D3_PRD WHERE CUSTNO = ?)", custno);
            }
            // Applied only when the builder set an ordered condition through detail or orderedBy.
            if (f.isOrdered() && ordered != null) and(ordered, orderedArgs);
            // These filter fields are dereferenced, so they must not be null; an empty string
            // skips each one.
            if (!f.getPrlin().isEmpty()) and("FMASTER.PRLIN = ?", f.getPrlin());
            if (!f.getBrand().isEmpty()) and("FMASTER.BRAND = ?", f.getBrand());
            if (!f.getCategory().isEmpty()) and("FMASTER.MG1 = ?", f.getCategory());
            if (!f.getProdSalesCat().isEmpty()) and("FMASTER.PRM_REPORT_NAME3 = ?", f.getProdSalesCat());
            // Only PCODENAME changes the order; any other sort value keeps the current one.
            if (f.getSortBy().contentEquals("PCODENAME")) order = " ORDER BY FMASTER.PCODENAME";
            return this;
        }

        private String sql() {
            // The text parts are joined in the same order that args() binds their values.
            return "SELECT " + cols + from + where + order + limit;
        }

        private String[] args() {
            // Columns, joins, conditions and limit, mirroring sql(); a value added to the wrong
            // list would shift every placeholder after it.
            ArrayList<String> all = new ArrayList<>(colArgs);
            all.addAll(fromArgs);
            all.addAll(whereArgs);
            all.addAll(limitArgs);
            return all.toArray(new String[0]);
        }

        @SuppressWarnings("unchecked")
        <T> ArrayList<T> list() {
            // The cast to the caller's T is unchecked, so T must match the class given to the
            // constructor.
            return fieldToObjects(sql(), args(), (Class<T>) type);
        }

        @SuppressWarnings("unchecked")
        <T> T one() {
            // one() overrides any page: the limit becomes a literal 1, and page's values are
            // dropped so that no extra value is bound.
            limit = " LIMIT 1";
            limitArgs.clear();
            return fieldToObject(sql(), args(), (Class<T>) type);
        }
    }

    // The term of payment a product takes at the customer: by product line (mode 2, FTOP_BY_PRLIN)
    // or the product's own PTOP (otherwise); the customer's CTERM when there is none.
    private static String productTop(FCustmstModel cust, int productTOP) {
        // Mode 2 resolves the TOP per product line from FTOP_BY_PRLIN for the customer, and an
        // empty or missing entry falls back to CTERM.
        if (productTOP == 2) {
            return "IFNULL((SELECT T.TOP FROM FTOP_BY_PRLIN T WHERE T.CUSTNO = ? AND T.PRLIN = FMASTER.PRLIN AND IFNULL(T.TOP, '') <> ''), ?)";
        }
        // Any other mode uses the product's PTOP and falls back to CTERM when PTOP is NULL or
        // empty: PTOP '' with CTERM '30' gives '30'.
        return "CASE WHEN IFNULL(FMASTER.PTOP, '') <> '' THEN FMASTER.PTOP ELSE ? END";
    }

    private static List<String> topArgs(FCustmstModel cust, int productTOP) {
        ArrayList<String> args = new ArrayList<>();
        // The values follow productTop's placeholders: the customer number and CTERM in mode 2,
        // CTERM alone otherwise.
        if (productTOP == 2) args.add(cust.getCUSTNO());
        args.add(cust.getCTERM());
        return args;
    }
}
