/*
 * Carries one row that pairs a CUSTNO and a PCODE with four integer quantities, using plain getter
 * and setter pairs with no logic between them. String fields start empty and int fields start at
 * zero, so an unfilled row reads as empty text and zero counts rather than null.
 */
package com.solbetra.eskamobile.Object;

public class StockComparisonObject {

    private String CUSTNO   = "";
    public String getCUSTNO            () 										{ return this.CUSTNO; 							}
    public void   setCUSTNO            (String value) 							{ this.CUSTNO = value; 							}

    private String PCODE    = "";
    public String getPCODE             () 										{ return this.PCODE; 							}
    public void   setPCODE          (String value)                              { this.PCODE = value; 						    }

    private String PCODENAME    = "";
    public String getPCODENAME             () 									{ return this.PCODENAME; 						}
    public void   setPCODENAME          (String value)                          { this.PCODENAME = value; 						}

    /**
     * The four quantities are stored independently and none is derived from another, so a caller
     * that wants QTY_REMAIN to agree with QTY_BEG, QTYWH or QTYOUT must set it explicitly.
     */
    private int QTY_BEG = 0;
    public int getQTY_BEG                  () 									{ return this.QTY_BEG; 							}
    public void   setQTY_BEG                (int value)                         { this.QTY_BEG = value;                         }

    private int QTY_REMAIN = 0;
    public int getQTY_REMAIN                  () 								{ return this.QTY_REMAIN; 						}
    public void   setQTY_REMAIN                (int value)                       { this.QTY_REMAIN = value;                      }

    private int QTYWH = 0;
    public int getQTYWH                  () 									{ return this.QTYWH; 							}
    public void   setQTYWH                (int value)                           { this.QTYWH = value;                           }

    private int QTYOUT = 0;
    public int getQTYOUT                  () 									{ return this.QTYOUT; 							}
    public void   setQTYOUT                (int value)                          { this.QTYOUT = value;                          }

}
