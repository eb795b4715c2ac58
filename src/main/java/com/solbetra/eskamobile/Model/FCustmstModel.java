/*
 * Holds one customer record of the FCUSTMST table as a plain mutable object with no logic of its
 * own. Each private field carries a @Column annotation giving its column type and, for text, a
 * declared length, while @Database and @Table on the class name the store and the table. Callers
 * fill the object through the setters and read it back through the getters; nothing in the class
 * reads the annotations, checks a length or relates one field to another. Text fields start as
 * empty strings and numeric fields as zero, so a new object reads as blank rather than null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Java annotations are passive metadata, so these class-level names for the database file and the
 * table take effect only where other code reads them by reflection; renaming either one changes no
 * behaviour inside this class.
 */
@Database(name = "ESKA.db")
@Table(name = "FCUSTMST")
public class FCustmstModel {
    /**
     * The only field marked primaryKey, so it is the key column of the table. The class overrides
     * neither equals nor hashCode, so two objects holding the same CUSTNO are still different
     * objects to == or to a HashSet; to match records by key, compare getCUSTNO() values with
     * equals.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * Declared at 18 characters, two fewer than CUSTNO's 20, so a full 20-character customer
     * number copied into this field is wider than its declared length; the setter still stores it
     * whole.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOPRC = "";

    /**
     * Same 18-character width as CUSTNOPRC; the field is free text, so whatever code the trailing
     * note mentions is neither parsed nor validated here.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DATA01 = ""; //TRDNO02 , MASTER KODE TMI_CIF..

    /**
     * At 50 characters this is twice the width of CCONTACT's 25, so a 40-character name copied
     * into the contact field exceeds that field's declared length.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    /**
     * The first address line is declared at 100 characters, twice the 50 allowed for CUSTADD2 to
     * CUSTADD4, so an 80-character line fits here but not in any of the three that follow.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD1 = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD2 = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD3 = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD4 = "";

    /**
     * Twenty characters, five fewer than SM_CITY's 25; the two city fields are separate columns,
     * and setting one leaves the other unchanged.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CCITY = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String CCONTACT = "";

    /**
     * Phone values are kept as text, so a leading zero or a plus sign survives where a numeric
     * type would drop it; this one is declared at 20, while the HP and TELP fields further down
     * allow 25.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CPHONE1 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CFAXNO = "";

    /**
     * Held as 10-character text rather than a number, so arithmetic on it needs parsing by the
     * caller, and Integer.parseInt on the empty default throws NumberFormatException instead of
     * giving zero.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CTERM = "";

    /**
     * A FLOAT column held in a primitive double, so it cannot be null: a limit that was never set
     * reads as 0.0, exactly like a limit explicitly set to zero.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CLIMIT = 0.0;

    /**
     * One character of text rather than a boolean, so besides the two codes in the note there is a
     * third state, the empty-string default, which a test for either code matches neither way.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGLIMIT = ""; //0 = DICEK, 1 = LANGSUNG INVOICE

    /**
     * Ten characters of text; the class keeps it as an opaque string and does not look up or check
     * the code it carries.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GDISC = ""; //MODEL DINAMIC TEMP PLU_PROMO CODE..

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String GRUPOUT = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GHARGA = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGVISIT = "";

    /**
     * The note's sample value is two characters, filling the declared length of 2; as text it
     * keeps its leading zero, which an int would reduce to 5.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String VDISC = ""; //05

    /**
     * Ten characters wide; the note's sample is six characters long, so a value of that shape fits
     * with four to spare.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DAYCODE = ""; //SLOSDA

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAYPAY = ""; //TABEL FLYPAY TERM

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLGAOUT = ""; // INDEKS CUST

    /**
     * Declared as MONEY but held as a Java double, so sums follow binary floating-point rounding:
     * adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3. Being primitive, an absent amount
     * reads as 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double RPP = 0.0;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String INFO1 = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String INFO2 = "";

    /**
     * Another FLOAT column kept in a primitive double; it starts at 0.0 and takes whatever value
     * setLS receives, with no range check.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double LS = 0.0;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGCUST = ""; //BELUM ADA KEGUNAAN

    /**
     * This field and POLAWK2 to POLAWK4 below share the same one-character shape and note; they
     * are independent, so setting one leaves the other three at their own values.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String POLAWK1 = ""; //BELUM ADA KEGUNAAN

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String POLAWK2 = ""; //BELUM ADA KEGUNAAN

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String POLAWK3 = ""; //BELUM ADA KEGUNAAN

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String POLAWK4 = ""; //BELUM ADA KEGUNAAN

    /**
     * Kept as 10-character text rather than a date type, so ordering works only as string
     * comparison: "2024-01-05" sorts after "2023-12-31" correctly, but a day-first layout such as
     * "05-01-2024" sorts before "31-12-2023".
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String LASTDATETRS = ""; //SINKRON MASTER CUST

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LOKASI = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DISTRIK = "";

    /**
     * BEAT here and SUBBEAT below are independent 50-character strings; nothing in this class
     * requires one to be empty when the other is, or checks that they belong together.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BEAT = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SUBBEAT = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KLASIFIKASI = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KODEINDUSTRI = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KODEPASAR = "";

    /**
     * Ten characters of text; no lookup or validation of the value is done in this class.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GPRCCABANG = "";

    /**
     * Stored as text of up to 50 characters, like LG below; the class does no parsing, so whatever
     * format the setter receives is exactly what the getter returns.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";

    /**
     * RT and RW are four-character text, so a value such as "004" keeps its leading zeros; stored
     * as an int it would become 4.
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String RT = "";

    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String RW = "";

    /**
     * One character, the same width as SM_JENIS_KELAMIN further down; the two are separate fields,
     * so copying a value from one to the other is left to the caller.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String JENIS_KELAMIN = "";

    /**
     * Ten characters of text, the same width as SM_TTL, SM_TTL's siblings PKP_DATE and the *_EXP
     * fields; no date parsing or validation happens here, so "31-02-2020" is stored as readily as
     * a real date.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TTL = ""; //Tanggal Lahir

    /**
     * Fifty characters, the same width as SM_KTP; as text a long run of digits keeps its leading
     * zeros and is not rounded, whereas a double keeps only about 15 to 17 significant digits.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KTP = ""; //No KTP

    /**
     * HP1 to HP4 and TELP1 to TELP3 are seven parallel 25-character fields rather than a list, so
     * an eighth number has no place, and an unused slot stays an empty string.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String HP1 = ""; //No HP1

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String HP2 = ""; //No HP2

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String HP3 = ""; //No HP3

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String HP4 = ""; //No HP4

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TELP1 = ""; //No TELP1

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TELP2 = ""; //No TELP2

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TELP3 = ""; //No TELP3

    /**
     * Twenty characters, the same width as OWNER_TITLE and SM_TITLE further down, so a value can
     * be copied among the three without exceeding any declared length.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TITLE_NAME = ""; //MR,MRS,DLL

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String FAX = ""; //Fax Pemilik

    /**
     * One-character text flag that starts empty; the class attaches no meaning to any particular
     * value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String OUTLET_EPM = ""; //Outlet Eprocurement

    /**
     * Three numbered slots, each name at 150 characters and each matching ALAMAT_GROSIR address
     * below at 225; names and addresses are set separately, so slot 2 can hold a name with a blank
     * address.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String GROSIR1 = ""; //Nama Outlet Grosir 1

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String GROSIR2 = ""; //Nama Outlet Grosir 2

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String GROSIR3 = ""; //Nama Outlet Grosir 3

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String ALAMAT_GROSIR1 = ""; //Alamat Grosir 1

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String ALAMAT_GROSIR2 = ""; //Alamat Grosir 2

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String ALAMAT_GROSIR3 = ""; //ALAMAT Grosir 3

    /**
     * This and the next three area-name fields are 225-character free text; the short
     * numeric-looking codes for the same levels are kept separately in the *_ID fields further
     * down and are not derived from these names.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String KELURAHAN = ""; //Field Kelurahan di Master Address

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String KECAMATAN = ""; //Field Kecamatan di Master Address

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String KABUPATEN = ""; //Field Kabupaten di Master Address

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String PROVINSI = ""; //Field Provinsi di Master Address

    /**
     * Declared at 225 characters, the same width as EMAIL and the four area-name fields above.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String AGAMA = ""; //Field Agama

    /**
     * No format check is applied; the setter stores any string, including one without an @ sign or
     * with surrounding spaces.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String EMAIL = ""; //Field Email

    /**
     * The SM_ fields parallel the owner fields above with matching widths: SM_TTL is 10 like TTL,
     * SM_KTP 50 like KTP, SM_HP1 25 like HP1. They are separate columns, so setting one side never
     * changes the other.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SM_TTL = ""; //Salesman Tanggal Lahir

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SM_KTP = ""; //Salesman KTP

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_HP1 = ""; //Salesman HP1

    /**
     * First and last parts of this name are separate 50-character fields, SM_NAME here and
     * SM_LAST_NAME much further down; a full name has to be joined by the caller.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SM_NAME = ""; //Salesman Name

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_HP2 = ""; //Salesman HP2

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_CITY = ""; //Salesman City

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_TELP1 = ""; //Salesman TELP1

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_TELP2 = ""; //Salesman TELP2

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SM_FAX = ""; //Salesman FAX

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String SM_AGAMA = ""; //Salesman AGAMA

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String SM_EMAIL = ""; //Salesman EMAIL

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String SM_JENIS_KELAMIN = ""; //Salesman Jenis Kelamin



    /**
     * BILLTO is 15 characters and BIL_NAME below is 40; they are set separately, so a code can be
     * present with a blank name or the other way round.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String BILLTO = ""; //Field Bill To

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String BIL_NAME = ""; //Field Bill To Name

    /**
     * Declared as DOUBLE, while other numeric columns here use FLOAT or MONEY, yet all three map
     * to a Java double; an identifier held this way reads back as 3.0 when 3 was stored, and
     * String.valueOf gives "3.0".
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double GRADE_ID = 0.0; //Field Grade Id

    /**
     * INTEGER column in a primitive int that starts at 0; any value from Integer.MIN_VALUE to
     * Integer.MAX_VALUE is accepted by the setter.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int IWS = 0;

    /**
     * The FOTO_ fields hold text of up to 150 characters, not image bytes; the class only stores
     * and returns the string it is given.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_T = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_P = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_SM = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_GO = "";

    /**
     * This flag and the four after it are declared at three characters, while most other flag
     * fields in this class are one character, so a value that fits here may exceed the width of a
     * one-character flag.
     */
    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BDAY = "";

    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TRX = "";

    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BEWEEKLY = "";

    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GET_PRICE_OLD = "";

    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CASH = "";

