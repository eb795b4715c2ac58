/*
 * Holds one row of product data: a numeric STOCK, its String counterpart XSTOCK, a UOM and several
 * flag Strings, each behind a plain getter and setter. Strings start empty and STOCK starts at
 * zero. Setters store what they are given without checks, and no method depends on another, so
 * fields can be filled in any order.
 */
package com.solbetra.eskamobile.Object;

public class StockOnHandProdListObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String produk) 					{ this.PCODE = produk; 				}	

	private String PCODENAME			= "";
	public String getPCODENAME					() 									{ return this.PCODENAME;				}	
	public void   setPCODENAME					(String namaProduk) 				{ this.PCODENAME = namaProduk; 		}	

	/**
	 * STOCK is a double, so fractional amounts are kept. It is not linked to XSTOCK, and setting
	 * one leaves the other untouched.
	 */
	private double STOCK				= 0;
	public double getSTOCK						() 									{ return this.STOCK;					}	
	public void   setSTOCK						(double stock) 						{ this.STOCK = stock; 					}	
	
	/**
	 * XSTOCK is independent text, so callers that show both values must set both. Otherwise a row
	 * can hold, for example, STOCK 5.0 with XSTOCK still empty.
	 */
	private String XSTOCK				= "";
	public String getXSTOCK						() 									{ return this.XSTOCK;					}	
	public void   setXSTOCK						(String xStock) 					{ this.XSTOCK = xStock; 				}	
	
	private String FLAGPROMO			= "";
	public String getFLAGPROMO					() 									{ return this.FLAGPROMO;				}	
	public void   setFLAGPROMO					(String flagPromo) 					{ this.FLAGPROMO = flagPromo; 			}	
	
	private String FLAGDISC				= "";
	public String getFLAGDISC					() 									{ return this.FLAGDISC;					}	
	public void   setFLAGDISC					(String flagDisc) 					{ this.FLAGDISC = flagDisc; 			}
	
	private String FLAGNPD				= "";
	public String getFLAGNPD					() 									{ return this.FLAGNPD;					}	
	public void   setFLAGNPD					(String flagNpd) 					{ this.FLAGNPD = flagNpd; 				}
	
	private String FLAGMSS				= "";
	public String getFLAGMSS					() 									{ return this.FLAGMSS;					}	
	public void   setFLAGMSS					(String flagMss) 					{ this.FLAGMSS = flagMss; 				}
	
	private String FLAGMSL				= "";
	public String getFLAGMSL					() 									{ return this.FLAGMSL;					}	
	public void   setFLAGMSL					(String flagMsl) 					{ this.FLAGMSL = flagMsl; 				}
	
	private String PCODEK				= "";
	public String getPCODEK						() 									{ return this.PCODEK;					}	
	public void   setPCODEK						(String kategori) 					{ this.PCODEK = kategori; 				}	
	
	private String UOM					= "";
	public String getUOM						() 									{ return this.UOM;					}	
	public void   setUOM							(String value) 					{ this.UOM = value; 				}	

	/**
	 * FLAG_MSS_OUTLET, PRM_FLAG_BUNDLING and FLAGCP default to empty strings like the other flags,
	 * so code that checks them for a specific value finds no match on an unfilled row.
	 */
	private String FLAG_MSS_OUTLET					= "";
	public String getFLAG_MSS_OUTLET					() 									{ return this.FLAG_MSS_OUTLET;					}	
	public void   setFLAG_MSS_OUTLET					(String value) 					{ this.FLAG_MSS_OUTLET = value; 				}
	
	private String PRM_FLAG_BUNDLING	= "";	
	public String getPRM_FLAG_BUNDLING			() 									{ return this.PRM_FLAG_BUNDLING;	}
	public void   setPRM_FLAG_BUNDLING			(String value) 						{ this.PRM_FLAG_BUNDLING = value; 	}
	
	private String FLAGCP				= "";
	public String getFLAGCP					() 									{ return this.FLAGCP;					}	
	public void   setFLAGCP					(String flagCP) 					{ this.FLAGCP = flagCP; 				}
	

}
