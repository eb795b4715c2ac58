/*
 * Maps table FINSENTIF_H in ESKA.db as numeric columns that start at 0 and are exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * An incentive step: the AMOUNT paid for an achievement (percent) from MINRANGE to MAXRANGE.
 */
@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_H")
public class FInsentifHModel {

    /**
     * SEQ, an integer, is the only key column, so each step is told apart by its sequence number
     * alone.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    /**
     * MINRANGE and MAXRANGE are FLOAT columns held as doubles; nothing here checks that MINRANGE
     * is at most MAXRANGE or that neighbouring steps do not overlap.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MINRANGE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MAXRANGE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    public int getSEQ() {
        return SEQ;
    }

    public double getMINRANGE() {
        return MINRANGE;
    }

    public double getMAXRANGE() {
        return MAXRANGE;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }
}
