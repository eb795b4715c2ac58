/*
 * Looks up an incentive AMOUNT in FINSENTIF_H, either from the range that contains an achievement
 * percentage or by sequence number.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifHModel;

import java.util.ArrayList;

public class FInsentifHDAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifHModel> {

    public FInsentifHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FInsentifHModel> readAll() {
        return null;
    }

    /**
     * Picks rows whose MINRANGE to MAXRANGE span contains the percentage, with both ends
     * inclusive: 85.5 matches a row spanning 80 to 90 and also one spanning 85.5 to 100. The
     * double is concatenated as Java prints it, and fieldToDouble reads AMOUNT from the result.
     */
    public double readInsentiveBetweenAchievement(double achievementPercentage) {
        double incentiveAmount;

        String sql = "SELECT AMOUNT FROM FINSENTIF_H " +
                "WHERE MINRANGE <= " + achievementPercentage + " " +
                "AND MAXRANGE >= " + achievementPercentage + "";

        incentiveAmount = fieldToDouble(sql, "AMOUNT");

        return incentiveAmount;
    }

    /**
     * The int sequence is spliced in unquoted, so a sequence of 3 produces SEQ = 3 as a numeric
     * comparison.
     */
    public double readInsentiveBySequence(int sequence) {
        double incentiveAmount;

        String sql = "SELECT AMOUNT FROM FINSENTIF_H WHERE SEQ = " + sequence;

        incentiveAmount = fieldToDouble(sql, "AMOUNT");

        return incentiveAmount;
    }

    @Override
    public boolean insert(FInsentifHModel model) {
        return false;
    }

    @Override
    public boolean update(FInsentifHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