    //Field TAX
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String TAX_CODE = "";

    /**
     * TAX_CODE above, TAX_NAME here and TAX_TYPE below are 150 characters each, while the two
     * TAX_ADDRESS lines allow 225.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String TAX_NAME = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String TAX_TYPE = "";

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String TAX_ADDRESS1 = "";

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String TAX_ADDRESS2 = "";

    /**
     * FLOAT column kept in a primitive double, like LORDER below; both start at 0.0, so zero sales
     * and no recorded value look the same.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double LSALES = 0.0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double LORDER = 0.0;

    //Other Field
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String CHANNEL_CODE = "";

    /**
     * A 225-character text column; like the other fields in this block it is stored as given with
     * no lookup of allowed values.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String DIVISION = "";

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String TITLE = "";

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String R_ACC = "";

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String SLS_GROUP = "";

    /**
     * Thirty characters, while OUT_LOC below allows 50; the two are independent strings.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String OUT_SIZE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String OUT_LOC = "";

    /**
     * This flag and the next two are one-character text that starts empty; a caller testing for a
     * set flag has to decide how to treat the empty default.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PERFECT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NIELSEN = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PROSPEK = "";

    /**
     * Stores a photo reference string of up to 150 characters, the same width as the other FOTO_
     * fields.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_STAMP = "";

    //FORM D1
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SIKA_NUMBER = "";

    /**
     * Each *_NUMBER field in this block is followed by a 10-character *_EXP text field, and the
     * IZINSARANA pairs repeat the pattern; numbers and expiries are set independently, so nothing
     * keeps a pair consistent.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SIKA_EXP = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SIPA_NUMBER = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SIPA_EXP = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SIUP_NUMBER = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SIUP_EXP = "";

    /**
     * AKTE_PENDIRIAN and AKTE_PERUBAHAN are 50-character values with no expiry partner, unlike the
     * SIKA, SIPA and SIUP pairs above.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String AKTE_PENDIRIAN = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String AKTE_PERUBAHAN = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String IZINSARANA_NO1 = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String IZINSARANA_EXP1 = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String IZINSARANA_NO2 = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String IZINSARANA_EXP2 = "";

    /**
     * The four *_ID widths grow down the levels: PROVINSI_ID 2, KABUPATEN_ID 5, KECAMATAN_ID 8,
     * KELURAHAN_ID 13. The class neither derives one code from another nor checks that they agree.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String PROVINSI_ID = "";

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String KABUPATEN_ID = "";

    @Column(length = 8, type = FieldTypeEnum.NVARCHAR)
    private String KECAMATAN_ID = "";

    /**
     * The widest of the four area codes at 13 characters; held as text so leading zeros are kept.
     */
    @Column(length = 13, type = FieldTypeEnum.NVARCHAR)
    private String KELURAHAN_ID = "";

