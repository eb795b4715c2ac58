/*
 * Local SQLite access for FSURVEYPHOTOS rows, each a PHOTONAME under a DOCNO, mapped to
 * FSurveyPhotosModel. A document's photos are read together, and FLAG_KIRIM tracks sending:
 * readAllNotSent skips rows flagged 'K', and updateFlagKirim sets the flag on all photos of a
 * document at once.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSurveyPhotosModel;

import java.util.ArrayList;

public class FSurveyPhotosDAOImpl extends BaseDAOImpl implements BaseDAO<FSurveyPhotosModel> {

    public FSurveyPhotosDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSurveyPhotosModel model) {
        return this.runSQL(this.createInsertQuery(model, FSurveyPhotosModel.class));
    }

    @Override
    public boolean update(FSurveyPhotosModel model) {
        // DOCNO and PHOTONAME pair by index with the model's values; together they name one photo
        // row.
        String[] columns = new String[]{"DOCNO", "PHOTONAME"};
        Object[] values = new Object[]{model.getDOCNO(), model.getPHOTONAME()};

        return this.runSQL(this.createUpdateQuery(model, FSurveyPhotosModel.class, columns, values));
    }

    @Override
    public ArrayList<FSurveyPhotosModel> readAll() {
        // Returns null, not an empty list; readAll(docno) is the overload that returns rows.
        return null;
    }

    public ArrayList<FSurveyPhotosModel> readAll(String docno)
    {
        ArrayList<FSurveyPhotosModel> ret = new ArrayList<>();
        ret = this.fieldToObjects("SELECT * FROM FSURVEYPHOTOS WHERE DOCNO = "+ sqlValue(docno), FSurveyPhotosModel.class);

        return ret;
    }

    public ArrayList<FSurveyPhotosModel> readAllNotSent(String docNo)
    {
        ArrayList<FSurveyPhotosModel> ret = new ArrayList<>();
        // A comparison with NULL is never true in SQL, so a photo whose FLAG_KIRIM is NULL is left
        // out as well, not only those flagged 'K'.
        ret = this.fieldToObjects("SELECT * FROM FSURVEYPHOTOS WHERE DOCNO = "+ sqlValue(docNo) +" AND FLAG_KIRIM <> 'K'", FSurveyPhotosModel.class);

        return ret;
    }

    public boolean updateFlagKirim(String docno, String flag)
    {
        // Updates every photo of the document in one statement, so a single photo cannot be
        // flagged on its own here.
        return this.runSQL("UPDATE FSURVEYPHOTOS SET FLAG_KIRIM = "+ sqlValue(flag) +" WHERE DOCNO = "+ sqlValue(docno));
    }

    @Override
    public boolean delete() {
        return this.runSQL("DELETE FROM FSURVEYPHOTOS");
    }

    public boolean delete(String docno, String photoName)
    {
        return this.runSQL("DELETE FROM FSURVEYPHOTOS WHERE DOCNO = "+ sqlValue(docno) +" AND PHOTONAME = "+ sqlValue(photoName));
    }

    public boolean deleteByDocno(String docNo)
    {
        return this.runSQL("DELETE FROM FSURVEYPHOTOS WHERE DOCNO = "+ sqlValue(docNo));
    }

    public boolean deleteByPhotoname(String photoName)
    {
        // Deletes that photo name under every document that holds it.
        return this.runSQL("DELETE FROM FSURVEYPHOTOS WHERE PHOTONAME = "+ sqlValue(photoName));
    }

    public boolean isExist(String docno, String photoName)
    {
        return this.runSQLExist("SELECT * FROM FSURVEYPHOTOS WHERE DOCNO = "+ sqlValue(docno) +" AND PHOTONAME = "+ sqlValue(photoName));
    }

    private static String sqlValue(Object value)
    {
        // A null becomes the quoted text 'null', so it never matches an SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
