/*
 * Holds one row of the FPERIODE table in ESKA.db: one int column and seven text columns of length
 * 10, each reached through a getter and setter. PEKAN and TGLAWAL are both flagged primaryKey, so
 * the key is the pair of them. A default instance has PEKAN 0 and every text field "", which gives
 * the key pair (0, "").
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPERIODE")
public class FPeriodeModel {
    /**
     * The key is composite: two rows may share a PEKAN value as long as their TGLAWAL values
     * differ, and the other way round.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int PEKAN = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String TGLAWAL = "";
    /**
     * TGL2 through TGL6 and TGLAKHIR are plain strings; nothing in this class parses them or
     * checks their order against TGLAWAL.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL2 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL3 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL4 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL5 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL6 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGLAKHIR = "";

    public int getPEKAN() {
        return PEKAN;
    }

    public void setPEKAN(int PEKAN) {
        this.PEKAN = PEKAN;
    }

    public String getTGLAWAL() {
        return TGLAWAL;
    }

    public void setTGLAWAL(String TGLAWAL) {
        this.TGLAWAL = TGLAWAL;
    }

    public String getTGL2() {
        return TGL2;
    }

    public void setTGL2(String TGL2) {
        this.TGL2 = TGL2;
    }

    public String getTGL3() {
        return TGL3;
    }

    public void setTGL3(String TGL3) {
        this.TGL3 = TGL3;
    }

    public String getTGL4() {
        return TGL4;
    }

    public void setTGL4(String TGL4) {
        this.TGL4 = TGL4;
    }

    public String getTGL5() {
        return TGL5;
    }

    public void setTGL5(String TGL5) {
        this.TGL5 = TGL5;
    }

    public String getTGL6() {
        return TGL6;
    }

    public void setTGL6(String TGL6) {
        this.TGL6 = TGL6;
    }

    public String getTGLAKHIR() {
        return TGLAKHIR;
    }

    public void setTGLAKHIR(String TGLAKHIR) {
        this.TGLAKHIR = TGLAKHIR;
    }
}
