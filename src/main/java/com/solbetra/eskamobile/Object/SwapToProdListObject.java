/*
 * Holds one row that carries three product entries side by side: PCODE with PCODENAME, an A set of
 * PCODEA, PCODENAMEA and QTYA, and a B set of PCODEB, PCODENAMEB and QTYB. Shared flags, UOM,
 * REASON and FT sit alongside them. Each field has a getter and setter that only read or write it;
 * Strings start empty and doubles start at zero. The sets are not linked, so a caller must fill
 * each one itself.
 */
package com.solbetra.eskamobile.Object;

public class SwapToProdListObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String produk) 					{ this.PCODE = produk; 				}	

	private String PCODENAME			= "";
	public String getPCODENAME					() 									{ return this.PCODENAME;				}	
	public void   setPCODENAME					(String namaProduk) 				{ this.PCODENAME = namaProduk; 		}	

	/**
	 * PCODEA is set independently of PCODE and PCODEK, and changing one leaves the others as they
	 * were.
	 */
	private String PCODEA				= "";
	public String getPCODEA						() 									{ return this.PCODEA;					}	
	public void   setPCODEA						(String kategori) 					{ this.PCODEA = kategori; 				}
	
	private String PCODENAMEA			= "";
	public String getPCODENAMEA					() 									{ return this.PCODENAMEA;				}	
	public void   setPCODENAMEA					(String namaProduk) 				{ this.PCODENAMEA = namaProduk; 		}
	
	/**
	 * QTYA and QTYB are doubles and are never added or compared here, so values such as QTYA 2.5
	 * and QTYB 0 are kept exactly as set.
	 */
	private double QTYA					= 0;
	public double getQTYA						() 									{ return this.QTYA;					}	
	public void   setQTYA						(double value) 						{ this.QTYA = value; 				}	
	
	/**
	 * The B set mirrors the A set and starts empty or zero. A row filled only for A reads back B
	 * as an empty code with quantity 0.0.
	 */
	private String PCODEB				= "";
	public String getPCODEB						() 									{ return this.PCODEB;					}	
	public void   setPCODEB						(String produk) 					{ this.PCODEB = produk; 				}
	
	private String PCODENAMEB			= "";
	public String getPCODENAMEB					() 									{ return this.PCODENAMEB;				}	
	public void   setPCODENAMEB					(String namaProduk) 				{ this.PCODENAMEB = namaProduk; 		}
	
	private double QTYB					= 0;
	public double getQTYB						() 									{ return this.QTYB;					}	
	public void   setQTYB						(double value) 						{ this.QTYB = value; 				}
	
	
	/**
	 * The flag fields are independent Strings, so setting FLAGMSS does not change FLAG_MSS_OUTLET
	 * or any other flag.
	 */
	private String FLAGPROMO			= "";
	public String getFLAGPROMO					() 									{ return this.FLAGPROMO;				}	
	public void   setFLAGPROMO					(String flagPromo) 					{ this.FLAGPROMO = flagPromo; 			}	
	
	private String FLAGDISC				= "";
	public String getFLAGDISC					() 									{ return this.FLAGDISC;					}	
	public void   setFLAGDISC					(String flagDisc) 					{ this.FLAGDISC = flagDisc; 			}
	
	private String FLAGNPD				= "";
	public String getFLAGNPD					() 									{ return this.FLAGNPD;					}	
	public void   setFLAGNPD					(String flagNpd) 					{ this.FLAGNPD = flagNpd; 				}	
	
	private String FLAGMSL				= "";
	public String getFLAGMSL					() 									{ return this.FLAGMSL;					}	
	public void   setFLAGMSL					(String flagMsl) 					{ this.FLAGMSL = flagMsl; 				}

	private String FLAGMSS				= "";
	public String getFLAGMSS					() 									{ return this.FLAGMSS;					}	
	public void   setFLAGMSS					(String flagMss) 					{ this.FLAGMSS = flagMss; 				}

	private String PCODEK				= "";
	public String getPCODEK						() 									{ return this.PCODEK;					}	
	public void   setPCODEK						(String kategori) 					{ this.PCODEK = kategori; 				}	
	
	private String UOM					= "";
	public String getUOM						() 									{ return this.UOM;					}	
	public void   setUOM							(String value) 						{ this.UOM = value; 				}	
	
	private String FILE_NEW					= "";
	public String getFILE_NEW						() 									{ return this.FILE_NEW;					}	
	public void   setFILE_NEW						(String value) 						{ this.FILE_NEW = value; 				}	
	
	private String FLAG_MSS_OUTLET					= "";
	public String getFLAG_MSS_OUTLET					() 									{ return this.FLAG_MSS_OUTLET;					}	
	public void   setFLAG_MSS_OUTLET					(String value) 						{ this.FLAG_MSS_OUTLET = value; 				}	
	
	/**
	 * FLAG_PARETO, like the other flags, is stored text whose value no method here checks.
	 */
	private String FLAG_PARETO					= "";
	public String getFLAG_PARETO						() 									{ return this.FLAG_PARETO;					}	
	public void   setFLAG_PARETO						(String value) 						{ this.FLAG_PARETO = value; 				}	
	
	private String PRM_FLAG_BUNDLING	= "";	
	public String getPRM_FLAG_BUNDLING			() 									{ return this.PRM_FLAG_BUNDLING;	}
	public void   setPRM_FLAG_BUNDLING			(String value) 						{ this.PRM_FLAG_BUNDLING = value; 	}

	private String FLAGCP				= "";
	public String getFLAGCP					() 									{ return this.FLAGCP;					}	
	public void   setFLAGCP					(String flagCP) 					{ this.FLAGCP = flagCP; 				}	
	
	private String REASON					= "";
	public String getREASON						() 	{ return this.REASON;	  	}	
	public void   setREASON							(String value) 	{ this.REASON = value; }
	
	/**
	 * FT and REASON default to empty strings, so they read back as empty rather than null until
	 * set.
	 */
	private String FT					= "";
	public String getFT						() 	{ return this.FT;	  			}	
	public void   setFT							(String value) 	{ this.FT = value; 	}
}
