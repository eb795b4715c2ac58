/*
 * Finds the documents of one customer in FCHEQ, FGIRO and FTRANS that still have value left after
 * the amounts already used against them. One UNION query does this, and its rows are mapped to
 * CollectionDocumentObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Object.CollectionDocumentObject;

import java.util.ArrayList;

public class CollectionDAOImpl extends BaseDAOImpl {
    public CollectionDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<CollectionDocumentObject> readDocumentResidualAmount(String custNo, int minResidual){
        ArrayList<CollectionDocumentObject> list = new ArrayList<>();
        // In each branch, TOTAL is a correlated subquery that sums USEDAMOUNT for the same
        // document number and customer, and IFNULL turns "no usage" into 0. SQLite lets WHERE
        // refer to that TOTAL alias. A document is kept only if its residual is strictly above
        // minResidual. For example, NOMINAL 1000 with uses of 300 and 200 gives TOTAL 500 and a
        // residual of 500, which passes for minResidual 100 but not for 500. UNION drops identical
        // rows, and ORDER BY DOC_TYPE lists CHEQUE, then GIRO, then TRANS.
        String sql = "SELECT CEKNO AS DOCNO, CUSTNO, NOMINAL, (SELECT IFNULL(SUM(USEDAMOUNT),0) FROM FARCHEQ WHERE FARCHEQ.CEKNO = FCHEQ.CEKNO AND FARCHEQ.CUSTNO = '"+custNo+"') AS TOTAL, 'CHEQUE' AS DOC_TYPE FROM FCHEQ WHERE CUSTNO = '"+custNo+"' AND NOMINAL > TOTAL AND (NOMINAL-TOTAL) > "+minResidual+" "+
                "UNION " +
                "SELECT CEKNO AS DOCNO, CUSTNO, NOMINAL, (SELECT IFNULL(SUM(USEDAMOUNT),0) FROM FARGIRO WHERE FARGIRO.CEKNO = FGIRO.CEKNO AND FARGIRO.CUSTNO = '"+custNo+"') AS TOTAL, 'GIRO' AS DOC_TYPE FROM FGIRO WHERE CUSTNO = '"+custNo+"' AND NOMINAL > TOTAL AND (NOMINAL-TOTAL) > "+minResidual+" "+
                "UNION " +
                "SELECT TRANSNO AS DOCNO, CUSTNO, NOMINAL, (SELECT IFNULL(SUM(USEDAMOUNT),0) FROM FARTRANS WHERE FARTRANS.TRANSNO = FTRANS.TRANSNO AND FARTRANS.CUSTNO = '"+custNo+"') AS TOTAL, 'TRANS' AS DOC_TYPE FROM FTRANS WHERE CUSTNO = '"+custNo+"' AND NOMINAL > TOTAL AND (NOMINAL-TOTAL) > "+minResidual+" "+
                "ORDER BY DOC_TYPE";
        list = fieldToObjects(sql,CollectionDocumentObject.class);
        return list;
    }

}
