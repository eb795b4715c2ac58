/*
 * Compares the M_SDEAL_SPI rows of one SD_ID with the non-promo lines of a document: a taking
 * order in FORDER_D1, a delivery in FDELIVER_D or a canvas sale in FJUAL_D1. The list methods
 * return FL_MUSTBUY = 'Y' rows whose PCODE is not yet on the document, and the count methods count
 * SPI rows whose PCODE already is. Every argument is spliced into the SQL as a quoted literal, and
 * the text is handed to a helper inherited from BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.MSDealSPIModel;

import java.util.ArrayList;

public class MSDealSPIDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealSPIModel> {

    public MSDealSPIDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(MSDealSPIModel model) {
        return false;
    }

    @Override
    public boolean update(MSDealSPIModel model) {
        return false;
    }

    @Override
    public ArrayList<MSDealSPIModel> readAll() {
        return null;
    }

    /**
     * Only FORDER_D1 lines with FLAG_PROMO = 'N' count as bought, so a product that is on the
     * order only as a promo line is still returned. Example: must-buy PCODEs A, B and C, with A on
     * the order as a normal line and B as a promo line, gives B and C.
     */
    public ArrayList<MSDealSPIModel> readList(String sdeal_id, String orderNo){
        ArrayList<MSDealSPIModel> list = new ArrayList<>();
        String sql = "SELECT M_SDEAL_SPI.* " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE NOT IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'N') " +
                "AND M_SDEAL_SPI.FL_MUSTBUY = 'Y'";
        list = this.fieldToObjects(sql, MSDealSPIModel.class);
        return list;
    }

    /**
     * Applies the same rule to one set of delivery lines, matched on all four of DOCNO, NOSEQ,
     * SONO and CUSTNO from model, with FLAG_BONUS = 'N' lines counted as bought. model must not be
     * null, since its getters are called while the SQL is built.
     */
    public ArrayList<MSDealSPIModel> readList(String sdeal_id, FDeliverDModel model){
        ArrayList<MSDealSPIModel> list = new ArrayList<>();
        String sql = "SELECT M_SDEAL_SPI.* " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE NOT IN (SELECT PCODE FROM FDELIVER_D WHERE DOCNO = '" + model.getDOCNO() + "' AND NOSEQ = '" + model.getNOSEQ() + "' AND SONO = '" + model.getSONO() + "' AND CUSTNO = '" + model.getCUSTNO() + "' AND FLAG_BONUS = 'N') " +
                "AND M_SDEAL_SPI.FL_MUSTBUY = 'Y'";
        list = this.fieldToObjects(sql, MSDealSPIModel.class);
        return list;
    }

    /**
     * Counts the SPI rows of the SD_ID whose PCODE is on the order as a non-promo line. Unlike
     * readList there is no FL_MUSTBUY filter, so optional products count too: must-buy A and B,
     * optional C and an order holding A and C give 2, while readList gives B.
     */
    public int readTotalSPIBuy(String sdeal_id, String orderNo){
        int total = 0;
        String sql = "SELECT COUNT(PCODE) AS TOTAL " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'N')";
        total = this.fieldToInt(sql, "TOTAL");
        return total;
    }

    /**
     * Delivery form of the count, using the same four-key FDELIVER_D match and FLAG_BONUS = 'N' as
     * the matching readList overload.
     */
    public int readTotalSPIBuy(String sdeal_id, FDeliverDModel model){
        int total = 0;
        String sql = "SELECT COUNT(PCODE) AS TOTAL " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE IN (SELECT PCODE FROM FDELIVER_D WHERE DOCNO = '" + model.getDOCNO() + "' AND NOSEQ = '" + model.getNOSEQ() + "' AND SONO = '" + model.getSONO() + "' AND CUSTNO = '" + model.getCUSTNO() + "' AND FLAG_BONUS = 'N')";
        total = this.fieldToInt(sql, "TOTAL");
        return total;
    }

    // CANVAS
    public ArrayList<MSDealSPIModel> readListCanvas(String sdeal_id, String orderNo){
        // Canvas form of readList(String, String): bought products come from the FJUAL_D1 lines of
        // the ORDERNO that have FLAG_PROMO = 'N'.
        ArrayList<MSDealSPIModel> list = new ArrayList<>();
        String sql = "SELECT M_SDEAL_SPI.* " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE NOT IN (SELECT PCODE FROM FJUAL_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'N') " +
                "AND M_SDEAL_SPI.FL_MUSTBUY = 'Y'";
        list = this.fieldToObjects(sql, MSDealSPIModel.class);
        return list;
    }

    // CANVAS
    public int readTotalSPIBuyCanvas(String sdeal_id, String orderNo){
        // Canvas form of the count, reading FJUAL_D1 instead of FORDER_D1. Like the other counts,
        // it does not filter on FL_MUSTBUY.
        int total = 0;
        String sql = "SELECT COUNT(PCODE) AS TOTAL " +
                "FROM M_SDEAL_SPI " +
                "WHERE M_SDEAL_SPI.SD_ID = '" + sdeal_id + "' " +
                "AND M_SDEAL_SPI.PCODE IN (SELECT PCODE FROM FJUAL_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'N')";
        total = this.fieldToInt(sql, "TOTAL");
        return total;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
