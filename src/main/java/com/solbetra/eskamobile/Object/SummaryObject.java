/*
 * Holds a set of integer counters, each with a getter and setter that only read or write it, all
 * starting at zero. No relation is kept between counters: CALL is not computed from CALLROUTE and
 * CALLNONROUTE, and EC is not computed from ECROUTE and ECNONROUTE. A caller must set each total
 * itself to keep the counters consistent.
 */
package com.solbetra.eskamobile.Object;

public class SummaryObject {
	/**
	 * As ints, the counters hold values up to Integer.MAX_VALUE and also accept negatives, since
	 * no setter validates its argument.
	 */
	private int CALLPLAN			= 0;
	public int getCALLPLAN							() 									{ return this.CALLPLAN;							}
	public void   setCALLPLAN						(int value) 						{ this.CALLPLAN = value; 						}

	private int NONROUTE			= 0;
	public int getNONROUTE							() 									{ return this.NONROUTE;							}
	public void   setNONROUTE						(int value) 						{ this.NONROUTE = value; 						}

	private int CALLROUTE		= 0;
	public int getCALLROUTE							() 									{ return this.CALLROUTE;							}
	public void   setCALLROUTE						(int value) 						{ this.CALLROUTE = value; 						}

	private int CALLNONROUTE		= 0;
	public int getCALLNONROUTE							() 									{ return this.CALLNONROUTE;							}
	public void   setCALLNONROUTE						(int value) 						{ this.CALLNONROUTE = value; 						}

	private int CALL				= 0;
	public int getCALL								() 									{ return this.CALL;								}
	public void   setCALL							(int value) 						{ this.CALL = value; 							}

	private int NOTVISIT			= 0;
	public int getNOTVISIT							() 									{ return this.NOTVISIT;							}
	public void   setNOTVISIT						(int value) 						{ this.NOTVISIT = value; 						}

	private int EC					= 0;
	public int getEC								() 									{ return this.EC;								}
	public void   setEC								(int value) 						{ this.EC = value; 								}

	private int ECROUTE					= 0;
	public int getECROUTE								() 									{ return this.ECROUTE;								}
	public void   setECROUTE								(int value) 						{ this.ECROUTE = value; 								}

	private int ECNONROUTE					= 0;
	public int getECNONROUTE								() 									{ return this.ECNONROUTE;								}
	public void   setECNONROUTE								(int value) 						{ this.ECNONROUTE = value; 								}
}