    /**
     * URAIAN_PO1 to URAIAN_PO3 are three parallel 100-character text slots; unused ones stay empty
     * strings.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String URAIAN_PO1 = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String URAIAN_PO2 = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String URAIAN_PO3 = "";

    /**
     * CM_CUST_TYPE_2 to CM_CUST_TYPE_4 are 10 characters each, while CM_CUST_TYPE_5 below is
     * narrower at 5.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_2 = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_3 = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_4 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_5 = ""; //Jenis Market
    /**
     * Ten characters of text; no time parsing happens here, so any string is accepted.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RECEIVING_TIME = "";
    /**
     * Fifty characters, wide enough for a list of several day names in one string; the class does
     * not split or check it.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String HARI_TAGIH = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String CM_ONE_BILL = "";
    /**
     * One-character flag; PKP_NO (30), PKP_DATE (10), FOTO_PKP (150) and PKP_POS further down are
     * separate fields, and nothing here clears them when this flag changes.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PKP = "";
    /**
     * Thirty characters of text, so separators such as dots and dashes in the number are kept
     * exactly as supplied.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PKP_NO = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PKP_DATE = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_PKP = "";
    /**
     * Twenty characters, matching TITLE_NAME and SM_TITLE.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_TITLE = "";
    /**
     * Signature reference stored as text at 150 characters, the same width as the photo fields,
     * rather than as image data.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_SIG = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SM_TITLE = "";
    /**
     * The SM_ counterpart of OWNER_SIG, with the same 150-character width.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SM_SIG = "";

    //FORM D2
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_INSIDE = "";
    /**
     * Photo reference for the owner side; SM_FOTOKTP below is the matching SM_ field, and the two
     * are set independently.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_FOTOKTP = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String TAX_PHOTO = "";
    //FORM D3
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SM_FOTOKTP = "";
    /**
     * One-character flag starting empty; like the other flags it is not changed by any method of
     * this class other than its own setter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = ""; //Flag Ke R Lokasi Belum

    /**
     * MONEY column held as a double starting at 0.0; the same floating-point rounding noted for
     * RPP applies to any sums built from it.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double MTDSALES = 0.0;

    /**
     * The *_ORIGIN fields are separate from the current values they parallel, so setting
     * TEAM_ORIGIN or SLSNO_ORIGIN does not change any other field.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TEAM_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    /**
     * Shares CUSTNO's 20-character width, so a value can be copied between the two without
     * exceeding either declared length.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    /**
     * Twenty-five characters of free text with no list of allowed values in this class.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KATEGORI = "";

    /**
     * TIME_IN and TIME_OUT are 20-character text; no parsing is done, so checking that TIME_OUT
     * comes after TIME_IN is left to callers.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME_IN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME_OUT = "";

    //Form D4
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_OUTLETFRONTRIGHT = "";
    /**
     * FOTO_OUTLETFRONTLEFT and the photo fields down to FOTO_OWNERSTATEMENTPHOTO are all
     * 150-character references set one at a time; a partly filled object simply has empty strings
     * in the rest.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_OUTLETFRONTLEFT = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_DISPLAY_IN_LEFT = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_DISPLAY_IN_RIGHT = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BACK_DISPLAY = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_PHOTO_OWNER_SIGNATURE_FILE = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_SALESPHOTO = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_SPALETTERPHOTO = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_NOSTAMPPHOTO = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_STAMPNOTESAMEPHOTO = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_CHANGECUSTOMERDATAPHOTO = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_OWNERSTATEMENTPHOTO = "";

    /**
     * OUTLET_POS and PKP_POS are both 10 characters wide and independent of the other fields that
     * share their prefixes.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String OUTLET_POS = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PKP_POS = "";
    /**
     * Kept as 25-character text rather than a number, so "007" and "7" are different values.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String COUNTER = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CLASSID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUST_LOCATION = "";
    /**
     * TYPE_BANGUNAN, TYPE_JALAN and STS_KEPEMILIKAN are 50-character text fields with no list of
     * allowed values enforced here.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_BANGUNAN = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_JALAN = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String STS_KEPEMILIKAN = "";
    /**
     * JAM_BUKA and JAM_TUTUP are free text, so comparing opening and closing times requires
     * parsing by the caller.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String JAM_BUKA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String JAM_TUTUP = "";
    /**
     * PATOKAN_KIRIM and ALAMAT_KIRIM are both 150 characters, narrower than the 225 allowed for
     * ALAMAT_GROSIR addresses.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PATOKAN_KIRIM = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SM_LAST_NAME = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String ALAMAT_KIRIM = "";
    /**
     * Fifty characters, the same width as SM_LAST_NAME, and separate from any other owner name
     * field.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_LASTNAME = "";

    /**
     * INTEGER column in a primitive int. LASTORDERQTY below has no initializer, but as an instance
     * int it still starts at 0 under Java's default rules, the same as this field.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int RPP_QTY = 0;
    //OUTLET EPM
    @Column(type = FieldTypeEnum.INTEGER)
    private int LASTORDERQTY;

    /**
     * One-character flag that starts as an empty string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String NOO_INJECT = "";

    /**
     * FLAGOUT here and FLGAOUT near the top are distinct one-character fields with distinct
     * accessors; their names differ only in the order of two letters, so a caller must pick the
     * right getter and setter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGOUT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS = "";

    /**
     * Fifty characters of text; stored exactly as given, so case and padding differences make two
     * codes unequal.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String NFC_CODE = "";

    /**
     * One-character flag; the class does not convert any amount according to its value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CURRENCY = "";

    /**
     * Photo reference of up to 150 characters, alongside FOTO_KETDOMISILI, FOTO_REKLISTRIK,
     * FOTO_PBB and FOTO_SURATIZINUSAHA below.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_KK = "";
    //KTP disimpan di FOTO_T
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_KETDOMISILI = "";
    /**
     * Another 150-character photo reference, independent of the others in this group.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_REKLISTRIK = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_PBB = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_SURATIZINUSAHA = "";

    /**
     * The four RELATIVES_ fields form one group but are set separately, so a name can be stored
     * with no number or address.
     */
    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String RELATIVES_NAME = "";
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String RELATIVES_NUMBER = "";
    /**
     * At 255 characters this is the widest text column in the class; the other long address fields
     * stop at 225.
     */
    @Column(length = 255,type = FieldTypeEnum.NVARCHAR)
    private String RELATIVES_ADDRESS = "";
    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String RELATIVES_RELATION = "";

    /**
     * One-character text that starts empty, like FLAG_BLACKLIST below.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String LEGEND_CUST = "";
    /**
     * One-character flag; nothing in this class blocks or changes other fields when it is set.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BLACKLIST = "";

    /**
     * Getters return the stored reference as it is; since String is immutable a caller cannot
     * change this object through it, and a field never set reads as an empty string unless a
     * setter stored null.
     */
    public String getAGAMA() {
        return AGAMA;
    }

    public String getAKTE_PENDIRIAN() {
        return AKTE_PENDIRIAN;
    }

    public String getAKTE_PERUBAHAN() {
        return AKTE_PERUBAHAN;
    }

    public String getALAMAT_GROSIR1() {
        return ALAMAT_GROSIR1;
    }

    public String getALAMAT_GROSIR2() {
        return ALAMAT_GROSIR2;
    }

    public String getALAMAT_GROSIR3() {
        return ALAMAT_GROSIR3;
    }

    public String getALAMAT_KIRIM() {
        return ALAMAT_KIRIM;
    }

