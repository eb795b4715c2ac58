/*
 * Reads M_SDEAL_SPI_F rows keyed by SD_ID, optionally narrowed by PCODE. It returns either one
 * model through the inherited fieldToObject or every match through fieldToObjects, with the keys
 * quoted into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;

import java.util.ArrayList;

public class MSDealSPIFDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealSPIFModel> {

    public MSDealSPIFDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(MSDealSPIFModel model) {
        return false;
    }

    @Override
    public boolean update(MSDealSPIFModel model) {
        return false;
    }

    @Override
    public ArrayList<MSDealSPIFModel> readAll() {
        return null;
    }

    /**
     * Filters on SD_ID only and has no ORDER BY, so when several PCODE rows share the SD_ID, this
     * query does not fix which one comes back.
     */
    public MSDealSPIFModel read(String sdeal_id){
        MSDealSPIFModel model = new MSDealSPIFModel();
        String sql = "SELECT * " +
                "FROM M_SDEAL_SPI_F " +
                "WHERE SD_ID = '" + sdeal_id + "'";
        model = this.fieldToObject(sql, MSDealSPIFModel.class);
        return model;
    }

    /**
     * Matches both keys, narrowing the result to the row for one product of the deal.
     */
    public MSDealSPIFModel read(String sdeal_id, String pcode){
        MSDealSPIFModel model = new MSDealSPIFModel();
        String sql = "SELECT * " +
                "FROM M_SDEAL_SPI_F " +
                "WHERE SD_ID = '" + sdeal_id + "' " +
                "AND PCODE = '" + pcode + "'";
        model = this.fieldToObject(sql, MSDealSPIFModel.class);
        return model;
    }

    /**
     * Overload of readAll that takes an SD_ID. The no-argument override above builds no query.
     */
    public ArrayList<MSDealSPIFModel> readAll(String sdeal_id){
        ArrayList<MSDealSPIFModel> models = new ArrayList<>();
        String sql = "SELECT * " +
                "FROM M_SDEAL_SPI_F " +
                "WHERE SD_ID = '" + sdeal_id + "'";
        models = this.fieldToObjects(sql, MSDealSPIFModel.class);
        return models;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
