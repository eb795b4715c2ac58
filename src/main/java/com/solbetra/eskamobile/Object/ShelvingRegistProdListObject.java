/*
 * Holds one row of product data as String fields, each read or written through a plain getter and
 * setter pair with no other logic. Every field starts as an empty string, so a getter returns null
 * only if null was passed to its setter. No setter checks or trims its argument. The fields are
 * independent, so no call order is needed and setting one never changes another.
 */
package com.solbetra.eskamobile.Object;

/**
 * No constructor is declared, so the implicit no-argument one is used, and callers fill the object
 * field by field after creating it.
 */
public class ShelvingRegistProdListObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String produk) 					{ this.PCODE = produk; 				}	

	private String PCODENAME			= "";
	public String getPCODENAME					() 									{ return this.PCODENAME;				}	
	public void   setPCODENAME					(String namaProduk) 				{ this.PCODENAME = namaProduk; 		}	

	private String FLAGPROMO			= "";
	public String getFLAGPROMO					() 									{ return this.FLAGPROMO;				}	
	public void   setFLAGPROMO					(String flagPromo) 					{ this.FLAGPROMO = flagPromo; 		}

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

	private String FLAG_MSS_OUTLET		= "";
	public String getFLAG_MSS_OUTLET					() 									{ return this.FLAG_MSS_OUTLET;					}	
	public void   setFLAG_MSS_OUTLET					(String flagOutlet) 				{ this.FLAG_MSS_OUTLET = flagOutlet; 				}

	private String FLAGCP				= "";
	public String getFLAGCP					() 									{ return this.FLAGCP;					}	
	public void   setFLAGCP					(String flagCP) 					{ this.FLAGCP = flagCP; 				}	
}