    public String getBEAT() {
        return BEAT;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getBILLTO() {
        return BILLTO;
    }

    public String getBIL_NAME() {
        return BIL_NAME;
    }

    public String getCCITY() {
        return CCITY;
    }

    public String getCCONTACT() {
        return CCONTACT;
    }

    public String getCFAXNO() {
        return CFAXNO;
    }

    public String getCHANNEL_CODE() {
        return CHANNEL_CODE;
    }

    public String getCLASSID() {
        return CLASSID;
    }

    /**
     * Returns 0.0 both when no limit was set and when zero was set; the two cases cannot be told
     * apart from this value alone.
     */
    public double getCLIMIT() {
        return CLIMIT;
    }

    public String getCM_CUST_TYPE_2() {
        return CM_CUST_TYPE_2;
    }

    public String getCM_CUST_TYPE_3() {
        return CM_CUST_TYPE_3;
    }

    public String getCM_CUST_TYPE_4() {
        return CM_CUST_TYPE_4;
    }

    public String getCM_CUST_TYPE_5() {
        return CM_CUST_TYPE_5;
    }

    public String getCM_ONE_BILL() {
        return CM_ONE_BILL;
    }

    public String getCOUNTER() {
        return COUNTER;
    }

    public String getCPHONE1() {
        return CPHONE1;
    }

    public String getCTERM() {
        return CTERM;
    }

    public String getCUSTADD1() {
        return CUSTADD1;
    }

    public String getCUSTADD2() {
        return CUSTADD2;
    }

    public String getCUSTADD3() {
        return CUSTADD3;
    }

    public String getCUSTADD4() {
        return CUSTADD4;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    /**
     * On a new object this returns an empty string, and setCUSTNO may have stored null, so a check
     * for a missing key has to test for both.
     */
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNOPRC() {
        return CUSTNOPRC;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getCUST_LOCATION() {
        return CUST_LOCATION;
    }

    public String getDATA01() {
        return DATA01;
    }

    public String getDAYCODE() {
        return DAYCODE;
    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public String getDIVISION() {
        return DIVISION;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getFAX() {
        return FAX;
    }

    public String getFLAGCUST() {
        return FLAGCUST;
    }

    public String getFLAGLIMIT() {
        return FLAGLIMIT;
    }

    /**
     * Returns the field declared near the end of the class, not FLGAOUT; see getFLGAOUT for the
     * other one.
     */
    public String getFLAGOUT() {
        return FLAGOUT;
    }

    public String getFLAGVISIT() {
        return FLAGVISIT;
    }

    public String getFLAG_BDAY() {
        return FLAG_BDAY;
    }

    public String getFLAG_BEWEEKLY() {
        return FLAG_BEWEEKLY;
    }

    public String getFLAG_BLACKLIST() {
        return FLAG_BLACKLIST;
    }

    public String getFLAG_CASH() {
        return FLAG_CASH;
    }

    public String getFLAG_CONS() {
        return FLAG_CONS;
    }

    public String getFLAG_CURRENCY() {
        return FLAG_CURRENCY;
    }

    public String getFLAG_GET_PRICE_OLD() {
        return FLAG_GET_PRICE_OLD;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFLAG_NIELSEN() {
        return FLAG_NIELSEN;
    }

    public String getFLAG_PERFECT() {
        return FLAG_PERFECT;
    }

    public String getFLAG_PKP() {
        return FLAG_PKP;
    }

    public String getFLAG_PROSPEK() {
        return FLAG_PROSPEK;
    }

    public String getFLAG_TRX() {
        return FLAG_TRX;
    }

    public String getFLAYPAY() {
        return FLAYPAY;
    }

    /**
     * Returns the field declared early in the class, distinct from FLAGOUT despite the similar
     * name.
     */
    public String getFLGAOUT() {
        return FLGAOUT;
    }

    public String getFOTO_BACK_DISPLAY() {
        return FOTO_BACK_DISPLAY;
    }

    public String getFOTO_CHANGECUSTOMERDATAPHOTO() {
        return FOTO_CHANGECUSTOMERDATAPHOTO;
    }

    public String getFOTO_DISPLAY_IN_LEFT() {
        return FOTO_DISPLAY_IN_LEFT;
    }

    public String getFOTO_DISPLAY_IN_RIGHT() {
        return FOTO_DISPLAY_IN_RIGHT;
    }

    public String getFOTO_GO() {
        return FOTO_GO;
    }

    public String getFOTO_INSIDE() {
        return FOTO_INSIDE;
    }

    public String getFOTO_KETDOMISILI() {
        return FOTO_KETDOMISILI;
    }

    public String getFOTO_KK() {
        return FOTO_KK;
    }

    public String getFOTO_NOSTAMPPHOTO() {
        return FOTO_NOSTAMPPHOTO;
    }

    public String getFOTO_OUTLETFRONTLEFT() {
        return FOTO_OUTLETFRONTLEFT;
    }

    public String getFOTO_OUTLETFRONTRIGHT() {
        return FOTO_OUTLETFRONTRIGHT;
    }

    public String getFOTO_OWNERSTATEMENTPHOTO() {
        return FOTO_OWNERSTATEMENTPHOTO;
    }

    public String getFOTO_P() {
        return FOTO_P;
    }

    public String getFOTO_PBB() {
        return FOTO_PBB;
    }

    public String getFOTO_PHOTO_OWNER_SIGNATURE_FILE() {
        return FOTO_PHOTO_OWNER_SIGNATURE_FILE;
    }

    public String getFOTO_PKP() {
        return FOTO_PKP;
    }

    public String getFOTO_REKLISTRIK() {
        return FOTO_REKLISTRIK;
    }

    public String getFOTO_SALESPHOTO() {
        return FOTO_SALESPHOTO;
    }

    public String getFOTO_SM() {
        return FOTO_SM;
    }

    public String getFOTO_SPALETTERPHOTO() {
        return FOTO_SPALETTERPHOTO;
    }

    public String getFOTO_STAMP() {
        return FOTO_STAMP;
    }

    public String getFOTO_STAMPNOTESAMEPHOTO() {
        return FOTO_STAMPNOTESAMEPHOTO;
    }

    public String getFOTO_SURATIZINUSAHA() {
        return FOTO_SURATIZINUSAHA;
    }

    public String getFOTO_T() {
        return FOTO_T;
    }

    public String getGDISC() {
        return GDISC;
    }

    public String getGHARGA() {
        return GHARGA;
    }

    public String getGPRCCABANG() {
        return GPRCCABANG;
    }

    /**
     * Returns a double even for a whole-number grade, so an id of 2 comes back as 2.0.
     */
    public double getGRADE_ID() {
        return GRADE_ID;
    }

    public String getGROSIR1() {
        return GROSIR1;
    }

    public String getGROSIR2() {
        return GROSIR2;
    }

    public String getGROSIR3() {
        return GROSIR3;
    }

    public String getGRUPOUT() {
        return GRUPOUT;
    }

    public String getHARI_TAGIH() {
        return HARI_TAGIH;
    }

    public String getHP1() {
        return HP1;
    }

    public String getHP2() {
        return HP2;
    }

    public String getHP3() {
        return HP3;
    }

    public String getHP4() {
        return HP4;
    }

    public String getINFO1() {
        return INFO1;
    }

    public String getINFO2() {
        return INFO2;
    }

    /**
     * Returns the primitive int directly; 0 is both the default and a possible stored value.
     */
    public int getIWS() {
        return IWS;
    }

    public String getIZINSARANA_EXP1() {
        return IZINSARANA_EXP1;
    }

    public String getIZINSARANA_EXP2() {
        return IZINSARANA_EXP2;
    }

    public String getIZINSARANA_NO1() {
        return IZINSARANA_NO1;
    }

    public String getIZINSARANA_NO2() {
        return IZINSARANA_NO2;
    }

    public String getJAM_BUKA() {
        return JAM_BUKA;
    }

    public String getJAM_TUTUP() {
        return JAM_TUTUP;
    }

    public String getJENIS_KELAMIN() {
        return JENIS_KELAMIN;
    }

    public String getKABUPATEN() {
        return KABUPATEN;
    }

    public String getKABUPATEN_ID() {
        return KABUPATEN_ID;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKECAMATAN() {
        return KECAMATAN;
    }

    public String getKECAMATAN_ID() {
        return KECAMATAN_ID;
    }

    public String getKELURAHAN() {
        return KELURAHAN;
    }

    public String getKELURAHAN_ID() {
        return KELURAHAN_ID;
    }

    public String getKLASIFIKASI() {
        return KLASIFIKASI;
    }

    public String getKODEINDUSTRI() {
        return KODEINDUSTRI;
    }

    public String getKODEPASAR() {
        return KODEPASAR;
    }

    public String getKTP() {
        return KTP;
    }

    public String getLA() {
        return LA;
    }

    public String getLASTDATETRS() {
        return LASTDATETRS;
    }

    /**
     * Returns 0 until setLASTORDERQTY is called, because the field's int default applies.
     */
    public int getLASTORDERQTY() {
        return LASTORDERQTY;
    }

    public String getLEGEND_CUST() {
        return LEGEND_CUST;
    }

    public String getLG() {
        return LG;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    /**
     * Returns the primitive double directly; the field starts at 0.0.
     */
    public double getLORDER() {
        return LORDER;
    }

    public double getLS() {
        return LS;
    }

    public double getLSALES() {
        return LSALES;
    }

    /**
     * Returns the stored double unrounded; a caller showing a money amount has to format it, for
     * example to two decimals.
     */
    public double getMTDSALES() {
        return MTDSALES;
    }

    public String getNFC_CODE() {
        return NFC_CODE;
    }

    public String getNOO_INJECT() {
        return NOO_INJECT;
    }

    public String getOUTLET_EPM() {
        return OUTLET_EPM;
    }

    public String getOUTLET_POS() {
        return OUTLET_POS;
    }

    public String getOUT_LOC() {
        return OUT_LOC;
    }

    public String getOUT_SIZE() {
        return OUT_SIZE;
    }

    public String getOWNER_FOTOKTP() {
        return OWNER_FOTOKTP;
    }

    public String getOWNER_LASTNAME() {
        return OWNER_LASTNAME;
    }

    public String getOWNER_SIG() {
        return OWNER_SIG;
    }

    public String getOWNER_TITLE() {
        return OWNER_TITLE;
    }

    public String getPATOKAN_KIRIM() {
        return PATOKAN_KIRIM;
    }

    public String getPKP_DATE() {
        return PKP_DATE;
    }

    public String getPKP_NO() {
        return PKP_NO;
    }

    public String getPKP_POS() {
        return PKP_POS;
    }

    public String getPOLAWK1() {
        return POLAWK1;
    }

    public String getPOLAWK2() {
        return POLAWK2;
    }

    public String getPOLAWK3() {
        return POLAWK3;
    }

    public String getPOLAWK4() {
        return POLAWK4;
    }

    public String getPROVINSI() {
        return PROVINSI;
    }

    public String getPROVINSI_ID() {
        return PROVINSI_ID;
    }

    public String getRECEIVING_TIME() {
        return RECEIVING_TIME;
    }

    public String getRELATIVES_ADDRESS() {
        return RELATIVES_ADDRESS;
    }

    public String getRELATIVES_NAME() {
        return RELATIVES_NAME;
    }

    public String getRELATIVES_NUMBER() {
        return RELATIVES_NUMBER;
    }

    public String getRELATIVES_RELATION() {
        return RELATIVES_RELATION;
    }

    /**
     * Returns the raw double; compare amounts with a tolerance or after rounding, since 0.1 + 0.2
     * does not equal 0.3 in double arithmetic.
     */
    public double getRPP() {
        return RPP;
    }

    /**
     * Quantity as an int, separate from the money value returned by getRPP.
     */
    public int getRPP_QTY() {
        return RPP_QTY;
    }

    public String getRT() {
        return RT;
    }

    public String getRW() {
        return RW;
    }

    public String getR_ACC() {
        return R_ACC;
    }

    public String getSIKA_EXP() {
        return SIKA_EXP;
    }

    public String getSIKA_NUMBER() {
        return SIKA_NUMBER;
    }

    public String getSIPA_EXP() {
        return SIPA_EXP;
    }

    public String getSIPA_NUMBER() {
        return SIPA_NUMBER;
    }

    public String getSIUP_EXP() {
        return SIUP_EXP;
    }

    public String getSIUP_NUMBER() {
        return SIUP_NUMBER;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSLS_GROUP() {
        return SLS_GROUP;
    }

    public String getSM_AGAMA() {
        return SM_AGAMA;
    }

    public String getSM_CITY() {
        return SM_CITY;
    }

    public String getSM_EMAIL() {
        return SM_EMAIL;
    }

    public String getSM_FAX() {
        return SM_FAX;
    }

    public String getSM_FOTOKTP() {
        return SM_FOTOKTP;
    }

    public String getSM_HP1() {
        return SM_HP1;
    }

    public String getSM_HP2() {
        return SM_HP2;
    }

    public String getSM_JENIS_KELAMIN() {
        return SM_JENIS_KELAMIN;
    }

    public String getSM_KTP() {
        return SM_KTP;
    }

    public String getSM_LAST_NAME() {
        return SM_LAST_NAME;
    }

    public String getSM_NAME() {
        return SM_NAME;
    }

    public String getSM_SIG() {
        return SM_SIG;
    }

    public String getSM_TELP1() {
        return SM_TELP1;
    }

    public String getSM_TELP2() {
        return SM_TELP2;
    }

    public String getSM_TITLE() {
        return SM_TITLE;
    }

    public String getSM_TTL() {
        return SM_TTL;
    }

    public String getSTS_KEPEMILIKAN() {
        return STS_KEPEMILIKAN;
    }

    public String getSUBBEAT() {
        return SUBBEAT;
    }

    public String getTAX_ADDRESS1() {
        return TAX_ADDRESS1;
    }

    public String getTAX_ADDRESS2() {
        return TAX_ADDRESS2;
    }

    public String getTAX_CODE() {
        return TAX_CODE;
    }

    public String getTAX_NAME() {
        return TAX_NAME;
    }

    public String getTAX_PHOTO() {
        return TAX_PHOTO;
    }

    public String getTAX_TYPE() {
        return TAX_TYPE;
    }

    public String getTEAM_ORIGIN() {
        return TEAM_ORIGIN;
    }

    public String getTELP1() {
        return TELP1;
    }

    public String getTELP2() {
        return TELP2;
    }

    public String getTELP3() {
        return TELP3;
    }

    public String getTIME_IN() {
        return TIME_IN;
    }

    public String getTIME_OUT() {
        return TIME_OUT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getTITLE_NAME() {
        return TITLE_NAME;
    }

    public String getTTL() {
        return TTL;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public String getTYPE_BANGUNAN() {
        return TYPE_BANGUNAN;
    }

    public String getTYPE_JALAN() {
        return TYPE_JALAN;
    }

    public String getURAIAN_PO1() {
        return URAIAN_PO1;
    }

    public String getURAIAN_PO2() {
        return URAIAN_PO2;
    }

    public String getURAIAN_PO3() {
        return URAIAN_PO3;
    }

    /**
     * Returns the two-character text as stored; turning it into a number is left to the caller.
     */
    public String getVDISC() {
        return VDISC;
    }

    public void setAGAMA(final String AGAMA) {
        this.AGAMA = AGAMA;
    }

    public void setAKTE_PENDIRIAN(final String AKTE_PENDIRIAN) {
        this.AKTE_PENDIRIAN = AKTE_PENDIRIAN;
    }

    public void setAKTE_PERUBAHAN(final String AKTE_PERUBAHAN) {
        this.AKTE_PERUBAHAN = AKTE_PERUBAHAN;
    }

    public void setALAMAT_GROSIR1(final String ALAMAT_GROSIR1) {
        this.ALAMAT_GROSIR1 = ALAMAT_GROSIR1;
    }

    public void setALAMAT_GROSIR2(final String ALAMAT_GROSIR2) {
        this.ALAMAT_GROSIR2 = ALAMAT_GROSIR2;
    }

    public void setALAMAT_GROSIR3(final String ALAMAT_GROSIR3) {
        this.ALAMAT_GROSIR3 = ALAMAT_GROSIR3;
    }

    public void setALAMAT_KIRIM(final String ALAMAT_KIRIM) {
        this.ALAMAT_KIRIM = ALAMAT_KIRIM;
    }

    public void setBEAT(final String BEAT) {
        this.BEAT = BEAT;
    }

    public void setBID_ORIGIN(final String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setBILLTO(final String BILLTO) {
        this.BILLTO = BILLTO;
    }

    public void setBIL_NAME(final String BIL_NAME) {
        this.BIL_NAME = BIL_NAME;
    }

    public void setCCITY(final String CCITY) {
        this.CCITY = CCITY;
    }

    public void setCCONTACT(final String CCONTACT) {
        this.CCONTACT = CCONTACT;
    }

    public void setCFAXNO(final String CFAXNO) {
        this.CFAXNO = CFAXNO;
    }

    public void setCHANNEL_CODE(final String CHANNEL_CODE) {
        this.CHANNEL_CODE = CHANNEL_CODE;
    }

    public void setCLASSID(final String CLASSID) {
        this.CLASSID = CLASSID;
    }

    /**
     * Any double is accepted, including negative values, NaN and infinity; nothing here limits the
     * range.
     */
    public void setCLIMIT(final double CLIMIT) {
        this.CLIMIT = CLIMIT;
    }

    public void setCM_CUST_TYPE_2(final String CM_CUST_TYPE_2) {
        this.CM_CUST_TYPE_2 = CM_CUST_TYPE_2;
    }

    public void setCM_CUST_TYPE_3(final String CM_CUST_TYPE_3) {
        this.CM_CUST_TYPE_3 = CM_CUST_TYPE_3;
    }

    public void setCM_CUST_TYPE_4(final String CM_CUST_TYPE_4) {
        this.CM_CUST_TYPE_4 = CM_CUST_TYPE_4;
    }

    public void setCM_CUST_TYPE_5(final String CM_CUST_TYPE_5) {
        this.CM_CUST_TYPE_5 = CM_CUST_TYPE_5;
    }

    public void setCM_ONE_BILL(final String CM_ONE_BILL) {
        this.CM_ONE_BILL = CM_ONE_BILL;
    }

    public void setCOUNTER(final String COUNTER) {
        this.COUNTER = COUNTER;
    }

    public void setCPHONE1(final String CPHONE1) {
        this.CPHONE1 = CPHONE1;
    }

    public void setCTERM(final String CTERM) {
        this.CTERM = CTERM;
    }

    public void setCUSTADD1(final String CUSTADD1) {
        this.CUSTADD1 = CUSTADD1;
    }

    public void setCUSTADD2(final String CUSTADD2) {
        this.CUSTADD2 = CUSTADD2;
    }

    public void setCUSTADD3(final String CUSTADD3) {
        this.CUSTADD3 = CUSTADD3;
    }

    public void setCUSTADD4(final String CUSTADD4) {
        this.CUSTADD4 = CUSTADD4;
    }

    public void setCUSTNAME(final String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    /**
     * Only this field changes; the key of an already-saved record is not updated by this call
     * alone, and an empty or null key is accepted.
     */
    public void setCUSTNO(final String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    /**
     * Accepts values longer than the declared 18 characters, for example a 20-character customer
     * number, and keeps them unchanged.
     */
    public void setCUSTNOPRC(final String CUSTNOPRC) {
        this.CUSTNOPRC = CUSTNOPRC;
    }

    /**
     * Stores the value without touching CUSTNO; keeping the two in step is up to the caller.
     */
    public void setCUSTNO_ORIGIN(final String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setCUST_LOCATION(final String CUST_LOCATION) {
        this.CUST_LOCATION = CUST_LOCATION;
    }

    public void setDATA01(final String DATA01) {
        this.DATA01 = DATA01;
    }

    public void setDAYCODE(final String DAYCODE) {
        this.DAYCODE = DAYCODE;
    }

    public void setDISTRIK(final String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setDIVISION(final String DIVISION) {
        this.DIVISION = DIVISION;
    }

    public void setEMAIL(final String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setFAX(final String FAX) {
        this.FAX = FAX;
    }

    public void setFLAGCUST(final String FLAGCUST) {
        this.FLAGCUST = FLAGCUST;
    }

    /**
     * Accepts any string; values other than the two noted codes, or longer than one character, are
     * stored unchanged.
     */
    public void setFLAGLIMIT(final String FLAGLIMIT) {
        this.FLAGLIMIT = FLAGLIMIT;
    }

    /**
     * Sets the late-declared FLAGOUT field; it does not affect FLGAOUT.
     */
    public void setFLAGOUT(final String FLAGOUT) {
        this.FLAGOUT = FLAGOUT;
    }

    public void setFLAGVISIT(final String FLAGVISIT) {
        this.FLAGVISIT = FLAGVISIT;
    }

    public void setFLAG_BDAY(final String FLAG_BDAY) {
        this.FLAG_BDAY = FLAG_BDAY;
    }

    public void setFLAG_BEWEEKLY(final String FLAG_BEWEEKLY) {
        this.FLAG_BEWEEKLY = FLAG_BEWEEKLY;
    }

    /**
     * Stores the flag only; no other field is cleared or changed by this call.
     */
    public void setFLAG_BLACKLIST(final String FLAG_BLACKLIST) {
        this.FLAG_BLACKLIST = FLAG_BLACKLIST;
    }

    public void setFLAG_CASH(final String FLAG_CASH) {
        this.FLAG_CASH = FLAG_CASH;
    }

    public void setFLAG_CONS(final String FLAG_CONS) {
        this.FLAG_CONS = FLAG_CONS;
    }

    public void setFLAG_CURRENCY(final String FLAG_CURRENCY) {
        this.FLAG_CURRENCY = FLAG_CURRENCY;
    }

    public void setFLAG_GET_PRICE_OLD(final String FLAG_GET_PRICE_OLD) {
        this.FLAG_GET_PRICE_OLD = FLAG_GET_PRICE_OLD;
    }

    public void setFLAG_KIRIM(final String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFLAG_NIELSEN(final String FLAG_NIELSEN) {
        this.FLAG_NIELSEN = FLAG_NIELSEN;
    }

    public void setFLAG_PERFECT(final String FLAG_PERFECT) {
        this.FLAG_PERFECT = FLAG_PERFECT;
    }

    public void setFLAG_PKP(final String FLAG_PKP) {
        this.FLAG_PKP = FLAG_PKP;
    }

    public void setFLAG_PROSPEK(final String FLAG_PROSPEK) {
        this.FLAG_PROSPEK = FLAG_PROSPEK;
    }

    public void setFLAG_TRX(final String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }

    public void setFLAYPAY(final String FLAYPAY) {
        this.FLAYPAY = FLAYPAY;
    }

    /**
     * Sets FLGAOUT only; FLAGOUT is left as it was.
     */
    public void setFLGAOUT(final String FLGAOUT) {
        this.FLGAOUT = FLGAOUT;
    }

    public void setFOTO_BACK_DISPLAY(final String FOTO_BACK_DISPLAY) {
        this.FOTO_BACK_DISPLAY = FOTO_BACK_DISPLAY;
    }

    public void setFOTO_CHANGECUSTOMERDATAPHOTO(final String FOTO_CHANGECUSTOMERDATAPHOTO) {
        this.FOTO_CHANGECUSTOMERDATAPHOTO = FOTO_CHANGECUSTOMERDATAPHOTO;
    }

    public void setFOTO_DISPLAY_IN_LEFT(final String FOTO_DISPLAY_IN_LEFT) {
        this.FOTO_DISPLAY_IN_LEFT = FOTO_DISPLAY_IN_LEFT;
    }

    public void setFOTO_DISPLAY_IN_RIGHT(final String FOTO_DISPLAY_IN_RIGHT) {
        this.FOTO_DISPLAY_IN_RIGHT = FOTO_DISPLAY_IN_RIGHT;
    }

    public void setFOTO_GO(final String FOTO_GO) {
        this.FOTO_GO = FOTO_GO;
    }

    public void setFOTO_INSIDE(final String FOTO_INSIDE) {
        this.FOTO_INSIDE = FOTO_INSIDE;
    }

    public void setFOTO_KETDOMISILI(final String FOTO_KETDOMISILI) {
        this.FOTO_KETDOMISILI = FOTO_KETDOMISILI;
    }

    public void setFOTO_KK(final String FOTO_KK) {
        this.FOTO_KK = FOTO_KK;
    }

    public void setFOTO_NOSTAMPPHOTO(final String FOTO_NOSTAMPPHOTO) {
        this.FOTO_NOSTAMPPHOTO = FOTO_NOSTAMPPHOTO;
    }

    public void setFOTO_OUTLETFRONTLEFT(final String FOTO_OUTLETFRONTLEFT) {
        this.FOTO_OUTLETFRONTLEFT = FOTO_OUTLETFRONTLEFT;
    }

    public void setFOTO_OUTLETFRONTRIGHT(final String FOTO_OUTLETFRONTRIGHT) {
        this.FOTO_OUTLETFRONTRIGHT = FOTO_OUTLETFRONTRIGHT;
    }

    public void setFOTO_OWNERSTATEMENTPHOTO(final String FOTO_OWNERSTATEMENTPHOTO) {
        this.FOTO_OWNERSTATEMENTPHOTO = FOTO_OWNERSTATEMENTPHOTO;
    }

    public void setFOTO_P(final String FOTO_P) {
        this.FOTO_P = FOTO_P;
    }

    public void setFOTO_PBB(final String FOTO_PBB) {
        this.FOTO_PBB = FOTO_PBB;
    }

    public void setFOTO_PHOTO_OWNER_SIGNATURE_FILE(final String FOTO_PHOTO_OWNER_SIGNATURE_FILE) {
        this.FOTO_PHOTO_OWNER_SIGNATURE_FILE = FOTO_PHOTO_OWNER_SIGNATURE_FILE;
    }

    public void setFOTO_PKP(final String FOTO_PKP) {
        this.FOTO_PKP = FOTO_PKP;
    }

    public void setFOTO_REKLISTRIK(final String FOTO_REKLISTRIK) {
        this.FOTO_REKLISTRIK = FOTO_REKLISTRIK;
    }

    public void setFOTO_SALESPHOTO(final String FOTO_SALESPHOTO) {
        this.FOTO_SALESPHOTO = FOTO_SALESPHOTO;
    }

    public void setFOTO_SM(final String FOTO_SM) {
        this.FOTO_SM = FOTO_SM;
    }

    public void setFOTO_SPALETTERPHOTO(final String FOTO_SPALETTERPHOTO) {
        this.FOTO_SPALETTERPHOTO = FOTO_SPALETTERPHOTO;
    }

    public void setFOTO_STAMP(final String FOTO_STAMP) {
        this.FOTO_STAMP = FOTO_STAMP;
    }

    public void setFOTO_STAMPNOTESAMEPHOTO(final String FOTO_STAMPNOTESAMEPHOTO) {
        this.FOTO_STAMPNOTESAMEPHOTO = FOTO_STAMPNOTESAMEPHOTO;
    }

    public void setFOTO_SURATIZINUSAHA(final String FOTO_SURATIZINUSAHA) {
        this.FOTO_SURATIZINUSAHA = FOTO_SURATIZINUSAHA;
    }

    /**
     * Overwrites the single string held here; the earlier value is discarded and no history is
     * kept.
     */
    public void setFOTO_T(final String FOTO_T) {
        this.FOTO_T = FOTO_T;
    }

    public void setGDISC(final String GDISC) {
        this.GDISC = GDISC;
    }

    public void setGHARGA(final String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public void setGPRCCABANG(final String GPRCCABANG) {
        this.GPRCCABANG = GPRCCABANG;
    }

    /**
     * A whole-number id passed as an int widens to double automatically, so setGRADE_ID(3) stores
     * 3.0.
     */
    public void setGRADE_ID(final double GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public void setGROSIR1(final String GROSIR1) {
        this.GROSIR1 = GROSIR1;
    }

    public void setGROSIR2(final String GROSIR2) {
        this.GROSIR2 = GROSIR2;
    }

    public void setGROSIR3(final String GROSIR3) {
        this.GROSIR3 = GROSIR3;
    }

    public void setGRUPOUT(final String GRUPOUT) {
        this.GRUPOUT = GRUPOUT;
    }

    public void setHARI_TAGIH(final String HARI_TAGIH) {
        this.HARI_TAGIH = HARI_TAGIH;
    }

    /**
     * Stores the number as text; "+62 812" and "0812" are kept as distinct strings, with no
     * normalising.
     */
    public void setHP1(final String HP1) {
        this.HP1 = HP1;
    }

    public void setHP2(final String HP2) {
        this.HP2 = HP2;
    }

    public void setHP3(final String HP3) {
        this.HP3 = HP3;
    }

    public void setHP4(final String HP4) {
        this.HP4 = HP4;
    }

    public void setINFO1(final String INFO1) {
        this.INFO1 = INFO1;
    }

    public void setINFO2(final String INFO2) {
        this.INFO2 = INFO2;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setIWS(final int IWS) {
        this.IWS = IWS;
    }

    public void setIZINSARANA_EXP1(final String IZINSARANA_EXP1) {
        this.IZINSARANA_EXP1 = IZINSARANA_EXP1;
    }

    public void setIZINSARANA_EXP2(final String IZINSARANA_EXP2) {
        this.IZINSARANA_EXP2 = IZINSARANA_EXP2;
    }

    public void setIZINSARANA_NO1(final String IZINSARANA_NO1) {
        this.IZINSARANA_NO1 = IZINSARANA_NO1;
    }

    public void setIZINSARANA_NO2(final String IZINSARANA_NO2) {
        this.IZINSARANA_NO2 = IZINSARANA_NO2;
    }

    public void setJAM_BUKA(final String JAM_BUKA) {
        this.JAM_BUKA = JAM_BUKA;
    }

    public void setJAM_TUTUP(final String JAM_TUTUP) {
        this.JAM_TUTUP = JAM_TUTUP;
    }

    public void setJENIS_KELAMIN(final String JENIS_KELAMIN) {
        this.JENIS_KELAMIN = JENIS_KELAMIN;
    }

    public void setKABUPATEN(final String KABUPATEN) {
        this.KABUPATEN = KABUPATEN;
    }

    public void setKABUPATEN_ID(final String KABUPATEN_ID) {
        this.KABUPATEN_ID = KABUPATEN_ID;
    }

    public void setKATEGORI(final String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setKECAMATAN(final String KECAMATAN) {
        this.KECAMATAN = KECAMATAN;
    }

    public void setKECAMATAN_ID(final String KECAMATAN_ID) {
        this.KECAMATAN_ID = KECAMATAN_ID;
    }

    public void setKELURAHAN(final String KELURAHAN) {
        this.KELURAHAN = KELURAHAN;
    }

    /**
     * Width 13 is declared but not enforced; a 14-character value is stored as given.
     */
    public void setKELURAHAN_ID(final String KELURAHAN_ID) {
        this.KELURAHAN_ID = KELURAHAN_ID;
    }

    public void setKLASIFIKASI(final String KLASIFIKASI) {
        this.KLASIFIKASI = KLASIFIKASI;
    }

    public void setKODEINDUSTRI(final String KODEINDUSTRI) {
        this.KODEINDUSTRI = KODEINDUSTRI;
    }

    public void setKODEPASAR(final String KODEPASAR) {
        this.KODEPASAR = KODEPASAR;
    }

    public void setKTP(final String KTP) {
        this.KTP = KTP;
    }

    /**
     * Stores the string as given; the class never converts it to a number.
     */
    public void setLA(final String LA) {
        this.LA = LA;
    }

    public void setLASTDATETRS(final String LASTDATETRS) {
        this.LASTDATETRS = LASTDATETRS;
    }

    /**
     * Sets the field that otherwise stays at its implicit default of 0.
     */
    public void setLASTORDERQTY(final int LASTORDERQTY) {
        this.LASTORDERQTY = LASTORDERQTY;
    }

    /**
     * Any string is accepted, not only one character.
     */
    public void setLEGEND_CUST(final String LEGEND_CUST) {
        this.LEGEND_CUST = LEGEND_CUST;
    }

    public void setLG(final String LG) {
        this.LG = LG;
    }

    public void setLOKASI(final String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setLORDER(final double LORDER) {
        this.LORDER = LORDER;
    }

    public void setLS(final double LS) {
        this.LS = LS;
    }

    public void setLSALES(final double LSALES) {
        this.LSALES = LSALES;
    }

    /**
     * Stores the double as passed; no rounding to cents is applied.
     */
    public void setMTDSALES(final double MTDSALES) {
        this.MTDSALES = MTDSALES;
    }

    public void setNFC_CODE(final String NFC_CODE) {
        this.NFC_CODE = NFC_CODE;
    }

    public void setNOO_INJECT(final String NOO_INJECT) {
        this.NOO_INJECT = NOO_INJECT;
    }

    public void setOUTLET_EPM(final String OUTLET_EPM) {
        this.OUTLET_EPM = OUTLET_EPM;
    }

    public void setOUTLET_POS(final String OUTLET_POS) {
        this.OUTLET_POS = OUTLET_POS;
    }

    public void setOUT_LOC(final String OUT_LOC) {
        this.OUT_LOC = OUT_LOC;
    }

    public void setOUT_SIZE(final String OUT_SIZE) {
        this.OUT_SIZE = OUT_SIZE;
    }

    public void setOWNER_FOTOKTP(final String OWNER_FOTOKTP) {
        this.OWNER_FOTOKTP = OWNER_FOTOKTP;
    }

    public void setOWNER_LASTNAME(final String OWNER_LASTNAME) {
        this.OWNER_LASTNAME = OWNER_LASTNAME;
    }

    public void setOWNER_SIG(final String OWNER_SIG) {
        this.OWNER_SIG = OWNER_SIG;
    }

    public void setOWNER_TITLE(final String OWNER_TITLE) {
        this.OWNER_TITLE = OWNER_TITLE;
    }

    public void setPATOKAN_KIRIM(final String PATOKAN_KIRIM) {
        this.PATOKAN_KIRIM = PATOKAN_KIRIM;
    }

    public void setPKP_DATE(final String PKP_DATE) {
        this.PKP_DATE = PKP_DATE;
    }

    public void setPKP_NO(final String PKP_NO) {
        this.PKP_NO = PKP_NO;
    }

    public void setPKP_POS(final String PKP_POS) {
        this.PKP_POS = PKP_POS;
    }

    public void setPOLAWK1(final String POLAWK1) {
        this.POLAWK1 = POLAWK1;
    }

    public void setPOLAWK2(final String POLAWK2) {
        this.POLAWK2 = POLAWK2;
    }

    public void setPOLAWK3(final String POLAWK3) {
        this.POLAWK3 = POLAWK3;
    }

    public void setPOLAWK4(final String POLAWK4) {
        this.POLAWK4 = POLAWK4;
    }

    public void setPROVINSI(final String PROVINSI) {
        this.PROVINSI = PROVINSI;
    }

    /**
     * Width 2 is declared but not enforced; a three-character value is kept as is.
     */
    public void setPROVINSI_ID(final String PROVINSI_ID) {
        this.PROVINSI_ID = PROVINSI_ID;
    }

    public void setRECEIVING_TIME(final String RECEIVING_TIME) {
        this.RECEIVING_TIME = RECEIVING_TIME;
    }

    /**
     * The only field declared at 255; longer strings are still stored whole by this setter.
     */
    public void setRELATIVES_ADDRESS(final String RELATIVES_ADDRESS) {
        this.RELATIVES_ADDRESS = RELATIVES_ADDRESS;
    }

    public void setRELATIVES_NAME(final String RELATIVES_NAME) {
        this.RELATIVES_NAME = RELATIVES_NAME;
    }

    public void setRELATIVES_NUMBER(final String RELATIVES_NUMBER) {
        this.RELATIVES_NUMBER = RELATIVES_NUMBER;
    }

    public void setRELATIVES_RELATION(final String RELATIVES_RELATION) {
        this.RELATIVES_RELATION = RELATIVES_RELATION;
    }

    /**
     * Stores the amount unrounded; negative amounts are accepted.
     */
    public void setRPP(final double RPP) {
        this.RPP = RPP;
    }

    /**
     * Any int is accepted; no link to RPP is kept, so the quantity and the amount can disagree.
     */
    public void setRPP_QTY(final int RPP_QTY) {
        this.RPP_QTY = RPP_QTY;
    }

    public void setRT(final String RT) {
        this.RT = RT;
    }

    public void setRW(final String RW) {
        this.RW = RW;
    }

    public void setR_ACC(final String R_ACC) {
        this.R_ACC = R_ACC;
    }

    /**
     * The expiry is text, so this call does not check that it is a real date or that it falls
     * after any other date.
     */
    public void setSIKA_EXP(final String SIKA_EXP) {
        this.SIKA_EXP = SIKA_EXP;
    }

    public void setSIKA_NUMBER(final String SIKA_NUMBER) {
        this.SIKA_NUMBER = SIKA_NUMBER;
    }

    public void setSIPA_EXP(final String SIPA_EXP) {
        this.SIPA_EXP = SIPA_EXP;
    }

    public void setSIPA_NUMBER(final String SIPA_NUMBER) {
        this.SIPA_NUMBER = SIPA_NUMBER;
    }

    public void setSIUP_EXP(final String SIUP_EXP) {
        this.SIUP_EXP = SIUP_EXP;
    }

    public void setSIUP_NUMBER(final String SIUP_NUMBER) {
        this.SIUP_NUMBER = SIUP_NUMBER;
    }

    public void setSLSNO_ORIGIN(final String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSLS_GROUP(final String SLS_GROUP) {
        this.SLS_GROUP = SLS_GROUP;
    }

    public void setSM_AGAMA(final String SM_AGAMA) {
        this.SM_AGAMA = SM_AGAMA;
    }

    public void setSM_CITY(final String SM_CITY) {
        this.SM_CITY = SM_CITY;
    }

    public void setSM_EMAIL(final String SM_EMAIL) {
        this.SM_EMAIL = SM_EMAIL;
    }

    public void setSM_FAX(final String SM_FAX) {
        this.SM_FAX = SM_FAX;
    }

    public void setSM_FOTOKTP(final String SM_FOTOKTP) {
        this.SM_FOTOKTP = SM_FOTOKTP;
    }

    public void setSM_HP1(final String SM_HP1) {
        this.SM_HP1 = SM_HP1;
    }

    public void setSM_HP2(final String SM_HP2) {
        this.SM_HP2 = SM_HP2;
    }

    public void setSM_JENIS_KELAMIN(final String SM_JENIS_KELAMIN) {
        this.SM_JENIS_KELAMIN = SM_JENIS_KELAMIN;
    }

    public void setSM_KTP(final String SM_KTP) {
        this.SM_KTP = SM_KTP;
    }

    public void setSM_LAST_NAME(final String SM_LAST_NAME) {
        this.SM_LAST_NAME = SM_LAST_NAME;
    }

    /**
     * Sets only the first-name part; SM_LAST_NAME is left unchanged.
     */
    public void setSM_NAME(final String SM_NAME) {
        this.SM_NAME = SM_NAME;
    }

    public void setSM_SIG(final String SM_SIG) {
        this.SM_SIG = SM_SIG;
    }

    public void setSM_TELP1(final String SM_TELP1) {
        this.SM_TELP1 = SM_TELP1;
    }

    public void setSM_TELP2(final String SM_TELP2) {
        this.SM_TELP2 = SM_TELP2;
    }

    public void setSM_TITLE(final String SM_TITLE) {
        this.SM_TITLE = SM_TITLE;
    }

    public void setSM_TTL(final String SM_TTL) {
        this.SM_TTL = SM_TTL;
    }

    public void setSTS_KEPEMILIKAN(final String STS_KEPEMILIKAN) {
        this.STS_KEPEMILIKAN = STS_KEPEMILIKAN;
    }

    public void setSUBBEAT(final String SUBBEAT) {
        this.SUBBEAT = SUBBEAT;
    }

    public void setTAX_ADDRESS1(final String TAX_ADDRESS1) {
        this.TAX_ADDRESS1 = TAX_ADDRESS1;
    }

    public void setTAX_ADDRESS2(final String TAX_ADDRESS2) {
        this.TAX_ADDRESS2 = TAX_ADDRESS2;
    }

    /**
     * Stores the code as text without format checks, so dots, dashes and spaces are preserved
     * exactly.
     */
    public void setTAX_CODE(final String TAX_CODE) {
        this.TAX_CODE = TAX_CODE;
    }

    public void setTAX_NAME(final String TAX_NAME) {
        this.TAX_NAME = TAX_NAME;
    }

    public void setTAX_PHOTO(final String TAX_PHOTO) {
        this.TAX_PHOTO = TAX_PHOTO;
    }

    public void setTAX_TYPE(final String TAX_TYPE) {
        this.TAX_TYPE = TAX_TYPE;
    }

    public void setTEAM_ORIGIN(final String TEAM_ORIGIN) {
        this.TEAM_ORIGIN = TEAM_ORIGIN;
    }

    public void setTELP1(final String TELP1) {
        this.TELP1 = TELP1;
    }

    public void setTELP2(final String TELP2) {
        this.TELP2 = TELP2;
    }

    public void setTELP3(final String TELP3) {
        this.TELP3 = TELP3;
    }

    /**
     * No ordering check against TIME_OUT is made; either can be set first or left empty.
     */
    public void setTIME_IN(final String TIME_IN) {
        this.TIME_IN = TIME_IN;
    }

    public void setTIME_OUT(final String TIME_OUT) {
        this.TIME_OUT = TIME_OUT;
    }

    public void setTITLE(final String TITLE) {
        this.TITLE = TITLE;
    }

    public void setTITLE_NAME(final String TITLE_NAME) {
        this.TITLE_NAME = TITLE_NAME;
    }

    /**
     * Accepts any text, so a date in any layout, or none, is stored unchanged.
     */
    public void setTTL(final String TTL) {
        this.TTL = TTL;
    }

    public void setTYPEOUT(final String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }

    public void setTYPE_BANGUNAN(final String TYPE_BANGUNAN) {
        this.TYPE_BANGUNAN = TYPE_BANGUNAN;
    }

    public void setTYPE_JALAN(final String TYPE_JALAN) {
        this.TYPE_JALAN = TYPE_JALAN;
    }

    public void setURAIAN_PO1(final String URAIAN_PO1) {
        this.URAIAN_PO1 = URAIAN_PO1;
    }

    public void setURAIAN_PO2(final String URAIAN_PO2) {
        this.URAIAN_PO2 = URAIAN_PO2;
    }

    public void setURAIAN_PO3(final String URAIAN_PO3) {
        this.URAIAN_PO3 = URAIAN_PO3;
    }

    /**
     * A numeric value must be formatted by the caller: passing "5" stores one character, not the
     * two-digit form shown in the field's note.
     */
    public void setVDISC(final String VDISC) {
        this.VDISC = VDISC;
    }
}
