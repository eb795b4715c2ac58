/*
 * Holds one row that pairs a PCODE with several double quantities and targets plus String flags,
 * each exposed through a getter and setter that only read or write the field. Numbers start at
 * zero and Strings start empty. Nothing here computes QTY_SUGGEST or any other value from the
 * rest, so every field holds only what a caller last set.
 */
package com.solbetra.eskamobile.Object;

public class SuggestionProdListObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String produk) 					{ this.PCODE = produk; 				}	

	/**
	 * QTY and the other double fields accept any double, including negative values or NaN, because
	 * no setter checks a range.
	 */
	private double QTY				= 0;
	public double getQTY						() 									{ return this.QTY;					}	
	public void   setQTY						(double stock) 						{ this.QTY = stock; 					}	
	
	private String FLAGNEW				= "";
	public String getFLAGNEW					() 									{ return this.FLAGNEW;					}	
	public void   setFLAGNEW					(String flag) 					{ this.FLAGNEW = flag; 			}	
	
	private String FLAGMSS				= "";
	public String getFLAGMSS					() 									{ return this.FLAGMSS;					}	
	public void   setFLAGMSS					(String flagMss) 					{ this.FLAGMSS = flagMss; 				}
	
	private String FLAGMSL				= "";
	public String getFLAGMSL					() 									{ return this.FLAGMSL;					}	
	public void   setFLAGMSL					(String flagMsl) 					{ this.FLAGMSL = flagMsl; 				}
	
	private double QTY_STOCK				= 0;
	public double getQTY_STOCK						() 									{ return this.QTY_STOCK;					}	
	public void   setQTY_STOCK						(double stock) 						{ this.QTY_STOCK = stock; 					}	
	
	private double QTY_BUY				= 0;
	public double getQTY_BUY						() 									{ return this.QTY_BUY;					}	
	public void   setQTY_BUY						(double stock) 						{ this.QTY_BUY = stock; 					}

	/**
	 * QTY_SUGGEST is stored, not derived. For example, setting QTY_STOCK to 4 and QTY_BUY to 10
	 * leaves QTY_SUGGEST at 0 until its own setter is called.
	 */
	private double QTY_SUGGEST				= 0;
	public double getQTY_SUGGEST						() 									{ return this.QTY_SUGGEST;					}	
	public void   setQTY_SUGGEST						(double stock) 						{ this.QTY_SUGGEST = stock; 					}	
	
	private double TARGETNPD				= 0;
	public double getTARGETNPD						() 									{ return this.TARGETNPD;					}	
	public void   setTARGETNPD						(double stock) 						{ this.TARGETNPD = stock; 					}

	private double TARGETMSL				= 0;
	public double getTARGETMSL						() 									{ return this.TARGETMSL;					}	
	public void   setTARGETMSL						(double stock) 						{ this.TARGETMSL = stock; 					}	
	
	private double TARGETMSS				= 0;
	public double getTARGETMSS						() 									{ return this.TARGETMSS;					}	
	public void   setTARGETMSS						(double stock) 						{ this.TARGETMSS = stock; 					}	

	private String FLAG_MSS_OUTLET				= "";
	public String getFLAG_MSS_OUTLET					() 									{ return this.FLAG_MSS_OUTLET;					}	
	public void   setFLAG_MSS_OUTLET					(String value) 					{ this.FLAG_MSS_OUTLET = value; 				}	
	
	
}
