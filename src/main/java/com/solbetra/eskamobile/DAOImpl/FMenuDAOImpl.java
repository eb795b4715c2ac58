/*
 * Reads menu definitions from the FMENU table, some of them filtered for one customer, and maps
 * each result row onto FMenuModel or MenuObject through the fieldToObjects, fieldToObject and
 * runSQLExist helpers inherited from BaseDAOImpl. The customer-aware queries decide which rule
 * headers in FMENU_H apply by comparing the customer's type, group, number, industry code and
 * classification with the detail tables FMENU_D1, D2, D3, D8 and D9. They then join the menu lists
 * of those headers onto FMENU. Every query is built as a string, with text values passed through
 * escapeLiteral first. The insert, update and delete methods issue no SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Object.MenuObject;

import java.util.ArrayList;

/**
 * Keeps no fields of its own; each method builds one statement and passes it to an inherited
 * helper.
 */
public class FMenuDAOImpl extends BaseDAOImpl implements BaseDAO<FMenuModel> {
    /**
     * The Context is only forwarded to BaseDAOImpl.
     */
    public FMenuDAOImpl(Context context){
        super(context);
    }

    @Override
    public boolean insert(FMenuModel model) {
        // Returns false without touching the database; update and delete below do the same.
        return false;
    }

    @Override
    public boolean update(FMenuModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMenuModel> readAll() {
        ArrayList<FMenuModel> list = new ArrayList<>();
        // Returns every FMENU row, unfiltered, ordered by SEQ.
        return fieldToObjects("SELECT * FROM FMENU ORDER BY SEQ", FMenuModel.class);
    }

    public ArrayList<FMenuModel> readAllTransactionMenu() {
        ArrayList<FMenuModel> list = new ArrayList<>();
        // Drops the fixed list of excluded codes and keeps rows whose INOUT_MENU is '0', empty or
        // NULL, using SQLite's postfix ISNULL. The CASE sort key is 1 for every code except 'M30',
        // which gets 99, and SEQ breaks ties, so 'M30' lands after all others. Example: M5 (SEQ
        // 7), M30 (SEQ 2) and M8 (SEQ 3) come out as M8, M5, M30.
        return fieldToObjects("SELECT * FROM FMENU WHERE KODE NOT IN ('M1', 'M27', 'M28', 'M29', 'M34', 'M35', 'M39', 'M49', 'M55', 'M57', 'M58', 'M59', 'M60', 'M61', 'M19', 'M112', 'M113', 'M43', 'M46', 'M121') AND (FMENU.INOUT_MENU IN ('0', '') OR FMENU.INOUT_MENU ISNULL) ORDER BY CASE WHEN KODE <> 'M30' THEN 1 ELSE 99 END, SEQ", FMenuModel.class);
    }

    /**
     * Same filtering and order as the no-argument overload, but each row also carries
     * MANDATORY_DETAIL and maps onto MenuObject. The customer's TYPEOUT, GRUPOUT, CUSTNO,
     * KODEINDUSTRI and KLASIFIKASI are read from the passed model, not looked up in FCUSTMST.
     */
    public ArrayList<MenuObject> readAllTransactionMenu(FCustmstModel custmstModel) {
        ArrayList<MenuObject> list = new ArrayList<>();
        // For each FMENU_H header, one CASE per dimension yields 'Y' when the header's flag is
        // 'Y', 'S' when the flag is 'N' and the matching detail table holds the customer's value
        // for that ID, and 'N' otherwise. A header qualifies only if all five are 'Y' or 'S'.
        // Example: FLAG_TYPEOUT 'N', customer TYPEOUT 'A', and FMENU_D1 holding only 'B' for that
        // ID gives 'N' and drops the header. MANDATORY_DETAIL is 'Y' when a qualifying FMENU_LIST
        // row has MENU equal to the menu's KODE, else 'N'.
        return fieldToObjects("SELECT FMENU.*, CASE WHEN MENURULE.MENU IS NOT NULL OR MENURULE.MENU <> '' THEN 'Y' ELSE 'N' END AS MANDATORY_DETAIL FROM FMENU LEFT JOIN (" +
                "SELECT FMENU_LIST.* FROM FMENU_LIST " +
                "WHERE FMENU_LIST.ID IN(SELECT ID FROM(" +
                "SELECT CASE WHEN FMENU_H.FLAG_TYPEOUT = 'N' AND '" + escapeLiteral(custmstModel.getTYPEOUT()) + "' IN (SELECT FMENU_D1.TYPEOUT FROM FMENU_D1 WHERE FMENU_D1.ID = FMENU_H.ID AND FMENU_D1.TYPEOUT = '" + escapeLiteral(custmstModel.getTYPEOUT()) + "') THEN 'S' WHEN FMENU_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUTYPEOUT, " +
                "CASE WHEN FMENU_H.FLAG_GROUPOUT = 'N' AND '" + escapeLiteral(custmstModel.getGRUPOUT()) + "' IN (SELECT FMENU_D2.GROUPOUT FROM FMENU_D2 WHERE FMENU_D2.ID = FMENU_H.ID AND FMENU_D2.GROUPOUT = '" + escapeLiteral(custmstModel.getGRUPOUT()) + "') THEN 'S' WHEN FMENU_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUGROUPOUT, " +
                "CASE WHEN FMENU_H.FLAG_CUST = 'N' AND '" + escapeLiteral(custmstModel.getCUSTNO()) + "' IN (SELECT FMENU_D3.CUSTNO FROM FMENU_D3 WHERE FMENU_D3.ID = FMENU_H.ID AND FMENU_D3.CUSTNO = '" + escapeLiteral(custmstModel.getCUSTNO()) + "') THEN 'S' WHEN FMENU_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MENUCUST, " +
                "CASE WHEN FMENU_H.FLAG_CHAN = 'N' AND '" + escapeLiteral(custmstModel.getKODEINDUSTRI()) + "' IN (SELECT FMENU_D8.CHANNEL FROM FMENU_D8 WHERE FMENU_D8.ID = FMENU_H.ID AND FMENU_D8.CHANNEL = '" + escapeLiteral(custmstModel.getKODEINDUSTRI()) + "') THEN 'S' WHEN FMENU_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MENUCHAN, " +
                "CASE WHEN FMENU_H.FLAG_CLASS = 'N' AND '" + escapeLiteral(custmstModel.getKLASIFIKASI()) + "' IN (SELECT FMENU_D9.CLASS FROM FMENU_D9 WHERE FMENU_D9.ID = FMENU_H.ID AND FMENU_D9.CLASS = '" + escapeLiteral(custmstModel.getKLASIFIKASI()) + "') THEN 'S' WHEN FMENU_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MENUCLASS," +
                " FMENU_H.ID " +
                "FROM FMENU_H ) " +
                "WHERE (MENUTYPEOUT = 'Y' OR MENUTYPEOUT = 'S') AND (MENUGROUPOUT = 'Y' OR MENUGROUPOUT = 'S') AND (MENUCUST = 'Y' OR MENUCUST = 'S') AND (MENUCHAN = 'Y' OR MENUCHAN = 'S') AND (MENUCLASS = 'Y' OR MENUCLASS = 'S'))) AS " +
                "MENURULE ON MENURULE.MENU = FMENU.KODE WHERE FMENU.KODE NOT IN ('M1', 'M27', 'M28', 'M29', 'M34', 'M35', 'M39', 'M49', 'M55', 'M57', 'M58', 'M59', 'M60', 'M61', 'M19', 'M112', 'M113', 'M43', 'M46', 'M121') AND (FMENU.INOUT_MENU IN ('0', '') OR FMENU.INOUT_MENU ISNULL) ORDER BY CASE WHEN FMENU.KODE <> 'M30' THEN 1 ELSE 99 END, SEQ", MenuObject.class);
    }

    /**
     * Maps onto FMenuModel using the same SQL as the MenuObject overload that takes IO_INDICATOR
     * below. Unlike the parameterless overload, the fixed code exclusions are not applied, and
     * INOUT_MENU must equal IO_INDICATOR exactly, so rows with a NULL INOUT_MENU never match.
     */
    public ArrayList<FMenuModel> readAllTransactionMenuInside(FCustmstModel custmstModel, String IO_INDICATOR) {
        ArrayList<FMenuModel> list = new ArrayList<>();
        StringBuilder SQL = new StringBuilder();
        SQL.append("WITH RECURSIVE ");
        SQL.append("CUST AS ( ");
        // CUST holds the FCUSTMST rows for the customer number, each tagged with the constant SEQ
        // '1' that later LEFT JOINs use as their join key. If no row matches, CUST is empty and
        // every customer column read later is NULL.
        SQL.append("SELECT  '1' AS SEQ, FCUSTMST.*  FROM FCUSTMST WHERE CUSTNO = '").append(escapeLiteral(custmstModel.getCUSTNO())).append("'), ");
        // Each MENU_Dn CTE keeps only detail rows whose value equals the customer's corresponding
        // field. A header ID appears in MENU_D1 only if its FMENU_D1 list names the customer's
        // TYPEOUT, and the same pattern holds for group, customer number, industry code and
        // classification.
        SQL.append("MENU_D1 AS (  ");
        SQL.append("SELECT FMENU_D1.ID, FMENU_D1.TYPEOUT FROM FMENU_D1 ");
        SQL.append("INNER JOIN CUST ON CUST.TYPEOUT = FMENU_D1.TYPEOUT ), ");
        SQL.append("MENU_D2 AS ( ");
        SQL.append("SELECT FMENU_D2.ID, FMENU_D2.GROUPOUT FROM FMENU_D2 ");
        SQL.append("INNER JOIN CUST ON CUST.GRUPOUT = FMENU_D2.GROUPOUT ), ");
        SQL.append("MENU_D3 AS ( ");
        SQL.append("SELECT FMENU_D3.ID, FMENU_D3.CUSTNO FROM FMENU_D3 ");
        SQL.append("INNER JOIN CUST ON CUST.CUSTNO = FMENU_D3.CUSTNO ), ");
        SQL.append("MENU_D8 AS ( ");
        SQL.append("SELECT FMENU_D8.ID, FMENU_D8.CHANNEL FROM FMENU_D8 ");
        SQL.append("INNER JOIN CUST ON CUST.KODEINDUSTRI = FMENU_D8.CHANNEL ), ");
        SQL.append("MENU_D9 AS ( ");
        SQL.append("SELECT FMENU_D9.ID, FMENU_D9.CLASS FROM FMENU_D9 ");
        SQL.append("INNER JOIN CUST ON CUST.KLASIFIKASI = FMENU_D9.CLASS ), ");
        SQL.append("MENU_H AS ( ");
        SQL.append("SELECT FMENU_H.ID, ");
        // Three-way rule: flag 'Y' gives 'Y'; flag 'N' with a joined detail row gives 'S';
        // anything else, including a NULL flag or no detail match, gives 'N'. Example: FLAG_CUST
        // 'N' with no MENU_D3 row for the ID leaves MENU_D3.CUSTNO NULL, the equality is not true,
        // and MENUCUST becomes 'N'.
        SQL.append("CASE WHEN FMENU_H.FLAG_TYPEOUT = 'N' AND MENU_D1.TYPEOUT = CUST.TYPEOUT THEN 'S' WHEN FMENU_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUTYPEOUT, ");
        SQL.append("   CASE WHEN FMENU_H.FLAG_GROUPOUT  = 'N' AND MENU_D2.GROUPOUT = CUST.GRUPOUT THEN 'S' WHEN FMENU_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUGROUPOUT, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CUST = 'N' AND MENU_D3.CUSTNO = CUST.CUSTNO THEN 'S' WHEN FMENU_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MENUCUST, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CHAN = 'N' AND MENU_D8.CHANNEL = CUST.KODEINDUSTRI THEN 'S' WHEN FMENU_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MENUCHAN, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CLASS = 'N' AND MENU_D9.CLASS = CUST.KLASIFIKASI THEN 'S' WHEN FMENU_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MENUCLASS ");
        SQL.append("FROM FMENU_H ");
        // LEFT JOINs keep headers that have no matching detail rows, leaving the MENU_Dn columns
        // NULL so the CASE above decides by flag alone.
        SQL.append("LEFT JOIN MENU_D1 on MENU_D1.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D2 on MENU_D2.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN menu_d3 on menu_d3.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D8 on MENU_D8.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D9 on MENU_D9.ID = FMENU_H.ID ");
        // Attaches the customer row to every header through the constant SEQ. With an empty CUST
        // the customer columns are NULL, so only dimensions flagged 'Y' can pass.
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        // A header qualifies only when all five dimensions are 'Y' or 'S'; a single 'N' excludes
        // it, so Y, S, Y, Y, N is rejected.
        SQL.append("WHERE (MENUTYPEOUT = 'Y' OR MENUTYPEOUT = 'S') AND ");
        SQL.append("      (MENUGROUPOUT = 'Y' OR MENUGROUPOUT = 'S') AND ");
        SQL.append("      (MENUCUST = 'Y' OR MENUCUST = 'S') AND ");
        SQL.append("      (MENUCHAN = 'Y' OR MENUCHAN = 'S') AND ");
        SQL.append("      (MENUCLASS = 'Y' OR MENUCLASS = 'S')), ");
        // MENU_LIST keeps the FMENU_LIST rows belonging to qualifying headers; their MENU column
        // is matched against FMENU.KODE below.
        SQL.append("MENU_LIST AS ( ");
        SQL.append("SELECT FMENU_LIST.* FROM FMENU_LIST ");
        SQL.append("INNER JOIN MENU_H ON MENU_H.ID = FMENU_LIST.ID ");
        SQL.append(") ");
        SQL.append("SELECT FMENU.*, CUST.FLAG_VIRTUAL FROM FMENU ");
        // The LEFT JOIN keeps menus with no qualifying rule row, with NULL MENU_LIST columns; such
        // menus can pass only the non-virtual branch of the filter below.
        SQL.append("LEFT JOIN MENU_LIST ON MENU_LIST.MENU = FMENU.KODE ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE  ");
        // A null indicator reaches the SQL as the text null via escapeLiteral, not as SQL NULL.
        SQL.append("FMENU.INOUT_MENU = '").append(escapeLiteral(IO_INDICATOR)).append("' ");
        // Virtual customers (FLAG_VIRTUAL 'Y') see only menus whose joined rule row has FLAG_ONLY
        // 'Y'. Every other customer sees only menus whose FLAG_ONLY is not 'Y', with NULL read as
        // 'N'. Example: a non-virtual customer and a menu with no rule row give 'N' and 'N', so
        // the menu is kept; the same menu for a virtual customer fails both branches.
        SQL.append("AND((CUST.FLAG_VIRTUAL = 'Y' AND MENU_LIST.FLAG_ONLY = 'Y') OR (IFNULL(CUST.FLAG_VIRTUAL, 'N') <> 'Y' AND IFNULL(MENU_LIST.FLAG_ONLY, 'N') <> 'Y') ) ");
        SQL.append("ORDER BY  ");
        // Sorts 'M30' after every other code, then by SEQ, as in the parameterless overload.
        SQL.append("CASE WHEN FMENU.KODE <> 'M30' THEN 1 ELSE 99 END, SEQ");
        list = fieldToObjects(SQL.toString(), FMenuModel.class);
        return list;
    }

    /**
     * The SQL is identical to readAllTransactionMenuInside, and rows map onto MenuObject instead
     * of FMenuModel. A change to either query must be repeated in the other to keep the two
     * results matching.
     */
    public ArrayList<MenuObject> readAllTransactionMenu(FCustmstModel custmstModel, String IO_INDICATOR) {
        ArrayList<MenuObject> list = new ArrayList<>();
        StringBuilder SQL = new StringBuilder();
        SQL.append("WITH RECURSIVE ");
        SQL.append("CUST AS ( ");
        SQL.append("SELECT  '1' AS SEQ, FCUSTMST.*  FROM FCUSTMST WHERE CUSTNO = '").append(escapeLiteral(custmstModel.getCUSTNO())).append("'), ");
        SQL.append("MENU_D1 AS (  ");
        SQL.append("SELECT FMENU_D1.ID, FMENU_D1.TYPEOUT FROM FMENU_D1 ");
        SQL.append("INNER JOIN CUST ON CUST.TYPEOUT = FMENU_D1.TYPEOUT ), ");
        SQL.append("MENU_D2 AS ( ");
        SQL.append("SELECT FMENU_D2.ID, FMENU_D2.GROUPOUT FROM FMENU_D2 ");
        SQL.append("INNER JOIN CUST ON CUST.GRUPOUT = FMENU_D2.GROUPOUT ), ");
        SQL.append("MENU_D3 AS ( ");
        SQL.append("SELECT FMENU_D3.ID, FMENU_D3.CUSTNO FROM FMENU_D3 ");
        SQL.append("INNER JOIN CUST ON CUST.CUSTNO = FMENU_D3.CUSTNO ), ");
        SQL.append("MENU_D8 AS ( ");
        SQL.append("SELECT FMENU_D8.ID, FMENU_D8.CHANNEL FROM FMENU_D8 ");
        SQL.append("INNER JOIN CUST ON CUST.KODEINDUSTRI = FMENU_D8.CHANNEL ), ");
        SQL.append("MENU_D9 AS ( ");
        SQL.append("SELECT FMENU_D9.ID, FMENU_D9.CLASS FROM FMENU_D9 ");
        SQL.append("INNER JOIN CUST ON CUST.KLASIFIKASI = FMENU_D9.CLASS ), ");
        SQL.append("MENU_H AS ( ");
        SQL.append("SELECT FMENU_H.ID, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_TYPEOUT = 'N' AND MENU_D1.TYPEOUT = CUST.TYPEOUT THEN 'S' WHEN FMENU_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUTYPEOUT, ");
        SQL.append("   CASE WHEN FMENU_H.FLAG_GROUPOUT  = 'N' AND MENU_D2.GROUPOUT = CUST.GRUPOUT THEN 'S' WHEN FMENU_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUGROUPOUT, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CUST = 'N' AND MENU_D3.CUSTNO = CUST.CUSTNO THEN 'S' WHEN FMENU_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MENUCUST, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CHAN = 'N' AND MENU_D8.CHANNEL = CUST.KODEINDUSTRI THEN 'S' WHEN FMENU_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MENUCHAN, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CLASS = 'N' AND MENU_D9.CLASS = CUST.KLASIFIKASI THEN 'S' WHEN FMENU_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MENUCLASS ");
        SQL.append("FROM FMENU_H ");
        SQL.append("LEFT JOIN MENU_D1 on MENU_D1.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D2 on MENU_D2.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN menu_d3 on menu_d3.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D8 on MENU_D8.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D9 on MENU_D9.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE (MENUTYPEOUT = 'Y' OR MENUTYPEOUT = 'S') AND ");
        SQL.append("      (MENUGROUPOUT = 'Y' OR MENUGROUPOUT = 'S') AND ");
        SQL.append("      (MENUCUST = 'Y' OR MENUCUST = 'S') AND ");
        SQL.append("      (MENUCHAN = 'Y' OR MENUCHAN = 'S') AND ");
        SQL.append("      (MENUCLASS = 'Y' OR MENUCLASS = 'S')), ");
        SQL.append("MENU_LIST AS ( ");
        SQL.append("SELECT FMENU_LIST.* FROM FMENU_LIST ");
        SQL.append("INNER JOIN MENU_H ON MENU_H.ID = FMENU_LIST.ID ");
        SQL.append(") ");
        SQL.append("SELECT FMENU.*, CUST.FLAG_VIRTUAL FROM FMENU ");
        SQL.append("LEFT JOIN MENU_LIST ON MENU_LIST.MENU = FMENU.KODE ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE  ");
        SQL.append("FMENU.INOUT_MENU = '").append(escapeLiteral(IO_INDICATOR)).append("' ");
        SQL.append("AND((CUST.FLAG_VIRTUAL = 'Y' AND MENU_LIST.FLAG_ONLY = 'Y') OR (IFNULL(CUST.FLAG_VIRTUAL, 'N') <> 'Y' AND IFNULL(MENU_LIST.FLAG_ONLY, 'N') <> 'Y') ) ");
        SQL.append("ORDER BY  ");
        SQL.append("CASE WHEN FMENU.KODE <> 'M30' THEN 1 ELSE 99 END, SEQ");
        list = fieldToObjects(SQL.toString(), MenuObject.class);
        return list;
    }

    /**
     * Same query as readAllTransactionMenu with IO_INDICATOR, narrowed to menus whose
     * FMENU.MANDATORY is 'Y'.
     */
    public ArrayList<MenuObject> readAllTransactionMenuMandatory(FCustmstModel custmstModel, String IO_INDICATOR) {
        ArrayList<MenuObject> list = new ArrayList<>();
        StringBuilder SQL = new StringBuilder();
        SQL.append("WITH RECURSIVE ");
        SQL.append("CUST AS ( ");
        SQL.append("SELECT  '1' AS SEQ, FCUSTMST.*  FROM FCUSTMST WHERE CUSTNO = '").append(escapeLiteral(custmstModel.getCUSTNO())).append("'), ");
        SQL.append("MENU_D1 AS (  ");
        SQL.append("SELECT FMENU_D1.ID, FMENU_D1.TYPEOUT FROM FMENU_D1 ");
        SQL.append("INNER JOIN CUST ON CUST.TYPEOUT = FMENU_D1.TYPEOUT ), ");
        SQL.append("MENU_D2 AS ( ");
        SQL.append("SELECT FMENU_D2.ID, FMENU_D2.GROUPOUT FROM FMENU_D2 ");
        SQL.append("INNER JOIN CUST ON CUST.GRUPOUT = FMENU_D2.GROUPOUT ), ");
        SQL.append("MENU_D3 AS ( ");
        SQL.append("SELECT FMENU_D3.ID, FMENU_D3.CUSTNO FROM FMENU_D3 ");
        SQL.append("INNER JOIN CUST ON CUST.CUSTNO = FMENU_D3.CUSTNO ), ");
        SQL.append("MENU_D8 AS ( ");
        SQL.append("SELECT FMENU_D8.ID, FMENU_D8.CHANNEL FROM FMENU_D8 ");
        SQL.append("INNER JOIN CUST ON CUST.KODEINDUSTRI = FMENU_D8.CHANNEL ), ");
        SQL.append("MENU_D9 AS ( ");
        SQL.append("SELECT FMENU_D9.ID, FMENU_D9.CLASS FROM FMENU_D9 ");
        SQL.append("INNER JOIN CUST ON CUST.KLASIFIKASI = FMENU_D9.CLASS ), ");
        SQL.append("MENU_H AS ( ");
        SQL.append("SELECT FMENU_H.ID, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_TYPEOUT = 'N' AND MENU_D1.TYPEOUT = CUST.TYPEOUT THEN 'S' WHEN FMENU_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUTYPEOUT, ");
        SQL.append("   CASE WHEN FMENU_H.FLAG_GROUPOUT  = 'N' AND MENU_D2.GROUPOUT = CUST.GRUPOUT THEN 'S' WHEN FMENU_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUGROUPOUT, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CUST = 'N' AND MENU_D3.CUSTNO = CUST.CUSTNO THEN 'S' WHEN FMENU_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MENUCUST, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CHAN = 'N' AND MENU_D8.CHANNEL = CUST.KODEINDUSTRI THEN 'S' WHEN FMENU_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MENUCHAN, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CLASS = 'N' AND MENU_D9.CLASS = CUST.KLASIFIKASI THEN 'S' WHEN FMENU_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MENUCLASS ");
        SQL.append("FROM FMENU_H ");
        SQL.append("LEFT JOIN MENU_D1 on MENU_D1.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D2 on MENU_D2.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN menu_d3 on menu_d3.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D8 on MENU_D8.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D9 on MENU_D9.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE (MENUTYPEOUT = 'Y' OR MENUTYPEOUT = 'S') AND ");
        SQL.append("      (MENUGROUPOUT = 'Y' OR MENUGROUPOUT = 'S') AND ");
        SQL.append("      (MENUCUST = 'Y' OR MENUCUST = 'S') AND ");
        SQL.append("      (MENUCHAN = 'Y' OR MENUCHAN = 'S') AND ");
        SQL.append("      (MENUCLASS = 'Y' OR MENUCLASS = 'S')), ");
        SQL.append("MENU_LIST AS ( ");
        SQL.append("SELECT FMENU_LIST.* FROM FMENU_LIST ");
        SQL.append("INNER JOIN MENU_H ON MENU_H.ID = FMENU_LIST.ID ");
        SQL.append(") ");
        SQL.append("SELECT FMENU.*, CUST.FLAG_VIRTUAL FROM FMENU ");
        SQL.append("LEFT JOIN MENU_LIST ON MENU_LIST.MENU = FMENU.KODE ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE  ");
        SQL.append("FMENU.INOUT_MENU = '").append(escapeLiteral(IO_INDICATOR)).append("' ");
        SQL.append("AND((CUST.FLAG_VIRTUAL = 'Y' AND MENU_LIST.FLAG_ONLY = 'Y') OR (IFNULL(CUST.FLAG_VIRTUAL, 'N') <> 'Y' AND IFNULL(MENU_LIST.FLAG_ONLY, 'N') <> 'Y') ) ");
        // Combined by AND with the virtual filter, so a mandatory menu hidden from this customer
        // by its rules or by FLAG_ONLY is not returned.
        SQL.append("AND FMENU.MANDATORY = 'Y' ");
        SQL.append("ORDER BY  ");
        SQL.append("CASE WHEN FMENU.KODE <> 'M30' THEN 1 ELSE 99 END, SEQ");
        list = fieldToObjects(SQL.toString(), MenuObject.class);
        return list;
    }

    /**
     * Returns menus with INOUT_MENU '1', except a fixed set of codes, ordered by SEQ; no customer
     * rules apply here.
     */
    public ArrayList<FMenuModel> readPositionParentList() {
        ArrayList<FMenuModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FMENU WHERE INOUT_MENU = '1' AND KODE NOT IN ('M91', 'M92', 'M94', 'M95', 'M96', 'M98') ORDER BY SEQ ", FMenuModel.class);
    }

    public ArrayList<FMenuModel> readPositionParentList(int offset, int limit) {
        ArrayList<FMenuModel> list = new ArrayList<>();
        // SQLite's LIMIT a, b form skips a rows and returns at most b, so offset 20 and limit 10
        // yield the 21st to 30th rows in SEQ order. Both values are ints, so they are concatenated
        // without escaping.
        return fieldToObjects("SELECT * FROM FMENU WHERE INOUT_MENU = '1' AND KODE NOT IN ('M91', 'M92', 'M94', 'M95', 'M96', 'M98') ORDER BY SEQ LIMIT " + offset + ", " + limit, FMenuModel.class);
    }

    public FMenuModel read(String KODE) {
        FMenuModel object = new FMenuModel();
        // Looks up one menu by exact KODE; what comes back when no row or several rows match is
        // decided by fieldToObject.
        return fieldToObject("SELECT * FROM FMENU WHERE KODE = '" + escapeLiteral(KODE) + "'", FMenuModel.class);
    }

    public boolean isExist(String KODE) {
        // Same lookup as read, but hands the query to runSQLExist instead of building a model.
        return runSQLExist("SELECT * FROM FMENU WHERE KODE = '" + escapeLiteral(KODE) + "'");
    }

    /**
     * Runs the customer rule pipeline of readAllTransactionMenuInside for one code and reports
     * through runSQLExist. It tells whether that menu passes the customer's rules and virtual
     * filter for io_indicator. No ORDER BY is needed because only existence matters.
     */
    public boolean isExistByFlagVirtual(FCustmstModel custmstModel, String io_indicator, String KODE) {
        StringBuilder SQL = new StringBuilder();
        SQL.append("WITH RECURSIVE ");
        SQL.append("CUST AS ( ");
        SQL.append("SELECT  '1' AS SEQ, FCUSTMST.*  FROM FCUSTMST WHERE CUSTNO = '").append(escapeLiteral(custmstModel.getCUSTNO())).append("'), ");
        SQL.append("MENU_D1 AS (  ");
        SQL.append("SELECT FMENU_D1.ID, FMENU_D1.TYPEOUT FROM FMENU_D1 ");
        SQL.append("INNER JOIN CUST ON CUST.TYPEOUT = FMENU_D1.TYPEOUT ), ");
        SQL.append("MENU_D2 AS ( ");
        SQL.append("SELECT FMENU_D2.ID, FMENU_D2.GROUPOUT FROM FMENU_D2 ");
        SQL.append("INNER JOIN CUST ON CUST.GRUPOUT = FMENU_D2.GROUPOUT ), ");
        SQL.append("MENU_D3 AS ( ");
        SQL.append("SELECT FMENU_D3.ID, FMENU_D3.CUSTNO FROM FMENU_D3 ");
        SQL.append("INNER JOIN CUST ON CUST.CUSTNO = FMENU_D3.CUSTNO ), ");
        SQL.append("MENU_D8 AS ( ");
        SQL.append("SELECT FMENU_D8.ID, FMENU_D8.CHANNEL FROM FMENU_D8 ");
        SQL.append("INNER JOIN CUST ON CUST.KODEINDUSTRI = FMENU_D8.CHANNEL ), ");
        SQL.append("MENU_D9 AS ( ");
        SQL.append("SELECT FMENU_D9.ID, FMENU_D9.CLASS FROM FMENU_D9 ");
        SQL.append("INNER JOIN CUST ON CUST.KLASIFIKASI = FMENU_D9.CLASS ), ");
        SQL.append("MENU_H AS ( ");
        SQL.append("SELECT FMENU_H.ID, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_TYPEOUT = 'N' AND MENU_D1.TYPEOUT = CUST.TYPEOUT THEN 'S' WHEN FMENU_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUTYPEOUT, ");
        SQL.append("   CASE WHEN FMENU_H.FLAG_GROUPOUT  = 'N' AND MENU_D2.GROUPOUT = CUST.GRUPOUT THEN 'S' WHEN FMENU_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MENUGROUPOUT, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CUST = 'N' AND MENU_D3.CUSTNO = CUST.CUSTNO THEN 'S' WHEN FMENU_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MENUCUST, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CHAN = 'N' AND MENU_D8.CHANNEL = CUST.KODEINDUSTRI THEN 'S' WHEN FMENU_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MENUCHAN, ");
        SQL.append("CASE WHEN FMENU_H.FLAG_CLASS = 'N' AND MENU_D9.CLASS = CUST.KLASIFIKASI THEN 'S' WHEN FMENU_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MENUCLASS ");
        SQL.append("FROM FMENU_H ");
        SQL.append("LEFT JOIN MENU_D1 on MENU_D1.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D2 on MENU_D2.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN menu_d3 on menu_d3.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D8 on MENU_D8.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN MENU_D9 on MENU_D9.ID = FMENU_H.ID ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE (MENUTYPEOUT = 'Y' OR MENUTYPEOUT = 'S') AND ");
        SQL.append("      (MENUGROUPOUT = 'Y' OR MENUGROUPOUT = 'S') AND ");
        SQL.append("      (MENUCUST = 'Y' OR MENUCUST = 'S') AND ");
        SQL.append("      (MENUCHAN = 'Y' OR MENUCHAN = 'S') AND ");
        SQL.append("      (MENUCLASS = 'Y' OR MENUCLASS = 'S')), ");
        SQL.append("MENU_LIST AS ( ");
        SQL.append("SELECT FMENU_LIST.* FROM FMENU_LIST ");
        SQL.append("INNER JOIN MENU_H ON MENU_H.ID = FMENU_LIST.ID ");
        SQL.append(") ");
        SQL.append("SELECT FMENU.*, CUST.FLAG_VIRTUAL FROM FMENU ");
        SQL.append("LEFT JOIN MENU_LIST ON MENU_LIST.MENU = FMENU.KODE ");
        SQL.append("LEFT JOIN CUST ON CUST.SEQ = '1' ");
        SQL.append("WHERE  ");
        SQL.append("FMENU.INOUT_MENU = '").append(escapeLiteral(io_indicator)).append("' ");
        SQL.append("AND((CUST.FLAG_VIRTUAL = 'Y' AND MENU_LIST.FLAG_ONLY = 'Y') OR (IFNULL(CUST.FLAG_VIRTUAL, 'N') <> 'Y' AND IFNULL(MENU_LIST.FLAG_ONLY, 'N') <> 'Y') ) ");
        // Restricts the final rows to the requested code, escaped like the other text values.
        SQL.append("AND KODE = '").append(escapeLiteral(KODE)).append("'");
        return runSQLExist(SQL.toString());
    }

    public boolean isStockVan() {
        // Checks the fixed code 'M1' and requires MANDATORY = 'Y'; no customer rules or INOUT_MENU
        // filter apply.
        return runSQLExist("SELECT * FROM FMENU WHERE KODE = 'M1' AND MANDATORY = 'Y'");
    }

    /**
     * Doubles each single quote so the value stays inside a quoted SQL literal: a'b becomes a''b.
     * String.valueOf turns null into the four-letter text null, so a null argument is compared as
     * that string rather than as SQL NULL.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
