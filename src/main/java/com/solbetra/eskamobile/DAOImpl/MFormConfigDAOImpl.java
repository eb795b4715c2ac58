/*
 * Reads form field settings from MFORM_CONFIG and decides, for each field named by an
 * MFormConfigEnum, whether it is visible, mandatory or editable. Each per-field check loads the
 * row whose PARAMETER equals the enum name and treats an empty PARAMETER on the result as no row.
 * The visibility and mandatory rules also read shared App state: NOO mandatory survey, NOO survey
 * mode, edit-survey mode and the current customer's FLAGCUST. Outside survey mode, a missing row
 * falls back to MFormConfigAppendix defaults; in survey mode, a missing row means false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.MFormConfigModel;

import java.util.ArrayList;

public class MFormConfigDAOImpl extends BaseDAOImpl implements BaseDAO<MFormConfigModel> {

    public MFormConfigDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(MFormConfigModel row) {
        return false;
    }

    @Override
    public ArrayList<MFormConfigModel> readAll() {
        ArrayList<MFormConfigModel> result = new ArrayList<>();
        // Loads every configuration row, with no filter or ordering.
        String sql = "SELECT * FROM MFORM_CONFIG ";
        result = fieldToObjects(sql, MFormConfigModel.class);
        return result;
    }

    public ArrayList<MFormConfigModel> readNOO() {
        ArrayList<MFormConfigModel> result = new ArrayList<>();
        // In LIKE, the underscore matches any single character. So this returns every PARAMETER
        // that starts with NOO and has at least one more character, not only names with a literal
        // NOO_ prefix.
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER LIKE 'NOO_%'";
        result = fieldToObjects(sql, MFormConfigModel.class);
        return result;
    }

    public ArrayList<MFormConfigModel> readCompetitor() {
        ArrayList<MFormConfigModel> result = new ArrayList<>();
        // Applies the same prefix pattern to the competitor form fields.
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER LIKE 'COMPETITOR_%'";
        result = fieldToObjects(sql, MFormConfigModel.class);
        return result;
    }

    public ArrayList<MFormConfigModel> readNOOReguler() {
        ArrayList<MFormConfigModel> result = new ArrayList<>();
        // Narrows the NOO rows to fields that the regular form requires: not mandatory for the
        // survey, but mandatory and visible.
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER LIKE 'NOO_%' AND MANDATORY_SURVEY = 'N' AND MANDATORY = 'Y' AND VISIBLE = 'Y' ";
        result = fieldToObjects(sql, MFormConfigModel.class);
        return result;
    }


    public boolean isVisible(MFormConfigEnum mFormConfigEnum) {
        MFormConfigModel mFormConfigModel;
        // The enum name is inserted without escaping. Java identifiers cannot contain a quote, so
        // the literal stays well formed.
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER = '" + mFormConfigEnum.name() + "'";
        mFormConfigModel = fieldToObject(sql, MFormConfigModel.class);

        //setting survey visible bedasarkan field yang ada di MForm Config
        if ((App.getNooMandatorySurvey()==1 && !App.isEditSurveyNoo())
                && !(App.getfCustmstModel().getFLAGCUST().contentEquals("2")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("3")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("5")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("6")
                )
        ) {
            // This branch runs when the NOO survey is mandatory, the survey is not being edited,
            // and the customer's FLAGCUST is none of 2, 3, 5 or 6. FLAGCUST is read only when the
            // first two tests pass. Here a field shows only if its row has MANDATORY_SURVEY Y; the
            // VISIBLE column is ignored.
            if (mFormConfigModel.getPARAMETER().contentEquals(""))
                return false;
            else
                return (mFormConfigModel.getMANDATORY_SURVEY().contentEquals("Y"));
        }
        else {
            // Otherwise, during a NOO survey that is not being edited, the same survey rule
            // applies, so a field with no row is hidden.
            if (App.isNooSurvey() && !App.isEditSurveyNoo()) {
                if (mFormConfigModel.getPARAMETER().contentEquals(""))
                    return false;
                else
                    return (mFormConfigModel.getMANDATORY_SURVEY().contentEquals("Y"));
            } else {
                // Outside survey mode, the VISIBLE column decides. For example, a row with VISIBLE
                // Y and MANDATORY_SURVEY N is shown here but hidden by both survey branches above.
                if (mFormConfigModel.getPARAMETER().contentEquals(""))  //NOT FOUND
                    return MFormConfigAppendix.isVisibleDefault(mFormConfigEnum);
                else                                                    //FOUND
                    return (mFormConfigModel.getVISIBLE().contentEquals("Y"));
            }
        }
    }

    /**
     * Uses the same three branches as isVisible, so the two methods must change together. The
     * survey branches read MANDATORY_SURVEY, and the normal branch reads MANDATORY, with a missing
     * row falling back to isMandatoryDefault.
     */
    public boolean isMandatory(MFormConfigEnum mFormConfigEnum) {
        MFormConfigModel mFormConfigModel;
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER = '" + mFormConfigEnum.name() + "'";
        mFormConfigModel = fieldToObject(sql, MFormConfigModel.class);

        //mandatory pilihan (flag_cust)
        if ((App.getNooMandatorySurvey()==1 && !App.isEditSurveyNoo())
                && !(App.getfCustmstModel().getFLAGCUST().contentEquals("2")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("3")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("5")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("6")
        )
        ) {
            // In both survey branches, a field is mandatory exactly when isVisible reports it
            // visible, because both methods test MANDATORY_SURVEY there.
            if (mFormConfigModel.getPARAMETER().contentEquals(""))
                return false;
            else
                return (mFormConfigModel.getMANDATORY_SURVEY().contentEquals("Y"));
        } else {
            if (App.isNooSurvey() && !App.isEditSurveyNoo()) {
                if (mFormConfigModel.getPARAMETER().contentEquals(""))  //NOT FOUND
                    return false;
                else{                                                    //FOUND
                    return (mFormConfigModel.getMANDATORY_SURVEY().contentEquals("Y"));
                }
            } else {
                // A row with MANDATORY Y and VISIBLE N still counts as mandatory here;
                // isMandatoryVisible is the check that combines the two columns.
                if (mFormConfigModel.getPARAMETER().contentEquals(""))  //NOT FOUND
                    return MFormConfigAppendix.isMandatoryDefault(mFormConfigEnum);
                else                                                    //FOUND
                    return (mFormConfigModel.getMANDATORY().contentEquals("Y"));
            }
        }
    }

    /**
     * Ignores App state and survey mode. A found field is mandatory only if VISIBLE and MANDATORY
     * are both Y; a missing row uses isMandatoryDefault, not the visibility default.
     */
    public boolean isMandatoryVisible(MFormConfigEnum mFormConfigEnum) {
        MFormConfigModel mFormConfigModel;
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER = '" + mFormConfigEnum.name() + "' ";
        mFormConfigModel = fieldToObject(sql, MFormConfigModel.class);

        if (mFormConfigModel.getPARAMETER().contentEquals(""))   //NOT FOUND
            return MFormConfigAppendix.isMandatoryDefault(mFormConfigEnum);
        else { // FOUND
            if (mFormConfigModel.getVISIBLE().contentEquals("Y")) // check VISIBLE
                return (mFormConfigModel.getMANDATORY().contentEquals("Y")); // check MANDATORY
            else
                return false;
        }
    }

    /**
     * A field is editable unless its row sets FLAG_EDIT to exactly N. A missing row, or any other
     * value such as empty or lowercase n, allows editing.
     */
    public boolean isEdit(MFormConfigEnum mFormConfigEnum) {
        MFormConfigModel mFormConfigModel;
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER = '" + mFormConfigEnum.name() + "'";
        mFormConfigModel = fieldToObject(sql, MFormConfigModel.class);

        if (mFormConfigModel.getPARAMETER().contentEquals(""))  //NOT FOUND
            return true;
        else                                                    //FOUND
            return !(mFormConfigModel.getFLAG_EDIT().contentEquals("N"));
    }

    /**
     * Returns the raw row for the enum with no App-state rules applied; the empty model built here
     * is replaced by the fieldToObject result.
     */
    public MFormConfigModel read(MFormConfigEnum mFormConfigEnum) {
        MFormConfigModel result = new MFormConfigModel();
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER = '" + mFormConfigEnum.name() + "'";
        result = fieldToObject(sql, MFormConfigModel.class);
        return result;
    }
    public ArrayList<MFormConfigModel> readAllCustomerPhoto() {
        ArrayList<MFormConfigModel> result = new ArrayList<>();
        // A fixed list of eleven NOO parameters; a new photo-type field must be added here to be
        // returned. Parameters with no row are simply absent from the list, and the order is
        // whatever the query yields.
        String sql = "SELECT * FROM MFORM_CONFIG WHERE PARAMETER IN ('NOO_OUTLETPHOTO', 'NOO_OUTLETINSIDEPHOTO', 'NOO_TAKESTAMP', 'NOO_OWNERPHOTO', 'NOO_OWNERFOTOKTP', 'NOO_OWNERSIG', 'NOO_TAXPHOTO', 'NOO_PKPFOTO', 'NOO_SMPHOTO', 'NOO_SMFOTOKTP', 'NOO_SMSIG' )";
        result = fieldToObjects(sql, MFormConfigModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MFormConfigModel model) {
        return false;
    }
}
