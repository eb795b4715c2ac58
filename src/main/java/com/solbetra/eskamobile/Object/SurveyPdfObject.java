/*
 * Holds one survey answer record: an integer ANSWER_ID and String fields such as QUESTION,
 * TIMESTAMP, LOCATION, ESSAY and the PDF_ fields, each behind a getter and setter with no further
 * logic. Every String starts empty and ANSWER_ID starts at zero. Setters store their argument as
 * given, so a getter returns null only after null was set, and no field is derived from another.
 */
package com.solbetra.eskamobile.Object;

public class SurveyPdfObject {
	
	/**
	 * ANSWER_ID is an int while ID is a String. They are separate fields, and setting one does not
	 * affect the other.
	 */
	private int ANSWER_ID 				= 0;
	public int getANSWER_ID	   						() 									{ return this.ANSWER_ID;				}	
	public void   setANSWER_ID							(int id) 	   						{ this.ANSWER_ID = id; 				}
	
	private String QUESTION_ID 		= "";
	public String getQUESTION_ID	   						() 													{ return this.QUESTION_ID;				}	
	public void   setQUESTION_ID							(String questionId) 	   			{ this.QUESTION_ID = questionId; 				}
	
	/**
	 * TIMESTAMP is kept as plain text. No format is parsed or checked, so any string is accepted.
	 */
	private String TIMESTAMP 		= "";
	public String getTIMESTAMP	   								() 													{ return this.TIMESTAMP;				}	
	public void   setTIMESTAMP									(String value) 	   					{ this.TIMESTAMP = value; 				}
	
	private String LOCATION 		= "";
	public String getLOCATION	   								() 													{ return this.LOCATION;				}	
	public void   setLOCATION									(String value) 	   					{ this.LOCATION = value; 				}
	
	private String ESSAY 		= "";
	public String getESSAY	   								() 													{ return this.ESSAY;				}	
	public void   setESSAY									(String value) 	   					{ this.ESSAY = value; 				}
	
	private String BARCODE 		= "";
	public String getBARCODE	   								() 													{ return this.BARCODE;				}	
	public void   setBARCODE									(String value) 	   					{ this.BARCODE = value; 				}
	
	private String FLAG_DISPLAY 		= "";
	public String getFLAG_DISPLAY	   								() 													{ return this.FLAG_DISPLAY;				}	
	public void   setFLAG_DISPLAY									(String value) 	   					{ this.FLAG_DISPLAY = value; 				}
	
	/**
	 * PDF_ROW and PDF_COLUMN are Strings, not numbers, so a caller using them as positions must
	 * parse them and handle the empty default. Integer.parseInt rejects an empty string with a
	 * NumberFormatException.
	 */
	private String PDF_ROW 		= "";
	public String getPDF_ROW	   								() 													{ return this.PDF_ROW;				}	
	public void   setPDF_ROW									(String value) 	   					{ this.PDF_ROW = value; 				}
	
	private String PDF_COLUMN 		= "";
	public String getPDF_COLUMN	   								() 													{ return this.PDF_COLUMN;				}	
	public void   setPDF_COLUMN									(String value) 	   					{ this.PDF_COLUMN = value; 				}
	
	private String PDF_IMAGE 		= "";
	public String getPDF_IMAGE	   								() 													{ return this.PDF_IMAGE;				}	
	public void   setPDF_IMAGE									(String value) 	   					{ this.PDF_IMAGE = value; 				}
	
	private String QUESTION 		= "";
	public String getQUESTION	   								() 													{ return this.QUESTION;				}	
	public void   setQUESTION									(String value) 	   					{ this.QUESTION = value; 				}
	
	private String CAPTURE 		= "";
	public String getCAPTURE	   								() 													{ return this.CAPTURE;				}	
	public void   setCAPTURE									(String value) 	   					{ this.CAPTURE = value; 				}
	
	private String TYPE 		= "";
	public String getTYPE	   									() 													{ return this.TYPE;				}	
	public void   setTYPE										(String value) 	   					{ this.TYPE = value; 				}
	
	private String SURVEY_ID 		= "";
	public String getSURVEY_ID	   								() 													{ return this.SURVEY_ID;				}	
	public void   setSURVEY_ID									(String value) 	   					{ this.SURVEY_ID = value; 				}
	
	private String ID 		= "";
	public String getID	   										() 													{ return this.ID;				}	
	public void   setID											(String value) 	   					{ this.ID = value; 				}
	
	/**
	 * ANSWERMULT is a single String, so any splitting of it into separate values is left to
	 * callers.
	 */
	private String ANSWERMULT 		= "";
	public String getANSWERMULT	   								() 													{ return this.ANSWERMULT;			}	
	public void   setANSWERMULT									(String value) 	  					{ this.ANSWERMULT = value; 				}
	
}
