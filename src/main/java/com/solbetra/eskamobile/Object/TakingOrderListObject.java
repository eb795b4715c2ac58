/*
 * Holds one row with an ORDERNO, a double SUBTOTALR and the Strings KIRIM and COMPLETE, each
 * behind a plain getter and setter. Strings start empty.
 */
package com.solbetra.eskamobile.Object;

public class TakingOrderListObject {
	private String ORDERNO				= "";
	public String getORDERNO						() 									{ return this.ORDERNO;					}	
	public void   setORDERNO						(String value) 						{ this.ORDERNO = value; 					}	

	/**
	 * SUBTOTALR is stored as given and starts at zero. As a double, it can carry binary rounding
	 * in amounts such as 0.1.
	 */
	private double SUBTOTALR				= 0;
	public double getSUBTOTALR						() 									{ return this.SUBTOTALR;					}	
	public void   setSUBTOTALR						(double value) 						{ this.SUBTOTALR = value; 				}	
	
	private String KIRIM				= "";
	public String getKIRIM						() 									{ return this.KIRIM;					}	
	public void   setKIRIM						(String value) 						{ this.KIRIM = value; 				}	
	
	private String COMPLETE				= "";
	public String getCOMPLETE						() 									{ return this.COMPLETE;					}	
	public void   setCOMPLETE						(String value) 						{ this.COMPLETE = value; 				}	

}
