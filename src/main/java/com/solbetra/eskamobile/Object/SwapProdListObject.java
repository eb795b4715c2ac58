/*
 * Holds one row of product data: a PCODE and PCODENAME, flag Strings, a UOM, an int QTY with its
 * String twin XQTY, and text fields REASON, NOTE, PHOTO, SIGN and STATUS. Each field has a getter
 * and setter that only read or write it. Strings start empty and QTY starts at zero. No method
 * calls another or relies on call order.
 */
package com.solbetra.eskamobile.Object;

public class SwapProdListObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String produk) 					{ this.PCODE = produk; 				}	

	private String PCODENAME			= "";
	public String getPCODENAME					() 									{ return this.PCODENAME;				}	
	public void   setPCODENAME					(String namaProduk) 				{ this.PCODENAME = namaProduk; 		}	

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
	 * FILE_NEW, like the other Strings, defaults to empty text, so a row built without it returns
	 * an empty string rather than null.
	 */
	private String FILE_NEW					= "";
	public String getFILE_NEW						() 									{ return this.FILE_NEW;					}	
	public void   setFILE_NEW						(String value) 					{ this.FILE_NEW = value; 				}	
	
	/**
	 * QTY is an int, so a caller must round or truncate any fractional amount before setting it.
	 * No setter converts between QTY and XQTY.
	 */
	private int QTY					= 0;
	public int getQTY						() 									{ return this.QTY;					}	
	public void   setQTY							(int value) 					{ this.QTY = value; 				}	
	
	/**
	 * XQTY is not refreshed from QTY: after setQTY(3) it still reads as the empty string unless
	 * setXQTY is also called.
	 */
	private String XQTY					= "";
	public String getXQTY						() 									{ return this.XQTY;					}	
	public void   setXQTY							(String value) 					{ this.XQTY = value; 				}	
	
	private String FLAG_MSS_OUTLET					= "";
	public String getFLAG_MSS_OUTLET					() 									{ return this.FLAG_MSS_OUTLET;					}	
	public void   setFLAG_MSS_OUTLET					(String value) 					{ this.FLAG_MSS_OUTLET = value; 				}	

	private String REASON					= "";
	public String getREASON						() 	{ return this.REASON;	  	}	
	public void   setREASON							(String value) 	{ this.REASON = value; }	
	
	private String NOTE					= "";
	public String getNOTE						() 	{ return this.NOTE;	  	}	
	public void   setNOTE							(String value) 	{ this.NOTE = value; }	
	
	/**
	 * PHOTO and SIGN are plain Strings. The class does not read, check or load anything they refer
	 * to; it only stores and returns the value.
	 */
	private String PHOTO					= "";
	public String getPHOTO						() 	{ return this.PHOTO;	  	}	
	public void   setPHOTO							(String value) 	{ this.PHOTO = value; }	
	
	private String SIGN					= "";
	public String getSIGN						() 	{ return this.SIGN;	  	}	
	public void   setSIGN							(String value) 	{ this.SIGN = value; }
	
	/**
	 * STATUS accepts any String and the class defines no allowed values, so checks against
	 * specific values are left to callers.
	 */
	private String STATUS					= "";
	public String getSTATUS						() 	{ return this.STATUS;	  	}	
	public void   setSTATUS							(String value) 	{ this.STATUS = value; }

	private String PRM_FLAG_BUNDLING	= "";	
	public String getPRM_FLAG_BUNDLING			() 									{ return this.PRM_FLAG_BUNDLING;	}
	public void   setPRM_FLAG_BUNDLING			(String value) 						{ this.PRM_FLAG_BUNDLING = value; 	}

	private String FLAGCP				= "";
	public String getFLAGCP					() 									{ return this.FLAGCP;					}	
	public void   setFLAGCP					(String flagCP) 					{ this.FLAGCP = flagCP; 				}	
}
