/*
 * Holds a PCODE, a WHID and a DISTID_MA as three independent Strings, each starting empty and read
 * or written only through its own getter and setter, with no validation and no required call
 * order.
 */
package com.solbetra.eskamobile.Object;

public class TakingOrderFoodObject {
	private String PCODE				= "";
	public String getPCODE						() 									{ return this.PCODE;					}	
	public void   setPCODE						(String value) 						{ this.PCODE = value; 					}	

	private String WHID				= "";
	public String getWHID						() 									{ return this.WHID;					}	
	public void   setWHID						(String value) 						{ this.WHID = value; 					}	
	
	private String DISTID_MA				= "";
	public String getDISTID_MA						() 									{ return this.DISTID_MA;					}	
	public void   setDISTID_MA						(String value) 						{ this.DISTID_MA = value; 					}	
}
